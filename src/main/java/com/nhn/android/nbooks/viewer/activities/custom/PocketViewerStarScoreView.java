/*
 * Draws a score out of 10 as stars, resetting all of them to dim and then lighting full and half
 * stars.
 */
package com.nhn.android.nbooks.viewer.activities.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.titleend.view.StarScoreView;
import com.nhn.android.nbooks.utils.DebugLogger;

public class PocketViewerStarScoreView extends StarScoreView {

	public PocketViewerStarScoreView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PocketViewerStarScoreView(Context context) {
		super(context);
	}

	@Override
	public void setScore(double score) {
		int i;
		for (i = 0; i < mStarImage.length; i++) {
			mStarImage[i].setImageResource(R.drawable.v_popup_star_dim);
		}

		// 별점이 없으면
		if(0 >= score) return;

		// 10점 만점을 별 5개로 환산
		double fStarCnt = (score/2);
		// fSosu is the fractional part. For example, score 7 gives 3.5 stars, so indices 0 to 2
		// are on and index 3 is half; score 8 gives 4.0 and no half star.
		double fSosu = fStarCnt - ((int)fStarCnt);
		try {
			for(i = 0; i < (int)fStarCnt; i++) {
				mStarImage[i].setImageResource(R.drawable.v_popup_star_on);
			}
			if(0.5 <= fSosu) {
				mStarImage[i].setImageResource(R.drawable.v_popup_star_half);
			}
		} catch (ArrayIndexOutOfBoundsException ae) {
			DebugLogger.e("StarScoreView", "server problem" + ae.getMessage());
		}
	}


}
