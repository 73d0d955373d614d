// Stand-in for the AndEngine GLES1 API (not served by any registry here): draws nothing; keeps the state the game reads.
package org.anddev.andengine.entity;

import org.anddev.andengine.entity.modifier.IEntityModifier;

public interface IEntity {
    float getX();

    float getY();

    void setPosition(float pX, float pY);

    boolean isVisible();

    void setVisible(boolean pVisible);

    Object getUserData();

    void setUserData(Object pUserData);

    float getScaleX();

    float getScaleY();

    void setScale(float pScale);

    void setScaleCenter(float pX, float pY);

    float getRotation();

    void setRotation(float pRotation);

    void setRotationCenter(float pX, float pY);

    float getAlpha();

    void setAlpha(float pAlpha);

    void setColor(float pRed, float pGreen, float pBlue);

    void setColor(float pRed, float pGreen, float pBlue, float pAlpha);

    IEntity getParent();

    void setParent(IEntity pParent);

    void attachChild(IEntity pEntity);

    boolean detachChild(IEntity pEntity);

    int getChildCount();

    IEntity getChild(int pIndex);

    /** -1 when pEntity is not a child. */
    int getChildIndex(IEntity pEntity);

    void registerEntityModifier(IEntityModifier pModifier);

    void clearEntityModifiers();

    /** Runs the modifiers, then the children's updates. */
    void onUpdate(float pSecondsElapsed);
}
