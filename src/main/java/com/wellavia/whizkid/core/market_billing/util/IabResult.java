package com.wellavia.whizkid.core.market_billing.util;

/**
 * The outcome of an in-app billing call: a response code and its message.
 */
public class IabResult {
    private final int mResponse;
    private final String mMessage;

    public IabResult(int response, String message) {
        mResponse = response;
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }
}
