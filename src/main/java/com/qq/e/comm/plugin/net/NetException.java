/*
 * Checked exception that carries a numeric error code alongside its message.
 */
package com.qq.e.comm.plugin.net;

public class NetException extends Exception {
    private final int code;

    public NetException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
