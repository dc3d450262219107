/*
 * Keeps static image-selection state shared across callers, and decodes image files downscaled so
 * that neither side exceeds 1000 pixels.
 */
package com.welvilia.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Bimp {
    public  static int selectedIndex =0;
    public  static List<ImageItem> selectedImages = new ArrayList<ImageItem>();
    public  static List<ImageItem> tempImages = new ArrayList<ImageItem>();

    public static Bitmap loadSampledBitmap(String path) throws IOException {
        BufferedInputStream in = new BufferedInputStream(new FileInputStream(new File(path)));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        // This pass fills only outWidth and outHeight and consumes the stream, which is why the
        // file is reopened before the real decode.
        BitmapFactory.decodeStream(in,null,options);
        in.close();

        // Finds the smallest shift at which both sides fit; for 4000x3000, i=2 gives 1000x750, so
        // inSampleSize becomes 4.
        int i = 0;
        while (true) {
            if ((options.outWidth >> i <= 1000) && (options.outHeight >> i <= 1000)) {
                break;
            }
            i += 1;
        }
        in = new BufferedInputStream(new FileInputStream(new File(path)));
        options.inSampleSize = (int) Math.pow(2.0D, i);
        options.inJustDecodeBounds = false;

        Bitmap bitmap = BitmapFactory.decodeStream(in,null,options);
        in.close();
        return bitmap;
    }
}
