/*
 * An activity that only runs the base onCreate; it sets no layout and loads no data.
 */
package com.welvilia.manor.activity;

import android.app.Activity;
import android.os.Bundle;

public class CommentListActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
