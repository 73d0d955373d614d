/*
 * Multiple-choice dialog built as a MenuScene on its own atlas, which holds a background and a
 * swinging icon. Above the answers, a question band shows a marker sprite taken from the shared
 * SpriteAtlas and the wrapped question text. Each answer becomes a TextMenuItem whose id is its
 * index in the answers. A click closes the menu, records that index in the CfgTouch and runs the
 * listener. show() must come first, because it sets the scene, config and listener that the click
 * handler uses.
 */
package com.wellavia.whizkid.core.engine.textutre.dlg;

import android.content.Context;

import com.wellavia.whizkid.core.engine.MenuAnimator;
import com.wellavia.whizkid.core.engine.SceneFonts;
import com.wellavia.whizkid.core.engine.SceneSound;
import com.wellavia.whizkid.core.engine.TextLayout;
import com.wellavia.whizkid.core.engine.cfg.CfgTouch;
import com.wellavia.whizkid.core.engine.textutre.SpriteAtlas;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.TextMenuItem;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.TickerText;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.HorizontalAlign;

/**
 * Диалог с вопросом и вариантами ответа
 * 
 * 
 */
public class QuestionMenuAtlas extends BitmapTextureAtlas implements MenuScene.IOnMenuItemClickListener {

    private Scene mMainScene;
    private MenuScene mScene;

    /* Base image */
    private final TextureRegion mBgRegion;
    private final TextureRegion mIcoRegion;

    private Runnable mListener;
    private CfgTouch mCfgTach;

    public QuestionMenuAtlas(Context context) {
        super(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        // Regions use fixed atlas coordinates, so each image must fit inside 1024x512 from its
        // given origin.
        mBgRegion = BitmapTextureAtlasTextureRegionFactory
                .createFromAsset(this, context, "sp_question_bg.jpg", 583, 135);
        
        mIcoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this, context, "sp_bee.png", 457, 426);
    }
    
    public void show(CfgTouch cfgTach, Scene main, Camera camera, Runnable listener) {
        SceneSound.playSfx(SceneSound.SFX_OK);
        mListener = listener;
        mCfgTach = cfgTach;

        mScene = new MenuScene(camera, this);
        mScene.setUserData(true);

        float bgX = (camera.getWidth() - mBgRegion.getWidth()) * 0.5f;
        // The background top is fixed at 80 px. The icon is placed above it with its bottom 8 px
        // over the background's edge.
        float bgY = 80.0f;
        Sprite sprBg = new Sprite(bgX, bgY, mBgRegion);
        sprBg.setAlpha(0.7f);
        mScene.attachChild(sprBg);
        
        
        float icoX = (camera.getWidth() - mIcoRegion.getWidth()) * 0.5f;
        float icoY = bgY - mIcoRegion.getHeight() + 8;
        Sprite sprIco = new Sprite(icoX, icoY, mIcoRegion);
        // Pivots on the icon's bottom edge, rocking between -10 and 10 degrees, 0.8 s each way.
        sprIco.setRotationCenterY(sprIco.getHeight());
        sprIco.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(0.8f, -10f, 10f), new RotationModifier(
                0.8f, 10f, -10f))));
        mScene.attachChild(sprIco);
        
        Sprite mark = SpriteAtlas.get().makeSprite(bgX + 10, bgY + 10, "sp_quest.png");

        // The question wraps to the background width minus the marker width and 20 px.
        TextLayout textLayout = new TextLayout(cfgTach.question, (mBgRegion.getWidth() - mark.getWidth() - 20), SceneFonts.getFont(SceneFonts.FONT_TEXT));
        // The band is 10 px taller than whichever is taller, the text or the marker: 40 px text
        // and a 64 px marker give 74.
        float textHeight = Math.max(textLayout.getHeight() + 10, mark.getHeight() + 10);
        // A 30 % black band inset by 4 px, attached before the marker and text so it sits behind
        // them.
        Rectangle recShadow = new Rectangle(bgX + 4, bgY + 4, mBgRegion.getWidth() - 4, textHeight);
        recShadow.setColor(0, 0, 0);
        recShadow.setAlpha(0.3f);
        mScene.attachChild(recShadow);
        mScene.attachChild(mark);

        // The text starts 20 px past the marker and is centred vertically within the band.
        TickerText quest = new TickerText(bgX + mark.getWidth() + 20, bgY + (recShadow.getHeight() - textLayout.getHeight()) * 0.5f, SceneFonts.getFont(SceneFonts.FONT_TEXT), textLayout.getText(), HorizontalAlign.LEFT, 30f);
        mScene.attachChild(quest);

        // staticID counts up from 0, so each item's id equals its answer's index and is what
        // onMenuItemClicked passes to setResponce.
        int staticID = 0;
        for (final String answer : mCfgTach.answers) {
            TextLayout answerLayout = new TextLayout(answer, mBgRegion.getWidth() - 20, SceneFonts.getFont(SceneFonts.FONT_MENUITEM));
            TextMenuItem menu = new TextMenuItem(staticID, SceneFonts.getFont(SceneFonts.FONT_MENUITEM), answerLayout.getText());
            mScene.addMenuItem(menu);
            staticID++;
        }
        // The animator receives the y just below the question band plus 18 px as its start.
        MenuAnimator animator = new MenuAnimator(25, bgY + textHeight + 18);
        mScene.setMenuAnimator(animator);
        mScene.buildAnimations();
        mScene.setBackgroundEnabled(false);

        // The background height is set only after buildAnimations, from the band height,
        // animator.overallHeight and 28 px.
        sprBg.setHeight(textHeight + animator.overallHeight + 28);

        mMainScene = main;
        // The main scene keeps drawing behind the menu, but its updates and touches are blocked.
        mMainScene.setChildScene(mScene, false, true, true);
    }

    @Override
    public boolean onMenuItemClicked(MenuScene menuScene, IMenuItem item, float x, float y) {
        // The menu is closed before the answer is stored. The listener is called without a null
        // check, so show() needs a non-null one.
        mScene.back();
        mMainScene.clearChildScene();

        mCfgTach.setResponce(item.getID());
        mListener.run();
        return true;
    }

}
