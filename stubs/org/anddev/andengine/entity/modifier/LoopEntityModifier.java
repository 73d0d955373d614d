// Stand-in for the AndEngine GLES1 API (not served by any registry here): draws nothing; keeps the state the game reads.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/** Runs its modifier again each time it finishes, for ever. */
public class LoopEntityModifier extends BaseEntityModifier {
    private final IEntityModifier mModifier;

    public LoopEntityModifier(IEntityModifier pModifier) {
        super(null);
        mModifier = pModifier;
    }

    @Override
    protected boolean step(float pSecondsElapsed, IEntity pItem) {
        mModifier.onUpdate(pSecondsElapsed, pItem);
        if (mModifier.isFinished()) {
            mModifier.reset();
        }
        return false;
    }

    @Override
    protected void restart() {
        mModifier.reset();
    }
}
