/*
 * Pairs a pulsing question badge with a dialog. The constructor loads the question atlas texture,
 * and getSprite lazily makes a RemindSprite from the shared SpriteAtlas and registers this object
 * for its taps. A tap shows the stored text in the scene last given to setScene. SpriteAtlas.init
 * must have run before getSprite, or get() throws.
 */
package com.wellavia.whizkid.core.engine.sprite;

import android.content.Context;

import com.wellavia.whizkid.core.engine.OnTouchListener;
import com.wellavia.whizkid.core.engine.textutre.SpriteAtlas;
import com.wellavia.whizkid.core.engine.textutre.dlg.QuestionAtlas;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;

public class Question implements OnTouchListener {
    public Question(Context context, Engine engine, String text, float x, float y) {
        mEngine = engine;
        mQuestionAtlas = new QuestionAtlas(context);
        engine.getTextureManager().loadTexture(mQuestionAtlas);
        mText = text;
        this.x = x;
        this.y = y;
    }

    public void setScene(Scene scene) {
        mMainScene = scene;
    }

    public Sprite getSprite() {
        if (mSprite == null) {
            mSprite = SpriteAtlas.get().makeRemindSprite(x, y, "sp_quest.png");
            mSprite.setOnTachListener(this);
        }
        return mSprite;
    }

    private RemindSprite mSprite;
    private Scene mMainScene;
    private final Engine mEngine;
    private final float x;
    private final float y;
    private final String mText;
    private QuestionAtlas mQuestionAtlas;


    @Override
    public void onTouch(int x, int y) {
        // Tap coordinates are ignored; the dialog needs only the scene, the camera and the text.
        mQuestionAtlas.show(mMainScene, mEngine.getCamera(), mText);
    }
}
