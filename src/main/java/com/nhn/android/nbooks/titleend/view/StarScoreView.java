/*
 * Shows a rating as five star images inflated from a layout. Both constructors inflate the layout,
 * collect the five images in fill order and start at zero. setScore halves the score so each star
 * stands for two points, turns on one star per whole point of the halved value and a half star
 * when the remainder is at least 0.5.
 */
package com.nhn.android.nbooks.titleend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.utils.DebugLogger;

/**
 * 타이틀 별점 입니다.
 */
public class StarScoreView extends LinearLayout {

    static final int STAR_MAX_COUNT = 5;

    protected ImageView[] mStarImage;

    private View mStarScoreView;

    public StarScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStartPointView(context);
    }

    public StarScoreView(Context context) {
        super(context);
        initStartPointView(context);
    }

    /**
     * 뷰 초기화 작업입니다.
     */
    private void initStartPointView(Context context) {
        mStarScoreView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.starscore, this, false);
        addView(mStarScoreView);

        mStarImage = new ImageView[STAR_MAX_COUNT];

        // The array order sets the fill order, because setScore lights stars from index 0 upward.
        mStarImage[0] = (ImageView) mStarScoreView.findViewById(R.id.StarScoreImageView01);
        mStarImage[1] = (ImageView) mStarScoreView.findViewById(R.id.StarScoreImageView02);
        mStarImage[2] = (ImageView) mStarScoreView.findViewById(R.id.StarScoreImageView03);
        mStarImage[3] = (ImageView) mStarScoreView.findViewById(R.id.StarScoreImageView04);
        mStarImage[4] = (ImageView) mStarScoreView.findViewById(R.id.StarScoreImageView05);
        setScore(0);
    }

    /**
     * 별점을 입력한다.
     * 
     * @param score
     */
    public void setScore(double score) {
        // Every star is reset to off first, so a lower score does not leave stars lit by an
        // earlier call.
        for (int i = 0; i < mStarImage.length; i++) {
            mStarImage[i].setImageResource(R.drawable.star_off);
        }

        if (score <= 0) {
            return;
        }

        // Example: 7 becomes 3.5, so stars 0 to 2 are on and star 3 is half. 10 becomes 5.0, so
        // all five are on and no half star is drawn. 11 becomes 5.5: five stars are lit, then
        // index 5 is out of bounds, and the exception is caught and logged with those five left
        // on.
        score /= 2;  
        double fSosu = score - (int) score;

        try {
            for (int i = 0; i < (int) score; i++) {
                mStarImage[i].setImageResource(R.drawable.star_on);
            }

            if (0.5 <= fSosu) {
                mStarImage[(int) score].setImageResource(R.drawable.star_half);
            }
        } catch (ArrayIndexOutOfBoundsException ae) {
            DebugLogger.e("StarScoreView", "server problem" + ae.getMessage());
        }
    }
}
