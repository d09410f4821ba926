/*
 * Stand-in for BaseRecyclerViewAdapterHelper's com.chad.library.adapter.base.util.ItemProviderException
 * (the library is served from JitPack only): the error of a bad item provider registration.
 */
package com.chad.library.adapter.base.util;

public class ItemProviderException extends IllegalArgumentException {
    public ItemProviderException(String message) {
        super(message);
    }
}
