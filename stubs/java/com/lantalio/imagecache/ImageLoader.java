package com.lantalio.imagecache;

import android.content.Context;

/**
 * Stand-in for the host's image loader: one loader for the process, loading nothing.
 */
public final class ImageLoader {

    private static ImageLoader instance;

    private ImageLoader() {
    }

    public static synchronized ImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }
}
