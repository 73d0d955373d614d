package com.wellavia.whizkid.core.analytics;

import android.app.Activity;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.wellavia.whizkid.core.WhizkidApp;

import java.util.EnumMap;
import java.util.Map;

/**
 * Sends screen views and the chosen difficulty to the app's analytics trackers.
 */
public final class AnalyticsHelper {
    private static final String PROPERTY_ID = "YOUR_TRACKING_ID";
    private static final Map<WhizkidApp.TrackerName, Tracker> sTrackers =
            new EnumMap<WhizkidApp.TrackerName, Tracker>(WhizkidApp.TrackerName.class);

    private static synchronized Tracker getTracker(Activity activity, WhizkidApp.TrackerName name) {
        Tracker tracker = sTrackers.get(name);
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(activity.getApplicationContext()).newTracker(PROPERTY_ID);
            sTrackers.put(name, tracker);
        }
        return tracker;
    }

    public static void trackActivity(Activity activity, WhizkidApp.TrackerName name) {
        Tracker tracker = getTracker(activity, name);
        tracker.setScreenName(activity.getClass().getSimpleName());
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public static void trackLevelComplicity(Activity activity, WhizkidApp.TrackerName name, int complexity) {
        getTracker(activity, name).send(new HitBuilders.EventBuilder()
                .setCategory("level").setAction("complexity").setValue(complexity).build());
    }
}
