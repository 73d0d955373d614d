// Stand-in for the AndEngine GLES1 API (not served by any registry here): draws nothing; keeps the state the game reads.
package org.anddev.andengine.util.modifier;

/** Changes an item over time; onUpdate is called once per engine update. */
public interface IModifier<T> {
    void onUpdate(float pSecondsElapsed, T pItem);

    boolean isFinished();

    /** Makes it run again from the start. */
    void reset();

    boolean isRemoveWhenFinished();

    void setRemoveWhenFinished(boolean pRemoveWhenFinished);
}
