// Stand-in for the Umeng social SDK: the activity that would receive WeChat share results; a plain Activity here.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
