/*
 * Stand-in for xUtils 2 (not served by any registry): the download error, with the HTTP status
 * that caused it (0 when no status was received).
 */
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
    private final int exceptionCode;

    public HttpException(int exceptionCode, String message) {
        super(message);
        this.exceptionCode = exceptionCode;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
