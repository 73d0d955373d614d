/*
 * Builds a count badge: a texture sprite with a two-character number drawn over it, kept hidden
 * until its entry animation begins. The constructor registers a scale-down modifier with the badge
 * itself as listener. The badge therefore appears when the shrink starts and plays the confirm
 * sound when it ends.
 */
package com.wellavia.whizkid.core.engine.sprite;

import com.wellavia.whizkid.core.engine.SceneFonts;
import com.wellavia.whizkid.core.engine.SceneSound;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleAtModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseExponentialOut;

public class CounterSprite extends Entity implements IEntityModifier.IEntityModifierListener {
    public CounterSprite(float x, float y, TextureRegion texture, int count) {
        super(x, y);
        // Stays hidden until onModifierStarted, so the badge is never drawn at rest before it
        // zooms in.
        setVisible(false);
        setUserData(true);
        Sprite s = new Sprite(0, 0, texture);
        attachChild(s);

        // %2d pads one-digit counts with a leading space, so 7 becomes " 7"; that text is nudged 1
        // px right, while 10 and up start at x 0.
        Text t = new Text(count < 10 ? 1 : 0, 0,
                SceneFonts.getFont(SceneFonts.FONT_COUNTER),
                String.format("%2d", count));
        attachChild(t);

        // Shrinks from 10x to 1x over 0.5 s about the badge's centre, with an exponential ease-out.
        // This entity listens for its start and end.
        registerEntityModifier(
                new ScaleAtModifier(0.5f, 10, 1, texture.getWidth() * 0.5f, texture.getHeight() * 0.5f,
                        this, EaseExponentialOut.getInstance()));
    }

    @Override
    public void onModifierStarted(IModifier<IEntity> iModifier, IEntity iEntity) {

        iEntity.setVisible(true);
    }

    @Override
    public void onModifierFinished(IModifier<IEntity> iModifier, IEntity iEntity) {
        SceneSound.playSfx(SceneSound.SFX_OK);
    }
}
