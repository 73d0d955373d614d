package com.wellavia.whizkid.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.wellavia.whizkid.AppTestCase;
import com.wellavia.whizkid.R;
import com.wellavia.whizkid.core.WhizkidApp;
import com.wellavia.whizkid.core.engine.SceneSound;
import com.wellavia.whizkid.core.engine.textutre.SpriteAtlas;
import com.wellavia.whizkid.core.engine.textutre.dlg.DialogAtlas;
import com.wellavia.whizkid.core.utils.Prefs;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.item.TextMenuItem;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.entity.text.TickerText;
import org.anddev.andengine.ui.activity.LayoutGameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Plays levels through SceneActivity on the engine stand-in: touches go to the RenderSurfaceView
 * and Robolectric's clock drives the engine and the handlers.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneActivityTest extends AppTestCase {
    // Centres of the four tap areas that the level files use.
    private static final float[] A = {110, 260}, B = {370, 260}, C = {110, 510}, D = {370, 510};

    private ActivityController<SceneActivity> mController;
    private SceneActivity mActivity;
    private Prefs mPrefs;

    private Intent open(int complexity, int index) {
        mPrefs = Prefs.getInstance(RuntimeEnvironment.getApplication());
        mPrefs.setLevelComplexity(complexity);
        Activity list = Robolectric.buildActivity(SceneListActivity.class).setup().get();
        SceneActivity.show(list, index);
        Intent intent = shadowOf(list).getNextStartedActivity();
        mController = Robolectric.buildActivity(SceneActivity.class, intent).setup();
        mActivity = mController.get();
        return intent;
    }

    private Scene scene() throws Exception {
        Field f = LayoutGameActivity.class.getDeclaredField("mEngine");
        f.setAccessible(true);
        return ((Engine) f.get(mActivity)).getScene();
    }

    private void touch(int action, float... xy) {
        View view = mActivity.findViewById(R.id.activity_scene_rendersurfaceview);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action,
                xy[0] * view.getWidth() / 480f, xy[1] * view.getHeight() / 800f, 0));
    }

    private void tap(float... xy) {
        touch(MotionEvent.ACTION_DOWN, xy);
        touch(MotionEvent.ACTION_UP, xy);
        idle(50);
    }

    private void tapEntity(IEntity e) {
        Shape s = (Shape) e;
        tap(s.getX() + s.getWidth() / 2, s.getY() + s.getHeight() / 2);
    }

    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private static IEntity withUserData(Scene scene, Object data) {
        for (int i = 0; i < scene.getChildCount(); i++) {
            if (data.equals(scene.getChild(i).getUserData())) {
                return scene.getChild(i);
            }
        }
        return null;
    }

    private static <T> List<T> children(Scene scene, Class<T> type, String region) {
        List<T> found = new ArrayList<T>();
        for (int i = 0; i < scene.getChildCount(); i++) {
            IEntity e = scene.getChild(i);
            if (type.isInstance(e) && (region == null
                    || ((Sprite) e).getTextureRegion() == SpriteAtlas.get().getRegion(region))) {
                found.add(type.cast(e));
            }
        }
        return found;
    }

    private static int plays(int sfx) {
        return SceneSound.get().sfx[sfx].getPlayCount();
    }

    @Test
    public void openingALevelShowsPictureLabelsReminderTitleAndLaterItsSprites() throws Exception {
        open(1, 1);
        Scene scene = scene();
        assertEquals(480, ((Sprite) scene.getChild(0)).getTextureRegion().getWidth());
        assertEquals(SpriteAtlas.get().getRegion("sp_quest.png"), ((Sprite) scene.getChild(1)).getTextureRegion());
        assertEquals(4 + 2, children(scene, Sprite.class, null).size());
        Text title = children(scene, Text.class, null).get(0);
        assertEquals("Level 2", title.getText());
        assertEquals(0f, title.getScaleX(), 0);
        idle(2100);
        assertEquals(1f, title.getScaleX(), 0.01);
        TextView indicator = mActivity.findViewById(R.id.tvLevelIndicator);
        assertEquals("2", indicator.getText().toString());
        assertEquals(View.VISIBLE, indicator.getVisibility());
        // The lock sprite of this level came 600 ms after loading.
        assertEquals(1, children(scene, Sprite.class, "sp_lock.png").size());
    }

    @Test
    public void aLevelWithoutAReminderOpensAndItsSpritesComeOneAfterAnother() throws Exception {
        Prefs.getInstance(RuntimeEnvironment.getApplication()).setLevelComplexity(1);
        WhizkidApp.getScene(1).question = null;
        WhizkidApp.getScene(1).sprites.add(WhizkidApp.getScene(1).sprites.get(0));
        open(1, 1);
        Scene scene = scene();
        assertEquals(0, children(scene, Sprite.class, "sp_quest.png").size());
        idle(650);
        assertEquals(1, children(scene, Sprite.class, "sp_lock.png").size());
        idle(200);
        assertEquals(2, children(scene, Sprite.class, "sp_lock.png").size());
        tap(C);
        idle(1100);
        assertTrue(scene.hasChildScene());
    }

    @Test
    public void counterLevelMarksTapsAndIgnoresMissesAndRepeats() throws Exception {
        open(0, 0);
        Scene scene = scene();
        tap(A);
        assertEquals(1, children(scene, Sprite.class, "sp_yes.png").size());
        tap(B);
        assertEquals(1, children(scene, Sprite.class, "sp_no.png").size());
        int no = plays(SceneSound.SFX_NO), children = scene.getChildCount();
        tap(240, 700);
        tap(A);
        assertEquals(no + 2, plays(SceneSound.SFX_NO));
        assertEquals(children, scene.getChildCount());
        idle(1100);
        assertFalse(scene.hasChildScene());
        tap(C);
        idle(1100);
        assertTrue(scene.hasChildScene());
    }

    @Test
    public void orderLevelCountsOnlyTapsInListOrderAndShowsCounters() throws Exception {
        open(0, 1);
        Scene scene = scene();
        tap(A); // "two" first: wrong
        tap(D);
        tap(B);
        assertEquals(3, children(scene, org.anddev.andengine.entity.Entity.class, null).stream()
                .filter(e -> e.getClass().getSimpleName().equals("CounterSprite")).count());
        idle(1100);
        assertNull(withUserData(scene.getChildScene(), 9999)); // the loser dialog, not the congratulations
        assertFalse(mPrefs.isLevelCompleted(WhizkidApp.getScene(1)));
    }

    @Test
    public void sumLevelIsRightUntilTheSumIsPassedAndCompleteAtTheExactSum() throws Exception {
        open(1, 0);
        Scene scene = scene();
        tap(A); // 5
        tap(B); // 8
        tap(D); // 12: passed
        assertEquals(2, children(scene, Sprite.class, "sp_yes.png").size());
        assertEquals(1, children(scene, Sprite.class, "sp_no.png").size());
        idle(1100);
        assertFalse(scene.hasChildScene());

        open(1, 0);
        scene = scene();
        tap(A);
        tap(B);
        tap(C); // 10
        idle(1100);
        assertNotNull(withUserData(scene.getChildScene(), 9999));
    }

    @Test
    public void stopErrorLevelEndsOnAWrongTapAndUnlockAnimatesUnderTheLock() throws Exception {
        open(1, 1);
        Scene scene = scene();
        idle(700);
        Sprite lock = children(scene, Sprite.class, "sp_lock.png").get(0);
        int ok = plays(SceneSound.SFX_OK);
        tap(B);
        assertFalse(lock.isVisible());
        assertEquals(ok + 1, plays(SceneSound.SFX_OK));
        AnimatedSprite unlock = children(scene, AnimatedSprite.class, null).get(0);
        assertTrue(unlock.isVisible());
        idle(1000);
        assertFalse(unlock.isVisible());
        tap(C); // the rock
        idle(1100);
        assertTrue(scene.hasChildScene());
        assertNull(withUserData(scene.getChildScene(), 9999));
    }

    @Test
    public void aWrongTapEndsAStopErrorLevelEvenWhenAnotherTapFollowsWithinASecond() throws Exception {
        open(1, 1);
        Scene scene = scene();
        tap(C); // the rock
        tap(A);
        idle(1100);
        assertTrue(scene.hasChildScene());
        assertNull(withUserData(scene.getChildScene(), 9999));
    }

    @Test
    public void questionAreaOpensTheAnswerMenuAndTheMarkedAnswerCounts() throws Exception {
        open(2, 0);
        Scene scene = scene();
        tap(A);
        MenuScene menu = (MenuScene) scene.getChildScene();
        List<TextMenuItem> answers = children(menu, TextMenuItem.class, null);
        assertEquals("Yellow", answers.get(0).getText());
        float top = answers.get(0).getY();
        menu.buildAnimations(); // laid out a second time
        assertEquals(top, answers.get(0).getY(), 0);
        tapEntity(answers.get(0));
        assertFalse(scene.hasChildScene());
        assertEquals(1, children(scene, Sprite.class, "sp_yes.png").size());
        touch(MotionEvent.ACTION_DOWN, B); // lifted here, the finger would pick the answer under it
        tapEntity(children(scene.getChildScene(), TextMenuItem.class, null).get(0)); // "Red"
        assertEquals(1, children(scene, Sprite.class, "sp_no.png").size());
    }

    @Test
    public void reminderShowsTheTaskAndOkOrBackClosesIt() throws Exception {
        open(0, 0);
        Scene scene = scene();
        tap(430, 50);
        idle(400);
        Scene dialog = scene.getChildScene();
        assertTrue(children(dialog, TickerText.class, null).get(0).getText().replace("\n", " ").startsWith("Tap the two"));
        tapEntity(withUserData(dialog, DialogAtlas.MSG_ONCLICK_FIRST));
        idle(300);
        assertFalse(scene.hasChildScene());
        tap(430, 50);
        idle(400);
        assertTrue(mActivity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(scene.hasChildScene());
    }

    @Test
    public void completingALevelStoresItAndOffersTheNextRound() throws Exception {
        open(0, 0);
        SceneListActivity.setNextLevelUnlocked(false);
        Scene scene = scene();
        tap(A);
        tap(C);
        idle(1100);
        assertTrue(mPrefs.isLevelCompleted(WhizkidApp.getScene(0)));
        assertEquals(1, mPrefs.getlastCompletedLevel());
        Field unlocked = SceneListActivity.class.getDeclaredField("sNextLevelUnlocked");
        unlocked.setAccessible(true);
        assertTrue(unlocked.getBoolean(null));
        Scene dialog = scene.getChildScene();
        tapEntity(withUserData(dialog, 9999));
        assertEquals("market://details?id=com.wellavia.whizkid",
                shadowOf(mActivity).getNextStartedActivity().getData().toString());
        tapEntity(withUserData(dialog, DialogAtlas.MSG_ONCLICK_SECOND));
        idle(300);
        Intent next = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(SceneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("scene_id_index", -1));

        // The level before the Facebook level, and the last level, offer only the main menu.
        for (int[] level : new int[][] {{0, 1}, {1, 1}}) {
            open(level[0], level[1]);
            scene = scene();
            for (float[] area : level[0] == 0 ? new float[][] {D, A, B} : new float[][] {A, B, D}) {
                tap(area);
            }
            idle(1100);
            assertNull(withUserData(scene.getChildScene(), DialogAtlas.MSG_ONCLICK_SECOND));
            tapEntity(withUserData(scene.getChildScene(), DialogAtlas.MSG_ONCLICK_FIRST));
            idle(300);
            assertTrue(mActivity.isFinishing());
        }
    }

    /** Loses Easy level 2 by a wrong tap and presses the first (main menu) or second (try again) button on the loser dialog. */
    private Scene loseEasyLevelTwoAndPress(int button) throws Exception {
        open(0, 1);
        Scene scene = scene();
        tap(B);
        tap(A);
        tap(D);
        idle(1100);
        tapEntity(withUserData(scene.getChildScene(), button));
        idle(300);
        return scene;
    }

    @Test
    public void losingOffersTryAgainWhichClearsTheMarksAndTaps() throws Exception {
        Scene scene = loseEasyLevelTwoAndPress(DialogAtlas.MSG_ONCLICK_SECOND);
        assertFalse(scene.hasChildScene());
        for (int i = 0; i < scene.getChildCount(); i++) {
            assertNull(scene.getChild(i).getUserData());
        }
        assertTrue(SceneSound.get().isPlaying());
        tap(D);
        tap(A);
        tap(B);
        idle(1100);
        assertTrue(mPrefs.isLevelCompleted(WhizkidApp.getScene(1)));

        loseEasyLevelTwoAndPress(DialogAtlas.MSG_ONCLICK_FIRST);
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void musicFollowsTheSettingAndTheActivityAndSoundOffSilencesEffects() throws Exception {
        open(0, 0);
        assertTrue(SceneSound.get().isPlaying());
        mController.pause();
        assertFalse(SceneSound.get().isPlaying());
        mController.resume();
        assertTrue(SceneSound.get().isPlaying());

        WhizkidApp.getAppInstance().setMusicEnabled(false);
        WhizkidApp.getAppInstance().setSoundEnabled(false);
        open(0, 0);
        assertFalse(SceneSound.get().isPlaying());
        int no = plays(SceneSound.SFX_NO);
        tap(240, 700);
        assertEquals(no, plays(SceneSound.SFX_NO));
    }

    @Test
    public void tryAgainLeavesTheMusicOffWhenItIsSwitchedOff() throws Exception {
        WhizkidApp.getAppInstance().setMusicEnabled(false);
        Scene scene = loseEasyLevelTwoAndPress(DialogAtlas.MSG_ONCLICK_SECOND);
        assertFalse(scene.hasChildScene());
        assertFalse(SceneSound.get().isPlaying());
    }

    @Test
    public void bannerShowsFromFiveSecondsUnlessTheFullVersionIsBought() throws Exception {
        open(0, 0);
        View banner = mActivity.findViewById(R.id.adView);
        assertEquals(View.INVISIBLE, banner.getVisibility());
        Thread.sleep(5300);
        idle(10);
        assertEquals(View.VISIBLE, banner.getVisibility());
        mController.pause();
        assertEquals(View.INVISIBLE, banner.getVisibility());

        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit()
                .putBoolean("app_unlocked", true).commit();
        open(0, 0);
        assertEquals(View.GONE, mActivity.findViewById(R.id.adView).getVisibility());
    }
}
