// Stand-in for the AndEngine GLES1 API (not served by any registry here): draws nothing; keeps the state the game reads.
package org.anddev.andengine.util.modifier.ease;

public interface IEaseFunction {
    /** The share of the way done, 0 at the start and 1 at the end. */
    float getPercentage(float pSecondsElapsed, float pDuration);
}
