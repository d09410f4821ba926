package com.obraren.tool.network.response;

/**
 * Result of a network request: either the parsed data or an error code and message.
 */
public interface IResponse<T> {

    void onSuccess(T data);

    void onFailure(String code, String msg);
}
