package com.naver.android.books.v2.urischeme.market;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.nhn.android.nbooks.utils.DebugLogger;

/**
 * 하위 클래스가 지정한 패키지의 마켓 상세 화면으로 이동
 */
abstract public class MarketMover implements MarketMovable {
	private static final String TAG = "MarketMover";
	protected Context context;

	public MarketMover(Context context) {
		this.context = context;
	}

	abstract protected String getAppPackageName();

	@Override
	public void move() {
		Intent moveIntent = new Intent(Intent.ACTION_VIEW);
		moveIntent.setData(Uri.parse("market://details?id=" + getAppPackageName()));
		try {
			// If no app handles market links, the failure is only logged, so move() returns
			// normally and the caller cannot tell nothing opened.
			context.startActivity(moveIntent);
		} catch (ActivityNotFoundException e) {
			DebugLogger.w(TAG, e.getMessage());
		}
	}

}
