/*
 * A slide-up settings panel for the card viewer that lets the user pick a brightness step, switch
 * to system brightness and toggle use of the volume keys. User input goes to the
 * CardBookViewerSettingPresenter, which calls back through the BrightnessSettingView and
 * VolumeKeySettingView methods to update the seek bar, circle indicator, buttons and icon.
 * setViewerSettingPresenter must be called before the user touches any control, since the
 * brightness and button handlers call the presenter directly. setVisible slides the panel in or
 * out and reports animation progress to an optional listener.
 */
package com.naver.android.books.v2.viewer.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import com.naver.android.books.v2.customviews.CircleView;
import com.naver.android.books.v2.viewer.setting.presenter.CardBookViewerSettingPresenter;
import com.naver.android.books.v2.viewer.setting.view.BrightnessSettingView;
import com.naver.android.books.v2.viewer.setting.view.VolumeKeySettingView;
import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.viewer.activities.custom.PocketViewerControlSlideLayout;

public class CardBookViewerSettingView extends LinearLayout implements View.OnClickListener, BrightnessSettingView,
        VolumeKeySettingView {

    private ToggleButton volumeKeySet;
    private SeekBar seekBar;
    private Button systemBrightnessBtn;
    private Button toolBar;
    private CardBookViewerSettingPresenter viewerSettingPresenter;

    /**
     * Brightness steps indexed by seek bar progress: progress 0 gives 0.1f and progress 4 gives
     * 0.5f.
     */
    private float[] brightnessLevel = { 0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1.0f };

    private CircleView brightnessProgressCircle;
    private ImageView brightnessIcon;

    private static final int ANIMATION_DURATION = 300;

    /**
     * Optional; each animation callback checks it for null.
     */
    private PocketViewerControlSlideLayout.IAnimationListener mAniListener;

    public void setAnimationListener(PocketViewerControlSlideLayout.IAnimationListener listner) {
        mAniListener = listner;
    }

    public CardBookViewerSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.viewer2_card_setting_popup_layout, this, true);

        // brightness
        brightnessIcon = (ImageView) findViewById(R.id.brightnessIcon);
        brightnessProgressCircle = (CircleView) findViewById(R.id.brightnessProgressCircle);
        seekBar = (SeekBar) findViewById(R.id.viewerBrightnessProgress);
        seekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        // Max is length minus one, so progress runs from 0 to 9 and always indexes
        // brightnessLevel.
        seekBar.setMax(brightnessLevel.length - 1);

        systemBrightnessBtn = (Button) findViewById(R.id.viewerSystemBrightnessEffect);
        systemBrightnessBtn.setOnClickListener(this);

        // volumeKeySet
        volumeKeySet = (ToggleButton) findViewById(R.id.viewerVolumeKey);
        volumeKeySet.setOnClickListener(this);

        // prevent touch event
        LinearLayout settingPopupLayout =(LinearLayout)findViewById(R.id.viewerSettingPopupLayout);
        // Consuming every touch keeps taps on the panel's empty area from reaching views beneath
        // it.
        settingPopupLayout.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				return true;
			}
		});

        // toolbar
        toolBar = (Button) findViewById(R.id.viewerSettingToolBar);

        // The panel starts hidden; setVisible(true) reveals it.
        setVisibility(GONE);
        // Lets children draw outside this layout's bounds.
        setClipChildren(false);
    }


    private SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags are forwarded, so setProgress calls from updateBrightnessProgress do
            // not echo back to the presenter.
            if (fromUser) {
            	viewerSettingPresenter.onBrightnessChanged(brightnessLevel[progress]);
                drawCircleView(progress);
            }
        }
    };
    /**
     * Alpha out of 255 for the dimmed seek bar track while system brightness is in use.
     */
    private static final int FACTOR = 25;

    private void drawCircleView(int progress) {
        android.view.ViewGroup.LayoutParams circleViewLayoutParams = brightnessProgressCircle.getLayoutParams();
        // Width grows linearly with the step: progress 0 collapses the circle to zero width, and
        // progress 9 gives nine times CircleViewFactor.
        circleViewLayoutParams.width = CircleView.CircleViewFactor * progress;

        brightnessProgressCircle.setLayoutParams(circleViewLayoutParams);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.viewerSystemBrightnessEffect:

            	// Sends the negation of the button's current selection as the requested state,
            	// along with the level at the current step; this method does not change the
            	// selection itself, which updateSystemBrightnessBtn and
            	// updateSystemDefaultBrightness do.
            	viewerSettingPresenter.onSystemDefaultBrightnessSelected(!v.isSelected(), brightnessLevel[seekBar.getProgress()]);
                break;
            case R.id.viewerVolumeKey:
            	// A ToggleButton flips its checked state before the click listener runs, so this
            	// is already the new state.
            	viewerSettingPresenter.onVolumeKeyClicked(volumeKeySet.isChecked());
                break;
        }
    }

	@Override
	public void updateBrightnessProgress(float brightnessLevel) {
		 for (int i = 0; i < this.brightnessLevel.length; i++) {
	            // Matches by exact float equality; a level not in the table leaves progress
	            // unchanged, and the circle is redrawn from the existing step.
	            if (brightnessLevel == this.brightnessLevel[i]) {
	            	seekBar.setProgress(i);
	                break;
	            }
	        }
	        drawCircleView(seekBar.getProgress());
		
	}

	@Override
	public void updateSystemBrightnessBtn(boolean usedSytemBrightness) {
		systemBrightnessBtn.setSelected(usedSytemBrightness);
        seekBar.setEnabled(!usedSytemBrightness);
		
	}

	@Override
	public void enableVolumeKeySet(boolean isEnableVolueKeySet,
			boolean checked) {
	}


	@Override
	public void updateVolumeKeyStatus(boolean checked) {
		volumeKeySet.setChecked(checked);
	}
	
	@Override
	public void updateSystemDefaultBrightness(boolean isUsed) {
        systemBrightnessBtn.setSelected(isUsed);
        seekBar.setEnabled(!isUsed);

        // Full opacity normally; when system brightness is used the track dims to FACTOR, the icon
        // switches to its dim image and the circle gets the disabled fill color.
        int alpha = 255;
        if(isUsed) {
            alpha = FACTOR;
            brightnessIcon.setImageResource(R.drawable.v2_img_light_icon_dim);
            brightnessProgressCircle.setFillColor(CircleView.FILL_COLOR_DISABLE);
        } else {
            brightnessIcon.setImageResource(R.drawable.v2_img_light_icon);
            brightnessProgressCircle.setFillColor(CircleView.FILL_COLOR_ENABLE);
        }

        seekBar.getProgressDrawable().setAlpha(alpha);

        // Redrawing keeps the circle's width matched to the current progress after the fill color
        // changes.
        drawCircleView(seekBar.getProgress());
	}

    public void setVisible(final boolean visible) {
        // The true argument makes the set share its interpolator with its child animations.
        AnimationSet mAniSet = new AnimationSet(true);

        Animation mToolBarAni = getToolBarAnimation(visible);
        mToolBarAni.setDuration(ANIMATION_DURATION);

        mAniSet.addAnimation(mToolBarAni);

        // Showing sets VISIBLE before the animation so the slide-in is seen; hiding waits for
        // onAnimationEnd so the slide-out plays first.
        if (visible) {
            setVisibility(View.VISIBLE);
        }

        mAniSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (mAniListener != null)
                        mAniListener.onSlideStart();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    if (mAniListener != null)
                        mAniListener.onSlideRepeat();
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (!visible) {
                        setVisibility(View.GONE);
                    }

                    if (mAniListener != null)
                        mAniListener.onSlideEnd();
                }
            });

        startAnimation(mAniSet);
    }
    public void setToolBarText(CharSequence text) {
        // findViewById returns null if the inflated layout has no such button, so the text is set
        // only when it was found.
        if(toolBar != null) {
            toolBar.setText(text);
        }
    }

    private Animation getToolBarAnimation(boolean visible) {
        Animation toolBarAni = null;
        // Slides vertically by 79% of the panel's own height: from that offset up into place when
        // showing, and from place back down when hiding.
        if (visible) {
            toolBarAni  = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.79f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        } else {
            toolBarAni  = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.79f);
        }
        return toolBarAni;
    }


	public void setViewerSettingPresenter(
			CardBookViewerSettingPresenter viewerSettingPresenter) {
		this.viewerSettingPresenter = viewerSettingPresenter;
	}
}
