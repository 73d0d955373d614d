/*
 * Drives SceneListActivity under Robolectric and checks the level list for each difficulty: row
 * labels with their locked and completed suffixes, which taps start SceneActivity or the share
 * flow, which row is checked after launch or after coming back, the settings menu, and that
 * progress in Prefs is kept separately per difficulty. Each test picks the difficulty through
 * start, which tears down the activity held in c first, so only one activity is live at a time.
 * Prefs and the static next-level flag are shared state that the tests write before start or
 * between pause and resume; setUp clears the flag so one test's value does not leak into the next.
 */
package com.wellavia.whizkid.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.wellavia.whizkid.AppTestCase;
import com.wellavia.whizkid.R;
import com.wellavia.whizkid.core.WhizkidApp;
import com.wellavia.whizkid.core.engine.cfg.CfgScene;
import com.wellavia.whizkid.core.utils.Prefs;
import com.wellavia.whizkid.core.wallpost.WebLoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SceneListActivityTest extends AppTestCase {
    private Prefs prefs;
    /**
     * Controller of the activity built by the latest start call; tap and the tests read its
     * activity through it, and it stays null until the first start.
     */
    private ActivityController<SceneListActivity> c;

    @Before
    public void setUp() {
        prefs = Prefs.getInstance(RuntimeEnvironment.getApplication());
        SceneListActivity.setNextLevelUnlocked(false);
    }

    private ListView start(int complexity) {
        // Destroying the previous activity first lets a test call start more than once, as
        // listShowsTheLevelsOfTheChosenDifficulty does for difficulties 0, 1 and 2.
        if (c != null) c.pause().stop().destroy();
        // The difficulty is stored before the activity is built so that the new list shows that
        // difficulty.
        prefs.setLevelComplexity(complexity);
        c = Robolectric.buildActivity(SceneListActivity.class).setup();
        return c.get().findViewById(R.id.lvScenes);
    }

    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getCount(); i++) {
            // Each row view is built fresh from the adapter instead of read from on-screen
            // children, so every row is read even if the list has not laid it out; each row view
            // must be a TextView.
            rows.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }
        return rows;
    }

    private Intent tap(ListView list, int pos) {
        // Clicks a freshly built row view, using the position as the id, and returns the next
        // started intent, or null when the tap started nothing.
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
        return shadowOf(c.get()).getNextStartedActivity();
    }

    @Test
    public void listShowsTheLevelsOfTheChosenDifficulty() {
        assertEquals(List.of("Fruits", "One, two, three (locked)", "Bees (locked)"), rows(start(0)));
        assertEquals(List.of("Coins", "Animals (locked)"), rows(start(1)));
        assertEquals(List.of("Quiz", "Count to four (locked)"), rows(start(2)));
    }

    @Test
    public void tapsOpenOnlyOpenLevelsAndTheLockedFacebookLevelAsksToShare() {
        ListView list = start(0);
        Intent open = tap(list, 0);
        assertEquals(SceneActivity.class.getName(), open.getComponent().getClassName());
        // scene_id_index carries the tapped position; the default of -1 would show that the extra
        // is missing.
        assertEquals(0, open.getIntExtra("scene_id_index", -1));
        // Row 1 is locked, so tapping it starts no activity.
        assertNull(tap(list, 1));
        tap(list, 2);
        // The locked Facebook row starts WebLoginActivity for a result, so the intent is read from
        // the for-result queue and not through tap.
        ShadowActivity.IntentForResult share = shadowOf(c.get()).getNextStartedActivityForResult();
        assertEquals(WebLoginActivity.class.getName(), share.intent.getComponent().getClassName());
        assertEquals(WebLoginActivity.POST_FACEBOOK_CODE, share.requestCode);
        prefs.setFacebookUnlocked();
        // Pausing and resuming makes the list re-read Prefs; after that, row 2 loses its locked
        // suffix and opens level index 2.
        c.pause().resume();
        assertEquals("Bees", rows(list).get(2));
        assertEquals(2, tap(list, 2).getIntExtra("scene_id_index", -1));
    }

    @Test
    public void listOpensWhereThePlayerLeftOff() {
        prefs.setLevelComplexity(0);
        prefs.setLevelCompleted(WhizkidApp.getScene(0));
        prefs.setlastCompletedLevel(1);
        ListView list = start(0);
        // With level 0 completed and the last completed level stored as 1, row 1 is the one
        // checked.
        assertEquals(1, list.getCheckedItemPosition());
    }

    @Test
    public void comingBackAfterALevelSelectsTheNextOpenLevel() {
        ListView list = start(1);
        assertEquals(0, list.getCheckedItemPosition());
        // The activity is paused before Prefs and the static flag change, in the same order as
        // leaving for a level and finishing it, so that resume sees the new values.
        c.pause();
        prefs.setLevelCompleted(WhizkidApp.getScene(0));
        prefs.setlastCompletedLevel(1);
        SceneListActivity.setNextLevelUnlocked(true);
        c.resume();
        assertEquals(List.of("Coins (completed)", "Animals"), rows(list));
        // With the flag set, the checked row moves to the level that was just opened, index 1.
        assertEquals(1, list.getCheckedItemPosition());
    }

    @Test
    public void settingsMenuOpensSettings() {
        start(0);
        shadowOf(c.get()).clickMenuItem(R.id.menu_settings);
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void progressIsKeptPerDifficultyAndLevelAndTheFacebookLevelNeedsTheShare() {
        ListView list = start(0);
        CfgScene numbers = WhizkidApp.getScene(1);
        prefs.setLevelCompleted(numbers);
        prefs.setlastCompletedLevel(2);
        c.pause().resume();
        // The Facebook level stays locked though the level before it is completed; a completed
        // level opens without its predecessor.
        assertEquals(List.of("Fruits", "One, two, three (completed)", "Bees (locked)"), rows(list));
        assertEquals(1, tap(list, 1).getIntExtra("scene_id_index", -1));
        // Only the stored difficulty changes here, with no new activity. This shows that
        // completion and the last completed level are stored per difficulty: nothing for
        // difficulty 1, and for difficulty 0 only level 1, with last level 2.
        prefs.setLevelComplexity(1);
        assertFalse(prefs.isLevelCompleted(numbers));
        assertEquals(0, prefs.getlastCompletedLevel());
        prefs.setLevelComplexity(0);
        assertTrue(prefs.isLevelCompleted(numbers));
        assertFalse(prefs.isLevelCompleted(WhizkidApp.getScene(0)));
        assertEquals(2, prefs.getlastCompletedLevel());
    }
}
