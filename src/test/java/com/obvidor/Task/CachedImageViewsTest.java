/*
 * Checks, under Robolectric, that two cached-image views choose their picture from the app cache
 * directory in a fixed order: an old_image file beats an image file, which beats a built-in
 * placeholder drawable. Each test builds one view, builds a second of the same type, then calls
 * assertCacheOrder. That helper writes JPEGs of different widths, so the width of the shown bitmap
 * reveals which file was loaded.
 */
package com.obvidor.Task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.live.stmax.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class CachedImageViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void mATVViewShowsOldImageThenImageThenHomeLogo() throws IOException {
        mATVView view = new mATVView(context, Robolectric.buildAttributeSet().build());
        new mATVView(context); // a later view must not take this one's image
        assertCacheOrder(view, view::loadImage, "0", R.drawable.home_logo);
        // With mContext cleared, loadImage must fall back to the home logo even though both cached
        // files are still on disk.
        view.mContext = null;
        view.loadImage();
        assertEquals(R.drawable.home_logo, shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void mATVViewBGShowsOldImageThenImageThenBackground() throws IOException {
        mATVViewBG view = new mATVViewBG(context);
        new mATVViewBG(context);
        assertCacheOrder(view, view::loadImage, "1", R.drawable.background1);
    }

    /**
     * Width 20 means image<n>.jpg was shown and width 30 means old_image<n>.jpg. The image file
     * stays in place when old_image is written, so seeing 30 proves old_image wins.
     */
    private void assertCacheOrder(ImageView view, Runnable loadImage, String n, int placeholder) throws IOException {
        assertEquals(placeholder, shadowOf(view.getDrawable()).getCreatedFromResId());
        writeJpeg("image" + n + ".jpg", 20);
        loadImage.run();
        assertEquals(20, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
        writeJpeg("old_image" + n + ".jpg", 30);
        loadImage.run();
        assertEquals(30, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
    }

    private void writeJpeg(String name, int width) throws IOException {
        try (FileOutputStream out = new FileOutputStream(new File(context.getCacheDir(), name))) {
            // Height is fixed at 10 because only the width is asserted.
            Bitmap.createBitmap(width, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
