/*
 * Base for posting a message through an OAuth service. Subclasses supply the authorize URL and
 * redirect test. The caller passes the matched redirect URL to parseRedirectUrl to get a token,
 * then calls the public sendMessage, which stores the texts and hands off to the subclass's
 * protected sendMessage. Message, title, link, image link and image data are shared mutable fields
 * that must be set before the send. Tokens can be saved to and reloaded from default shared
 * preferences under keys prefixed with the subclass's simple name.
 */
package com.wellavia.whizkid.core.wallpost;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

public abstract class OauthMessenger {

    protected final Context mContext;
    private final String mApiUrl;
    /**
     * Keys checkJsonException uses to recognise an error reply.
     */
    private final String mJsonErrorKey;
    private final String mJsonErrorMsgKey;

    protected String mAccessToken;
    protected String mAccessTokenSecret;
    protected String mMessage;
    protected String mTitle;
    protected String mLink;
    protected String mImageLink;
    protected byte[] mImage;
    /**
     * The public sendMessage closes this after every attempt, so a fresh stream must be set before
     * each send.
     */
    protected InputStream mImageStream;
/**
 * @param context context
 * @param apiUrl url link
 * @param jsonErrorKey JSON error key
 * @param jsonErrorMsgKey JSON error message key
 */
protected OauthMessenger(Context context, String apiUrl, String jsonErrorKey, String jsonErrorMsgKey) {
    mContext = context;
    mApiUrl = apiUrl;
    mJsonErrorKey = jsonErrorKey;
    mJsonErrorMsgKey = jsonErrorMsgKey;
}

protected Uri.Builder getUrlBuilderMethod(String method) {
    Uri uri = Uri.parse(mApiUrl);
    Uri.Builder builder = uri.buildUpon();
    // A root path is replaced by the method; otherwise the method is appended, so /v2.11/me with
    // feed becomes /v2.11/me/feed. Existing query parameters are kept.
    if ("/".equals(uri.getPath())) {
        builder.path(method);
    } else {
        builder.path(uri.getPath() + "/" + method);
    }
    builder.appendQueryParameter("access_token", mAccessToken);
    return builder;
}

protected String getUrlMethod(String method) {
    return getUrlBuilderMethod(method).build().toString();
}

public abstract String getAuthorizeUrl() throws ShareException;
public abstract boolean isRedirect(String url);
/**
 * Defaults to false; subclasses may override it.
 */
public boolean isAuthenticated() {
    return false;
}



/**
 * Fails before sending if no token has been parsed or loaded. The image stream is closed whether
 * or not the send succeeds. Errors from that close are ignored.
 */
public void sendMessage(String message, String title, String link) throws ShareException {
    if (TextUtils.isEmpty(mAccessToken)) {
        throw new ShareException("Not defined access token to server.");
    }

    mMessage = message;
    mTitle = title;
    mLink = link;

    try {
        // The subclass reads the fields set above and does the network work.
        sendMessage();
    } finally {
        if (mImageStream != null) {
            try {
                mImageStream.close();
            } catch (IOException e) {}
        }
    }
}

protected abstract void sendMessage() throws ShareException;

/**
 * @param image ready to send.
 */
public void setImage(byte[] image) {
    mImage = image;
}

public void setImageStream(InputStream imageStream) {
    mImageStream = imageStream;
}

public void setImageUrl(String imageLink) {
    mImageLink = imageLink;
}

public void parseRedirectUrl(String requestedUrl) throws ShareException {
    // Rewrites the fragment as a query so getQueryParameter can read it: a URL ending in
    // #access_token=X becomes one ending in ?access_token=X.
    String url = requestedUrl.replace('#', '?');
    Uri uri = Uri.parse(url);
    String accessToken = uri.getQueryParameter("access_token");
    String error = uri.getQueryParameter("error");
    String errorDescription = uri.getQueryParameter("error_description");
    // An error outranks any token, and error_description replaces the short code when present.
    if (!TextUtils.isEmpty(error)) {
        if (!TextUtils.isEmpty(errorDescription)) {
            error = errorDescription;
        }
        throw new ShareException(error);
    }
    if (TextUtils.isEmpty(accessToken)) {
        throw new ShareException("The server has not returned an access token.");
    }
    mAccessToken = accessToken;
}

    /**
     * Checks three reply shapes in order: an error object, an error string, then a top-level
     * message string. Any match throws. For example {"error":{"message":"x"}} throws x, and an
     * error object without a message throws Unknown error.
     */
    protected void checkJsonException(JSONObject json) throws RuntimeException {
        JSONObject error = json.optJSONObject(mJsonErrorKey);
        if (error != null) {
            String errorMessage = error.optString(mJsonErrorMsgKey);
            if (TextUtils.isEmpty(errorMessage)) {
                errorMessage = "Unknown error";
            }
            throw new RuntimeException(errorMessage);
        }
        // Reached only when the error value is absent or not an object, such as a plain string.
        String errorString = json.optString(mJsonErrorKey);
        if (!TextUtils.isEmpty(errorString)) {
            throw new RuntimeException(errorString);
        }
        errorString = json.optString(mJsonErrorMsgKey);
        if (!TextUtils.isEmpty(errorString)) {
            throw new RuntimeException(errorString);
        }
    }

    protected void saveToken() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
        // Keys look like FacebookMessenger.mAccessToken, so each subclass keeps its own token.
        editor.putString(getClass().getSimpleName() + ".mAccessToken", mAccessToken);
        editor.putString(getClass().getSimpleName() + ".mAccessTokenSecret", mAccessTokenSecret);
        editor.commit();
    }

    protected void loadToken() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        // Null when nothing was saved, which makes the public sendMessage fail before sending.
        mAccessToken = pref.getString(getClass().getSimpleName() + ".mAccessToken", null);
        mAccessTokenSecret = pref.getString(getClass().getSimpleName() + ".mAccessTokenSecret", null);
    }

    /**
     * String resource id for the message shown after a successful share.
     */
    public abstract int getCompleteMsgId();
}
