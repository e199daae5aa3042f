/*
 * Opens the contents of one package event in a full-screen list view and starts loading them at
 * once.
 */
package com.naver.android.books.v2.onlinestore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.naver.android.books.v2.onlinestore.view.PackageEventContentListPageView;
import com.nhn.android.nbooks.activities.BaseActivity;
import com.nhn.android.nbooks.activities.OnActivityCloseButtonClickListener;

public class PackageEventDetailActivity extends BaseActivity implements OnActivityCloseButtonClickListener {

	private String eventNo;
	private PackageEventContentListPageView contentListPageView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent intent = getIntent();
		// The event number must be a decimal integer string, because Integer.valueOf below throws
		// otherwise. A missing focus id is passed as -1.
		eventNo = intent.getStringExtra("value");	
		int focusContentId = intent.getIntExtra("focusContentId", -1);
		
		contentListPageView = new PackageEventContentListPageView(this, Integer.valueOf(eventNo), focusContentId);
		setContentView(contentListPageView);
		
		// Contents are requested only after the view is installed as the content view.
		contentListPageView.requestContents();
	}

	@Override
	public void executeFinish(View v) {
		onBackPressed();
	}
}
