package com.solmelio.ydrm.common.http.httpfacade;

/**
 * Thrown by a failure or exception handler to stop a request; unchecked, since the providers call
 * the handlers without declaring it.
 */
public class NetworkException extends RuntimeException {
    public NetworkException(String message) {
        super(message);
    }
}
