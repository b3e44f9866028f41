/*
 * Same loading scheme as the foreground logo view, but reads old_image1.jpg, then image1.jpg, from
 * the app cache directory. The background1 drawable is shown when neither file exists or decoding
 * fails. Every constructor stores the context and sets mImageView to this view before init, and
 * init calls loadImage at once.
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

public class mATVViewBG extends ImageView {
    public Context mContext;
    /**
     * Refers to this same view, set in every constructor.
     */
    private ImageView mImageView;

    public mATVViewBG(Context context) {
        super(context);
        mContext = context;
        mImageView = this;
        init(context);
    }

    public mATVViewBG(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mImageView = this;
        init(context);
    }

    public mATVViewBG(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        mImageView = this;
        init(context);
    }

    private void init(Context context) {
        loadImage();
    }

    /**
     * Decodes the full file with no scaling, on whatever thread calls it; calling it again after
     * the cache files change refreshes the picture.
     */
    public void loadImage () {
        try {
            File cacheDir = mContext.getCacheDir();
            File oldFile = new File(cacheDir, "old_image1.jpg");
            File imageFile = new File(cacheDir, "image1.jpg");

            // The old_ file is chosen over image1.jpg whenever both exist.
            if (oldFile.exists()) {
                // Load the image from the cache directory
                Bitmap myBitmap = BitmapFactory.decodeFile(String.valueOf(oldFile));
                if (myBitmap == null) throw new IOException("Cannot decode " + oldFile);
                mImageView.setImageBitmap(myBitmap);
            } else {
                if (imageFile.exists()) {
                    // Load the image from the cache directory
                    Bitmap myBitmap = BitmapFactory.decodeFile(String.valueOf(imageFile));
                    // A null bitmap means the file could not be decoded; the throw routes it to
                    // the fallback below.
                    if (myBitmap == null) throw new IOException("Cannot decode " + imageFile);
                    mImageView.setImageBitmap(myBitmap);
                } else {
                    // Load a placeholder image if the image is not in the cache
                    mImageView.setImageResource(R.drawable.background1);
                }
            }
        } catch (Exception e) {
            // Any exception leaves the background1 drawable showing, just as when no cached file
            // is found.
            mImageView.setImageResource(R.drawable.background1);
        }
    }
}
