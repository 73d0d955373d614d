package com.wellavia.whizkid.core.wallpost;

import static org.junit.Assert.*;

import com.wellavia.whizkid.AppTestCase;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** OauthMessenger's rules, run on its Facebook subclass. */
@RunWith(RobolectricTestRunner.class)
public class FacebookMessengerTest extends AppTestCase {
    private static final String OK = "https://www.facebook.com/connect/login_success.html";
    private final FacebookMessenger m = new FacebookMessenger(RuntimeEnvironment.getApplication());

    @Test
    public void redirectsAreRecognisedAndParsedAndNoTokenMeansNoSend() throws Exception {
        assertTrue(m.isRedirect(OK + "?error_reason=user_denied&error=access_denied"));
        assertTrue(m.isRedirect(OK + "#access_token=T"));
        assertFalse(m.isRedirect(m.getAuthorizeUrl()));
        assertFalse(m.isRedirect(OK));

        assertEquals("access_denied", parseError(OK + "?error=access_denied&access_token=T"));
        assertEquals("No way", parseError(OK + "?error=access_denied&error_description=No+way"));
        assertEquals("The server has not returned an access token.", parseError(OK + "#expires_in=60"));
        ShareException e = assertThrows(ShareException.class, () -> m.sendMessage("msg", "title", "link"));
        assertEquals("Not defined access token to server.", e.getMessage());
        assertNull(m.mMessage);

        m.parseRedirectUrl(OK + "#access_token=TOKEN&expires_in=60");
        assertEquals("https://graph.facebook.com/v2.11/me/feed?access_token=TOKEN", m.getUrlMethod("feed"));
    }

    @Test
    public void jsonErrorsAreThrown() throws Exception {
        assertEquals("Bad", jsonError("{\"error\":{\"message\":\"Bad\",\"code\":1}}"));
        assertEquals("Unknown error", jsonError("{\"error\":{\"code\":1}}"));
        assertEquals("denied", jsonError("{\"error\":\"denied\"}"));
        assertEquals("Oops", jsonError("{\"message\":\"Oops\"}"));
        m.checkJsonException(new JSONObject("{\"id\":\"1_2\"}"));
    }

    private String parseError(String url) {
        return assertThrows(ShareException.class, () -> m.parseRedirectUrl(url)).getMessage();
    }

    private String jsonError(String json) {
        return assertThrows(RuntimeException.class,
                () -> m.checkJsonException(new JSONObject(json))).getMessage();
    }
}
