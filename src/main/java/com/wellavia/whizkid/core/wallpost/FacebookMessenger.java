/*
 * Facebook sharing built on OauthMessenger. It supplies a fixed OAuth dialog URL and recognises
 * the login-success redirect that carries either a token or an error; the parent's
 * parseRedirectUrl then pulls the token from it. The protected sendMessage here is reached through
 * the parent's public sendMessage, which first stores title, message and link. It posts those as a
 * UTF-8 form to the feed endpoint under the Graph API base. Error replies are found by the
 * parent's checkJsonException using the keys error and message.
 */
package com.wellavia.whizkid.core.wallpost;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.wellavia.io.Tools;
import com.wellavia.whizkid.core.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.json.JSONObject;

public class FacebookMessenger extends OauthMessenger {

    /**
     * response_type=token asks for the token in the URL fragment after #, the form isRedirect
     * matches and parseRedirectUrl rewrites into a query.
     */
    private static final String AUTHORIZE_URL = "https://www.facebook.com/dialog/oauth?"
          + "client_id=YOUR_FACEBOOK_APP_ID&"
          + "scope=publish_stream,publish_actions&"
          + "redirect_uri=https://www.facebook.com/connect/login_success.html&"
          + "display=touch&"
          + "response_type=token";
    
    private static final String API_ID = "YOUR_FACEBOOK_APP_ID";
    private static final String REDIRECT_URL = "https://www.facebook.com/connect/login_success.html";
    private static final String API_URL = "https://graph.facebook.com/v2.11/me";
    
    public FacebookMessenger(Context context) {
        // error and message are the JSON keys checkJsonException looks for in replies.
        super(context, API_URL, "error","message");
    }

    @Override
    public boolean isRedirect(String url) {
        // Matches only the success page followed directly by ?error_reason or #access_token, so
        // other loads of that page are not treated as the end of login.
        return url.indexOf(REDIRECT_URL+"?error_reason")>-1 || url.indexOf(REDIRECT_URL+"#access_token")>-1;
    }

    @Override
    protected void sendMessage() throws ShareException {
        String httpResponse = null;
        try {
            // With the base path /v2.11/me this yields /v2.11/me/feed with access_token added as a
            // query parameter, and the token is also sent in the form body.
            HttpPost post = new HttpPost(getUrlMethod("feed"));
            HttpClient httpClient = new DefaultHttpClient();
            // The capacity of 1 is only a starting size; the list holds up to five pairs.
            List<NameValuePair> params = new ArrayList<NameValuePair>(1);
            params.add(new BasicNameValuePair("access_token", mAccessToken));
            params.add(new BasicNameValuePair("name", mTitle));
            params.add(new BasicNameValuePair("caption", mMessage));
            // Optional fields: link and picture are sent only when non-empty.
            if (!TextUtils.isEmpty(mLink)) {
                params.add(new BasicNameValuePair("link", mLink));
            }
            if (!TextUtils.isEmpty(mImageLink)) {
                params.add(new BasicNameValuePair("picture", mImageLink));
            }
            post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
            // Turns off the Expect: 100-continue handshake so the body goes with the first
            // request.
            post.getParams().setBooleanParameter("http.protocol.expect-continue", false);
            HttpResponse response = httpClient.execute(post);
            httpResponse = Tools.is2string(response.getEntity().getContent());
            JSONObject json = new JSONObject(httpResponse);
            // Throws RuntimeException when the reply carries an error, which the catch below
            // converts.
            checkJsonException(json);
        } catch (Exception e) {
            // httpResponse is still null if the failure came before the body was read.
            Log.e(getClass().toString(), "HttpResponse: "+httpResponse, e);
            // Every failure, including JSON parse errors and server-reported errors, leaves as a
            // ShareException.
            throw new ShareException("Error sending message: " + e.getLocalizedMessage(), e);
        }
    }

    @Override
    public String getAuthorizeUrl() throws ShareException {
        return AUTHORIZE_URL;
    }

    @Override
    public int getCompleteMsgId() {
        return R.string.msg_share_comp_fb;
    }
}
