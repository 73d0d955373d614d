// Stand-in for Google Analytics v4 Tracker: logs each hit (tag "GAv4") and sends nothing.
package com.google.android.gms.analytics;

import android.util.Log;
import java.util.LinkedHashMap;
import java.util.Map;

public class Tracker {
    private String screenName;

    Tracker() {
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Map<String, String> h = new LinkedHashMap<>(hit);
        if (screenName != null) {
            h.put("&cd", screenName);
        }
        Log.i("GAv4", "hit: " + h);
    }
}
