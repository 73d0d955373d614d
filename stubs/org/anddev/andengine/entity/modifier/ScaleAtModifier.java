// Stand-in for the AndEngine GLES1 API (not served by any registry here): draws nothing; keeps the state the game reads.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

/** A ScaleModifier that also sets the entity's scale centre. */
public class ScaleAtModifier extends ScaleModifier {
    private final float mCenterX;
    private final float mCenterY;

    public ScaleAtModifier(float pDuration, float pFrom, float pTo, float pCenterX, float pCenterY,
            IEntityModifierListener pListener, IEaseFunction pEase) {
        super(pDuration, pFrom, pTo, pListener, pEase);
        mCenterX = pCenterX;
        mCenterY = pCenterY;
    }

    @Override
    protected void apply(IEntity pItem, float pValue) {
        pItem.setScaleCenter(mCenterX, mCenterY);
        super.apply(pItem, pValue);
    }
}
