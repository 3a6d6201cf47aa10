/*
 * Decodes an asset image in two passes: the first reads only the image bounds, the second decodes
 * pixels with a power-of-two sample size chosen so both sides stay at or above the requested size.
 */
package app.util;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes an asset image sampled down to about the requested size.
 */
public final class BitmapLoader {

    public static Bitmap decodeSampled(AssetManager assets, String path, int reqWidth, int reqHeight) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = assets.open(path)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int sample = 1;
        // Doubles the sample while one more halving still meets both requested sides. For a
        // 4000x3000 image and a 1000x700 request, sample goes 1, 2, 4 and stops because 4000/8=500
        // falls below 1000.
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        // The asset is opened again because the bounds pass has already read the first stream.
        try (InputStream in = assets.open(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
