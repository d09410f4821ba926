// Stand-in for Walle's com.meituan.android.walle.SignatureNotFoundException (Walle is not served on Maven Central).
package com.meituan.android.walle;

public class SignatureNotFoundException extends Exception {

    public SignatureNotFoundException(String message) {
        super(message);
    }
}
