/*
 * Finishes the given context's Activity with a push-right exit animation; a context that is not an
 * Activity throws ClassCastException.
 */
package com.welvilia.util;

import android.app.Activity;
import android.content.Context;

import com.welvilia.manor.R;

public class AnimationUtil {
    public static void finishWithAnimation(Context context) {
        ((Activity) context).finish();
        ((Activity) context).overridePendingTransition(R.anim.push_right_in,
                R.anim.push_right_out);
    }
}
