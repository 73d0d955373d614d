/*
 * Runs one game level on an AndEngine surface placed inside an Android layout. The level index
 * arrives as an intent extra, and its config is fetched and reset when the engine loads. Textures
 * and sounds are loaded next, and the scene is built with a background, an optional question,
 * labels and a popping title. After loading, a handler adds the config's sprites one at a time.
 * Each tap is resolved to a touch area, scored, and followed by an end check one second later,
 * which shows a congratulations or a loss dialog whose buttons close, continue or reset the level.
 */
package com.wellavia.whizkid.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.wellavia.whizkid.R;
import com.wellavia.whizkid.core.WhizkidApp;
import com.wellavia.whizkid.core.engine.DlgHelper;
import com.wellavia.whizkid.core.engine.OnTouchListener;
import com.wellavia.whizkid.core.engine.SceneFonts;
import com.wellavia.whizkid.core.engine.SceneSound;
import com.wellavia.whizkid.core.engine.cfg.CfgScene;
import com.wellavia.whizkid.core.engine.cfg.CfgSprite;
import com.wellavia.whizkid.core.engine.cfg.CfgTouch;
import com.wellavia.whizkid.core.engine.sprite.CounterSprite;
import com.wellavia.whizkid.core.engine.sprite.Question;
import com.wellavia.whizkid.core.engine.textutre.BackgroundAtlas;
import com.wellavia.whizkid.core.engine.textutre.LabelAtlas;
import com.wellavia.whizkid.core.engine.textutre.SpriteAtlas;
import com.wellavia.whizkid.core.engine.textutre.UnlockAtlas;
import com.wellavia.whizkid.core.engine.textutre.dlg.CongratulationsAtlas;
import com.wellavia.whizkid.core.engine.textutre.dlg.DialogAtlas;
import com.wellavia.whizkid.core.engine.textutre.dlg.LuserAtlas;
import com.wellavia.whizkid.core.engine.textutre.dlg.QuestionMenuAtlas;
import com.wellavia.whizkid.core.utils.Action;
import com.wellavia.whizkid.core.utils.Prefs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;
import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseBounceOut;
import org.anddev.andengine.util.modifier.ease.EaseExponentialOut;

public class SceneActivity extends LayoutGameActivity implements OnTouchListener {

    // ===========================================================
    // Constants
    // ===========================================================

    private static final String EXP_SCENE_INDEX = "scene_id_index";

    /**
     * MSG_START is posted once per sprite, with arg1 as the sprite index. MSG_COMPLETE and
     * MSG_LUSER both run the same end check; MSG_LUSER also forces the loss dialog when the level
     * is not complete.
     */
    private static final int MSG_START = 1;
    private static final int MSG_COMPLETE = 2;
    private static final int MSG_LUSER = 3;

    // ===========================================================
    // Fields
    // ===========================================================

    private CfgScene mCfgScene;
    /**
     * Zero-based index into the app's scene list; the player sees it as index + 1.
     */
    private int mSceneIndex;
    private Scene mScene;
    private LabelAtlas mLabelAtlas;
    private SpriteAtlas mSpriteAtlas;
    private BackgroundAtlas mBackgroundAtlas;
    /**
     * Stays null when the config has no question, so every use below is null-checked.
     */
    private Question mQuestion;

    private QuestionMenuAtlas mMenuAtlas;
    private LuserAtlas mLuserAtlas;
    private CongratulationsAtlas mCongratulationsAtlas;

    /**
     * mCountTaps counts taps that reach onTouchResult, and mCountCorrectTaps counts those judged
     * correct; reset() zeroes both. The correct count decides completion and is the number drawn
     * by counter sprites.
     */
    private int mCountTaps;
    private int mCountCorrectTaps;

    private Prefs mPrefs;
    //ads
    private AdView mBanner;
    /**
     * Created in onResume and cancelled in onPause, and only while the app is locked.
     */
    private Timer advLauncher;

    /**
     * Created without a looper argument, so it runs on the thread that builds the activity, which
     * is the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START:
                    // One sprite per message, arg1 its index. The next message comes 200 ms later,
                    // which staggers their scale-in without blocking this handler's thread.
                    if (msg.arg1 < mCfgScene.sprites.size()) {
                        CfgSprite cfgSprite = mCfgScene.sprites.get(msg.arg1);
                        Sprite sp_sprite = mSpriteAtlas.makeSprite(cfgSprite.rect.left, cfgSprite.rect.top, cfgSprite.filename);
                        cfgSprite.gfx_sprite = sp_sprite;
                        showEntity(sp_sprite, null);
                        sendMessageDelayed(obtainMessage(MSG_START, msg.arg1 + 1, 0), 200);
                    }

                    break;
                // Both messages fall through to one check, so a pending loss still shows
                // congratulations if the level is complete by the time it runs.
                case MSG_LUSER:
                case MSG_COMPLETE:
                    if (mCfgScene.isComplete(mCountCorrectTaps)) {
                        mPrefs.setLevelCompleted(mCfgScene);
                        boolean isGoToNextLevel = false;
                        // The next level is offered only if it exists and is neither a Facebook
                        // nor a market entry. For example, at index 4 of 10 scenes, scene 5 is
                        // offered if it is a normal level.
                        int indexNextScene = mSceneIndex + 1;
                        if (indexNextScene < WhizkidApp.sceneCount()
                                && !WhizkidApp.getScene(indexNextScene).isFacebook() && !WhizkidApp.getScene(indexNextScene).isMarket()) {
                            isGoToNextLevel = true;
                        }
                        if (isGoToNextLevel) {
                            //apply new level index to save last finished level at the 'Activity' level
                            saveLevelIndex(indexNextScene);
                            // The unlock flag is raised only when the next level has not been
                            // finished before.
                            if (!mPrefs.isLevelCompleted(WhizkidApp.getScene(indexNextScene))) {
                                SceneListActivity.setNextLevelUnlocked(isGoToNextLevel);
                            }
                        }
                        mCongratulationsAtlas.show(SceneActivity.this.mScene, mEngine.getCamera(), isGoToNextLevel, new Action<Integer>(){
                            public void action(Integer buttonId) {
                                // The first button (main menu) closes the level; any other button continues.
                                if (buttonId.intValue() == DialogAtlas.MSG_ONCLICK_FIRST) {
                                    SceneActivity.this.finish();
                                } else {
                                    SceneActivity.this.nextScene();
                                }
                            }
                        });
                    } else if ((msg.what == MSG_LUSER) || (mCountTaps == mCfgScene.touch.size())) {
                        mLuserAtlas.show(SceneActivity.this.mScene, mEngine.getCamera(), new Action<Integer>(){
                            public void action(Integer buttonId) {
                                if (buttonId.intValue() == DialogAtlas.MSG_ONCLICK_FIRST) {
                                    SceneActivity.this.finish();
                                } else {
                                    // Retry restarts music if it is enabled, then clears counters
                                    // and temporary marks through reset().
                                    if (WhizkidApp.getAppInstance().isMusicEnabled())
                                        SceneSound.get().playMusic();
                                    SceneActivity.this.reset();
                                }
                            }
                        });
                    }
                    break;
            }
        }
    };


    // ===========================================================
    // Constructors
    // ===========================================================

    public static void show(final Context context, final int ind) {
        final Intent intent = new Intent(context, SceneActivity.class);
        intent.putExtra(EXP_SCENE_INDEX, ind);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        mPrefs = Prefs.getInstance(this);
    }

    /**
     * Stores the index as the last completed level. Completion passes the next index here, and a
     * state save passes the current one.
     */
    private void saveLevelIndex(int pSceneIndex) {
        mPrefs.setlastCompletedLevel(pSceneIndex);
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        // The current index is stored as the last level on every state save, unless the level is
        // complete: completing it already stored the level to go on with.
        if (!mCfgScene.isComplete(mCountCorrectTaps))
            saveLevelIndex(mSceneIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    public Engine onLoadEngine() {
        final Intent intent = getIntent();
        // A missing extra falls back to level 0.
        mSceneIndex = intent.getIntExtra(EXP_SCENE_INDEX, 0);
        mCfgScene = WhizkidApp.getScene(mSceneIndex);

        // mScene does not exist yet, so this only resets the config and zeroes the counters.
        reset();

        // All scene coordinates use this 480x800 portrait space. RatioResolutionPolicy keeps the
        // 3:5 ratio on any screen.
        final Camera camera = new Camera(0, 0, 480, 800);
        return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(camera.getWidth(), camera.getHeight()), camera)
                .setNeedsSound(true).setNeedsMusic(true));
    }

    @Override
    public void onLoadResources() {
        // Without a config nothing is loaded, and onLoadScene then returns an empty scene.
        if (mCfgScene == null) {
            return;
        }

        // A sound setup failure is logged and shown to the user, but resource loading continues.
        try {
            SceneSound.init(this, mEngine);
        } catch (final IOException e) {
            Debug.e(e);
            DlgHelper.showError(this, e.getLocalizedMessage());
        }

        // Sets the folder that BitmapTextureAtlasTextureRegionFactory resolves asset names
        // against, before any atlas below is built.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

        UnlockAtlas.init(this, mEngine);

        mSpriteAtlas = SpriteAtlas.init(this, mEngine);
        mMenuAtlas = new QuestionMenuAtlas(this);
        mCongratulationsAtlas = new CongratulationsAtlas(this);
        mLuserAtlas = new LuserAtlas(this);
        mLabelAtlas = new LabelAtlas(mCfgScene.labels, mEngine);
        mBackgroundAtlas = new BackgroundAtlas(this, mCfgScene.filename, this);


        if (mCfgScene.isPresentQuestion()) {
            mQuestion = new Question(this, mEngine, mCfgScene.question.text, mCfgScene.question.rect.left, mCfgScene.question.rect.top);
        }

        mEngine.getTextureManager().loadTextures(mBackgroundAtlas, mMenuAtlas,
                mCongratulationsAtlas, mLuserAtlas);

        SceneFonts.init(this, mEngine);

    }

    @Override
    public Scene onLoadScene() {
        this.mScene = new Scene();
        // Scenes without a question have no reminder.
        if (mQuestion != null)
            mQuestion.setScene(mScene);

        mScene.setBackgroundEnabled(false);
        // Reached only after mQuestion was checked, which is null here as well because
        // onLoadResources returned early.
        if (mCfgScene == null) {
            return mScene;
        }

        mScene.attachChild(mBackgroundAtlas.getSprite());
        if (mQuestion != null)
            mScene.attachChild(mQuestion.getSprite());
        mLabelAtlas.show(mScene);


        //level title popping up in the screen center
        final String sceneTxt = getString(R.string.scene, mSceneIndex + 1);
        final Text sceneText = new Text(0, 0, SceneFonts.getFont(SceneFonts.FONT_MENUITEM), sceneTxt);
        // Centres the text in the camera. A text 200 wide gets x = (480 - 200) * 0.5 = 140.
        sceneText.setPosition((480f - sceneText.getWidth()) * 0.5f, (800f - sceneText.getHeight()) * 0.5f);

        sceneText.setScale(0);

        // Waits 1 s, bounces from scale 0 to 1 over 1 s, holds for 2 s, then shrinks to 0 over 0.5
        // s, for 4.5 s in all.
        sceneText.registerEntityModifier(
                new SequenceEntityModifier(
                        new DelayModifier(1), new ScaleModifier(1, 0, 1, EaseBounceOut.getInstance()),
                        new DelayModifier(2), new ScaleModifier(.5f, 1, 0)));

        mScene.attachChild(sceneText);
        TextView indicator = findViewById(R.id.tvLevelIndicator);
        indicator.setText(String.valueOf(mSceneIndex + 1));
        indicator.setVisibility(View.VISIBLE);

        //register scene wich should receive touch events
        if (mQuestion != null)
            mScene.registerTouchArea(mQuestion.getSprite());
        // The background sprite is the general touch area that reports taps. With binding enabled,
        // a touch area that received the down event keeps getting the moves and the up event even
        // when the finger leaves it.
        mScene.registerTouchArea(mBackgroundAtlas.getSprite());
        mScene.setTouchAreaBindingEnabled(true);
        return mScene;
    }

    @Override
    public void onLoadComplete() {
        // sendEmptyMessageDelayed leaves arg1 at 0, so the sprite chain starts with the first
        // sprite 600 ms after loading.
        this.mHandler.sendEmptyMessageDelayed(MSG_START, 600);
    }

    @Override
    public void onUnloadResources() {
        super.onUnloadResources();
        mCfgScene.recycle();
    }

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================

    @Override
    public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
        if ((pKeyCode == KeyEvent.KEYCODE_BACK) && (pEvent.getAction() == KeyEvent.ACTION_DOWN)) {
            // While a dialog child scene is open, Back is always consumed. It closes the dialog
            // only when that child scene carries user data; otherwise it does nothing.
            if (mScene.hasChildScene()) {
                if (mScene.getChildScene().getUserData() != null) {
                    mScene.clearChildScene();
                }
                return true;
            }
        }
        return super.onKeyDown(pKeyCode, pEvent);
    }

    @Override
    public void onResumeGame() {
        super.onResumeGame();

        if (WhizkidApp.getAppInstance().isMusicEnabled())
            SceneSound.get().playMusic();
    }

    @Override
    public void onPauseGame() {
        super.onPauseGame();

        if (SceneSound.get().isPlaying())
            SceneSound.get().pauseMusic();
    }

    // ===========================================================
    // Methods
    // ===========================================================

    private void reset() {
        // Example: after 4 taps with 2 marks shown, the counters return to 0, the two marks (user
        // data set) are detached, and hidden entities without user data become visible again.
        mCfgScene.reset();
        mCountCorrectTaps = 0;
        mCountTaps = 0;

        //remove all objects
        if ((mScene != null) && (mScene.getChildCount() > 0)) {
            // Children are collected first and detached afterwards, because detaching inside the
            // index loop would shift later children down and skip some of them.
            List<IEntity> list = new ArrayList<IEntity>(10);
            for (int i = 0; i < mScene.getChildCount(); i++) {
                IEntity ent = mScene.getChild(i);
                if (ent.getUserData() != null) {
                    list.add(ent);
                } else {
                    ent.setVisible(true);
                }
            }
            for (IEntity e : list) {
                mScene.detachChild(e);
            }
            list.clear();
        }
    }

    public void nextScene() {
        SceneActivity.show(this, mSceneIndex + 1);
    }

    @Override
    public void onTouch(final int x, final int y) {
        // Once the level is complete, any further tap is ignored, with no sound.
        if (mCfgScene.isComplete(mCountCorrectTaps)) {
            return;
        }

        final CfgTouch touch = mCfgScene.getTapFromXY(x, y);
        //skip touches outside touch areas or on already tapped ones
        if ((touch == null) || (touch.on_tap_count != 0)) {
            SceneSound.playSfx(SceneSound.SFX_NO);
            return;
        }

        // A question area opens the menu, and the tap is scored only when the menu runs its
        // callback.
        if (touch.isQuestion()) {
            this.mMenuAtlas.show(touch, this.mScene, mEngine.getCamera(), new Runnable() {
                public void run() {
                    onTouchResult(touch);
                }
            });
        } else {
            onTouchResult(touch);
        }
    }

    private void onTouchResult(final CfgTouch touch) {
        mCountTaps++;

        //if its need to get question in proper order
        if (mCfgScene.is_order_touch) {
            // Ordered mode overrides the configured correctness: the tap is correct only if this
            // area's position in the config matches the tap count. For example, the third tap is
            // correct only on the area at index 2.
            touch.is_correct = mCfgScene.touch.indexOf(touch) == (mCountTaps - 1);
        }
        //if scene is sum game and set value
        if (mCfgScene.sum > 0) {
            //set sum
            mCfgScene.sum_touch += touch.value;
            //if its less or equal then correct
            touch.is_correct = mCfgScene.sum_touch <= mCfgScene.sum;
        }
        if (touch.is_correct) {
            mCountCorrectTaps++;
        }

        if (touch.is_showCounter) {
            showCounter(touch);
        }

        if (touch.is_showResurl) {
            showResurl(touch);
        }

        // The unlock animation plays only for correct taps.
        if (touch.is_showUnlock && touch.is_correct) {
            showUnlock(touch);
        }

        touch.onTach();

        // Any pending end check is dropped, so only the tap with no other tap in the following
        // second triggers it. A pending loss is carried over to that check.
        final boolean isLuserPending = this.mHandler.hasMessages(MSG_LUSER);
        this.mHandler.removeMessages(MSG_COMPLETE);
        this.mHandler.removeMessages(MSG_LUSER);

        // On stop-on-error levels, a wrong tap, or one made while a loss was still pending,
        // schedules the loss dialog. Otherwise the end check runs, and it can still report a loss
        // once every area has been tapped.
        if (mCfgScene.is_stop_on_error && (!touch.is_correct || isLuserPending)) {
            this.mHandler.sendEmptyMessageDelayed(MSG_LUSER, 1000);
        } else {
            this.mHandler.sendEmptyMessageDelayed(MSG_COMPLETE, 1000);
        }
    }

    /**
     * Hides the area's lock sprite and plays the unlock animation at its centre. Example: x 100
     * and width 60 give a centre x of 130.
     */
    private void showUnlock(final CfgTouch touch) {
        Sprite st = mCfgScene.getLockSprite(touch);
        if (st != null) {
            st.setVisible(false);

            final float pX = st.getX() + st.getWidth() * 0.5f;
            final float pY = st.getY() + st.getHeight() * 0.5f;

            // When a result mark is also shown, its own sound plays instead of this one.
            if (!touch.is_showResurl) {
                SceneSound.playSfx(SceneSound.SFX_OK);
            }
            UnlockAtlas.get().showSprite(mScene, pX, pY);
        }
    }

    /**
     * Places one yes or no mark at the centre of each rect of the area. The mark's sound plays
     * when its scale-in ends, and the user data tells reset() to remove it.
     */
    private void showResurl(final CfgTouch touch) {
        for (Rect rect : touch.rects) {
            TextureRegion region;
            Sound sound;
            if (touch.is_correct) {
                region = mSpriteAtlas.getRegion("sp_yes.png");
                sound = SceneSound.getSfx(SceneSound.SFX_OK);
            } else {
                region = mSpriteAtlas.getRegion("sp_no.png");
                sound = SceneSound.getSfx(SceneSound.SFX_ERROR);
            }

            // Centres the mark on the rect. For a rect centred at x 240 and a region 64 wide, pX
            // is 240 - 32 = 208.
            final float pX = rect.centerX() - region.getWidth() * 0.5f;
            final float pY = rect.centerY() - region.getHeight() * 0.5f;

            Sprite mark = new Sprite(pX, pY, region);
            mark.setUserData(true);
            showEntity(mark, sound);
            // Pauses 300 ms after each mark on the calling thread, so an area with 3 rects returns
            // after about 900 ms.
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
            }
        }
    }

    private void showCounter(final CfgTouch touch) {
        TextureRegion region = mSpriteAtlas.getRegion("sp_numb.png");

        for (Rect rect : touch.rects) {
            final float pX = rect.centerX() - region.getWidth() * 0.5f;
            final float pY = rect.centerY() - region.getHeight() * 0.5f;

            // Every rect shows the correct-tap count at this moment. On the third correct tap,
            // each counter reads 3.
            CounterSprite counter = new CounterSprite(pX, pY, region, mCountCorrectTaps);
            mScene.attachChild(counter);
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * Scales the entity from 5 times its size down to 1 over 0.5 s with exponential ease-out, then
     * plays the sound, if any, once the scaling finishes.
     */
    private void showEntity(final Entity iEntity, final Sound pSound) {
        iEntity.registerEntityModifier(
                new ScaleModifier(0.5f, 5, 1, new IEntityModifier.IEntityModifierListener() {
                    public void onModifierStarted(IModifier<IEntity> iModifier, IEntity iEntity) {
                    }

                    public void onModifierFinished(IModifier<IEntity> iModifier, IEntity iEntity) {
                        if (pSound != null) {
                            pSound.play();
                        }
                    }
                }, EaseExponentialOut.getInstance()));

        mScene.attachChild(iEntity);
    }

    //ads
    @Override
    protected void onStart() {
        super.onStart();

        // An ad is requested on every start. When the app is unlocked, the banner is also removed
        // from the layout with GONE.
        mBanner = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mBanner.loadAd(adRequest);

        if (WhizkidApp.getAppInstance().isAppUnlocked()) {
            mBanner.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The toggle timer exists only while the app is locked, which matches the check in
        // onPause.
        if (!WhizkidApp.getAppInstance().isAppUnlocked()) {
            startAdvertising(mBanner);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

        if (!WhizkidApp.getAppInstance().isAppUnlocked()) {
            stopAdvertising(mBanner);
        }

    }


    /**
     * Cancelling the timer stops all later ticks, and the banner stays hidden until the next
     * onResume.
     */
    private void stopAdvertising(final View banner) {

        //stops timer
        advLauncher.cancel();
        banner.setVisibility(View.INVISIBLE);

    }

    private void startAdvertising(final View banner) {
        //periodically toggles the banner visibility
        advLauncher = new Timer();
        // Runs on a Timer thread, so visibility changes go through runOnUiThread. The first tick
        // comes after 5 s, then one every 10 s.
        advLauncher.schedule(new TimerTask() {

            private byte id = 0;

            @Override
            public void run() {

                // id runs 0, 1, 2 and then back to 0, so the ticks show, hide, show in a repeating
                // cycle: the banner is visible for 10 s, hidden for 10 s, then visible for 20 s.
                if (id++ % 2 == 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            banner.setVisibility(View.VISIBLE);
                        }
                    });
                } else {
                    if (banner.getVisibility() == View.VISIBLE) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                banner.setVisibility(View.INVISIBLE);
                            }
                        });

                    }
                }

                if (id > 2) {
                    id = 0;
                }
            }

        }, 5000, 10000);
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_scene;
    }

    @Override
    protected int getRenderSurfaceViewID() {
        return R.id.activity_scene_rendersurfaceview;
    }
}
