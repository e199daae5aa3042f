/*
 * Draws the login screen's top bar with a back button and a logo. initView inflates the bar, makes
 * this view the back button's listener and applies the logo image from NLoginConfigurator.
 * setTitleImgResId stores a new image and its size there and reapplies it. A back press logs a
 * click, hides the soft keyboard and finishes the hosting activity.
 */
package com.nhn.android.login.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.navercorp.nid.nclicks.NidNClicks;
import com.navercorp.nid.login.NLoginConfigurator;
import com.navercorp.nid.login.NLoginGlobalUIManager;
import com.nhn.android.login.R;

/**
 * Layout중 상단부 표시되는 부분 Layout
 *
 */
public class NLoginTabletTitleView extends LinearLayout implements View.OnClickListener  {

    private AppCompatImageView backButton = null;
    private TextView titleText = null;
    private AppCompatImageView logoImage = null;

    public NLoginTabletTitleView(Context context) {
        super(context);
        initView();
    }

    public NLoginTabletTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        View viewLayout = inflater.inflate(R.layout.nloginresource_commonlayout_title, this, false);
        addView(viewLayout);

        backButton = (AppCompatImageView) findViewById(R.id.nid_login_button_back);
        backButton.setOnClickListener(this);
        logoImage = (AppCompatImageView) findViewById(R.id.nid_login_naver_logo);

        applyTitleImage();
    }

    private void applyTitleImage() {
        // -1 means no custom logo is set, so the layout's own logo stays.
        if( -1 != NLoginConfigurator.getTitleImgResId()) {
        	logoImage.setImageResource(NLoginConfigurator.getTitleImgResId());
        	
        	 ViewGroup.LayoutParams layoutParams = logoImage.getLayoutParams();
        	 // Width and height are dimension resource ids; getDimension turns them into pixels,
        	 // which are cast down to int.
        	 layoutParams.height = (int) getResources().getDimension(NLoginConfigurator.getTitleImgHeightResId());
             layoutParams.width = (int) getResources().getDimension(NLoginConfigurator.getTitleImgWidthResId());
        	
        	// Changing fields of the existing LayoutParams does not trigger a new measure, so a
        	// layout pass is requested.
        	logoImage.requestLayout();
        }
    }

    @Override
    public void onClick(View v) {
        // A back press needs the view's context to be an Activity, because it is cast to one to
        // call finish.
        if (backButton == v) {
            
            //log.goback click 시 로그 추가
            NidNClicks.INSTANCE.send("log.goback");
            
            NLoginGlobalUIManager.hideKeyboard(getContext(), backButton);
            ((Activity) getContext()).finish();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Makes the bar consume touches, so they do not reach views beneath it.
        setClickable(true);
    }

    /**
     * Layout상단의 Icon 이미지를 변경한다.
     */
    public void setTitleImgResId(int titleImgResId, int titleImgWidthResId, int titleImgHeightResId) {
    	// Stored through NLoginConfigurator, whose values initView also reads, and then applied to
    	// this view right away.
    	NLoginConfigurator.setTitleImgResId(titleImgResId, titleImgWidthResId, titleImgHeightResId);

        applyTitleImage();
    }

    /**
     * back 버튼을 보여줄지 말지 설정한다.
     */
    public void showBackButton(boolean show) {
        if (show) {
            backButton.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden button leaves no empty space.
            backButton.setVisibility(View.GONE);
        }
    }
}
