package com.wellavia.whizkid.core.engine.textutre.dlg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.wellavia.whizkid.core.engine.SceneFonts;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuestionAtlasTest {
    @Test
    public void backgroundGrowsAroundATallTaskAndKeepsItsSizeForAShortOne() {
        Context context = RuntimeEnvironment.getApplication();
        Camera camera = new Camera(0, 0, 480, 800);
        SceneFonts.init(context, new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT,
                new RatioResolutionPolicy(480, 800), camera)));
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        QuestionAtlas dialog = new QuestionAtlas(context);
        Scene main = new Scene();

        dialog.show(main, camera, "Tap");
        Sprite bg = (Sprite) main.getChildScene().getChild(0);
        assertEquals(300, bg.getHeight(), 0);
        assertEquals(250, bg.getY(), 0);

        // A task taller than the background less the icon and 100 px grows it by the difference.
        dialog.show(main, camera, "One\nTwo\nThree\nFour\nFive\nSix\nSeven");
        Scene scene = main.getChildScene();
        bg = (Sprite) scene.getChild(0);
        float text = ((Text) scene.getChild(scene.getChildCount() - 1)).getHeight();
        assertTrue(text > 300);
        assertEquals(text + 64 + 100, bg.getHeight(), 0);
        assertEquals(250 - (bg.getHeight() - 300) / 2, bg.getY(), 0);
    }
}
