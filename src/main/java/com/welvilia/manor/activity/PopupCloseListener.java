/*
 * Dismisses the success popup and then finishes the registration activity, so closing the popup
 * also leaves the screen.
 */
package com.welvilia.manor.activity;

import android.view.View;

class PopupCloseListener implements View.OnClickListener {
	final SendSmsActivity outerActivity;
    PopupCloseListener(SendSmsActivity outerActivity) {
    	this.outerActivity=outerActivity;
    }
    @Override
    public void onClick(View v) {
        outerActivity.popupWindow.dismiss();
        outerActivity.finish();
    }
    
}
