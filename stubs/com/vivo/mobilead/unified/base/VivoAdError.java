/*
 * Stand-in for the vivo ad SDK's error (ad SDK, not had here).
 */
package com.vivo.mobilead.unified.base;

public class VivoAdError {
    public static final int NOT_INIT = 1;
    public static final int NOT_LOADED = 2;

    private final int code;
    private final String msg;

    public VivoAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
