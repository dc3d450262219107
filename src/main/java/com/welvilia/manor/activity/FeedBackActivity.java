/*
 * Collects feedback text and a phone number and checks them in order; when both pass, it shows a
 * thank-you toast and closes the screen. The back arrow closes the screen without any checks.
 */
package com.welvilia.manor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.welvilia.manor.R;
import com.welvilia.util.PhoneUtil;

public class FeedBackActivity extends Activity {


    EditText feedbackContent, phoneInput;


    private void initView() {
        ImageView back = (ImageView) findViewById(R.id.top_back_imageView);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        feedbackContent = (EditText) findViewById(R.id.feedback_content);
        phoneInput = (EditText) findViewById(R.id.feedback_phone);

        Button feedBackSubmit = (Button) findViewById(R.id.feedback_submit);

        feedBackSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The content is checked first, so with both fields empty only the content prompt
                // appears. The phone must then be non-empty and pass PhoneUtil.isMobileNumber, and
                // a number that fails gets the same prompt as an empty field.
                if (feedbackContent.getText().toString().equals("")) {
                    Toast.makeText(FeedBackActivity.this, "请填写您要反馈的内容", Toast.LENGTH_SHORT).show();
                } else if (phoneInput.getText().toString().equals("") || !PhoneUtil.isMobileNumber(phoneInput.getText().toString())) {
                    Toast.makeText(FeedBackActivity.this, "请填写您的手机号", Toast.LENGTH_SHORT).show();
                } else {
                    // The confirmation toast is shown before finish, and it stays visible after
                    // the activity closes.
                    Toast.makeText(FeedBackActivity.this, "提交完成，感谢您的宝贵意见", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        initView();
    }
}
