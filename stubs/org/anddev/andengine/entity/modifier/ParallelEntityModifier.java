// Stand-in for the AndEngine GLES1 API (not served by any registry here): draws nothing; keeps the state the game reads.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/** Runs its modifiers together; done when all are done. */
public class ParallelEntityModifier extends BaseEntityModifier {
    private final IEntityModifier[] mModifiers;

    public ParallelEntityModifier(IEntityModifier... pModifiers) {
        super(null);
        mModifiers = pModifiers;
    }

    @Override
    protected boolean step(float pSecondsElapsed, IEntity pItem) {
        boolean done = true;
        for (IEntityModifier m : mModifiers) {
            m.onUpdate(pSecondsElapsed, pItem);
            done &= m.isFinished();
        }
        return done;
    }

    @Override
    protected void restart() {
        for (IEntityModifier m : mModifiers) {
            m.reset();
        }
    }
}
