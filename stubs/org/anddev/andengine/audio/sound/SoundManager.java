// Stand-in for the AndEngine GLES1 API (not served by any registry here): what the engine hands to the sound factory.
package org.anddev.andengine.audio.sound;

public class SoundManager {
}
