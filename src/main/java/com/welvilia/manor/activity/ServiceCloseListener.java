/*
 * Click handler for the commodity screen's close image; it finishes that ServiceActivity and
 * returns to the screen beneath it.
 */
package com.welvilia.manor.activity;

import android.view.View;

class ServiceCloseListener implements View.OnClickListener{
    final ServiceActivity outerActivity;
    ServiceCloseListener(ServiceActivity outerActivity){
        this.outerActivity =outerActivity;
    }
    @Override
    public void onClick(View v) {
        outerActivity.finish();
    }
}
