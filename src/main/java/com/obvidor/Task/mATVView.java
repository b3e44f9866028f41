/*
 * Shows a cached picture in this ImageView as soon as the view is built: each constructor saves
 * the context, points mImageView at the view itself and calls loadImage. loadImage looks in the
 * app cache directory for old_image0.jpg first, then image0.jpg, and uses the home_logo drawable
 * when neither exists or a file cannot be decoded.
 */
package com.obvidor.Task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.live.stmax.R;

import java.io.File;
import java.io.IOException;

public class mATVView extends ImageView {
    public Context mContext;
    /**
     * Always this view, so calls through it act on the view itself.
     */
    private ImageView mImageView;

    public mATVView(Context context) {
        super(context);
        mContext = context;
        mImageView = this;
        init(context);
    }

    public mATVView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mImageView = this;
        init(context);
    }

    public mATVView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        mImageView = this;
        init(context);
    }

    private void init(Context context) {
        loadImage();
    }

    /**
     * Runs on the calling thread and can be called again to reload; every path ends with an image
     * set.
     */
    public void loadImage () {
        try {
            // Get the cache directory
            File cacheDir = mContext.getCacheDir();
            File oldFile = new File(cacheDir, "old_image0.jpg");
            File imageFile = new File(cacheDir, "image0.jpg");

            // old_image0.jpg takes priority whenever it exists, even if image0.jpg is also
            // present.
            if (oldFile.exists()) {
                // Load the image from the cache directory
                 Bitmap myBitmap = BitmapFactory.decodeFile(String.valueOf(oldFile));
                 // decodeFile returns null for data it cannot read, so throwing sends that case to
                 // the placeholder.
                 if (myBitmap == null) throw new IOException("Cannot decode " + oldFile);
                 mImageView.setImageBitmap(myBitmap);
            } else {
                if (imageFile.exists()) {
                    // Load the image from the cache directory
                    Bitmap myBitmap = BitmapFactory.decodeFile(String.valueOf(imageFile));
                    if (myBitmap == null) throw new IOException("Cannot decode " + imageFile);
                    mImageView.setImageBitmap(myBitmap);
                } else {
                    // Load a placeholder image if the image is not in the cache
                    mImageView.setImageResource(R.drawable.home_logo);
                }
            }
        } catch (Exception e) {
            // Any failure, such as a corrupt file, gives the same placeholder as a cache miss.
            mImageView.setImageResource(R.drawable.home_logo);
        }
    }
}
