// Stand-in for the AndEngine GLES1 API (not served by any registry here): draws nothing; keeps the state the game reads.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

public class AlphaModifier extends ValueSpanModifier {
    public AlphaModifier(float pDuration, float pFrom, float pTo, IEaseFunction pEase) {
        super(pDuration, pFrom, pTo, null, pEase);
    }

    @Override
    protected void apply(IEntity pItem, float pValue) {
        pItem.setAlpha(pValue);
    }
}
