// Stand-in for the Facebook SDK FacebookException: a plain runtime exception.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
