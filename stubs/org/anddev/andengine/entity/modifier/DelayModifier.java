// Stand-in for the AndEngine GLES1 API (not served by any registry here): draws nothing; keeps the state the game reads.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/** Does nothing for its duration. */
public class DelayModifier extends ValueSpanModifier {
    public DelayModifier(float pDuration) {
        super(pDuration, 0, 0, null, null);
    }

    @Override
    protected void apply(IEntity pItem, float pValue) {
    }
}
