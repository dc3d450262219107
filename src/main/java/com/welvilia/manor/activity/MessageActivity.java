/*
 * Activity that only calls the superclass onCreate and sets no layout.
 */
package com.welvilia.manor.activity;

import android.app.Activity;
import android.os.Bundle;

public class MessageActivity extends Activity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
