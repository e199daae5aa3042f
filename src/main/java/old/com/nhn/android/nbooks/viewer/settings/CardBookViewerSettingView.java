/*
 * Settings panel for the card book viewer: it inflates its layout, shows brightness and volume-key
 * controls, and slides in and out. Input flows one way. Seek-bar drags and button clicks are
 * forwarded to the presenter, which saves them and calls back into the BrightnessSettingView and
 * VolumeKeySettingView methods here to update the controls. setViewerSettingPresenter must be
 * called before the user touches a control, because the seek and click handlers call the presenter
 * with no null check. Brightness is an index into a ten-step level table shared by the seek bar,
 * the circle width and the presenter calls.
 */
package old.com.nhn.android.nbooks.viewer.settings;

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

import com.naver.series.R;

import old.com.nhn.android.nbooks.customviews.CircleView;
import old.com.nhn.android.nbooks.viewer.activities.custom.PocketViewerControlSlideLayout;
import old.com.nhn.android.nbooks.viewer.settings.presenter.CardBookViewerSettingPresenter;
import old.com.nhn.android.nbooks.viewer.settings.view.BrightnessSettingView;
import old.com.nhn.android.nbooks.viewer.settings.view.VolumeKeySettingView;

public class CardBookViewerSettingView extends LinearLayout implements View.OnClickListener, BrightnessSettingView, VolumeKeySettingView {

    // seek bar progress i selects brightnessLevels[i]
    private float[] brightnessLevels = { 0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1f };

    /**
     * Set after construction by setViewerSettingPresenter and null until then.
     */
    private CardBookViewerSettingPresenter presenter = null;
    
    private ImageView brightnessIcon = null;
    private CircleView brightnessCircle = null;
    private SeekBar brightnessSeekBar = null;
    private Button systemBrightnessButton = null;
    private ToggleButton volumeKeyToggle = null;

    private Button toolBarButton = null;
    
    /**
     * Optional; the slide callbacks are skipped while it is null.
     */
    private PocketViewerControlSlideLayout.IAnimationListener animationListener;
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            
            // Only user drags are forwarded. setProgress calls from setBrightnessLevel arrive with
            // fromUser false, so restoring a saved level does not write it back through the
            // presenter.
            if (fromUser == true) {
                // setMax bounds progress to 0..9, which keeps the table index in range. For
                // example, progress 4 sends 0.5f.
                presenter.setBrightness(brightnessLevels[progress]);
                updateCircleWidth(progress);
            }
        }
    };
    
    public CardBookViewerSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true makes this LinearLayout the parent of the inflated views, so the
        // findViewById calls below can find them.
        inflater.inflate(R.layout.viewer2_card_setting_popup_layout, this, true);
        
        brightnessIcon = (ImageView) findViewById(R.id.brightnessIcon);
        brightnessCircle = (CircleView) findViewById(R.id.brightnessProgressCircle);
        brightnessSeekBar = (SeekBar) findViewById(R.id.viewerBrightnessProgress);
        brightnessSeekBar.setOnSeekBarChangeListener(seekBarListener);
        // The max is the length minus one, so progress 0..9 maps one-to-one onto the ten levels.
        brightnessSeekBar.setMax(brightnessLevels.length - 1);

        systemBrightnessButton = (Button) findViewById(R.id.viewerSystemBrightnessEffect);
        systemBrightnessButton.setOnClickListener(this);

        volumeKeyToggle = (ToggleButton) findViewById(R.id.viewerVolumeKey);
        volumeKeyToggle.setOnClickListener(this);
        
        LinearLayout settingPopupLayout = (LinearLayout) findViewById(R.id.viewerSettingPopupLayout);
        // Consuming every touch on the popup body keeps taps from reaching the views underneath
        // it.
        settingPopupLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        toolBarButton = (Button) findViewById(R.id.viewerSettingToolBar);
        
        // Starts hidden; setVisible(true) shows it with the slide-in.
        setVisibility(View.GONE);
        // Lets child views draw beyond this layout's bounds.
        setClipChildren(false);
    }
    
    /**
     * The circle grows linearly with the level index. Progress 3 gives a width of 3 *
     * CircleView.STEP_WIDTH, and progress 0 gives a width of 0.
     */
    private void updateCircleWidth(int progress) {
        
        ViewGroup.LayoutParams params = brightnessCircle.getLayoutParams();
        params.width = CircleView.STEP_WIDTH * progress;
        brightnessCircle.setLayoutParams(params);
    }

    /**
     * Slides only vertically, by 0.79 of the view's own height. Showing starts 0.79 lower and
     * moves up to the resting spot; hiding does the reverse.
     */
    private Animation createSlideAnimation(boolean visible) {

        Animation animation = null;

        if (visible == true) {
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.79f, Animation.RELATIVE_TO_SELF, 0.0f);
        } else {
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.79f);
        }

        return animation;
    }

    @Override
    public void setVolumeKeyEnabled(boolean enabled) {
        volumeKeyToggle.setChecked(enabled);
    }
    
    /**
     * Called by the presenter after the system-brightness button is toggled. In auto mode the seek
     * bar is disabled and the icon, circle colour and track alpha are dimmed (25 of 255). The
     * progress itself is kept, so switching back shows the earlier level.
     */
    @Override
    public void setAutoBrightness(boolean auto) {

        systemBrightnessButton.setSelected(auto);
        brightnessSeekBar.setEnabled(!auto);
        
        int alpha = 0;
        
        if (auto == true) {
            brightnessIcon.setImageResource(com.naver.epub.R.drawable.v2_img_light_icon_dim);
            brightnessCircle.setFillColor(CircleView.DIM_FILL_COLOR);
            alpha = 25;
        } else {
            brightnessIcon.setImageResource(com.naver.epub.R.drawable.v2_img_light_icon);
            brightnessCircle.setFillColor(CircleView.FILL_COLOR);
            alpha = 255;
        }
        
        brightnessSeekBar.getProgressDrawable().setAlpha(alpha);
        updateCircleWidth(brightnessSeekBar.getProgress());
    }

    /**
     * enabled true marks system brightness as active. It selects the system button and disables
     * the seek bar like setAutoBrightness, but leaves the icon, circle colour and track alpha
     * unchanged.
     */
    @Override
    public void setBrightnessEnabled(boolean enabled) {
        systemBrightnessButton.setSelected(enabled);
        brightnessSeekBar.setEnabled(!enabled);
    }

    @Override
    public void setBrightnessLevel(float brightnessLevel) {
        
        // Matches by exact float equality, so only values taken from the table select a step. Any
        // other level leaves the seek bar at its current progress, and the circle is still resized
        // to that progress.
        for (int i = 0; i < brightnessLevels.length; i++) {
            
            if (brightnessLevel == brightnessLevels[i]) {
                brightnessSeekBar.setProgress(i);
                break;
            }
        }
        
        updateCircleWidth(brightnessSeekBar.getProgress());
    }
    
    @Override
    public void onClick(View v) {
        
        int id = v.getId();
        
        if (id == R.id.viewerSystemBrightnessEffect) {
            // The button's selected state mirrors auto mode, so the new mode is its negation. The
            // current step's level is passed along for the case where auto is being turned off.
            // The presenter then updates the button through setAutoBrightness.
            presenter.setSystemBrightness(!v.isSelected(), brightnessLevels[brightnessSeekBar.getProgress()]);
        } else if (id == R.id.viewerVolumeKey) {
            // The toggle flips its checked state before onClick runs, so isChecked already gives
            // the new value.
            presenter.setVolumeKeyUsed(volumeKeyToggle.isChecked());
        }
    }

    public void setAnimationListener(PocketViewerControlSlideLayout.IAnimationListener listener) {
        this.animationListener = listener;
    }
    
    public void setToolBarText(CharSequence text) {
        
        // findViewById returns null when the layout lacks this button; the text is then dropped.
        if (toolBarButton != null) {
            toolBarButton.setText(text);
        }
    }

    public void setViewerSettingPresenter(CardBookViewerSettingPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Showing makes the view visible before the slide starts so the slide-in is drawn. Hiding
     * keeps it visible during the slide-out and sets GONE only in onAnimationEnd. Start, repeat
     * and end events are forwarded to animationListener when one is set.
     */
    public void setVisible(final boolean visible) {

        // true makes the child animations share the set's interpolator.
        AnimationSet aniSet = new AnimationSet(true);
        Animation animation = createSlideAnimation(visible);
        // Both directions take 300 ms.
        animation.setDuration(300);
        aniSet.addAnimation(animation);

        if (visible == true) {
            setVisibility(VISIBLE);
        }

        aniSet.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {

                if (visible == false) {
                    setVisibility(GONE);
                }

                if (animationListener != null) {
                    animationListener.onSlideEnd();
                }
            }

            public void onAnimationRepeat(Animation animation) {

                if (animationListener != null) {
                    animationListener.onSlideRepeat();
                }
            }

            public void onAnimationStart(Animation animation) {

                if (animationListener != null) {
                    animationListener.onSlideStart();
                }
            }
        });

        startAnimation(aniSet);
    }
}
