/*
 * Click handler for the terms screen's close image; it finishes that screen and does nothing else.
 */
package com.welvilia.manor.activity;

import android.view.View;

class ServerClauseCloseListener implements View.OnClickListener{
	final ServerClauseActivity outerActivity;
	ServerClauseCloseListener(ServerClauseActivity outerActivity){
		this.outerActivity =outerActivity;
	}
	@Override
	public void onClick(View v) {
		outerActivity.finish();		
	}
}
