/*
 * Loss dialog with main-menu and try-again buttons. show() centres the background, centres the
 * icon horizontally 30 px below the background's top and keeps the icon's default rotation centre.
 * It pauses rather than stops the music, plays the loss sound and always shows both buttons.
 */
package com.wellavia.whizkid.core.engine.textutre.dlg;

import android.content.Context;

import com.wellavia.whizkid.core.R;
import com.wellavia.whizkid.core.engine.SceneSound;
import com.wellavia.whizkid.core.utils.Action;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;

/**
 * Диалог проигрыша
 * 
 * 
 */
public class LuserAtlas extends DialogAtlas {

    private final static String SUB_PATH = "loser/";

    public LuserAtlas(Context context) {
        super(context, SUB_PATH + "bg.png", SUB_PATH + "smile.png", context.getString(R.string.main_menu), context.getString(R.string.try_again));
    }

    public void show(Scene scene, Camera camera, Action<Integer> onAction) {
        bgX = (camera.getWidth() - mBgRegion.getWidth()) * 0.5f;
        bgY = (camera.getHeight() - mBgRegion.getHeight()) * 0.5f;

        iconX = bgX + mBgRegion.getWidth() * 0.5f - mRegion.getWidth() * 0.5f;
        iconY = bgY + 30f;

        // Set before the base show() reads it, so the icon swings around its own centre instead of
        // its bottom edge.
        isRotationCenter = true;

        SceneSound.get().pauseMusic();
        SceneSound.playSfx(SceneSound.SFX_LUSER);

        show(scene, camera, true, 0, onAction);
    }

}
