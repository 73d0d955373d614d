/*
 * Checked error for sharing failures. The two-argument form adds the cause's simple class name to
 * the message on a new line.
 */
package com.wellavia.whizkid.core.wallpost;

public class ShareException extends Exception {
    private static final long serialVersionUID = 7562753595755221510L;

    public ShareException(String message) {
        super(message);
    }
    
    public ShareException(String message, Throwable throwable) {
        super(message + "\n" + throwable.getClass().getSimpleName(), throwable);
    }
}
