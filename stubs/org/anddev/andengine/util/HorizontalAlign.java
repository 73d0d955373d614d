// Stand-in for the AndEngine GLES1 API (not served by any registry here): draws nothing; keeps the state the game reads.
package org.anddev.andengine.util;

public enum HorizontalAlign {
    LEFT, CENTER, RIGHT
}
