// Stand-in for the AndEngine GLES1 API (not served by any registry here): draws nothing; keeps the state the game reads.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.IModifier;

public interface IEntityModifier extends IModifier<IEntity> {
    interface IEntityModifierListener {
        /** Called on the modifier's first update. */
        void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem);

        /** Called once, on the update that finishes it. */
        void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem);
    }
}
