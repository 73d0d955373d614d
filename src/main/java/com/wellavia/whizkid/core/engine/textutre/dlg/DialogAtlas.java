/*
 * Dialog overlay whose images share one 1024x512 texture: a background, an icon and two button
 * images rendered from label text. Subclasses set bgX, bgY, iconX, iconY, and optionally mAlphaBg
 * and isRotationCenter, before calling show(). show() builds a CameraScene with these sprites,
 * calls the onShow hook and installs it as the main scene's child scene. A press on a button plays
 * a short pulse, then passes the button's MSG_ONCLICK value to the callback and removes the
 * overlay.
 */
package com.wellavia.whizkid.core.engine.textutre.dlg;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;

import com.wellavia.whizkid.core.utils.Action;
import com.wellavia.whizkid.core.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.FileBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseBounceOut;

/**
 * Атлас для диалогов.
 * 
 * 
 */
public class DialogAtlas extends BitmapTextureAtlas implements Scene.IOnAreaTouchListener {

    /**
     * These values are stored as the buttons' user data and handed to the callback unchanged.
     */
    public final static int MSG_ONCLICK_FIRST = 160;
    public final static int MSG_ONCLICK_SECOND = 161;

    private Scene mMainScene;
    protected CameraScene mScene;

    /**
     * Alpha of the background sprite; QuestionAtlas lowers it to 0.6.
     */
    protected float mAlphaBg = 1;

    /**
     * The callback may be null; the touch handler checks for that before calling it.
     */
    private Action<Integer> mOnAction;

    /* Base image */
    protected final TextureRegion mBgRegion;
    protected final TextureRegion mRegion;

    protected final TextureRegion mBtnFirstRegion;
    protected final TextureRegion mBtnSecondRegion;

    protected final Context mContext;

    protected float bgX;
    protected float bgY;
    protected float iconX;
    protected float iconY;
    /**
     * When false, the icon swings around its bottom edge; when true, it keeps the sprite's default
     * rotation centre.
     */
    protected boolean isRotationCenter;

    public DialogAtlas(Context context, String bgPath, String iconPath, String btn1, String btn2) {
        // All four regions are laid out left to right from x = 0, so their combined width has to
        // fit in 1024 px.
        super(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        mContext = context;

        int textureX = 0;
        mBgRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this, context, bgPath, textureX, 0);
        // Each region is placed 1 px after the previous one. For example, a 600 px background puts
        // the icon at x 601, and a 200 px icon puts the buttons at x 802.
        textureX += mBgRegion.getWidth() + 1;

        mRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this, context, iconPath, textureX, 0);
        textureX += mRegion.getWidth() + 1;

        mBtnFirstRegion = BitmapTextureAtlasTextureRegionFactory.createFromSource(this, makeBtnTexture(context, btn1), textureX, 0);
        // The second button shares the first one's column, 1 px below it, at y 55 for the 54 px
        // high generated buttons.
        mBtnSecondRegion = BitmapTextureAtlasTextureRegionFactory.createFromSource(this, makeBtnTexture(context, btn2), textureX, mBtnFirstRegion.getHeight() + 1);
    }

    /**
     * The background height is reduced by contentHeight, so a negative value, as QuestionAtlas
     * passes, makes the background taller.
     */
    protected void show(Scene main, Camera camera, boolean twoBtn, float contentHeight, Action<Integer> onAction) {
        mMainScene = main;
        mOnAction = onAction;
        mScene = new CameraScene(camera);
        mScene.setBackgroundEnabled(false);

        Sprite sprBg = new Sprite(bgX, bgY, mBgRegion);
        sprBg.setAlpha(mAlphaBg);
        sprBg.setHeight(sprBg.getHeight() - contentHeight);
        mScene.attachChild(sprBg);

        Sprite sprRegion = new Sprite(iconX, iconY, mRegion);
        if (!isRotationCenter) {
            sprRegion.setRotationCenterY(mRegion.getHeight());
        }
        // Starts tilted at -10 degrees and loops -10 to 10 and back, 0.8 s each way.
        sprRegion.setRotation(-10);
        sprRegion.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(0.8f, -10f, 10f), new RotationModifier(
                0.8f, 10f, -10f))));
        mScene.attachChild(sprRegion);

        // Buttons sit 18 px above the bottom of the background after its height adjustment.
        float btnY = bgY + sprBg.getHeight() - mBtnFirstRegion.getHeight() - 18;
        // With two buttons, the first ends 15 px left of the background's centre and the second
        // starts 15 px right of it. For a 600 px background at bgX 100, the centre is 400, so
        // btnX1 = 400 - 174 - 15 = 211 and btnX2 = 415. With one button, it is centred.
        float btnX1 = twoBtn ? bgX + mBgRegion.getWidth() * 0.5f - mBtnFirstRegion.getWidth() - 15 : bgX + mBgRegion.getWidth() * 0.5f
                - mBtnFirstRegion.getWidth() * 0.5f;
        Sprite buttonFisrt = new Sprite(btnX1, btnY, mBtnFirstRegion);
        buttonFisrt.setUserData(MSG_ONCLICK_FIRST);
        // Buttons start at scale 0 and bounce in after 0.2 s; the second waits 0.4 s so they
        // appear one after the other.
        buttonFisrt.setScale(0.0f);
        buttonFisrt.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(0.2f), new ScaleModifier(0.40f, 0.0f, 1.0f,
                EaseBounceOut.getInstance())));
        mScene.attachChild(buttonFisrt);
        mScene.registerTouchArea(buttonFisrt);

        if (twoBtn) {
            float btnX2 = bgX + mBgRegion.getWidth() * 0.5f + 15;
            Sprite buttonSecond = new Sprite(btnX2, btnY, mBtnSecondRegion);
            buttonSecond.setUserData(MSG_ONCLICK_SECOND);
            buttonSecond.setScale(0.0f);
            buttonSecond.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(0.4f), new ScaleModifier(0.40f, 0.0f, 1.0f,
                    EaseBounceOut.getInstance())));
            mScene.attachChild(buttonSecond);
            mScene.registerTouchArea(buttonSecond);
        }

        // onShow runs before the overlay is installed and before the touch listener is set, so
        // anything it attaches or registers goes live together with the buttons.
        onShow(main, mScene, camera);
        // Draw is not modal, so the main scene keeps rendering behind the overlay, but its updates
        // and touches are blocked.
        mMainScene.setChildScene(mScene, false, true, true);
        mScene.setOnAreaTouchListener(this);
    }

    protected void onShow(Scene main, Scene scene, Camera camera) {
        // hook
    }

    @Override
    public boolean onAreaTouched(TouchEvent event, Scene.ITouchArea area, float x, float y) {
        // Only presses are handled; returning false for other actions lets them pass on.
        if (event.getAction() != TouchEvent.ACTION_DOWN) {
            return false;
        }
        final IEntity entity = ((IEntity) area);

        // The cast and unboxing need every registered touch area to carry Integer user data.
        int userData = (Integer) entity.getUserData();
        // The rate label opens the store page for this app's package and returns without closing
        // the dialog.
        if (9999 == userData) {
            Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + mContext.getPackageName()));
            mContext.startActivity(viewIntent);
            return true;
        }

        // Removes the button's intro modifier first so it does not fight the pulse over scale.
        entity.clearEntityModifiers();
        // The pulse goes to 1.3 in 0.1 s and back to 1.0 in 0.08 s; only when it finishes does the
        // callback run and the overlay close.
        entity.registerEntityModifier(new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
            }

            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                if (mOnAction != null) {
                    mOnAction.action((Integer) entity.getUserData());
                }
                // The callback runs before the child scene is removed from the main scene.
                mScene.back();
                mMainScene.clearChildScene();
            }
        }, new ScaleModifier(0.1f, 1.0f, 1.3f), new ScaleModifier(0.08f, 1.3f, 1.0f)));
        return true;
    }

    private IBitmapTextureAtlasSource makeBtnTexture(final Context context, final String text) {
        // The PNG file name is the hex of the label's hashCode, so a label whose file already
        // exists reuses it without redrawing.
        File cache = Utils.getLocalisedPngFile(Integer.toHexString(text.hashCode()));

        if (!cache.exists()) {
            try {
                // A 174x54 ARGB bitmap with the button background asset drawn at its origin.
                final Bitmap bitmap = Bitmap.createBitmap(174, 54, Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(bitmap);
                InputStream bg = context.getAssets().open("gfx/sp_btn_bg.png");
                canvas.drawBitmap(BitmapFactory.decodeStream(bg), 0, 0, null);
                bg.close();

                Paint paintText = new Paint();
                paintText.setTextAlign(Paint.Align.CENTER);
                paintText.setTextSize(24);
                paintText.setAntiAlias(true);
                paintText.setColor(Color.BLACK);
                Rect boundBtn = new Rect();
                paintText.getTextBounds(text, 0, text.length(), boundBtn);
                // Align.CENTER centres the text horizontally at half the width. The baseline at
                // half the height plus half the text height roughly centres it vertically: height
                // 54 with 18 px text gives a baseline at 36.
                canvas.drawText(text, bitmap.getWidth() * 0.5f, bitmap.getHeight() * 0.5f + boundBtn.height() * 0.5f, paintText);

                FileOutputStream out = new FileOutputStream(cache);
                // The bitmap is written to the cache file and recycled; the texture region is then
                // loaded from that file.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
                bitmap.recycle();
            } catch (IOException e) {
                // I/O failures become unchecked, so the dialog's constructor fails.
                throw new RuntimeException(e);
            }
        }
        return new FileBitmapTextureAtlasSource(cache);
    }

}
