/*
 * Renders text labels to PNG files, packs them into one 512x1024 atlas and makes a positioned,
 * rotated sprite for each. The constructor does all the work: it stacks label regions top to
 * bottom and loads the texture once every region exists. show then attaches the prepared sprites
 * to a scene.
 */
package com.wellavia.whizkid.core.engine.textutre;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.wellavia.whizkid.core.engine.cfg.CfgLabel;
import com.wellavia.whizkid.core.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.FileBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class LabelAtlas extends BitmapTextureAtlas {

    public LabelAtlas(List<CfgLabel> labels, Engine engine) {
        super(512, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Each line is centred on the x it is drawn at, and makeLabelTexture depends on this when
        // it translates the canvas.
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(24);
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(Color.BLACK);
        mSprites = new ArrayList<Sprite>(labels.size());
        int vertOffset = 0;
        for (CfgLabel l : labels) {
            TextureRegion region = BitmapTextureAtlasTextureRegionFactory.createFromSource(
                    LabelAtlas.this, makeLabelTexture(l), 0, vertOffset);
            // Regions stack in one column at x 0, so heights 40 and 60 put the second label at y
            // 40 and a third at y 100; the summed heights must fit in 1024 px.
            vertOffset += region.getHeight();
            Sprite s = new Sprite(l.rect.left, l.rect.top, region);
            // Rotation pivots on the label's top-left corner, the point placed at rect.left,
            // rect.top.
            s.setRotationCenter(0, 0);
            s.setRotation(l.rotate);
            mSprites.add(s);
        }
        engine.getTextureManager().loadTexture(this);
    }

    public void show(Scene scene) {
        for (Sprite s : mSprites) {
            scene.attachChild(s);
        }
    }

    private IBitmapTextureAtlasSource makeLabelTexture(CfgLabel label) {
        // The PNG is cached per label key. A non-empty file is used as it is, so changes to text
        // or rect are not redrawn while it exists. An empty one, left by a failed drawing, is
        // drawn again.
        File localizedFile = Utils.getLocalisedPngFile(label.key);
        if (localizedFile.length() == 0) {
            try {
                localizedFile.createNewFile();
                Bitmap bitmap = Bitmap.createBitmap(label.rect.width(), label.rect.height(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // Text wraps at the rect width, and anything taller than the rect falls outside
                // the bitmap.
                StaticLayout layout = new StaticLayout(label.text, mTextPaint, label.rect.width(),
                        Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
                // Moves x by half the layout width to the centred lines' anchor, and moves y so
                // the block sits mid-height: a 100-px rect holding 58 px of text starts at y 21.
                canvas.translate(layout.getWidth() / 2, (bitmap.getHeight() - layout.getHeight()) * 0.5f);

                layout.draw(canvas);
                FileOutputStream out = new FileOutputStream(localizedFile);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
                bitmap.recycle();
            } catch (IOException e) {
                // I/O failures become unchecked and propagate out of the constructor.
                throw new RuntimeException(e);
            }
        }
        // The region's size is read from the PNG, so it is the rect in force when the file was
        // drawn.
        return new FileBitmapTextureAtlasSource(localizedFile);
    }

    final TextPaint mTextPaint = new TextPaint();
    final List<Sprite> mSprites;
}
