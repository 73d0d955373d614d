/*
 * Draws a sprite that wiggles every few seconds to draw attention and reports a tap to an
 * OnTouchListener. The constructor starts an endless attention loop. A press replaces that loop
 * with a short pop, and when the pop ends a Handler message calls the listener with the sprite's
 * local centre.
 */
package com.wellavia.whizkid.core.engine.sprite;

import android.os.Handler;
import android.os.Message;

import com.wellavia.whizkid.core.engine.OnTouchListener;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.modifier.IModifier;

public class RemindSprite extends Sprite {
    public RemindSprite(float pX, float pY, TextureRegion region) {
        super(pX, pY, region);
        // Each cycle waits 5 s, then over 0.1 s grows to 1.5x while tilting to 20°. It swings
        // between +20° and -20° four times at 0.15 s each, then over 0.1 s returns to 0° and 1x,
        // so one cycle takes 5.8 s and repeats forever.
        registerEntityModifier(
                new LoopEntityModifier(
                        new SequenceEntityModifier(
                                new DelayModifier(5),
                                new ParallelEntityModifier(
                                        new ScaleModifier(0.1f, 1, 1.5f),
                                        new RotationModifier(0.1f, 0, 20)
                                ),
                                new RotationModifier(0.15f, 20, -20),
                                new RotationModifier(0.15f, -20, 20),
                                new RotationModifier(0.15f, 20, -20),
                                new RotationModifier(0.15f, -20, 20),
                                new ParallelEntityModifier(
                                        new RotationModifier(0.1f, 20, 0),
                                        new ScaleModifier(0.1f, 1.5f, 1)
                                )
                        )
                )
        );

    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Only the press is handled; moves and releases return false and are not consumed.
        if (pSceneTouchEvent.getAction() != TouchEvent.ACTION_DOWN) {
            return false;
        }
        // Drops the attention loop for good, or a pop still running from an earlier press, so only
        // the newest pop's end sends the message; rotation stays at whatever angle it had reached.
        clearEntityModifiers();
        registerEntityModifier(
                new SequenceEntityModifier(
                        new IEntityModifier.IEntityModifierListener() {
                            @Override
                            public void onModifierStarted(IModifier<IEntity> iEntityIModifier, IEntity iEntity) {

                            }

                            @Override
                            public void onModifierFinished(IModifier<IEntity> iEntityIModifier, IEntity iEntity) {
                                onTapHandler.sendEmptyMessage(0);
                            }
                        },
                        new ScaleModifier(0.2f, 1, 2),
                        new ScaleModifier(0.08f, 2, 1)
                )
        );
        return true;
    }

    public void setOnTachListener(OnTouchListener listener) {
        mOnTouchListener = listener;
    }

    private OnTouchListener mOnTouchListener;
    /**
     * Built without a Looper argument, so it is bound to the looper of the thread that constructs
     * the sprite, and the listener runs there rather than inside the modifier update. It passes
     * the local centre, e.g. (32, 32) for a 64x64 region.
     */
    private final Handler onTapHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mOnTouchListener != null) {
                mOnTouchListener.onTouch(
                        (int) (getWidth() / 2),
                        (int) (getHeight() / 2)
                );
            }
        }
    };
}
