// Stand-in for the AndEngine GLES1 API (not served by any registry here): draws nothing; keeps the state the game reads.
package org.anddev.andengine.util.modifier.ease;

public class EaseExponentialOut implements IEaseFunction {
    private static final EaseExponentialOut INSTANCE = new EaseExponentialOut();

    public static EaseExponentialOut getInstance() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(float pSecondsElapsed, float pDuration) {
        return pSecondsElapsed >= pDuration ? 1 : (float) (1 - Math.pow(2, -10 * pSecondsElapsed / pDuration));
    }
}
