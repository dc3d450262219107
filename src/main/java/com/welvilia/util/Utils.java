/*
 * Groups small helpers: a bitmap's byte size, a table-driven 64-bit CRC, the choice of a cache
 * location by external storage state, a byte-prefix test and a two-bytes-per-char string encoding.
 * The static block fills the CRC table once, before crc64 can use it.
 */
package com.welvilia.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;

public class Utils {

    public static int getBitmapSize(Bitmap bitmap) {
        // Counts row padding as well; for example, 400-byte rows times 50 rows give 20000.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    private static long[] CRC_TABLE = new long[256];

    static {
        int i = 0;
        while (true) {
            if (i >= 256) {
                break;
            }
            long crc = i;
            int j = 0;
            while (j < 8) {
                // Runs eight shift steps per byte value, XORing in the table constant whenever the
                // low bit was set; >> is an arithmetic shift.
                crc = (crc >> 1) ^ ((crc & 1) != 0 ? -7661587058870466123L : 0L);
                ++j;
            }
            CRC_TABLE[i] = crc;
            ++i;
        }
    }

    public static final long crc64(byte[] bytes) {
        // Starts from all one bits and applies no final inversion, so an empty array returns -1.
        long crc = -1L;
        int i = bytes.length;
        int j = 0;
        while (j < i) {
            crc = (crc >> 8) ^ CRC_TABLE[(bytes[j] ^ (int) crc) & 0xFF];
            ++j;
        }
        return crc;
    }


    public static File getExternalCacheDir(Context context) {
        String cachePath = "/Android/data/" + context.getPackageName() + "/cache/";
        return new File(Environment.getExternalStorageDirectory().getPath() + cachePath);
    }

    public static File getDiskCacheFile(Context context, String fileName) {
        // Uses the external app cache path when storage is mounted, else the internal cache;
        // neither directory is created here.
        String cacheDir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? Utils.getExternalCacheDir(context).getPath()
                : context.getCacheDir().getPath();
        return new File(cacheDir + File.separator + fileName);
    }

    public static boolean startsWith(byte[] source, byte[] target) {
        boolean matches = false;
        int i = source.length;
        // Tests whether target begins with source: a longer source gives false, an empty source
        // true.
        if (target.length < i)
            return matches;
        for (int j = 0; ; ++j) {
            if (j >= i) {
                matches = true;
                break;
            }
            if (source[j] != target[j])
                break;
        }
        return matches;
    }

    public static byte[] stringToBytes(String value) {
        byte[] bytes = new byte[2 * value.length()];
        char[] chars = value.toCharArray();
        int i = 0;
        int j = chars.length;
        for (int k = 0; ; ++k) {
            if (k >= j)
                return bytes;
            char c = chars[k];
            int highIndex = i + 1;
            // Stores the low byte first, so A gives 41 00 and U+20AC gives AC 20.
            bytes[i] = (byte) (c & 0xFF);
            i = highIndex + 1;
            bytes[highIndex] = (byte) (c >> 8);
        }
    }

    public static byte[] toBytes(String value) {
        return stringToBytes(value);
    }

}
