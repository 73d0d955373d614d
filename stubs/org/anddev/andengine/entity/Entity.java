// Stand-in for the AndEngine GLES1 API (not served by any registry here): draws nothing; keeps the state the game reads.
package org.anddev.andengine.entity;

import java.util.ArrayList;

import org.anddev.andengine.entity.modifier.IEntityModifier;

/**
 * Holds an entity's position, scale, rotation, colour, visibility and user data as plain fields
 * that nothing renders. Attaching a child sets that child's parent to this entity and detaching
 * clears it, and that link decides which children an update still reaches. Each update runs the
 * registered modifiers, drops those that are finished and marked for removal, and then updates the
 * children.
 */
public class Entity implements IEntity {
    private final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();
    private final ArrayList<IEntityModifier> mModifiers = new ArrayList<IEntityModifier>();
    private IEntity mParent;
    private float mX;
    private float mY;
    private boolean mVisible = true;
    private Object mUserData;
    private float mScaleX = 1;
    private float mScaleY = 1;
    private float mScaleCenterX;
    private float mScaleCenterY;
    private float mRotation;
    private float mRotationCenterX;
    private float mRotationCenterY;
    private float mRed = 1;
    private float mGreen = 1;
    private float mBlue = 1;
    private float mAlpha = 1;

    public Entity() {
    }

    public Entity(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public void setPosition(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean pVisible) {
        mVisible = pVisible;
    }

    public Object getUserData() {
        return mUserData;
    }

    public void setUserData(Object pUserData) {
        mUserData = pUserData;
    }

    public float getScaleX() {
        return mScaleX;
    }

    public float getScaleY() {
        return mScaleY;
    }

    public void setScale(float pScale) {
        mScaleX = pScale;
        mScaleY = pScale;
    }

    public void setScaleCenter(float pX, float pY) {
        mScaleCenterX = pX;
        mScaleCenterY = pY;
    }

    public float getRotation() {
        return mRotation;
    }

    public void setRotation(float pRotation) {
        mRotation = pRotation;
    }

    public void setRotationCenter(float pX, float pY) {
        mRotationCenterX = pX;
        mRotationCenterY = pY;
    }

    public void setRotationCenterY(float pY) {
        mRotationCenterY = pY;
    }

    public float getAlpha() {
        return mAlpha;
    }

    public void setAlpha(float pAlpha) {
        mAlpha = pAlpha;
    }

    public void setColor(float pRed, float pGreen, float pBlue) {
        mRed = pRed;
        mGreen = pGreen;
        mBlue = pBlue;
    }

    public void setColor(float pRed, float pGreen, float pBlue, float pAlpha) {
        setColor(pRed, pGreen, pBlue);
        mAlpha = pAlpha;
    }

    public IEntity getParent() {
        return mParent;
    }

    public void setParent(IEntity pParent) {
        mParent = pParent;
    }

    public void attachChild(IEntity pEntity) {
        mChildren.add(pEntity);
        pEntity.setParent(this);
    }

    public boolean detachChild(IEntity pEntity) {
        if (!mChildren.remove(pEntity)) {
            return false;
        }
        pEntity.setParent(null);
        return true;
    }

    public int getChildCount() {
        return mChildren.size();
    }

    public IEntity getChild(int pIndex) {
        return mChildren.get(pIndex);
    }

    public int getChildIndex(IEntity pEntity) {
        return mChildren.indexOf(pEntity);
    }

    public void registerEntityModifier(IEntityModifier pModifier) {
        mModifiers.add(pModifier);
    }

    public void clearEntityModifiers() {
        mModifiers.clear();
    }

    /**
     * Works on copies of both lists, since listeners may change them; a modifier cleared or a
     * child detached meanwhile is skipped.
     */
    public void onUpdate(float pSecondsElapsed) {
        for (IEntityModifier m : new ArrayList<IEntityModifier>(mModifiers)) {
            if (mModifiers.contains(m)) {
                m.onUpdate(pSecondsElapsed, this);
                if (m.isFinished() && m.isRemoveWhenFinished()) {
                    mModifiers.remove(m);
                }
            }
        }
        for (IEntity child : new ArrayList<IEntity>(mChildren)) {
            if (child.getParent() == this) {
                child.onUpdate(pSecondsElapsed);
            }
        }
    }
}
