package com.wellavia.whizkid.core.wallpost;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wellavia.whizkid.AppTestCase;
import com.wellavia.whizkid.R;
import com.wellavia.whizkid.core.utils.Prefs;
import com.wellavia.whizkid.ui.SceneActivity;
import com.wellavia.whizkid.ui.SceneListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebLoginActivityTest extends AppTestCase {
    private static final int BEES = 2;

    @Test
    public void sharingThroughAnAppOpensTheFacebookLevel() {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new android.content.pm.ActivityInfo();
        app.activityInfo.packageName = "com.share";
        app.activityInfo.name = "com.share.Send";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), app);
        SceneListActivity list = Robolectric.buildActivity(SceneListActivity.class).setup().get();

        // The user cancels the share: the level stays locked.
        WebLoginActivity web = share(list, Activity.RESULT_CANCELED);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(web).getResultCode());
        assertTrue(row(list).endsWith("(locked)"));

        web = share(list, Activity.RESULT_OK);
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        assertEquals(web.getString(com.wellavia.whizkid.core.R.string.msg_share_comp_fb),
                ShadowToast.getTextOfLatestToast());
        assertTrue(Prefs.getInstance(list).isFacebookUnlocked());
        assertEquals("Bees", row(list));
        tap(list);
        Intent scene = shadowOf(list).getNextStartedActivity();
        assertEquals(SceneActivity.class.getName(), scene.getComponent().getClassName());
        assertEquals(BEES, scene.getIntExtra("scene_id_index", -1));
    }

    /** Taps the locked level, shares through the app, which answers result; hands it back. */
    private WebLoginActivity share(SceneListActivity list, int result) {
        tap(list);
        IntentForResult login = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(WebLoginActivity.POST_FACEBOOK_CODE, login.requestCode);
        assertEquals(WebLoginActivity.class.getName(), login.intent.getComponent().getClassName());
        WebLoginActivity web = Robolectric.buildActivity(WebLoginActivity.class, login.intent).setup().get();
        Intent send = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("I recommend Tap Quiz, a game for children!\nTap the pictures, answer the questions"
                + " and open new levels.\nhttps://play.google.com/store/apps/details?id=com.wellavia.whizkid",
                send.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(web).receiveResult(send, result, null);
        assertTrue(web.isFinishing());
        shadowOf(list).receiveResult(login.intent, shadowOf(web).getResultCode(), null);
        return web;
    }

    private static void tap(SceneListActivity list) {
        ListView lv = list.findViewById(R.id.lvScenes);
        lv.performItemClick(lv.getAdapter().getView(BEES, null, lv), BEES, BEES);
    }

    private static String row(SceneListActivity list) {
        ListView lv = list.findViewById(R.id.lvScenes);
        return ((TextView) lv.getAdapter().getView(BEES, null, lv)).getText().toString();
    }

    @Test
    public void webLoginErrorIsReportedAndNothingIsPosted() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        WebLoginActivity web = Robolectric.buildActivity(WebLoginActivity.class,
                new Intent().putExtra(WebLoginActivity.EXT_SHARE_TO, WebLoginActivity.SHARE_FACEBOOK))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView view = web.findViewById(com.wellavia.whizkid.core.R.id.web_login);
        assertTrue(web.findViewById(com.wellavia.whizkid.core.R.id.pb_load) instanceof ProgressBar);
        assertEquals(new FacebookMessenger(web).getAuthorizeUrl(), shadowOf(view).getLastLoadedUrl());

        shadowOf(view).getWebViewClient().onPageStarted(view, "https://www.facebook.com/connect/"
                + "login_success.html?error_reason=user_denied&error=access_denied"
                + "&error_description=Permissions+error", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("Permissions error"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Not defined access token"));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(web).getResultCode());
        assertTrue(web.isFinishing());
    }
}
