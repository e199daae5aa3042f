/*
 * Builds the reading-settings panel of an e-book viewer. It covers original style, font, text
 * size, line spacing, background colour, brightness, page-turn effect and the volume key. Saved
 * values are read from the PocketViewerConfiguration singleton into the controls. Each user action
 * is sent to the viewer activity set by setEpubViewer, written back to the configuration, and
 * reported to an IEffectChangedListener. An XML attribute picks EPUB or EPUB3 mode; EPUB3 inflates
 * nothing until setFixedEffectMode is called. The isLayoutChange flag blocks further
 * layout-changing requests while one is in progress.
 */
package com.nhn.android.nbooks.viewer.activities.custom;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.naver.android.books.v2.customviews.CircleView;
import com.naver.epub.api.EPubUIRendering;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.nclicks.PocketViewerEffectNClicks;
import com.nhn.android.nbooks.utils.DeviceInfoHelper;
import com.nhn.android.nbooks.viewer.activities.PocketViewerEpubBaseActivity;
import com.nhn.android.nbooks.viewer.data.PocketViewerConfiguration;
import com.nhn.android.nbooks.viewer.data.PocketViewerConfiguration.CONFIGURATION_TYPE;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Every click in the panel arrives at onClick, which dispatches on the view id. Touches on section
 * backgrounds go to mTouchListener instead.
 */
public class PocketViewerEffectPopupLayout extends RelativeLayout implements View.OnClickListener {
    public static final int EFFECT_OPTION_EPUB = 0;
    public static final int EFFECT_OPTION_EPUB3 = 1;
    private int effectOption = EFFECT_OPTION_EPUB;

    /**
     * Highest valid effectIndex for each mode, always one less than the size of the matching
     * title-code list: 3, 4 and 5 entries.
     */
    private static final int EPUB3_FIXED_EFFECT_MAX_INDEX = 2;
    private static final int EPUB3_REFLOW_EFFECT_MAX_INDEX = 3;
    private static final int EPUB_EFFECT_MAX_INDEX = 4;

    /**
     * The active list, title array and max index are static, so every instance shares them. They
     * are set by the constructor in EPUB mode and by setFixedEffectMode in EPUB3 mode.
     */
    private static ArrayList<Integer> EFFECT_TITLE_CODES = null;

    /**
     * Each list maps a position in the effect picker to the effect code used by processEffect and
     * setTransitionType. In fixed EPUB3 the list {0,1,3} puts code 3 at position 2.
     */
    private static ArrayList<Integer> EPUB_EFFECT_TITLE_CODES = new ArrayList<Integer>(
        Arrays.asList(0, 1, 2, 3, 4));
    private static ArrayList<Integer> EPUB3_FIXED_EFFECT_TITLE_CODES = new ArrayList<Integer>(
        Arrays.asList(0, 1, 3));
    private static ArrayList<Integer> EPUB3_REFLOW_EFFECT_TITLE_CODES = new ArrayList<Integer>(
        Arrays.asList(0, 1, 2, 3));

    private static String[] EFFECT_TITLES = new String[] {};

    private static final String[] EPUB_EFFECT_TITLES = { "효과없음", "서서히", "슬라이드", "3D책장", "스크롤" };
    private static final String[] EPUB3_FIXED_EFFECT_TITLES = { "효과없음", "서서히", "3D책장" };
    /**
     * Reflow titles reuse the EPUB titles; EPUB3_REFLOW_EFFECT_MAX_INDEX (3) also happens to be
     * the position of code 3 in the EPUB list.
     */
    private static final String[] EPUB3_REFLOW_EFFECT_TITLES = { EPUB_EFFECT_TITLES[0], EPUB_EFFECT_TITLES[1], EPUB_EFFECT_TITLES[2],
            EPUB_EFFECT_TITLES[EPUB3_REFLOW_EFFECT_MAX_INDEX] };

    private static int EFFECT_MAX_INDEX = 0;

    /**
     * Both tables have seven steps, which is why zoom indexes are bounded by 0 and 6 in onClick
     * and setZoomLevelBtnEnabled. The reset default index 2 maps to 1.1 on either device.
     */
    public static final float[] TABLET_ZOOM_LEVEL = new float[] { 0.9f, 1.0f, 1.1f, 1.5f, 1.8f, 2.0f, 2.4f };
    public static final float[] PHONE_ZOOM_LEVEL = new float[] { 0.9f, 1.0f, 1.1f, 1.3f, 1.5f, 1.7f, 1.9f };

    /**
     * 원문 스타일 버튼
     */
    private Button mOriginalStyleBtn;
    /**
     * 글씨체1 버튼
     */
    private ImageButton mFontType1Btn;
    /**
     * 글씨체2 버튼
     */
    private ImageButton mFontType2Btn;
    /**
     * 글씨체3 버튼
     */
    private ImageButton mFontType3Btn;
    /**
     * 시스템 밝기 사용 버튼
     */
    private Button systemBrightnessBtn;
    /**
     * 기본 글자,라인 설정
     */
    private ImageButton initConfigBtn;

    private SeekBar seekBar;

    private ImageView brightnessIcon;
    private CircleView brightnessProgressCircle;

    private ImageButton mZoomInBtn;
    private ImageButton mZoomOutBtn;
    private ImageButton mLineCloserBtn;
    private ImageButton mLineFartherBtn;

    private TextView pageFlipEffetText;
    private ImageButton pageFlipEffetLeft;
    private ImageButton pageFlipEffetRight;
    private ToggleButton mVolumeKeySet;
    private LinearLayout configResetLayout;
    private LinearLayout mOriginalStyleCheckLayout;
    private LinearLayout mFontTypeLayout;
    private LinearLayout mFontSizeLayout;
    private LinearLayout mLineSpacingLayout;
    private LinearLayout mBGColorLayout;

    private ImageView mViewerFontImage;
    private ImageView mViewerLineImage;

    /**
     * Position within EFFECT_TITLE_CODES, not the effect code itself; it also indexes
     * EFFECT_TITLES.
     */
    private int effectIndex = 0;

    /**
     * True while the original-style help bubble is showing or being shown. Both show paths check
     * it so the bubble is never shown twice.
     */
    private boolean isShowEffectHelpPopup;
    /**
     * Which of these three help-popup views exist depends on device and orientation (see
     * initEffectHelpPopup). Only mEffectHelpPopup is assumed non-null.
     */
    private LinearLayout mEffectHelpPopup;
    private LinearLayout mEffectHelpPopupLayout;
    private View mGapLayout;

    private PocketViewerEpubBaseActivity epv;
    private PocketViewerConfiguration configuration;

    private RelativeLayout effectPopupLayout;
    private IEffectChangedListener mChangedListener;
    private PocketViewerControlSlideLayout.IAnimationListener mAniListener;

    private String[] mFontName;

    /**
     * Bound to the thread that builds the view; used only to post and cancel the 5-second
     * auto-hide of the help bubble.
     */
    private Handler handler = new Handler();
    /**
     * Chosen per device in the constructor and setOriginalViewMode, and indexed by the stored
     * EPUB_ZOOM_INDEX.
     */
    private float[] mZoomLevel = null;
    /**
     * Ten steps matching seek bar positions 0 to 9, so progress 4 means 0.5.
     */
    private float[] mBrightnessLevel = new float[] { 0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1.0f };
    /**
     * Five steps indexed by EPUB_LINE_SPACING_LEVEL 0 to 4; the reset default 1 maps to 1.0.
     */
    private float[] mLineSpacingLevel = new float[] { 0.9f, 1.0f, 1.1f, 1.2f, 1.3f };

    /**
     * Gate for requests that relayout the book. Setters close it before calling the viewer and
     * reopen it only when the call fails or epv is missing. Otherwise it stays closed until
     * setLayoutChange(true) is called from outside.
     */
    private boolean isLayoutChange = true;

    /**
     * Selects the fixed-layout EPUB3 resources and the EPUB_FIXED_TRANSITION_TYPE key instead of
     * EPUB_TRANSITION_TYPE.
     */
    private boolean isEpub3Fixed = false;

    private String serviceType;

    public PocketViewerEffectPopupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
        // AttributeSet으로부터 값들을 얻음 (XML에서 설정된 값)
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EffectMenu);
        // Index 0 of the EffectMenu styleable holds the mode; without the attribute the panel
        // defaults to EPUB.
        effectOption = typedArray.getInteger(0, EFFECT_OPTION_EPUB);
        typedArray.recycle();

        // EPUB3의 경우 setFixedEffectMode에서 onLayoutInflated 함수를 따로 호출함.
        if (effectOption != EFFECT_OPTION_EPUB3) {
            // In EPUB3 mode the views stay uninflated and all view fields stay null until
            // setFixedEffectMode runs. That call must come before any other use of the panel.
            onLayoutInflated(context);
        }
    }

    private void onLayoutInflated(Context context) {
        String inflaterString = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater li = (LayoutInflater) context.getSystemService(inflaterString);

        // Only EPUB3 in landscape gets the separate fixed or reflow layouts; EPUB in any
        // orientation and EPUB3 in portrait share one layout.
        if (effectOption == EFFECT_OPTION_EPUB3 && getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (isEpub3Fixed) {
                li.inflate(R.layout.epub3_fixed_viewer2_effect_popup_layout, this, true);
            } else {
                li.inflate(R.layout.epub3_reflow_viewer2_effect_popup_layout, this, true);
            }
        } else {
            li.inflate(R.layout.viewer2_effect_popup_layout, this, true);
        }

        effectPopupLayout = (RelativeLayout) findViewById(R.id.viewerEpubEffectPopupLayout);

        configuration = PocketViewerConfiguration.getInstance();

        // Must run after inflation because it looks up the help-popup views by id.
        initEffectHelpPopup();

        mOriginalStyleCheckLayout = (LinearLayout) findViewById(R.id.viewerOriginalStyleCheckLayout);
        mFontTypeLayout = (LinearLayout)findViewById(R.id.viewerFontTypeLayout);
        mFontSizeLayout = (LinearLayout)findViewById(R.id.viewerFontSizeLayout);
        mLineSpacingLayout = (LinearLayout)findViewById(R.id.viewerLineSpacingLayout);
        mBGColorLayout = (LinearLayout)findViewById(R.id.viewerBGColorLayout);
        configResetLayout = (LinearLayout)findViewById(R.id.viewerConfigResetLayout);

        mOriginalStyleBtn = (Button) findViewById(R.id.viewerOriginal);

        mFontType1Btn = (ImageButton) findViewById(R.id.viewerFontType1);
        mFontType2Btn = (ImageButton) findViewById(R.id.viewerFontType2);
        mFontType3Btn = (ImageButton) findViewById(R.id.viewerFontType3);

        mZoomOutBtn = (ImageButton) findViewById(R.id.viewerZoomOut);
        mZoomInBtn = (ImageButton) findViewById(R.id.viewerZoomIn);

        mLineCloserBtn = (ImageButton) findViewById(R.id.viewerLineCloser);
        mLineFartherBtn = (ImageButton) findViewById(R.id.viewerLineFarther);

        pageFlipEffetText = (TextView) findViewById(R.id.pageFlipEffetText);
        pageFlipEffetLeft = (ImageButton) findViewById(R.id.pageFlipEffetLeft);
        pageFlipEffetRight = (ImageButton) findViewById(R.id.pageFlipEffetRight);
        pageFlipEffetLeft.setOnClickListener(this);
        pageFlipEffetRight.setOnClickListener(this);

        systemBrightnessBtn = (Button) findViewById(R.id.viewerSystemBrightnessEffect);
        initConfigBtn = (ImageButton) findViewById(R.id.viewerResetConfig);
        seekBar = (SeekBar) findViewById(R.id.viewerBrightnessProgress);


        mVolumeKeySet = (ToggleButton)findViewById(R.id.viewerVolumeKey);

        brightnessIcon = (ImageView)findViewById(R.id.brightnessIcon);
        brightnessProgressCircle = (CircleView) findViewById(R.id.brightnessProgressCircle);

        mViewerFontImage = (ImageView) findViewById(R.id.viewerFontImage);
        mViewerLineImage = (ImageView) findViewById(R.id.viewerLineImage);

        // Font names are looked up by font-type index 0 to 2; the same index is stored in the
        // configuration and used by setFontButtonSelected.
        mFontName = getResources().getStringArray(R.array.font_name);

        mFontType1Btn.setOnClickListener(this);
        mFontType2Btn.setOnClickListener(this);

        // The original-style switch and third font button exist only in EPUB3. The reset-settings
        // row is wired only in EPUB mode.
        if (effectOption == EFFECT_OPTION_EPUB3) {
            mOriginalStyleCheckLayout.setVisibility(View.VISIBLE);
            mFontType3Btn.setVisibility(View.VISIBLE);

            mOriginalStyleBtn.setOnClickListener(this);

            mFontType3Btn.setOnClickListener(this);

            setFontButtonSelected(configuration.getIntConfiguration(CONFIGURATION_TYPE.EPUB3_FONT_TYPE));
        } else {
            mOriginalStyleCheckLayout.setVisibility(View.GONE);
            mFontType3Btn.setVisibility(View.GONE);
            setFontButtonSelected(configuration.getIntConfiguration(CONFIGURATION_TYPE.EPUB_FONT_TYPE));
            configResetLayout.setVisibility(View.VISIBLE);
            configResetLayout.setOnTouchListener(mTouchListener);
            // EPUB mode fixes the effect lists here; EPUB3 sets them in setFixedEffectMode.
            EFFECT_TITLE_CODES = EPUB_EFFECT_TITLE_CODES;
            EFFECT_TITLES = EPUB_EFFECT_TITLES;
            EFFECT_MAX_INDEX = EPUB_EFFECT_MAX_INDEX;
        }

        mOriginalStyleCheckLayout.setOnTouchListener(mTouchListener);
        mFontTypeLayout.setOnTouchListener(mTouchListener);
        mFontSizeLayout.setOnTouchListener(mTouchListener);
        mLineSpacingLayout.setOnTouchListener(mTouchListener);
        findViewById(R.id.viewerPageFlipEffectLayout).setOnTouchListener(mTouchListener);
        findViewById(R.id.viewerBGBrightnessLayout).setOnTouchListener(mTouchListener);
        mBGColorLayout.setOnTouchListener(mTouchListener);

        mZoomOutBtn.setOnClickListener(this);
        mZoomInBtn.setOnClickListener(this);

        mLineCloserBtn.setOnClickListener(this);
        mLineFartherBtn.setOnClickListener(this);

        findViewById(R.id.viewerFontColor1).setOnClickListener(this);
        findViewById(R.id.viewerFontColor2).setOnClickListener(this);
        findViewById(R.id.viewerFontColor3).setOnClickListener(this);

        mVolumeKeySet.setOnClickListener(this);
        systemBrightnessBtn.setOnClickListener(this);
        
        // The reset button is looked up without assuming it exists in every layout.
        if(initConfigBtn != null)
        {
            initConfigBtn.setOnClickListener(this);
        }

        seekBar.setOnSeekBarChangeListener(mSeekBarChangeListener);
        // With ten levels the bar runs from 0 to 9, one step per entry.
        seekBar.setMax(mBrightnessLevel.length - 1);

        float level = configuration.getFloatConfiguration(CONFIGURATION_TYPE.EPUB_BRIGHTNESS_LEVEL);
        // A stored level is matched exactly against the table, so 0.5 puts the bar at 4. A value
        // not in the table leaves the progress unchanged.
        for (int brightnessIdx = 0; brightnessIdx < mBrightnessLevel.length; brightnessIdx++) {
            if (level == mBrightnessLevel[brightnessIdx]) {
                seekBar.setProgress(brightnessIdx);
                break;
            }
        }

        boolean usedSytemBrightness = configuration.getBooleanConfiguration(CONFIGURATION_TYPE.EPUB_USED_SYSTEM_DEFAULT_BRIGHTNESS_LEVEL);
        systemBrightnessBtn.setSelected(usedSytemBrightness);

        if(usedSytemBrightness){
        	brightnessIcon.setImageResource(R.drawable.v2_img_light_icon_dim);	
        	brightnessProgressCircle.setFillColor(CircleView.FILL_COLOR_DISABLE);
        }else{
        	brightnessIcon.setImageResource(R.drawable.v2_img_light_icon);	
        	brightnessProgressCircle.setFillColor(CircleView.FILL_COLOR_ENABLE);
        }
        // While system brightness is used, the bar is locked and the icon and circle are drawn in
        // their dim state.
        seekBar.setEnabled(!usedSytemBrightness);
        
        // Sizes the circle to the restored position. This must follow the seek bar setup, since it
        // reads getProgress.
        drawCircleView(seekBar.getProgress());
        int value = configuration.getIntConfiguration(CONFIGURATION_TYPE.VOLUME_KEY_USED);
        setVolumeKeyOnOffVisibility(value);

        int zoomLevel = configuration.getIntConfiguration(CONFIGURATION_TYPE.EPUB_ZOOM_INDEX);
        // A negative stored index means no index has been saved yet. initZoomLevel then derives
        // one from the stored float level against the phone table, and only afterwards is the
        // tablet table chosen.
        if (zoomLevel < 0) {
            mZoomLevel = PHONE_ZOOM_LEVEL;
            initZoomLevel(configuration.getFloatConfiguration(CONFIGURATION_TYPE.EPUB_ZOOM_LEVEL));
            if(DeviceInfoHelper.isTabletDevice(context)){
            	mZoomLevel = TABLET_ZOOM_LEVEL;
            }
        } else {
            if(DeviceInfoHelper.isTabletDevice(context)){
            	mZoomLevel = TABLET_ZOOM_LEVEL;
            }else{
            	mZoomLevel = PHONE_ZOOM_LEVEL;
            }
            setZoomLevelBtnEnabled(zoomLevel);
        }

        int lineSpacing = configuration.getIntConfiguration(CONFIGURATION_TYPE.EPUB_LINE_SPACING_LEVEL);
        setLineLevelBtnEnabled(lineSpacing);

        setControlButtonSelected(EPubEffectBtnType.BG_COLOR, fontBGColorConvert(configuration.getIntConfiguration(CONFIGURATION_TYPE.EPUB_FONT_BACKGROUND_COLOR)));

        if (effectOption != EFFECT_OPTION_EPUB3) {
            // Turns the saved effect code into a picker position, for example code 4 becomes
            // position 4 in the EPUB list.
            effectIndex = EFFECT_TITLE_CODES.indexOf(configuration.getIntConfiguration(CONFIGURATION_TYPE.EPUB_TRANSITION_TYPE));
            pageFlipEffetText.setText(EFFECT_TITLES[effectIndex]);
            changeFlipEffectBtnStatus();
        }

        // The panel starts hidden; setVisible(true) shows it with a fade.
        effectPopupLayout.setVisibility(View.GONE);
    }

    /**
     * Passed to every PocketViewerEffectNClicks call made by the click handlers.
     */
    public void setViewerServiceType(String serviceType){
    	this.serviceType = serviceType;
    }
    
    public void setEffectChangedListener(IEffectChangedListener positiveListener) {
        mChangedListener = positiveListener;
    }

    public void setAnimationListener(PocketViewerControlSlideLayout.IAnimationListener listener) {
        mAniListener = listener;
    }

    /**
     * Most setters do nothing, or reopen the gate, while this is unset, so it must be called
     * before changes can reach the book.
     */
    public void setEpubViewer(PocketViewerEpubBaseActivity viewer) {
        epv = viewer;

        if (null != epv && EFFECT_OPTION_EPUB == effectOption) {
            // Only in EPUB mode the viewer receives this fixed colour setting for colour slot 3.
            epv.setColorValue(3, 0xf2, 0xe9, 0xd0, 0x55, 0x40, 0x1e);
        }
    }
    
	/**
	 * In EPUB3 mode this performs the deferred inflation and selects the effect list for fixed or
	 * reflow books. It must be called once before the panel is shown.
	 */
	public void setFixedEffectMode(boolean isFixed){
		isEpub3Fixed = isFixed;
		onLayoutInflated(mContext);
		
		// Fixed-layout books hide all text-formatting sections, so only brightness, effect and
		// volume controls remain.
		if(isFixed){
	        mOriginalStyleCheckLayout.setVisibility(View.GONE);
	        mFontTypeLayout.setVisibility(View.GONE);
	        mFontSizeLayout.setVisibility(View.GONE);
	        mLineSpacingLayout.setVisibility(View.GONE);
	        mBGColorLayout.setVisibility(View.GONE);
	        EFFECT_TITLE_CODES = EPUB3_FIXED_EFFECT_TITLE_CODES;
	        EFFECT_TITLES = EPUB3_FIXED_EFFECT_TITLES;
	        EFFECT_MAX_INDEX = EPUB3_FIXED_EFFECT_MAX_INDEX;
	        effectIndex = EFFECT_TITLE_CODES.indexOf(configuration.getIntConfiguration(CONFIGURATION_TYPE.EPUB_FIXED_TRANSITION_TYPE));
	        pageFlipEffetText.setText(EFFECT_TITLES[effectIndex]);
	        changeFlipEffectBtnStatus();
		}else{
	        mOriginalStyleCheckLayout.setVisibility(View.VISIBLE);
	        mFontTypeLayout.setVisibility(View.VISIBLE);
	        mFontSizeLayout.setVisibility(View.VISIBLE);
	        mLineSpacingLayout.setVisibility(View.VISIBLE);
	        EFFECT_TITLE_CODES = EPUB3_REFLOW_EFFECT_TITLE_CODES;
	        EFFECT_TITLES = EPUB3_REFLOW_EFFECT_TITLES;
	        EFFECT_MAX_INDEX = EPUB3_REFLOW_EFFECT_MAX_INDEX;
	        
	        effectIndex = EFFECT_TITLE_CODES.indexOf(configuration.getIntConfiguration(CONFIGURATION_TYPE.EPUB_TRANSITION_TYPE));
	        // A stored code missing from the reflow list, such as 4, gives -1. The picker then
	        // falls back to code 2, position 2.
	        if(effectIndex == -1){
	        	effectIndex = EFFECT_TITLE_CODES.indexOf(2);
	        }
	        pageFlipEffetText.setText(EFFECT_TITLES[effectIndex]);
	        changeFlipEffectBtnStatus();
		}
	}
	
	
    /**
     * When on, the book's own styling wins, so font, size and spacing controls are disabled and
     * cleared. When off, they are re-enabled and refilled from the saved configuration.
     */
    public void setOriginalViewMode(boolean status) {
        mOriginalStyleBtn.setSelected(status);
        if (status) {
            mFontType3Btn.setEnabled(false);
            mFontType2Btn.setEnabled(false);
            mFontType1Btn.setEnabled(false);

            mFontType3Btn.setSelected(false);
            mFontType2Btn.setSelected(false);
            mFontType1Btn.setSelected(false);

            mZoomOutBtn.setEnabled(false);
            mZoomInBtn.setEnabled(false);

            mLineCloserBtn.setEnabled(false);
            mLineFartherBtn.setEnabled(false);

            // Clears any pressed highlight left on a button that was being touched as it was
            // disabled.
            mZoomOutBtn.setPressed(false);
            mZoomInBtn.setPressed(false);
            mLineCloserBtn.setPressed(false);
            mLineFartherBtn.setPressed(false);

            mViewerFontImage.setImageResource(R.drawable.v2_img_type_icon_disable);
            mViewerLineImage.setImageResource(R.drawable.v2_img_linespace_icon_disable);

        } else {
            mFontType3Btn.setEnabled(true);
            mFontType2Btn.setEnabled(true);
            mFontType1Btn.setEnabled(true);

            mZoomOutBtn.setEnabled(true);
            mZoomInBtn.setEnabled(true);

            mLineCloserBtn.setEnabled(true);
            mLineFartherBtn.setEnabled(true);

            mViewerFontImage.setImageResource(R.drawable.v2_img_type_icon);
            mViewerLineImage.setImageResource(R.drawable.v2_img_linespace_icon);

            // The EPUB3 font key is read because only the EPUB3 layout has the original-style
            // switch.
            setFontButtonSelected(configuration.getIntConfiguration(CONFIGURATION_TYPE.EPUB3_FONT_TYPE));

            int zoomLevel = configuration.getIntConfiguration(CONFIGURATION_TYPE.EPUB_ZOOM_INDEX);
            if (zoomLevel < 0) {
                mZoomLevel = PHONE_ZOOM_LEVEL;
                initZoomLevel(configuration.getFloatConfiguration(CONFIGURATION_TYPE.EPUB_ZOOM_LEVEL));
                
                if(DeviceInfoHelper.isTabletDevice(mContext)){
                	mZoomLevel = TABLET_ZOOM_LEVEL;
                }
            } else {
                if(DeviceInfoHelper.isTabletDevice(mContext)){
                	mZoomLevel = TABLET_ZOOM_LEVEL;
                }else{
                	mZoomLevel = PHONE_ZOOM_LEVEL;
                	mZoomLevel = PHONE_ZOOM_LEVEL;
                	mZoomLevel = PHONE_ZOOM_LEVEL;
                }
                setZoomLevelBtnEnabled(zoomLevel);
            }

            int lineSpacing = configuration.getIntConfiguration(CONFIGURATION_TYPE.EPUB_LINE_SPACING_LEVEL);
            setLineLevelBtnEnabled(lineSpacing);
        }
    }

    /**
     * Shows the help bubble at once, without animation or auto-hide. The 5-second hide is posted
     * later by setVisible(true) when its fade-in ends.
     */
    public void setVisibleOriginalEffectHelpPopup() {
    	if (!isShowEffectHelpPopup) {
    		if (null != mGapLayout) {
                mGapLayout.setVisibility(View.VISIBLE);
            }
    		
            if (null != mEffectHelpPopupLayout) {
                mEffectHelpPopupLayout.setVisibility(View.VISIBLE);
            }
            
            mEffectHelpPopup.setVisibility(View.VISIBLE);
            
            isShowEffectHelpPopup = true;
        }
    }
    
    public void setVisible(boolean isVisible) {
        Animation animPopup;

        // The panel is made visible before fading in. When hiding, it stays visible until the
        // fade-out ends so the animation can be seen.
        if (isVisible) {
            animPopup = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
            effectPopupLayout.setVisibility(View.VISIBLE);
        } else {
            animPopup = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
        }

        animPopup.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (mAniListener != null) {
                    mAniListener.onAnimationStart();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (mAniListener != null) {
                    mAniListener.onAnimationRepeat();
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The help bubble's 5-second auto-hide is scheduled only after the panel has
                // finished appearing.
                if (isVisible) {
                    if (isShowEffectHelpPopup) {
                        handler.postDelayed(hideOriginalEffectHelpPopupRunnable, 5000);
                    }
                } else {
                    // Hiding the panel also hides any help bubble at once and cancels its pending
                    // auto-hide, so a later run cannot animate a hidden bubble.
                    effectPopupLayout.setVisibility(View.GONE);

                    if (isShowEffectHelpPopup) {
                        mEffectHelpPopup.setVisibility(View.GONE);

                        if (null != mGapLayout) {
                            mGapLayout.setVisibility(View.GONE);
                        }

                        if (null != mEffectHelpPopupLayout) {
                            mEffectHelpPopupLayout.setVisibility(View.GONE);
                        }

                        isShowEffectHelpPopup = false;
                        handler.removeCallbacks(hideOriginalEffectHelpPopupRunnable);
                    }
                }

                if (mAniListener != null) {
                    mAniListener.onAnimationEnd();
                }
            }
        });
        
        effectPopupLayout.startAnimation(animPopup);
    }

    /**
     * Maps a font scale onto the nearest lower table step, clamped at both ends. With the phone
     * table, 1.2 gives index 2, 0.8 gives 0 and 2.0 gives 6. A zero level falls back to the
     * viewer's current font scale.
     */
    public void initZoomLevel(float zoomLevel) {
        if (0 == zoomLevel)
            zoomLevel = epv.getFontScale();

        int zoomLevelIdx = 0;
        for (; zoomLevelIdx < mZoomLevel.length; zoomLevelIdx++) {
            // The last-index test comes before the between-steps test, so zoomLevelIdx + 1 is only
            // read while it is in range.
            if ((0 == zoomLevelIdx && mZoomLevel[zoomLevelIdx] >= zoomLevel)
                || (mZoomLevel.length - 1 == zoomLevelIdx && mZoomLevel[zoomLevelIdx] <= zoomLevel)
                || (mZoomLevel[zoomLevelIdx] <= zoomLevel && mZoomLevel[zoomLevelIdx + 1] > zoomLevel)) {
                break;
            }
        }

        // Only the index is saved here; the float level stays as it was.
        configuration.setIntConfiguration(CONFIGURATION_TYPE.EPUB_ZOOM_INDEX, zoomLevelIdx);

        setZoomLevelBtnEnabled(zoomLevelIdx);
    }

    /**
     * The only shown way to reopen the gate after a successful layout request; presumably called
     * by the viewer once relayout is done.
     */
    public void setLayoutChange(boolean flag) {
        isLayoutChange = flag;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        
        case R.id.viewerFontColor1:
            onBlackOnWhiteBtnClicked(v);
            break;
            
        case R.id.viewerFontColor2:
            onBlackOnSepiaBtnClicked(v);
            break;
            
        case R.id.viewerFontColor3:
            onWhiteOnBlackBtnClicked(v);
            break;
            
        case R.id.viewerSystemBrightnessEffect:
            onSystemBrightnessBtnClicked(v);
            break;
            
        case R.id.viewerResetConfig:
        	onViewerResetConifgBtnClicked();
        	break;
        	
        case R.id.viewerZoomOut: {
            // Steps are taken from the saved index, not from the button state, and the zoom index
            // stops at 0 and 6.
            int index = configuration.getIntConfiguration(CONFIGURATION_TYPE.EPUB_ZOOM_INDEX);
            if (index > 0) {
                --index;
                onZoomInOut(v, index);
            }
            break;
        }
        case R.id.viewerZoomIn: {
            int index = configuration.getIntConfiguration(CONFIGURATION_TYPE.EPUB_ZOOM_INDEX);
            if (index < 6) {
                ++index;
                onZoomInOut(v, index);
            }
            break;
        }
        case R.id.viewerFontType3:
            onOriginalFontTypeBtnClicked(v);
            break;
            
        case R.id.viewerFontType1:
            onNanumGoThicFontTypeBtnClicked(v);
            break;
            
        case R.id.viewerFontType2:
            onNanumMyungJoFontTypeBtnClicked(v);
            break;
            
        case R.id.viewerLineCloser:{
            int index = configuration.getIntConfiguration(CONFIGURATION_TYPE.EPUB_LINE_SPACING_LEVEL);
            if (index > 0) {
                --index;
                onLineCloseFar(v, index);
            }
            break;
        }
        case R.id.viewerLineFarther:{
            int index = configuration.getIntConfiguration(CONFIGURATION_TYPE.EPUB_LINE_SPACING_LEVEL);
            // Four is the last index of the five-entry line-spacing table.
            if (index < 4) {
                ++index;
                onLineCloseFar(v, index);
            }
            break;
        }
        case R.id.viewerOriginal:
            onOriginalStyleBtnClicked(v);
            break;
        case R.id.pageFlipEffetLeft:
            // The picker does not wrap: position 0 and EFFECT_MAX_INDEX are hard stops, and the
            // arrows are disabled there by changeFlipEffectBtnStatus.
            if (effectIndex != 0) {
                --effectIndex;
                processEffect(v);
            }
            break;
        case R.id.pageFlipEffetRight:
            if (effectIndex != EFFECT_MAX_INDEX) {
                ++effectIndex;
                processEffect(v);
            }
            break;
        case R.id.viewerVolumeKey:
        	// The toggle has already flipped when the click arrives, so its new checked state is
        	// sent as 1 or 0.
        	if (mVolumeKeySet.isChecked()) {
        		onViewerVolumeKeyBtnClicked(1);
        	}else{
        		onViewerVolumeKeyBtnClicked(0);
        	}
        	break;
        }
    }
    
    /**
     * Turns the current picker position into an effect code and dispatches it. In fixed EPUB3,
     * position 2 becomes code 3. v may be null and is never read.
     */
    private void processEffect(View v) {
        int type = EFFECT_TITLE_CODES.get(effectIndex).intValue();
        if (type == 0) {
            onNoPageFlipEffectBtnClicked(v);
        } else if (type == 1) {
            onFadeInPageFlipEffectBtnClicked(v);
        } else if (type == 2) {
            onSlidePageFlipEffectBtnClicked(v);
        } else if (type == 3) {
            on3DPageFlipEffectBtnClicked(v);
        } else if (type == 4) {
        	onScrollViewerBtnClicked(v);
        }
        changeFlipEffectBtnStatus();
    }
    
    private void changeFlipEffectBtnStatus() {
        // With EFFECT_MAX_INDEX at 0 neither branch is needed; at position 0 only the right arrow
        // is enabled, at the max only the left.
        if (effectIndex == 0) {
            pageFlipEffetLeft.setEnabled(false);
            pageFlipEffetRight.setEnabled(true);
        } else if (effectIndex == EFFECT_MAX_INDEX) {
            pageFlipEffetLeft.setEnabled(true);
            pageFlipEffetRight.setEnabled(false);
        } else {
            pageFlipEffetLeft.setEnabled(true);
            pageFlipEffetRight.setEnabled(true);
        }
    }
    
    private void onViewerResetConifgBtnClicked(){
        // Resets only after confirmation; No just closes the dialog.
        new AlertDialog.Builder(getContext())
        .setTitle(getContext().getText(R.string.id_ok))
        .setMessage(R.string.dialog_msg_reset_viewer_config)
        .setPositiveButton(R.string.Yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            	requestInitConfig();
            }
        })
        .setNegativeButton(R.string.No, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();	
    }
    
    /**
     * Restores defaults one setting at a time: brightness 0.5, system brightness on, zoom index 2,
     * line spacing 1, font 1, colour 0, effect code 2 and volume key off. Each step runs only if
     * it differs from the saved value, except zoom, which is always requested.
     */
    private void requestInitConfig(){
        //밝기
        float defaultConfigBrightness = 0.5f;
        if(defaultConfigBrightness != configuration.getFloatConfiguration(CONFIGURATION_TYPE.EPUB_BRIGHTNESS_LEVEL)){
        	int index = 4;
            // The loop overwrites the initial 4; searching for 0.5 ends at index 4.
            for (index = 0; index < mBrightnessLevel.length; index++){
            	if (defaultConfigBrightness == mBrightnessLevel[index]){
            		break;
            	}
            }
            seekBar.setProgress(index);
            setBrightness(index);
            if (mChangedListener != null) {
                mChangedListener.onBrightnessChanged(mBrightnessLevel[index]);
            }
        }
        
        boolean isUsedSystemBrightness = configuration.getBooleanConfiguration(CONFIGURATION_TYPE.EPUB_USED_SYSTEM_DEFAULT_BRIGHTNESS_LEVEL);
        // Reset always ends with system brightness in use, even after the manual level was
        // restored above.
        if(!isUsedSystemBrightness){
        	setSystemDefaultBrightness(!isUsedSystemBrightness);
        }
        
        //글자크기
        int defaultConfigZoomIndex = 2;
        // Goes through the isLayoutChange gate, so it is skipped if a layout change is still
        // pending.
        setZoomLevel(defaultConfigZoomIndex);
        
        //라인간격
        int defaultConfigLineSpacing = 1;
        if(defaultConfigLineSpacing != configuration.getIntConfiguration(CONFIGURATION_TYPE.EPUB_LINE_SPACING_LEVEL)){
        	setLineSpacing(defaultConfigLineSpacing);
        }
        
        //글꼴
        int defaultConfigFontTypeIdx = 1; //나눔명조
        if(defaultConfigFontTypeIdx != configuration.getIntConfiguration(CONFIGURATION_TYPE.EPUB_FONT_TYPE)){
        	setFont(defaultConfigFontTypeIdx);
        }
        
        //배경 색깔
        int defaultFontColorIdx = 0; //검정 on 흰색
        if(defaultFontColorIdx != configuration.getIntConfiguration(CONFIGURATION_TYPE.EPUB_FONT_BACKGROUND_COLOR)){
        	setFontBackGroundColor(defaultFontColorIdx);
        }
        
        //이펙트
        int defaultEffectIdx = 2; //슬라이드 
        // Compares effect codes, not positions, then looks up the position of code 2 in the active
        // list.
        if(EFFECT_TITLE_CODES.get(effectIndex).intValue() != defaultEffectIdx){
        	effectIndex = EFFECT_TITLE_CODES.indexOf(defaultEffectIdx);
            processEffect(null);
        }
        
        //볼륨키
        if(mVolumeKeySet.isChecked()){
        	mVolumeKeySet.setChecked(false);
        	setValue(1, 0);
        }
    	
    }
    
    private void onViewerVolumeKeyBtnClicked(int value) {
        setValue(1, value);
    }
    
    /**
     * Only index 1, the volume key, is dispatched; other indexes and a missing listener do
     * nothing.
     */
    private void setValue(int index, int value) {
        if (null != mChangedListener) {
            switch (index) {
            case 1: 
                mChangedListener.onVolumeKeySetChanged(value);
            break;
            }
        }
    }
    
    private void onOriginalStyleBtnClicked(View v) {
        // Toggles from the button's current selected state; the work happens in
        // setOriginalStyleSeleted.
        setOriginalStyleSeleted(!mOriginalStyleBtn.isSelected());
    }

    private void onOriginalFontTypeBtnClicked(View v) {
        // Each font, size and spacing handler shows the help bubble instead of applying a change
        // while original style is on.
        if (mOriginalStyleBtn.isSelected()) {
            showOriginalEffectHelpPopup();
        } else {
            setFont(2);
        }
    }

    private void onNanumGoThicFontTypeBtnClicked(View v) {
        if (mOriginalStyleBtn.isSelected()) {
            showOriginalEffectHelpPopup();
        } else {
            PocketViewerEffectNClicks.nGodic(serviceType);
            setFont(0);
        }
    }

    private void onNanumMyungJoFontTypeBtnClicked(View v) {
        if (mOriginalStyleBtn.isSelected()) {
            showOriginalEffectHelpPopup();
        } else {
            PocketViewerEffectNClicks.nMyungjo(serviceType);
            setFont(1);
        }
    }

    private void onZoomInOut(View v, int index) {
        if (mOriginalStyleBtn.isSelected()) {
            showOriginalEffectHelpPopup();
        } else {
            // Indexes 0 to 6 are passed through unchanged; any other value is ignored.
            switch (index) {
            case 0:
                setZoomLevel(0);
                break;
            case 1:
                setZoomLevel(1);
                break;
            case 2:
                setZoomLevel(2);
                break;
            case 3:
                setZoomLevel(3);
                break;
            case 4:
                setZoomLevel(4);
                break;
            case 5:
                setZoomLevel(5);
                break;

            case 6:
                setZoomLevel(6);
                break;
            }
        }
    }

    private void onLineCloseFar(View v, int index) {
        if (mOriginalStyleBtn.isSelected()) {
            showOriginalEffectHelpPopup();
        } else {
            switch (index) {
            case 0:
                setLineSpacing(0);
                break;
            case 1:
                setLineSpacing(1);
                break;
            case 2:
                setLineSpacing(2);
                break;
            case 3:
                setLineSpacing(3);
                break;
            case 4:
                setLineSpacing(4);
                break;
            }
        }
    }

    private void onBlackOnWhiteBtnClicked(View v) {
        PocketViewerEffectNClicks.black(serviceType);
        setFontBackGroundColor(0);
    }

    private void onWhiteOnBlackBtnClicked(View v) {
        PocketViewerEffectNClicks.white(serviceType);
        setFontBackGroundColor(1);
    }

    private void onBlackOnSepiaBtnClicked(View v) {
        PocketViewerEffectNClicks.sepia(serviceType);
        setFontBackGroundColor(2);
    }

    private void onNoPageFlipEffectBtnClicked(View v) {
        PocketViewerEffectNClicks.none(serviceType);
        setTransitionType(0);
    }

    private void onFadeInPageFlipEffectBtnClicked(View v) {
        PocketViewerEffectNClicks.fade(serviceType);
        setTransitionType(1);
    }

    private void onSlidePageFlipEffectBtnClicked(View v) {
        PocketViewerEffectNClicks.slide(serviceType);
        setTransitionType(2);
    }

    private void on3DPageFlipEffectBtnClicked(View v) {
        PocketViewerEffectNClicks.effect(serviceType);
        setTransitionType(3);
    }

    private void onScrollViewerBtnClicked(View v) {
    	PocketViewerEffectNClicks.scrollViewer(serviceType);
    	setTransitionType(4);
    }
    
    private void onSystemBrightnessBtnClicked(View v) {
        PocketViewerEffectNClicks.systemBright(serviceType);
        // The button's selected flag is the current system-brightness state, so a click asks for
        // the opposite.
        boolean isUsed = v.isSelected();
        setSystemDefaultBrightness(!isUsed);
    }

	private void drawCircleView(int levelIdx){
		ViewGroup.LayoutParams circleViewLayoutParams = brightnessProgressCircle.getLayoutParams();
		// Width grows linearly with the bar position: position 0 gives width 0 and position 9
		// gives nine times CircleViewFactor.
		circleViewLayoutParams.width = CircleView.CircleViewFactor * levelIdx;
		
		brightnessProgressCircle.setLayoutParams(circleViewLayoutParams);
	}
	
    private void setOriginalStyleSeleted(boolean selected) {
        // Closes the gate for the request. Without a viewer it reopens the gate and leaves the
        // button state as it was.
        if (isLayoutChange) {
            isLayoutChange = false;

            if (null == epv) {
                isLayoutChange = true;
            } else {
                setOriginalViewMode(selected);
                if (selected) {
                    epv.returnToOriginalStyle(true);
                } else {
                    // Turning original style off sends the saved EPUB3 font name, line spacing and
                    // zoom factor so the viewer restores the user's formatting.
                    epv.originalStyleOff(mFontName[configuration.getIntConfiguration(CONFIGURATION_TYPE.EPUB3_FONT_TYPE)],
                            mLineSpacingLevel[configuration.getIntConfiguration(CONFIGURATION_TYPE.EPUB_LINE_SPACING_LEVEL)],
                            mZoomLevel[configuration.getIntConfiguration(CONFIGURATION_TYPE.EPUB_ZOOM_INDEX)]);
                }

                if (null != mChangedListener) {
                    mChangedListener.onOriginalStyleChanged(selected);
                }
            }
        }
    }

    private void setZoomLevel(int index) {
        if (isLayoutChange) {
            isLayoutChange = false;

            // The configuration and buttons change only if the viewer accepts the scale; otherwise
            // the gate reopens.
            if (epv != null && epv.setFontScale(mZoomLevel[index])) {
                setZoomLevelBtnEnabled(index);

                configuration.setIntConfiguration(CONFIGURATION_TYPE.EPUB_ZOOM_INDEX, index);
                configuration.setFloatConfiguration(CONFIGURATION_TYPE.EPUB_ZOOM_LEVEL, mZoomLevel[index]);
            } else {
                isLayoutChange = true;
            }
        }
    }

    private void setFontBackGroundColor(int index) {
        int color = configuration.getIntConfiguration(CONFIGURATION_TYPE.EPUB_FONT_BACKGROUND_COLOR);
        // Picking the colour already saved does nothing. Without a viewer, or if the viewer
        // rejects the change, nothing is saved or reported.
        if (index != color) {
            if (epv != null) {
                if (epv.setColorType(index + 1)) { // epv는 0이 default고 1이
                    // black over white
                    setControlButtonSelected(EPubEffectBtnType.BG_COLOR, fontBGColorConvert(index));

                    configuration.setIntConfiguration(CONFIGURATION_TYPE.EPUB_FONT_BACKGROUND_COLOR, index);

                    if (null != mChangedListener) {
                        mChangedListener.onFontBackGroundColorChanged(index);
                    }
                }
            }
        }
    }

    /**
     * Converts a saved colour index to a button position: 0 stays 0, 1 becomes 2 and 2 becomes 1,
     * matching onClick where the third button saves 1. Unknown values fall to 0.
     */
    private int fontBGColorConvert(int type) {
        int converterType = 0;

        switch (type) {
        default:
        case 0:
            converterType = 0;
            break;
        case 1:
            converterType = 2;
            break;
        case 2:
            converterType = 1;
            break;
        }

        return converterType;
    }

    private void setLineSpacing(int index) {
        if (isLayoutChange) {
            // EPUB3에서만 레이아웃 변경 중 추가 요청을 막음
            if (null != epv && effectOption  == EFFECT_OPTION_EPUB3) {
                isLayoutChange = false;
            }

            if (null != epv && epv.setLineSpacing(mLineSpacingLevel[index])) {
                setLineLevelBtnEnabled(index);

                configuration.setIntConfiguration(CONFIGURATION_TYPE.EPUB_LINE_SPACING_LEVEL, index);
            } else {
                isLayoutChange = true;
            }
        }
    }

    /**
     * Ignores the effect already saved under the key for the current book type.
     */
    private void setTransitionType(int type) {
        if (isEpub3Fixed) {
            if (type == configuration.getIntConfiguration(CONFIGURATION_TYPE.EPUB_FIXED_TRANSITION_TYPE)) {
                return;
            }
        } else {
            if (type == configuration.getIntConfiguration(CONFIGURATION_TYPE.EPUB_TRANSITION_TYPE)) {
                return;
            }
        }

        if (null != epv) {
            int transitionType = 0;

            // Maps effect codes to viewer transition values: 0 to 5, 1 to 2, 2 to 0 and 3 to 1.
            // Code 4 keeps 0 and switches to scroll mode below.
            switch (type) {
            case 0:
                transitionType = 5;
                break;
            case 1:
                transitionType = 2;
                break;
            case 2:
                transitionType = 0;
                break;
            case 3:
                transitionType = 1;
                break;
            }

            epv.setTransitionType(transitionType);
            pageFlipEffetText.setText(EFFECT_TITLES[effectIndex]);

            
            // Every effect change resets the viewer type, so leaving code 4 returns the book to
            // page mode.
            if(type == 4){
            	epv.changeViewerType(EPubUIRendering.VIEWER_TYPE.SCROLL);
            	mChangedListener.onEpub2ScrollViewerMode(true);
            }else{
            	epv.changeViewerType(EPubUIRendering.VIEWER_TYPE.PAGE);
            	mChangedListener.onEpub2ScrollViewerMode(false);
            }
            
            // The saved value is the effect code, not the viewer transition value from the switch
            // above.
            if (isEpub3Fixed) {
                configuration.setIntConfiguration(CONFIGURATION_TYPE.EPUB_FIXED_TRANSITION_TYPE, type);
            } else {
                configuration.setIntConfiguration(CONFIGURATION_TYPE.EPUB_TRANSITION_TYPE, type);
            }
        }
    }

    private void setFont(int index) {
        // The duplicate check and the save use the EPUB3 or EPUB font key according to the panel's
        // mode.
        if (effectOption == EFFECT_OPTION_EPUB3) {
            if (index == configuration.getIntConfiguration(CONFIGURATION_TYPE.EPUB3_FONT_TYPE))
                return;
        } else {
            if (index == configuration.getIntConfiguration(CONFIGURATION_TYPE.EPUB_FONT_TYPE))
                return;
        }

        if (isLayoutChange) {
            if (null != epv) {
                if (effectOption == EFFECT_OPTION_EPUB3) {
                    isLayoutChange = false;
                }

                // Unlike zoom and spacing, the font is applied and saved without checking a result
                // from the viewer.
                epv.setFont(mFontName[index]);
                setFontButtonSelected(index);

                if (effectOption == EFFECT_OPTION_EPUB3) {
                    configuration.setIntConfiguration(CONFIGURATION_TYPE.EPUB3_FONT_TYPE, index);
                } else {
                    configuration.setIntConfiguration(CONFIGURATION_TYPE.EPUB_FONT_TYPE, index);
                }
            } else {
                isLayoutChange = true;
            }
        }
    }

    /**
     * Saves only the level; the live change is sent from the seek bar listener or by
     * requestInitConfig.
     */
    private void setBrightness(int level) {
        configuration.setFloatConfiguration(CONFIGURATION_TYPE.EPUB_BRIGHTNESS_LEVEL, mBrightnessLevel[level]);
    }

    private void setSystemDefaultBrightness(boolean status) {
        // The listener receives -1.0f when system brightness is chosen, and otherwise the level of
        // the current bar position.
        if (status) {
            if (null != mChangedListener) {
                mChangedListener.onBrightnessChanged(-1.0f);
            }
        }else{
        	mChangedListener.onBrightnessChanged(mBrightnessLevel[seekBar.getProgress()]);
        }

        systemBrightnessBtn.setSelected(status);
        seekBar.setEnabled(!status);

        // The progress drawable is nearly transparent (alpha 25) while system brightness is used
        // and fully opaque (255) otherwise.
        int alpha = 255;
        
        if(status){
        	alpha = 25;	
        	brightnessIcon.setImageResource(R.drawable.v2_img_light_icon_dim);
        	brightnessProgressCircle.setFillColor(CircleView.FILL_COLOR_DISABLE);
        }else{
        	brightnessIcon.setImageResource(R.drawable.v2_img_light_icon);
        	brightnessProgressCircle.setFillColor(CircleView.FILL_COLOR_ENABLE);
        }
        seekBar.getProgressDrawable().setAlpha(alpha);
        drawCircleView(seekBar.getProgress());
    	
        configuration.setBooleanConfiguration(CONFIGURATION_TYPE.EPUB_USED_SYSTEM_DEFAULT_BRIGHTNESS_LEVEL, status);
    }

    /**
     * Marks exactly one of the three font buttons for types 0 to 2; any other type leaves them as
     * they are.
     */
    private void setFontButtonSelected(int type) {
        switch (type) {
        case 0:
            mFontType1Btn.setSelected(true);
            mFontType2Btn.setSelected(false);
            mFontType3Btn.setSelected(false);
            break;
        case 1:
            mFontType1Btn.setSelected(false);
            mFontType2Btn.setSelected(true);
            mFontType3Btn.setSelected(false);
            break;
        case 2:
            mFontType1Btn.setSelected(false);
            mFontType2Btn.setSelected(false);
            mFontType3Btn.setSelected(true);
            break;
        }
    }

    /**
     * Only BG_COLOR has work to do; FONT and LINE_SPACING leave count at 0 and skip the loop.
     */
    private void setControlButtonSelected(EPubEffectBtnType iType, int index) {
        int count = 0;
        int id = 0;

        switch (iType) {
        case FONT:
            break;
        case LINE_SPACING:
            break;
        case BG_COLOR:
            count = 3;
            id = R.id.viewerFontColor1;
            break;
        }

        if (0 != count && 0 != id) {
            // Steps through ids by incrementing, so it relies on viewerFontColor1 to 3 having
            // consecutive generated ids. Missing views are skipped.
            for (int idx = 0; idx < count; idx++) {
                View controlButton = findViewById(id);
                if (null != controlButton) {
                    if (idx == index) {
                        controlButton.setSelected(true);
                    } else {
                        controlButton.setSelected(false);
                    }
                }

                id++;
            }
        }
    }

    /**
     * Both buttons are enabled first, then the one at a boundary (0 or 6) is disabled.
     */
    private void setZoomLevelBtnEnabled(int index) {
        mZoomOutBtn.setEnabled(true);
        mZoomInBtn.setEnabled(true);

        if (index <= 0) {
            mZoomOutBtn.setEnabled(false);
        } else if (index >= 6) {
            mZoomInBtn.setEnabled(false);
        }
    }

    /**
     * Same pattern as zoom, with boundaries 0 and 4 for the five spacing levels.
     */
    private void setLineLevelBtnEnabled(int index) {
        mLineCloserBtn.setEnabled(true);
        mLineFartherBtn.setEnabled(true);

        if (index <= 0) {
            mLineCloserBtn.setEnabled(false);
        } else if (index >= 4) {
            mLineFartherBtn.setEnabled(false);
        }
    }

    /**
     * Animated show from a control tap while original style is on; it schedules its own hide after
     * 5000 ms.
     */
    private void showOriginalEffectHelpPopup() {
        if (!isShowEffectHelpPopup) {
            Animation animPopup = getAnimation(true);
            
            if (mGapLayout != null) {
                mGapLayout.setVisibility(View.VISIBLE);
            }
            
            if (null != mEffectHelpPopupLayout) {
                mEffectHelpPopupLayout.setVisibility(View.VISIBLE);
            }

            mEffectHelpPopup.setVisibility(View.VISIBLE);
            mEffectHelpPopup.startAnimation(animPopup);
            isShowEffectHelpPopup = true;

            handler.postDelayed(hideOriginalEffectHelpPopupRunnable, 5000);
        }
    }

    private void hideOriginalEffectHelpPopup() {
        // The flag clears at once so the bubble can be shown again; the views go GONE only when
        // the shrink animation ends.
        if (isShowEffectHelpPopup) {
        	Animation animPopup = getAnimation(false);
        	
            animPopup.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mEffectHelpPopup.setVisibility(View.GONE);

                    if (mGapLayout != null) {
                        mGapLayout.setVisibility(View.GONE);
                    }
                    
                    if (null != mEffectHelpPopupLayout) {
                        mEffectHelpPopupLayout.setVisibility(View.GONE);
                    }
                }
            });

            mEffectHelpPopup.startAnimation(animPopup);

            isShowEffectHelpPopup = false;
        }
    }

    /**
     * Dragging sends each level live and redraws the circle. The level is saved only when the drag
     * stops.
     */
    private final SeekBar.OnSeekBarChangeListener mSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        	PocketViewerEffectNClicks.bright(serviceType);
            setBrightness(seekBar.getProgress());
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Programmatic setProgress calls, such as during reset, do not notify the listener or
            // redraw the circle here.
            if (fromUser) {
                if (null != mChangedListener) {
                    mChangedListener.onBrightnessChanged(mBrightnessLevel[progress]);
                    drawCircleView(progress);
                }
            }
        }
    };

    /**
     * Kept as one instance so removeCallbacks in setVisible can cancel the exact callback that was
     * posted.
     */
    private final Runnable hideOriginalEffectHelpPopupRunnable = new Runnable() {
        @Override
        public void run() {
            hideOriginalEffectHelpPopup();
        }
    };

    /**
     * Tablets look up the bubble, its container and the gap view. Phones in landscape look up the
     * container and phones in portrait the gap view. The views not looked up stay null.
     */
    private void initEffectHelpPopup() {
        if (DeviceInfoHelper.isTabletDevice(getContext())) {
            mEffectHelpPopup = (LinearLayout) findViewById(R.id.viewerOriginalEffectHelpPopup);
            mEffectHelpPopupLayout = (LinearLayout) findViewById(R.id.viewerOriginalEffectHelpPopupLayout);
            mGapLayout = (View) findViewById(R.id.gapLayout);
        } else {
            if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                mEffectHelpPopup = (LinearLayout) findViewById(R.id.viewerOriginalEffectHelpPopup);
                mEffectHelpPopupLayout = (LinearLayout) findViewById(R.id.viewerOriginalEffectHelpPopupLayout);
            }else{
                mEffectHelpPopup = (LinearLayout) findViewById(R.id.viewerOriginalEffectHelpPopup);
                mGapLayout = (View) findViewById(R.id.gapLayout);
            }
        }
        // Consumes touches on the bubble so they do not fall through to the panel behind it.
        mEffectHelpPopup.setOnTouchListener(mTouchListener);
        
        if (null != mEffectHelpPopupLayout) {
            mEffectHelpPopupLayout.setOnTouchListener(mTouchListener);
        }
    }

    /**
     * Tablets and phones in portrait animate the bubble from the bottom; phones in landscape
     * animate it from the top.
     */
    private Animation getAnimation(boolean isShow){
    	
    	Animation animation;
    	
    	if(DeviceInfoHelper.isTabletDevice(getContext())){
    		
    		if(isShow){
                animation = AnimationUtils.loadAnimation(getContext(), R.anim.grow_fade_in_from_bottom2);
            	}else{
                animation = AnimationUtils.loadAnimation(getContext(), R.anim.shrink_fade_out_from_bottom2);
            }
        	
    	}else{
    		if(getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
    			if(isShow){
    				animation = AnimationUtils.loadAnimation(getContext(), R.anim.grow_fade_in_from_top2);
            	}else{
            		animation = AnimationUtils.loadAnimation(getContext(), R.anim.shrink_fade_out_from_top2);
            	}
            }else{
            	if(isShow){
                    animation = AnimationUtils.loadAnimation(getContext(), R.anim.grow_fade_in_from_bottom2);
                	}else{
                    animation = AnimationUtils.loadAnimation(getContext(), R.anim.shrink_fade_out_from_bottom2);
                }	
            }	
    	}
    	
    	return animation;
    }
    
    /**
     * Only 1 counts as on; any other stored value shows the toggle off.
     */
    private void setVolumeKeyOnOffVisibility(int isOn) {
		if (isOn == 1) {
			mVolumeKeySet.setChecked(true);
		} else {
			mVolumeKeySet.setChecked(false);
		}
	}
    
    /**
     * Selects which button group setControlButtonSelected updates.
     */
    enum EPubEffectBtnType {
        FONT, LINE_SPACING, BG_COLOR
    }

    enum EPubEffectBtnState {
        DEFAULT, SELECTED, ENABLED
    }

    /**
     * Receives the panel's changes that the activity must apply beyond the viewer calls.
     */
    public interface IEffectChangedListener {
        public void onOriginalStyleChanged(boolean isOriginalStyle);

        public void onVolumeKeySetChanged(int isOn);
        
        public void onEpub2ScrollViewerMode(boolean isScrollMode);
        
        public void onFontBackGroundColorChanged(int colorIndex);

        /**
         * brightness is -1.0f for the system setting, otherwise one of 0.1 to 1.0.
         */
        public void onBrightnessChanged(float brightness);
    }

    private Context mContext;
    
	/**
	 * Returns true for every touch, so taps on section backgrounds are consumed there and do not
	 * reach views behind the panel.
	 */
	private OnTouchListener mTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }
    };
    
}
