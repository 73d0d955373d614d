/*
 * Win dialog. The constructor picks one of ten icon images at random. show() centres the
 * background on the camera, puts the icon at the background's top-right corner, stops the music,
 * plays the win sound and then runs the base dialog setup. The onShow hook adds a pulsing "rate
 * this app" label below the background. The label's user data of 9999 makes the base touch handler
 * open the store page instead of closing the dialog.
 */
package com.wellavia.whizkid.core.engine.textutre.dlg;

import android.content.Context;

import com.wellavia.whizkid.core.R;
import com.wellavia.whizkid.core.engine.SceneFonts;
import com.wellavia.whizkid.core.engine.SceneSound;
import com.wellavia.whizkid.core.utils.Action;

import java.util.Random;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.text.Text;

/**
 * Диалог шанленьких поздравлений с побединой
 * 
 * 
 */
public class CongratulationsAtlas extends DialogAtlas {

    private final static String SUB_PATH = "congratulations/";

    public CongratulationsAtlas(Context context) {
        // The first button leads to the main menu and the second to the next round; both button
        // images are built in the base constructor.
        super(context, SUB_PATH + "bg.png", getRandomIcon(), context.getString(R.string.main_menu),
                context.getString(R.string.next_round));
    }

    private static String getRandomIcon() {
        // nextInt(10) gives 0 to 9, so the file is win_1.png to win_10.png. It is chosen once per
        // instance, because this runs only inside the constructor.
        return SUB_PATH + String.format("win_%d.png", 1 + new Random().nextInt(10));
    }

    /**
     * hasNextEpisod becomes the base twoBtn flag: when it is false, only the main-menu button is
     * shown, centred.
     */
    public void show(Scene scene, Camera camera, boolean hasNextEpisod, Action<Integer> onAction) {
        bgX = (camera.getWidth() - mBgRegion.getWidth()) * 0.5f;
        bgY = (camera.getHeight() - mBgRegion.getHeight()) * 0.5f;

        // Aligns the icon's right edge with the background's right edge. iconY of 30 is measured
        // from the top of the screen, not from bgY.
        iconX = bgX + mBgRegion.getWidth() - mRegion.getWidth();
        iconY = 30f;

        SceneSound.get().stopMusic();
        SceneSound.playSfx(SceneSound.SFX_WIN);

        show(scene, camera, hasNextEpisod, 0, onAction);
    }

    @Override
    protected void onShow(Scene main, Scene scene, Camera camera) {

        Text txtShare = new Text(0, 0, SceneFonts.getFont(SceneFonts.FONT_MENUITEM), mContext.getString(R.string.rate_this_app));
        txtShare.setPosition((camera.getWidth() - txtShare.getWidth()) * 0.5f, bgY + mBgRegion.getHeight() + 20);
        // 9999 is the value onAreaTouched checks to open the store page while leaving the dialog
        // up.
        txtShare.setUserData(9999);
        // The loop idles 1 s, grows the label to 1.2 over 0.1 s, shrinks it back over 0.1 s and
        // repeats.
        txtShare.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new DelayModifier(1.0f), new ScaleModifier(0.1f, 1.0f,
                1.2f), new ScaleModifier(0.1f, 1.2f, 1.0f))));

        // Pads the label by 10 px on each side, 5 px above and 3 px below (y - 5 with height + 8).
        Rectangle shadow = new Rectangle(txtShare.getX() - 10, txtShare.getY() - 5, txtShare.getWidth() + 20, txtShare.getHeight() + 8);
        shadow.setColor(0.956862745f, 0.768627451f, 0.098039216f, 1.0f);

        // The rectangle is attached before the label so that it is drawn underneath it.
        scene.attachChild(shadow);
        scene.attachChild(txtShare);

        // scene here is the base mScene, so this label joins the buttons as a touch area handled
        // by the base listener.
        mScene.registerTouchArea(txtShare);
    }
}
