// Stand-in for the AndEngine GLES1 API (not served by any registry here): draws nothing; keeps the state the game reads.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

/** Moves one value from pFrom to pTo over pDuration seconds through an ease (linear when null). */
public abstract class ValueSpanModifier extends BaseEntityModifier {
    private final float mDuration;
    private final float mFrom;
    private final float mTo;
    private final IEaseFunction mEase;
    private float mElapsed;

    protected ValueSpanModifier(float pDuration, float pFrom, float pTo, IEntityModifierListener pListener,
            IEaseFunction pEase) {
        super(pListener);
        mDuration = pDuration;
        mFrom = pFrom;
        mTo = pTo;
        mEase = pEase;
    }

    protected abstract void apply(IEntity pItem, float pValue);

    @Override
    protected boolean step(float pSecondsElapsed, IEntity pItem) {
        if (mElapsed == 0) {
            apply(pItem, mFrom);
        }
        mElapsed = Math.min(mDuration, mElapsed + pSecondsElapsed);
        if (mElapsed >= mDuration) {
            apply(pItem, mTo);
            return true;
        }
        float p = mEase == null ? mElapsed / mDuration : mEase.getPercentage(mElapsed, mDuration);
        apply(pItem, mFrom + (mTo - mFrom) * p);
        return false;
    }

    @Override
    protected void restart() {
        mElapsed = 0;
    }
}
