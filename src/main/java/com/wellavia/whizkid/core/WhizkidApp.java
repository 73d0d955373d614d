package com.wellavia.whizkid.core;

import android.app.Application;
import android.content.SharedPreferences;

import com.wellavia.whizkid.core.engine.cfg.CfgScene;
import com.wellavia.whizkid.core.utils.Prefs;
import com.wellavia.io.Tools;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * The application: the music and sound flags, resource lookups by name and the levels of the
 * chosen difficulty.
 */
public class WhizkidApp extends Application {
    public enum TrackerName {
        PHONE_TRACKER
    }

    private static final String PREFS = "settings";
    private static final String MUSIC = "music";
    private static final String SOUND = "sound";
    /**
     * Written by the purchase flow, which this code does not hold, so nothing here sets it.
     */
    private static final String APP_UNLOCKED = "app_unlocked";

    private static WhizkidApp sInstance;
    private static int sComplexity = -1;
    private static List<CfgScene> sScenes;

    private SharedPreferences mSettings;

    public static WhizkidApp getAppInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        mSettings = getSharedPreferences(PREFS, MODE_PRIVATE);
    }

    public boolean isMusicEnabled() {
        return mSettings.getBoolean(MUSIC, true);
    }

    public void setMusicEnabled(boolean enabled) {
        mSettings.edit().putBoolean(MUSIC, enabled).commit();
    }

    public boolean isSoundEnabled() {
        return mSettings.getBoolean(SOUND, true);
    }

    public void setSoundEnabled(boolean enabled) {
        mSettings.edit().putBoolean(SOUND, enabled).commit();
    }

    public boolean isAppUnlocked() {
        return mSettings.getBoolean(APP_UNLOCKED, false);
    }

    /**
     * The string resource of that name; "" for an empty or unknown name.
     */
    public String getString(String name) {
        int id = getResources().getIdentifier(name, "string", getPackageName());
        return id == 0 ? "" : getString(id);
    }

    public String[] getStringArray(String name) {
        int id = getResources().getIdentifier(name, "array", getPackageName());
        return id == 0 ? new String[0] : getResources().getStringArray(id);
    }

    public static int sceneCount() {
        return getScenes().size();
    }

    public static CfgScene getScene(int index) {
        return getScenes().get(index);
    }

    /**
     * Parses levels/level_N.json of the chosen difficulty N once, and keeps it while N stays chosen.
     */
    private static synchronized List<CfgScene> getScenes() {
        int complexity = Prefs.getInstance(sInstance).getLevelComplexity();
        if (sScenes == null || complexity != sComplexity) {
            try {
                JSONArray arr = new JSONArray(Tools.is2string(
                        sInstance.getAssets().open("levels/level_" + complexity + ".json")));
                List<CfgScene> scenes = new ArrayList<CfgScene>(arr.length());
                for (int i = 0; i < arr.length(); i++) {
                    scenes.add(new CfgScene(arr.getJSONObject(i)));
                }
                sScenes = scenes;
                sComplexity = complexity;
            } catch (Exception e) {
                throw new RuntimeException("Levels of difficulty " + complexity + " can't be read", e);
            }
        }
        return sScenes;
    }
}
