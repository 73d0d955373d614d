package com.wellavia.whizkid.core.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.wellavia.whizkid.core.WhizkidApp;
import com.wellavia.whizkid.core.engine.DlgHelper;

import java.io.File;
import java.util.Locale;

public final class Utils {
    private static final String TAG = "Utils";

    /**
     * A PNG in the app's cache folder, one per name and locale.
     */
    public static File getLocalisedPngFile(String name) {
        return new File(WhizkidApp.getAppInstance().getCacheDir(), name + "_" + Locale.getDefault() + ".png");
    }

    public static void showInfo(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showError(Context context, String message) {
        Log.e(TAG, message);
        DlgHelper.showError(context, message);
    }

    public static void showError(Context context, String message, Throwable e) {
        Log.e(TAG, message, e);
        DlgHelper.showError(context, message);
    }
}
