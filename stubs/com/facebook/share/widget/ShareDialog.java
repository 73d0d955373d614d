// Stand-in for the Facebook SDK ShareDialog: shares the link through a plain ACTION_SEND chooser.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
    private static final int REQUEST_CODE = 0xface;
    private static Context appContext;

    public ShareDialog(Activity activity) {
        appContext = activity.getApplicationContext();
    }

    public void registerCallback(CallbackManager manager, FacebookCallback<Sharer.Result> callback) {
        ((CallbackManager.Impl) manager).register(REQUEST_CODE, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK) {
                callback.onSuccess(new Sharer.Result());
            } else {
                callback.onCancel();
            }
        });
    }

    /** True when some installed app takes a text/plain ACTION_SEND. */
    public static boolean canShow(Class<? extends ShareLinkContent> type) {
        // The type argument is ignored, and the result is false until some ShareDialog has been
        // constructed, unlike the SDK, which decides from the content type.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        return appContext != null
                && !appContext.getPackageManager().queryIntentActivities(send, 0).isEmpty();
    }

    public static void show(Activity activity, ShareLinkContent content) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, content.getQuote() + "\n" + content.getContentUrl());
        activity.startActivityForResult(send, REQUEST_CODE);
    }
}
