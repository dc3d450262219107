// Stand-in for the Baidu LBS SDK: hears the result of the key (licence) check; status 0 means the key passed.
package com.baidu.lbsapi.auth;

public interface LBSAuthManagerListener {

	void onAuthResult(int status, String msg);
}
