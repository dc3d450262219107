/*
 * Shows one technician passed whole as the "enginer" extra: photo, name, years of work and main
 * skill, with a back button and a button that opens the review list; nothing is fetched over the
 * network.
 */
package com.welvilia.manor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvilia.bitmap.FinalBitmap;
import com.welvilia.manor.R;
import com.welvilia.model.param.Enginer;

/**
 * 技师详情：头像、姓名、工龄、主修，以及他的用户评价
 */
public class TechnicianDetailActivity extends Activity {
	private Enginer enginer;
	private FinalBitmap finalBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_technician_detail);
		initViews();
	}

	private void initViews() {
		// Without the extra, the fields keep their layout text, but both buttons still work.
		enginer = (Enginer) getIntent().getSerializableExtra("enginer");
		finalBitmap = FinalBitmap.create(this);

		((ImageView) findViewById(R.id.technician_back)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		ImageView imageView = (ImageView) findViewById(R.id.technician_detail_image);
		TextView nameView = (TextView) findViewById(R.id.technician_detail_name);
		TextView ageView = (TextView) findViewById(R.id.technician_detail_age);
		TextView skillView = (TextView) findViewById(R.id.technician_detail_skill);
		if (enginer != null) {
			// The image value is used as the full address, with no host added.
			finalBitmap.display(imageView, enginer.getEnginerImage());
			nameView.setText(enginer.getEnginerName());
			// A missing value prints only the label; age 5 shows "工龄：5年".
			ageView.setText("工龄：" + (enginer.getEnginerAge() == null ? "" : enginer.getEnginerAge() + "年"));
			skillView.setText("主修：" + (enginer.getEnginerSkill() == null ? "" : enginer.getEnginerSkill()));
		}

		// 查看该技师的用户评价
		findViewById(R.id.technician_detail_reviews).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// No extras are passed, so the review list gets no technician from here.
				intent.setClass(TechnicianDetailActivity.this, RedingListActivity.class);
				startActivity(intent);
			}
		});
	}
}
