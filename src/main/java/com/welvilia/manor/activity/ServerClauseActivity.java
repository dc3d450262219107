/*
 * Shows the service terms layout and wires its close image to finish this screen, which returns to
 * the activity that opened it.
 */
package com.welvilia.manor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.welvilia.manor.R;

public class ServerClauseActivity  extends Activity{
	private void initViews(){
		ImageView load= (ImageView) findViewById(R.id.service_close);
        load.setOnClickListener(new ServerClauseCloseListener(this));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.service_clause);
		initViews();
	}
}
