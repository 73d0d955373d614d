/*
 * Message dialog with a single Ok button and no callback. The question text is wrapped to the
 * background width minus 40 and centred vertically on the camera. The semi-transparent background
 * is stretched when the text does not fit.
 */
package com.wellavia.whizkid.core.engine.textutre.dlg;

import android.content.Context;

import com.wellavia.whizkid.core.engine.SceneFonts;
import com.wellavia.whizkid.core.engine.TextLayout;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.text.TickerText;
import org.anddev.andengine.util.HorizontalAlign;

/**
 * Диалог с вопросом и ответом.
 * 
 * 
 */
public class QuestionAtlas extends DialogAtlas {

    public QuestionAtlas(Context context) {
        // With twoBtn false, the second button texture built from the empty label is never shown.
        super(context, "sp_question_bg.jpg", "sp_quest.png", "Ok", "");
        mAlphaBg = 0.6f;
    }

    public void show(Scene scene, Camera camera, String textQuesyion) {
        bgX = (camera.getWidth() - mBgRegion.getWidth()) * 0.5f;
        bgY = (camera.getHeight() - mBgRegion.getHeight()) * 0.5f;

        iconX = (camera.getWidth() - mRegion.getWidth()) * 0.5f;

        TextLayout textLayout = new TextLayout(textQuesyion, mBgRegion.getWidth() - 40, SceneFonts.getFont(SceneFonts.FONT_MENUITEM));
        TickerText txt = new TickerText(0, 0, SceneFonts.getFont(SceneFonts.FONT_MENUITEM), textLayout.getText(), HorizontalAlign.LEFT, 30f);
        txt.setPosition(bgX + 20, (camera.getHeight() - txt.getHeight()) * 0.5f);

        // Space left after the text, the icon and a 100 px margin; a positive value is clamped to
        // 0 so the background never shrinks. For a 400 px background, 250 px of text and a 100 px
        // icon: 400 - 250 - 100 - 100 = -50, so the background grows to 450 and bgY moves up by 25
        // to stay centred.
        float contentHeight = (mBgRegion.getHeight() - txt.getHeight()) - mRegion.getHeight() - 100;
        if (contentHeight > 0) {
            contentHeight = 0;
        }
        bgY += contentHeight * 0.5f;
        // Places the icon 10 px below the adjusted top of the background.
        iconY = bgY + 10;

        // A null callback means tapping Ok only closes the dialog.
        show(scene, camera, false, contentHeight, null);

        // Attached after the base setup so the text is drawn over the background and the button.
        mScene.attachChild(txt);

        mScene.setUserData(true);
    }
}
