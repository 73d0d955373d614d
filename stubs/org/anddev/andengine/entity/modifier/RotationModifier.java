// Stand-in for the AndEngine GLES1 API (not served by any registry here): draws nothing; keeps the state the game reads.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class RotationModifier extends ValueSpanModifier {
    public RotationModifier(float pDuration, float pFrom, float pTo) {
        super(pDuration, pFrom, pTo, null, null);
    }

    @Override
    protected void apply(IEntity pItem, float pValue) {
        pItem.setRotation(pValue);
    }
}
