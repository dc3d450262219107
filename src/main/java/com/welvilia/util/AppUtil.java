/*
 * Parses the installed package's versionName as a Float, so a name like 1.2.3 throws
 * NumberFormatException.
 */
package com.welvilia.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtil {
    public static Float getAppVersion(Context context) throws PackageManager.NameNotFoundException {
        return Float.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
    }
}
