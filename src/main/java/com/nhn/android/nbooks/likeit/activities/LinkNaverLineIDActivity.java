package com.nhn.android.nbooks.likeit.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.naver.android.books.v2.urischeme.market.LineAppMarketMover;
import com.nhn.android.nbooks.R;

public class LinkNaverLineIDActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// requestFeature must run before setContentView, or the platform throws instead of
		// removing the title bar.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.likeit_link_naver_line_dialog);
	}
	
	
	
	@Override
	protected  void onDestroy(){
		super.onDestroy();
	}
	
	/**
	 * These click handlers are public, return void and take one View, which is the signature that
	 * android:onClick layout attributes require, so renaming them breaks any such binding.
	 */
	public void onClickLinkNaverLineIdClose(View view){
		finish();
	}
	
	public void onClickLinkNaverLineIdBtn(View view){
		linkNaverLineId();
	}
	
	/**
	 * 라인으로 연동하기 
	 */
	private void linkNaverLineId() {
			
		// 1. 네이버링크 일때는 라인앱으로 간다. 
		try {
			// ACTION_VIEW on a custom-scheme URI needs an installed app registered for that
			// scheme; when none exists, startActivity throws ActivityNotFoundException, which
			// drives the fallback below.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("line://nv/accountRegist/ru=naverbooks%3A%2F%2Fdefault"));
			startActivity(intent);
		} catch (ActivityNotFoundException e) {

			// 2. 라인앱이 없는 경우 마켓으로 이동한다.
			LineAppMarketMover lineAppMarketMover = new LineAppMarketMover(this);
			lineAppMarketMover.move();
		}
		// 3. 현재 팝업 닫기
		finish();
	}
	
}
