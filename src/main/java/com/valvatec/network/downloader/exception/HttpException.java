package com.valvatec.network.downloader.exception;

/**
 * A failed download request: the HTTP status when the server answered (0 otherwise) and why.
 */
public class HttpException extends Exception {
    private int errorCode;

    public HttpException(String message) {
        super(message);
    }

    public HttpException(int errorCode) {
        super("HTTP " + errorCode);
        this.errorCode = errorCode;
    }

    public HttpException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public HttpException(Throwable cause) {
        super(cause);
    }

    public int getErrorCode() {
        return errorCode;
    }
}
