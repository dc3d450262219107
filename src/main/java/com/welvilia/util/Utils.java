package com.welvilia.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;

public class Utils {

    public static int getBitmapSize(Bitmap bitmap) {
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    private static long[] CRC_TABLE = new long[256];

    static {
        int i = 0;
        while (true) {
            if (i >= 256) {
                break;
            }
            long l = i;
            int j = 0;
            while (j < 8) {
                l = (l >> 1) ^ (((int) l & 0x1) != 0 ? -7661587058870466123L : 0L);
                ++j;
            }
            CRC_TABLE[i] = l;
            ++i;
        }
    }

    public static final long crc64(byte[] bytes) {
        long l = -1L;
        int i = bytes.length;
        int j = 0;
        while (j < i) {
            l = (l >> 8) ^ CRC_TABLE[(bytes[j] ^ (int) l) & 0xFF];
            ++j;
        }
        return l;
    }


    public static File getExternalCacheDir(Context context) {
        String str = "/Android/data/" + context.getPackageName() + "/cache/";
        return new File(Environment.getExternalStorageDirectory().getPath() + str);
    }

    public static File getDiskCacheFile(Context context, String fileName) {
        String str = "mounted".equals(Environment.getExternalStorageState())
                ? Utils.getExternalCacheDir(context).getPath()
                : context.getCacheDir().getPath();
        return new File(str + File.separator + fileName);
    }

    public static boolean startsWith(byte[] source, byte[] target) {
        boolean bool = false;
        int i = source.length;
        if (target.length < i)
            return bool;
        for (int j = 0; ; ++j) {
            if (j >= i) {
                bool = true;
                break;
            }
            if (source[j] != target[j])
                break;
        }
        return bool;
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
            int l = i + 1;
            bytes[i] = (byte) (c & 0xFF);
            i = l + 1;
            bytes[l] = (byte) (c >> '\b');
        }
    }

    public static byte[] toBytes(String value) {
        return stringToBytes(value);
    }

}
