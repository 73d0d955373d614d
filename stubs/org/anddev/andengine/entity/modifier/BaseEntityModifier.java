// Stand-in for the AndEngine GLES1 API (not served by any registry here): draws nothing; keeps the state the game reads.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/** Tells the listener of the start and the end; subclasses do the work in step(). */
public abstract class BaseEntityModifier implements IEntityModifier {
    private final IEntityModifierListener mListener;
    private boolean mStarted;
    private boolean mFinished;
    private boolean mRemoveWhenFinished = true;

    protected BaseEntityModifier(IEntityModifierListener pListener) {
        mListener = pListener;
    }

    /** Advances by pSecondsElapsed; returns true once done. */
    protected abstract boolean step(float pSecondsElapsed, IEntity pItem);

    protected abstract void restart();

    @Override
    public void onUpdate(float pSecondsElapsed, IEntity pItem) {
        if (mFinished) {
            return;
        }
        if (!mStarted) {
            mStarted = true;
            if (mListener != null) {
                mListener.onModifierStarted(this, pItem);
            }
        }
        if (step(pSecondsElapsed, pItem)) {
            mFinished = true;
            if (mListener != null) {
                mListener.onModifierFinished(this, pItem);
            }
        }
    }

    @Override
    public boolean isFinished() {
        return mFinished;
    }

    @Override
    public void reset() {
        mStarted = false;
        mFinished = false;
        restart();
    }

    @Override
    public boolean isRemoveWhenFinished() {
        return mRemoveWhenFinished;
    }

    @Override
    public void setRemoveWhenFinished(boolean pRemoveWhenFinished) {
        mRemoveWhenFinished = pRemoveWhenFinished;
    }
}
