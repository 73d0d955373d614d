// Stand-in for the AndEngine GLES1 API (not served by any registry here): draws nothing; keeps the state the game reads.
package org.anddev.andengine.entity.scene.menu.item;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;

public interface IMenuItem extends IEntity, Scene.ITouchArea {
    int getID();

    float getWidth();

    float getHeight();

    float getWidthScaled();
}
