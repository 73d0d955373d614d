// Stand-in for the AndEngine GLES1 API (not served by any registry here): draws nothing; keeps the state the game reads.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/** Runs its modifiers one after another; the next one starts on the update after one finishes. */
public class SequenceEntityModifier extends BaseEntityModifier {
    private final IEntityModifier[] mModifiers;
    private int mIndex;

    public SequenceEntityModifier(IEntityModifier... pModifiers) {
        this(null, pModifiers);
    }

    public SequenceEntityModifier(IEntityModifierListener pListener, IEntityModifier... pModifiers) {
        super(pListener);
        mModifiers = pModifiers;
    }

    @Override
    protected boolean step(float pSecondsElapsed, IEntity pItem) {
        IEntityModifier current = mModifiers[mIndex];
        current.onUpdate(pSecondsElapsed, pItem);
        if (current.isFinished()) {
            mIndex++;
        }
        return mIndex == mModifiers.length;
    }

    @Override
    protected void restart() {
        mIndex = 0;
        for (IEntityModifier m : mModifiers) {
            m.reset();
        }
    }
}
