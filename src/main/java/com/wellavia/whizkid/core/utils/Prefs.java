/*
 * Stores game progress and settings in one app-private SharedPreferences file, reached through a
 * lazily created singleton. The keys for last completed level, completed-level counter and
 * per-scene completion all append the complexity currently stored, so each complexity keeps
 * separate progress. Calling setLevelComplexity therefore changes which values later getters and
 * setters touch. Every write commits synchronously before returning.
 */
package com.wellavia.whizkid.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.wellavia.whizkid.core.engine.cfg.CfgScene;

public class Prefs {

    private static final String PREFS = "Prefs";
    private static Prefs sInstance;

    /**
     * The first call's context creates the instance, and later calls ignore their argument.
     */
    public static Prefs getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new Prefs(context);
        }
        return sInstance;
    }

    interface Keys {
        String isFirstLaunch = "isFirstLaunch";
        String isLevelCompleted = "isLevelCompleted_";//followed by name
        String levelCounter = "levelCounter";
        String isFacebookUnlocked = "isFacebookUnlocked";
        String levelComplexity = "levelComplexity";
        String lastCompletedLevel = "lastCompletedLevel";
    }

    private SharedPreferences mPrefs;

    private Prefs(Context context) {
        // Mode 0 is private mode, so only this app can read the file.
        mPrefs = context.getSharedPreferences(PREFS, 0);
    }

    public boolean isFirstLaunch() {
        // Reads true until setNotFirstLaunch has stored false.
        return mPrefs.getBoolean(Keys.isFirstLaunch, true);
    }

    public void setNotFirstLaunch() {
        mPrefs.edit().putBoolean(Keys.isFirstLaunch, false).commit();
    }

    //last completed level, stored per complexity level
    public void setlastCompletedLevel(int level){
        // At complexity 2 the key is lastCompletedLevel2, so a level stored here is not seen after
        // switching complexity.
        mPrefs.edit().putInt(getlastCompletedLevelPrefName(), level).commit();
    }
    
    public int getlastCompletedLevel(){
        // Returns 0 when nothing was stored for the current complexity.
        return mPrefs.getInt(getlastCompletedLevelPrefName(), 0);
    }
    
    public void setLevelCompleted(CfgScene scene){
        mPrefs.edit().putBoolean(getLevelCompletedPrefName(scene), true).commit();
    }

    public boolean isLevelCompleted(CfgScene scene){
        return mPrefs.getBoolean(getLevelCompletedPrefName(scene), false);
    }

    public void setLevelComplexity(int complexity){
        mPrefs.edit().putInt(Keys.levelComplexity , complexity).commit();
    }
    
    public int getLevelComplexity(){
        return mPrefs.getInt(Keys.levelComplexity , 0);
    }
    
    public void setLevelCompletedCounter(int counter) {
        mPrefs.edit().putInt(getlevelCounterPrefName(), counter).commit();
    }

    public int getLevelCompletedCounter() {
        return mPrefs.getInt(getlevelCounterPrefName(), 0);
    }

    public void setFacebookUnlocked() {
        mPrefs.edit().putBoolean(Keys.isFacebookUnlocked, true).commit();
    }

    public boolean isFacebookUnlocked() {
        return mPrefs.getBoolean(Keys.isFacebookUnlocked, false);
    }

    private String getlastCompletedLevelPrefName(){
        return Keys.lastCompletedLevel + getLevelComplexity();
    }
    /**
     * The key constant already ends in an underscore, so a scene named a with filename b at
     * complexity 1 gives isLevelCompleted__a_b_complexity1.
     */
    private String getLevelCompletedPrefName(CfgScene scene) {
        return Keys.isLevelCompleted + "_" +
              scene.name + "_" + 
              scene.filename + "_"
              + "complexity" + getLevelComplexity();
    }
    
    private String getlevelCounterPrefName() {
        return Keys.levelCounter + getLevelComplexity();
    }
}
