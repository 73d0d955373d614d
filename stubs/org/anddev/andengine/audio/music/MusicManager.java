// Stand-in for the AndEngine GLES1 API (not served by any registry here): what the engine hands to the music factory.
package org.anddev.andengine.audio.music;

public class MusicManager {
}
