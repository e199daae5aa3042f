/*
 * Shows the license info layout with its title text set from resources, and finishes when
 * executeFinish is called.
 */
package com.nhn.android.nbooks.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nhn.android.nbooks.R;

public class LicenseInfoActivity  extends BaseActivity implements OnActivityCloseButtonClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.main_license_info);		
        TextView tv = (TextView)findViewById(R.id.title);
        tv.setText(getResources().getString(R.string.title_license_info));
	}	
	
	protected void onResume() {
		super.onResume();
	};

	@Override
	public void executeFinish(View view) {
		finish();
	}	
}
