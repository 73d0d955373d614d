// Stand-in for the AndEngine GLES1 API (not served by any registry here): draws nothing; keeps the state the game reads.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

public class ScaleModifier extends ValueSpanModifier {
    public ScaleModifier(float pDuration, float pFrom, float pTo) {
        this(pDuration, pFrom, pTo, null, null);
    }

    public ScaleModifier(float pDuration, float pFrom, float pTo, IEaseFunction pEase) {
        this(pDuration, pFrom, pTo, null, pEase);
    }

    public ScaleModifier(float pDuration, float pFrom, float pTo, IEntityModifierListener pListener) {
        this(pDuration, pFrom, pTo, pListener, null);
    }

    public ScaleModifier(float pDuration, float pFrom, float pTo, IEntityModifierListener pListener,
            IEaseFunction pEase) {
        super(pDuration, pFrom, pTo, pListener, pEase);
    }

    @Override
    protected void apply(IEntity pItem, float pValue) {
        pItem.setScale(pValue);
    }
}
