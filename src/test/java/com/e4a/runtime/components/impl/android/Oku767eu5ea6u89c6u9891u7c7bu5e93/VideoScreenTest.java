/*
 * Robolectric tests of VideoViewPlayingActivity4 run with native graphics, so bitmaps hold real
 * pixels. getRoundedCornerBitmap must leave only a centred square of the shorter side opaque, with
 * transparent corners. saveMyBitmap must write nothing when the target's parent directory does not
 * exist.
 */
package com.e4a.runtime.components.impl.android.Oku767eu5ea6u89c6u9891u7c7bu5e93;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoScreenTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Opaque pixels of each row and column lie in one centred square of the shorter side. */
    private static void assertCentredSquare(int width, int height) {
        Bitmap source = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        Bitmap out = VideoViewPlayingActivity4.getRoundedCornerBitmap(source);
        int side = Math.min(width, height);
        // The bounds start inverted (min at the far edge, max at -1), so the first opaque pixel
        // sets them. A fully transparent output leaves maxX - minX + 1 at minus the width, which
        // fails the first size check.
        int minX = width, maxX = -1, minY = height, maxY = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (Color.alpha(out.getPixel(x, y)) > 128) {
                    minX = Math.min(minX, x);
                    maxX = Math.max(maxX, x);
                    minY = Math.min(minY, y);
                    maxY = Math.max(maxY, y);
                }
            }
        }
        // Worked case 40x100: side is 40, so the opaque pixels must span 40 columns and 40 rows
        // starting at x 0 and y (100 - 40) / 2 = 30. Each check allows a tolerance of 1 pixel.
        assertEquals(side, maxX - minX + 1, 1);
        assertEquals(side, maxY - minY + 1, 1);
        assertEquals((width - side) / 2, minX, 1);
        assertEquals((height - side) / 2, minY, 1);
        // The corner pixels of the opaque box must be fully transparent, so a plain square crop
        // without rounded corners fails.
        assertEquals(0, Color.alpha(out.getPixel(minX, minY)));
        assertEquals(0, Color.alpha(out.getPixel(maxX, maxY)));
    }

    @Test
    public void tallAndWideBitmapsCropToASquareOfTheShorterSide() {
        assertCentredSquare(40, 100);
        assertCentredSquare(100, 40);
    }

    @Test
    public void screenshotThatCannotBeOpenedIsNotWritten() {
        // The activity is built but not set up, so none of its lifecycle methods, onCreate
        // included, run before saveMyBitmap.
        VideoViewPlayingActivity4 screen = Robolectric.buildActivity(VideoViewPlayingActivity4.class).get();
        // The missing folder is never created, so the file's parent directory does not exist.
        File target = new File(tmp.getRoot(), "missing/shot.png");
        screen.saveMyBitmap(target.getPath(), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        assertFalse(target.exists());
    }
}
