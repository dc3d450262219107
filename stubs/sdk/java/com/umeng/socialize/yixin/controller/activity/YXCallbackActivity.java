// Stand-in for the Umeng social SDK: the activity that would receive Yixin share results; a plain Activity here.
package com.umeng.socialize.yixin.controller.activity;

import android.app.Activity;

public class YXCallbackActivity extends Activity {
}
