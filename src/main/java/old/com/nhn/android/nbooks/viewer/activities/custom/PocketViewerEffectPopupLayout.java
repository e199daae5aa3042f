/*
 * Builds the reader's settings panel. It inflates one of three layouts, wires the font, zoom,
 * line-spacing, background, page-flip, brightness, volume-key and reset controls to this view, and
 * seeds them from the shared PocketViewerConfiguration singleton. A click goes through onClick to
 * a handler, which asks the attached PocketViewerEpubBaseActivity to apply the change and, mostly
 * only when that call succeeds, writes the new value back to the configuration and refreshes
 * button states. Brightness, volume key, scroll mode, background and original mode are also
 * reported to an IEffectChangedListener. With viewerMode 1 no views exist until setFixedEffectMode
 * inflates them, and setEpubViewer must run before any change reaches the book.
 */
package old.com.nhn.android.nbooks.viewer.activities.custom;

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

import com.naver.epub.api.EPubUIRendering;
import com.naver.series.R;
import com.naver.series.extension.android.ui.DialogExtensionKtKt;

import java.util.ArrayList;
import java.util.Arrays;

import old.com.nhn.android.nbooks.nclicks.PocketViewerEffectNClicks;
import old.com.nhn.android.nbooks.utils.DeviceInfoHelper;
import old.com.nhn.android.nbooks.viewer.activities.PocketViewerEpubBaseActivity;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerConfiguration;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerConfiguration.CONFIGURATION_TYPE;

/**
 * Panel view that acts as the single click listener for its own buttons, dispatching on view id in
 * onClick.
 */
public class PocketViewerEffectPopupLayout extends RelativeLayout
        implements View.OnClickListener {
    /**
     * Root of the inflated panel; setVisible fades it in and out and inflateLayout leaves it GONE.
     */
    private RelativeLayout effectLayout;

    private LinearLayout originalStyleCheckLayout;
    private LinearLayout fontTypeLayout;
    private LinearLayout fontSizeLayout;
    private LinearLayout lineSpacingLayout;
    private LinearLayout bgColorLayout;
    private LinearLayout configResetLayout;

    /**
     * Help popup views shown when a font, zoom or line-spacing control is tapped while original
     * style is on; which of the three exist depends on device and orientation (see initHelpPopup),
     * so helpPopupLayout and gapLayout can be null.
     */
    private LinearLayout helpPopup;
    private LinearLayout helpPopupLayout;
    private View gapLayout;

    private Button originalButton;
    private ImageButton fontType1Button;
    private ImageButton fontType2Button;
    private ImageButton fontType3Button;
    private ImageButton zoomOutButton;
    private ImageButton zoomInButton;
    private ImageButton lineCloserButton;
    private ImageButton lineFartherButton;

    private TextView pageFlipEffectText;
    private ImageButton pageFlipLeftButton;
    private ImageButton pageFlipRightButton;
    /**
     * Position inside transitionTypes, not a transition type code: with the fixed list [0, 1, 3],
     * position 2 stands for type 3.
     */
    private int transitionIndex = 0;

    private Button systemBrightnessButton;
    private ImageButton resetConfigButton;
    private SeekBar brightnessSeekBar;
    private ToggleButton volumeKeyToggle;

    private ImageView brightnessIcon;

    private ImageView fontImage;
    private ImageView lineImage;

    /**
     * Passed unchanged to every PocketViewerEffectNClicks call.
     */
    private String viewerServiceType;
    /**
     * Target of every book change; while null, font, zoom, line-spacing, background,
     * original-style and transition changes return without touching the configuration.
     */
    private PocketViewerEpubBaseActivity epubActivity;

    /**
     * Shared store read to seed controls and written after each applied change; its keys are
     * indexed values, such as the zoom index 0..6 or line-spacing level 0..4.
     */
    private PocketViewerConfiguration configuration;

    private IEffectChangedListener effectListener;
    private PocketViewerControlSlideLayout.IAnimationListener animationListener;

    /**
     * Font names from the resource array, indexed by the stored font type 0, 1 or 2.
     */
    private String[] fontNames;

    /**
     * True while the help popup is shown or fading in; showPopup and animatePopupOut use it so
     * each runs once per open/close.
     */
    private boolean popupVisible;

    /**
     * Read from the first EffectMenu styled attribute; 1 skips inflation in the constructor,
     * selects the EPUB3 font key, shows the original-style row and lets setFont and setLineSpacing
     * close the change gate.
     */
    private int viewerMode = 0;
    /**
     * Set by setFixedEffectMode; picks the fixed layout in landscape and makes setTransitionType
     * use the fixed-transition configuration key.
     */
    private boolean fixedMode = false;
    private Handler handler = new Handler();

    /**
     * Seven zoom factors chosen per device; indexes 0..6 match the bounds in onClick,
     * onZoomLevelClicked and setZoomLevelBtnEnabled.
     */
    private float[] zoomLevels = null;
    /**
     * Tablet table; the small table below serves other devices and also serves as the table for
     * converting a stored zoom value to an index.
     */
    public final static float[] zoomLevelsLarge = {0.9F, 1.0F, 1.1F, 1.5F, 1.8F, 2.0F, 2.4F};
    public final static float[] zoomLevelsSmall = {0.9F, 1.0F, 1.1F, 1.3F, 1.5F, 1.7F, 1.9F};
    /**
     * Seek bar progress 0..9 indexes this table, so progress 4 means 0.5.
     */
    private float[] brightnessLevels = {0.1F, 0.2F, 0.3F, 0.4F, 0.5F, 0.6F, 0.7F, 0.8F, 0.9F, 1.0F};
    /**
     * Five spacing factors for levels 0..4, the bounds used by the line-spacing buttons.
     */
    private float[] lineSpacingLevels = {0.9F, 1.0F, 1.1F, 1.2F, 1.3F};
    /**
     * Labels in the same order as allTransitionTypes; the fixed and reflow label arrays line up
     * with their type lists the same way.
     */
    private static final String[] allTransitionNames = new String[]{"효과없음", "서서히", "슬라이드",
            "3D책장", "스크롤"};
    private static final String[] fixedTransitionNames = new String[]{"효과없음", "서서히",
            "3D책장"};
    private static final String[] reflowTransitionNames = new String[]{"효과없음", "서서히",
            "슬라이드", "3D책장"};
    /**
     * Static, so the list last chosen by any instance is the one all instances step through;
     * entries are transition type codes for setTransitionType, and each position matches the same
     * position in transitionNames.
     */
    private static ArrayList transitionTypes = null;
    private static ArrayList allTransitionTypes = new ArrayList(
            Arrays.asList(0, 1, 2, 3, 4));
    private static ArrayList fixedTransitionTypes = new ArrayList(
            Arrays.asList(0, 1, 3));
    private static ArrayList reflowTransitionTypes = new ArrayList(
            Arrays.asList(0, 1, 2, 3));
    private static String[] transitionNames = new String[]{};
    /**
     * Last valid position in transitionTypes: 4 for the full list, 2 for fixed, 3 for reflow.
     */
    private static int maxTransitionIndex = 0;

    /**
     * Change gate: successful zoom changes, viewerMode 1 font and line-spacing changes, and
     * original-style toggles leave it false, blocking further such changes until
     * setLayoutChange(true); a failed attempt or a missing activity reopens it.
     */
    private boolean changeEnabled = true;

    /**
     * Callbacks for changes the host applies itself rather than through the epub activity.
     */
    public interface IEffectChangedListener {
        void onBrightnessChanged(float brightness);

        void onVolumeKeyChanged(int value);

        void onScrollModeChanged(boolean scrollMode);

        void onBackgroundColorChanged(int bgType);

        void onOriginalModeChanged(boolean originalMode);
    }

    /**
     * Reads viewerMode from the EffectMenu attributes and inflates at once unless the mode is 1,
     * in which case setFixedEffectMode must be called before any other method touches the child
     * views.
     */
    public PocketViewerEffectPopupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Kept for setFixedEffectMode and the tablet checks, which run after construction.
        this.context = context;

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EffectMenu);
        // The typed array is recycled right after this single read, as TypedArray requires.
        viewerMode = ta.getInteger(0, 0);
        ta.recycle();

        if (viewerMode != 1) {
            inflateLayout(context);
        }
    }

    // consumes touches so they don't fall through to the views underneath
    private OnTouchListener noTouchListener = new OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }
    };

    private Context context;

    /**
     * Picks the layout: only viewerMode 1 in landscape gets the fixed or reflow epub3 layout,
     * every other case the common one. Because the constructor skips mode 1, that branch is
     * reached only through setFixedEffectMode. The method then looks up the views, attaches
     * listeners and restores each control from the configuration.
     */
    private void inflateLayout(final Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (viewerMode == 1
                && (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)) {
            if (fixedMode) {
                inflater.inflate(R.layout.epub3_fixed_viewer2_effect_popup_layout, this, true);
            } else {
                inflater.inflate(R.layout.epub3_reflow_viewer2_effect_popup_layout, this, true);
            }
        } else {
            inflater.inflate(R.layout.viewer2_effect_popup_layout, this, true);
        }

        effectLayout = (RelativeLayout) findViewById(R.id.viewerEpubEffectPopupLayout);
        // The singleton must be fetched before any of the seeding reads below.
        configuration = PocketViewerConfiguration.getInstance();

        initHelpPopup();

        originalStyleCheckLayout = (LinearLayout) findViewById(R.id.viewerOriginalStyleCheckLayout);
        fontTypeLayout = (LinearLayout) findViewById(R.id.viewerFontTypeLayout);
        fontSizeLayout = (LinearLayout) findViewById(R.id.viewerFontSizeLayout);
        lineSpacingLayout = (LinearLayout) findViewById(R.id.viewerLineSpacingLayout);
        bgColorLayout = (LinearLayout) findViewById(R.id.viewerBGColorLayout);
        configResetLayout = (LinearLayout) findViewById(R.id.viewerConfigResetLayout);

        originalButton = (Button) findViewById(R.id.viewerOriginal);
        fontType1Button = (ImageButton) findViewById(R.id.viewerFontType1);
        fontType2Button = (ImageButton) findViewById(R.id.viewerFontType2);
        fontType3Button = (ImageButton) findViewById(R.id.viewerFontType3);
        zoomOutButton = (ImageButton) findViewById(R.id.viewerZoomOut);
        zoomInButton = (ImageButton) findViewById(R.id.viewerZoomIn);
        lineCloserButton = (ImageButton) findViewById(R.id.viewerLineCloser);
        lineFartherButton = (ImageButton) findViewById(R.id.viewerLineFarther);

        pageFlipEffectText = (TextView) findViewById(R.id.pageFlipEffetText);
        pageFlipLeftButton = (ImageButton) findViewById(R.id.pageFlipEffetLeft);
        pageFlipRightButton = (ImageButton) findViewById(R.id.pageFlipEffetRight);
        pageFlipLeftButton.setOnClickListener(this);
        pageFlipRightButton.setOnClickListener(this);

        systemBrightnessButton = (Button) findViewById(R.id.viewerSystemBrightnessEffect);
        resetConfigButton = (ImageButton) findViewById(R.id.viewerResetConfig);
        brightnessSeekBar = (SeekBar) findViewById(R.id.viewerBrightnessProgress);
        volumeKeyToggle = (ToggleButton) findViewById(R.id.viewerVolumeKey);

        brightnessIcon = (ImageView) findViewById(R.id.brightnessIcon);

        fontImage = (ImageView) findViewById(R.id.viewerFontImage);
        lineImage = (ImageView) findViewById(R.id.viewerLineImage);

        // Fonts come from the epub library's resources, so fontNames positions line up with the
        // stored font type.
        fontNames = getResources().getStringArray(com.naver.epub.R.array.font_name);

        fontType1Button.setOnClickListener(this);
        fontType2Button.setOnClickListener(this);

        // Mode 1 exposes the original-style row and a third font; the transition list is left for
        // setFixedEffectMode to choose.
        if (viewerMode == 1) {
            originalStyleCheckLayout.setVisibility(View.VISIBLE);
            fontType3Button.setVisibility(View.VISIBLE);
            originalButton.setOnClickListener(this);
            fontType3Button.setOnClickListener(this);
            setFontButtonSelected(configuration.getInt(PocketViewerConfiguration.CONFIGURATION_TYPE.EPUB3_FONT_TYPE));
        } else {
            originalStyleCheckLayout.setVisibility(View.GONE);
            fontType3Button.setVisibility(View.GONE);
            setFontButtonSelected(configuration.getInt(PocketViewerConfiguration.CONFIGURATION_TYPE.EPUB_FONT_TYPE));

            // 책설정 디폴트
            configResetLayout.setVisibility(View.VISIBLE);
            configResetLayout.setOnTouchListener(noTouchListener);

            // Non-mode-1 panels step through all five transition types.
            transitionTypes = allTransitionTypes;
            transitionNames = allTransitionNames;
            maxTransitionIndex = 4;
        }

        // Each row swallows touches so taps on empty space inside the panel don't reach the book
        // underneath.
        originalStyleCheckLayout.setOnTouchListener(noTouchListener);
        fontTypeLayout.setOnTouchListener(noTouchListener);
        fontSizeLayout.setOnTouchListener(noTouchListener);
        lineSpacingLayout.setOnTouchListener(noTouchListener);
        findViewById(R.id.viewerPageFlipEffectLayout).setOnTouchListener(noTouchListener);
        findViewById(R.id.viewerBGBrightnessLayout).setOnTouchListener(noTouchListener);
        bgColorLayout.setOnTouchListener(noTouchListener);

        zoomOutButton.setOnClickListener(this);
        zoomInButton.setOnClickListener(this);
        lineCloserButton.setOnClickListener(this);
        lineFartherButton.setOnClickListener(this);

        findViewById(R.id.viewerFontColor1).setOnClickListener(this);
        findViewById(R.id.viewerFontColor2).setOnClickListener(this);
        findViewById(R.id.viewerFontColor3).setOnClickListener(this);

        volumeKeyToggle.setOnClickListener(this);
        systemBrightnessButton.setOnClickListener(this);
         // The reset button is not in every layout, so it is wired only when found.
         if (resetConfigButton != null) {
            resetConfigButton.setOnClickListener(this);
        }

        brightnessSeekBar.setOnSeekBarChangeListener(seekBarListener);
        // Max of length minus one gives one progress step per brightness level, 0..9.
        brightnessSeekBar.setMax(brightnessLevels.length - 1);

        // Exact float match against the table; a stored value not in the table leaves the seek bar
        // at its current progress.
        float brightnessLevel = configuration.getFloat(CONFIGURATION_TYPE.EPUB_BRIGHTNESS_LEVEL);
        for (int i = 0; i < brightnessLevels.length; i++) {
            if (brightnessLevel == brightnessLevels[i]) {
                brightnessSeekBar.setProgress(i);
                break;
            }
        }

        // When the system default is in use the seek bar is disabled and the dimmed icon is shown.
        boolean usedSystemDefaultBrightness = configuration
                .getBoolean(PocketViewerConfiguration.CONFIGURATION_TYPE.EPUB_USED_SYSTEM_DEFAULT_BRIGHTNESS_LEVEL);
        systemBrightnessButton.setSelected(usedSystemDefaultBrightness);
        if (usedSystemDefaultBrightness) {
            brightnessIcon.setImageResource(com.naver.epub.R.drawable.v2_img_light_icon_dim);
        } else {
            brightnessIcon.setImageResource(com.naver.epub.R.drawable.v2_img_light_icon);
        }
        brightnessSeekBar.setEnabled(!usedSystemDefaultBrightness);
        onBrightnessProgressUpdated(brightnessSeekBar.getProgress());

        setVolumeKeyOnOffVisibility(configuration.getInt(CONFIGURATION_TYPE.VOLUME_KEY_USED));
        // A negative stored index means only a raw zoom value is stored, so it is converted to an
        // index against the small table before the table is switched; for example 1.5 becomes
        // index 4 (1.5 <= 1.5 < 1.7) and is saved, after which a tablet reads index 4 from the
        // large table.
        int zoomIndex = configuration.getInt(CONFIGURATION_TYPE.EPUB_ZOOM_INDEX);
        if (zoomIndex < 0) {
            zoomLevels = zoomLevelsSmall;
            setZoomLevelByValue(configuration.getFloat(CONFIGURATION_TYPE.EPUB_ZOOM_LEVEL));
            if (DeviceInfoHelper.isTablet(context)) {
                zoomLevels = zoomLevelsLarge;
            }
        } else {
            // With a stored index the table is chosen by device and only the zoom button states
            // are refreshed.
            if (DeviceInfoHelper.isTablet(context)) {
                zoomLevels = zoomLevelsLarge;
            } else {
                zoomLevels = zoomLevelsSmall;
            }
            setZoomLevelBtnEnabled(zoomIndex);
        }

        setLineLevelBtnEnabled(configuration.getInt(CONFIGURATION_TYPE.EPUB_LINE_SPACING_LEVEL));
        // The stored background type is mapped to a button position because the buttons are not in
        // type order.
        setEffectButtonSelected(EPubEffectBtnType.BG_COLOR, toColorIndex(configuration.getInt(CONFIGURATION_TYPE.EPUB_FONT_BACKGROUND_COLOR)));

        if (viewerMode != 1) {
            // Converts the stored transition type to its position in the full list, then shows its
            // label and edge-disables the arrows.
            transitionIndex = transitionTypes.indexOf(configuration.getInt(CONFIGURATION_TYPE.EPUB_TRANSITION_TYPE));
            pageFlipEffectText.setText(transitionNames[transitionIndex]);
            updatePageFlipButtons();
        }

        // The panel starts hidden; setVisible(true) fades it in.
        effectLayout.setVisibility(View.GONE);
    }

    /**
     * Tablets get the popup, its inner layout and the gap view; landscape phones get the popup and
     * inner layout; portrait phones get the popup and gap view. Views not looked up stay null,
     * which is why show and hide test them.
     */
    private void initHelpPopup() {
        if (DeviceInfoHelper.isTablet(getContext())) {
            helpPopup = (LinearLayout) findViewById(R.id.viewerOriginalEffectHelpPopup);
            helpPopupLayout = (LinearLayout) findViewById(R.id.viewerOriginalEffectHelpPopupLayout);
            gapLayout = findViewById(R.id.gapLayout);
        } else if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            helpPopup = (LinearLayout) findViewById(R.id.viewerOriginalEffectHelpPopup);
            helpPopupLayout = (LinearLayout) findViewById(R.id.viewerOriginalEffectHelpPopupLayout);
        } else {
            helpPopup = (LinearLayout) findViewById(R.id.viewerOriginalEffectHelpPopup);
            gapLayout = findViewById(R.id.gapLayout);
        }
        // Touches on the popup are consumed so they don't reach the page below.
        helpPopup.setOnTouchListener(noTouchListener);

        if (helpPopupLayout != null)
            helpPopupLayout.setOnTouchListener(noTouchListener);
    }

    public void setAnimationListener(PocketViewerControlSlideLayout.IAnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    public void setEffectChangedListener(IEffectChangedListener effectListener) {
        this.effectListener = effectListener;
    }

    /**
     * Stores the activity every change goes through; with viewerMode 0 it also sends a fixed set
     * of page-layout values to it.
     */
    public void setEpubViewer(PocketViewerEpubBaseActivity epubViewer) {
        this.epubActivity = epubViewer;
        if (epubActivity != null && viewerMode == 0) {
        	epubActivity.setPageLayout(3, 242, 233, 208, 85, 64, 30);
        }
    }

    /**
     * Inflates the views for the current orientation (a mode-1 panel has none until this runs),
     * then shows or hides the text styling rows, swaps the static transition list to the fixed or
     * reflow one and restores transitionIndex from that mode's own configuration key.
     */
    public void setFixedEffectMode(boolean fixedMode) {
        this.fixedMode = fixedMode;
        inflateLayout(context);

        if (fixedMode) {
            originalStyleCheckLayout.setVisibility(View.GONE);
            fontTypeLayout.setVisibility(View.GONE);
            fontSizeLayout.setVisibility(View.GONE);
            lineSpacingLayout.setVisibility(View.GONE);
            bgColorLayout.setVisibility(View.GONE);

            transitionTypes = fixedTransitionTypes;
            transitionNames = fixedTransitionNames;
            maxTransitionIndex = 2;

            // Fixed mode reads its transition from EPUB_FIXED_TRANSITION_TYPE, separate from the
            // reflow key.
            transitionIndex = transitionTypes.indexOf(
                    configuration.getInt(CONFIGURATION_TYPE.EPUB_FIXED_TRANSITION_TYPE));
            pageFlipEffectText.setText(transitionNames[transitionIndex]);
            updatePageFlipButtons();
        } else {
            originalStyleCheckLayout.setVisibility(View.VISIBLE);
            fontTypeLayout.setVisibility(View.VISIBLE);
            fontSizeLayout.setVisibility(View.VISIBLE);
            lineSpacingLayout.setVisibility(View.VISIBLE);

            transitionTypes = reflowTransitionTypes;
            transitionNames = reflowTransitionNames;
            maxTransitionIndex = 3;

            transitionIndex = transitionTypes.indexOf(
                    configuration.getInt(CONFIGURATION_TYPE.EPUB_TRANSITION_TYPE));
            // A stored type missing from the reflow list falls back to type 2; for example stored
            // type 4, which is not in [0, 1, 2, 3], gives indexOf -1 and then position 2.
            if (transitionIndex == -1) {
                transitionIndex = transitionTypes.indexOf(2);
            }

            pageFlipEffectText.setText(transitionNames[transitionIndex]);
            updatePageFlipButtons();
        }
    }

    /**
     * Sole way to reopen changeEnabled after a successful change that leaves it closed.
     */
    public void setLayoutChange(boolean b) {
        changeEnabled = b;
    }

    /**
     * true disables and deselects every font button, disables zoom and line buttons, clears their
     * pressed state and swaps in the disabled icons; false re-enables them and restores font, zoom
     * and line states from the configuration, choosing the zoom table just as inflateLayout does.
     * The font selection is always read from EPUB3_FONT_TYPE.
     */
    public void setOriginalViewMode(boolean enabled) {
        originalButton.setSelected(enabled);
        if (enabled) {
            fontType3Button.setEnabled(false);
            fontType2Button.setEnabled(false);
            fontType1Button.setEnabled(false);
            fontType3Button.setSelected(false);
            fontType2Button.setSelected(false);
            fontType1Button.setSelected(false);
            zoomOutButton.setEnabled(false);
            zoomInButton.setEnabled(false);
            lineCloserButton.setEnabled(false);
            lineFartherButton.setEnabled(false);
            zoomOutButton.setPressed(false);
            zoomInButton.setPressed(false);
            lineCloserButton.setPressed(false);
            lineFartherButton.setPressed(false);
            fontImage.setImageResource(com.naver.epub.R.drawable.v2_img_type_icon_disable);
            lineImage.setImageResource(com.naver.epub.R.drawable.v2_img_linespace_icon_disable);
        } else {
            fontType3Button.setEnabled(true);
            fontType2Button.setEnabled(true);
            fontType1Button.setEnabled(true);
            zoomOutButton.setEnabled(true);
            zoomInButton.setEnabled(true);
            lineCloserButton.setEnabled(true);
            lineFartherButton.setEnabled(true);
            fontImage.setImageResource(com.naver.epub.R.drawable.v2_img_type_icon);
            lineImage.setImageResource(com.naver.epub.R.drawable.v2_img_linespace_icon);

            setFontButtonSelected(configuration.getInt(CONFIGURATION_TYPE.EPUB3_FONT_TYPE));
            int zoomIndex = configuration.getInt(CONFIGURATION_TYPE.EPUB_ZOOM_INDEX);
            if (zoomIndex < 0) {
                zoomLevels = zoomLevelsSmall;
                setZoomLevelByValue(configuration.getFloat(CONFIGURATION_TYPE.EPUB_ZOOM_LEVEL));
                if (DeviceInfoHelper.isTablet(context)) {
                    zoomLevels = zoomLevelsLarge;
                }
            } else {
                if (DeviceInfoHelper.isTablet(context)) {
                    zoomLevels = zoomLevelsLarge;
                } else {
                    zoomLevels = zoomLevelsSmall;
                }
                setZoomLevelBtnEnabled(zoomIndex);
            }
            setLineLevelBtnEnabled(configuration.getInt(CONFIGURATION_TYPE.EPUB_LINE_SPACING_LEVEL));
        }
    }

    public void setViewerServiceType(String serviceType) {
        this.viewerServiceType = serviceType;
    }

    /**
     * Shows the help popup instantly; no hide is scheduled here, but a later setVisible(true)
     * schedules one when its fade-in ends.
     */
    public void showPopupWithoutAnimation() {
        if (popupVisible) {
            return;
        }
        if (gapLayout != null) {
            gapLayout.setVisibility(View.VISIBLE);
        }
        if (helpPopupLayout != null) {
            helpPopupLayout.setVisibility(View.VISIBLE);
        }
        helpPopup.setVisibility(View.VISIBLE);
        popupVisible = true;
    }

    /**
     * Fades the whole panel and forwards the animation's start, repeat and end to
     * animationListener. Showing sets the panel visible before the fade so the animation is seen;
     * hiding sets it GONE only when the fade-out ends.
     */
    public void setVisible(final boolean visible) {
        Animation anim;
        if (visible) {
            anim = AnimationUtils.loadAnimation(getContext(), com.naver.epub.R.anim.fade_in);
            effectLayout.setVisibility(View.VISIBLE);
        } else {
            anim = AnimationUtils.loadAnimation(getContext(), com.naver.epub.R.anim.fade_out);
        }
        anim.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
                if (animationListener != null) {
                    animationListener.onSlideStart();
                }
            }

            public void onAnimationRepeat(Animation animation) {
                if (animationListener != null) {
                    animationListener.onSlideRepeat();
                }
            }

            public void onAnimationEnd(Animation animation) {
                if (visible) {
                    if (popupVisible) {
                        // The help popup hides itself five seconds after the panel finishes
                        // appearing.
                        handler.postDelayed(hidePopupRunnable, 5000L);
                    }
                } else {
                    effectLayout.setVisibility(View.GONE);
                    if (popupVisible) {
                        helpPopup.setVisibility(View.GONE);
                        if (gapLayout != null) {
                            gapLayout.setVisibility(View.GONE);
                        }
                        if (helpPopupLayout != null) {
                            helpPopupLayout.setVisibility(View.GONE);
                        }
                        popupVisible = false;
                        // Cancels a pending auto-hide so it doesn't run after the panel has
                        // closed.
                        handler.removeCallbacks(hidePopupRunnable);
                    }
                }
                if (animationListener != null) {
                    animationListener.onSlideEnd();
                }
            }
        });
        effectLayout.startAnimation(anim);
    }

    /**
     * Turns an arbitrary scale into the index of the highest table level not above it, clamped to
     * 0..6, saves that index and refreshes the zoom buttons. With the small table, 1.25 gives 2
     * (1.1 <= 1.25 < 1.3), 0.8 gives 0 and 2.5 gives 6. A value of 0 is replaced by the activity's
     * current scale, so an activity must be attached in that case.
     */
    public void setZoomLevelByValue(float zoomValue) {
        if (zoomValue == 0) {
            zoomValue = epubActivity.getZoomScale();
        }
        int zoomIndex = 0;
        // The loop assumes exactly seven levels; at index 6 the second test is checked first, so
        // the third test only reads index 7 if the value is below the last level.
        for (; zoomIndex < 7; zoomIndex++) {
            if ((zoomIndex == 0 && zoomLevels[zoomIndex] >= zoomValue) ||
                    (zoomIndex == 6 && zoomLevels[zoomIndex] <= zoomValue) ||
                    (zoomLevels[zoomIndex] <= zoomValue && zoomLevels[zoomIndex + 1] > zoomValue)) {
                break;
            }
        }
        configuration.setInt(CONFIGURATION_TYPE.EPUB_ZOOM_INDEX, zoomIndex);
        setZoomLevelBtnEnabled(zoomIndex);
    }

    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.viewerOriginal) {
            onOriginalClicked(view);
        } else if (viewId == R.id.viewerFontType1) {
            onFontType1Clicked(view);
        } else if (viewId == R.id.viewerFontType2) {
            onFontType2Clicked(view);
        } else if (viewId == R.id.viewerFontType3) {
            onFontType3Clicked(view);
        }

        else if (viewId == R.id.viewerZoomOut) {
            // Zoom and line buttons step one from the stored index, staying within 0..6 and 0..4.
            int zoomIndex = configuration.getInt(CONFIGURATION_TYPE.EPUB_ZOOM_INDEX);
            if (zoomIndex > 0) {
                onZoomLevelClicked(view, zoomIndex - 1);
            }
        } else if (viewId == R.id.viewerZoomIn) {
            int zoomIndex = configuration.getInt(CONFIGURATION_TYPE.EPUB_ZOOM_INDEX);
            if (zoomIndex < 6) {
                onZoomLevelClicked(view, zoomIndex + 1);
            }
        } else if (viewId == R.id.viewerLineCloser) {
            int lineIndex = configuration.getInt(CONFIGURATION_TYPE.EPUB_LINE_SPACING_LEVEL);
            if (lineIndex > 0) {
            	onLineSpacingClicked(view, lineIndex - 1);
            }
        } else if (viewId == R.id.viewerLineFarther) {
        	int lineIndex = configuration.getInt(CONFIGURATION_TYPE.EPUB_LINE_SPACING_LEVEL);
        	if (lineIndex < 4) {
        		onLineSpacingClicked(view, lineIndex + 1);
        	}
        }

        else if (viewId == R.id.viewerFontColor1) {
            onFontColor1Clicked(view);
        } else if (viewId == R.id.viewerFontColor2) {
            onFontColor2Clicked(view);
        } else if (viewId == R.id.viewerFontColor3) {
            onFontColor3Clicked(view);
        }

        else if (viewId == R.id.pageFlipEffetLeft) {
            // Arrows move the position in the current transition list, bounded by 0 and
            // maxTransitionIndex.
            if (transitionIndex != 0) {
                transitionIndex--;
                applyTransitionIndex(view);
            }
        } else if (viewId == R.id.pageFlipEffetRight) {
            if (transitionIndex != maxTransitionIndex) {
                transitionIndex++;
                applyTransitionIndex(view);
            }
        }

        else if (viewId == R.id.viewerSystemBrightnessEffect) {
            onSystemBrightnessClicked(view);
        } else if (viewId == R.id.viewerResetConfig) {
            showResetDialog();
        } else if (viewId == R.id.viewerVolumeKey) {
            // A ToggleButton flips its checked state before calling the click listener, so
            // isChecked already holds the new state; 1 is sent for on and 0 for off.
            if (volumeKeyToggle.isChecked()) {
                notifyVolumeKey(1);
            } else {
                notifyVolumeKey(0);
            }
        }
    }

    /**
     * Flips original style based on the button's current selection.
     */
    private void onOriginalClicked(View view) {
        setOriginalStyleSeleted(!originalButton.isSelected());
    }

    /**
     * While original style is on, font, zoom and line taps only show the help popup.
     */
    private void onFontType1Clicked(View view) {
        if (originalButton.isSelected()) {
            showPopup();
        } else {
            PocketViewerEffectNClicks.applyNgodic(viewerServiceType);
            setFont(0);
        }
    }

    private void onFontType2Clicked(View view) {
        if (originalButton.isSelected()) {
            showPopup();
        } else {
            PocketViewerEffectNClicks.applyNmyungjo(viewerServiceType);
            setFont(1);
        }
    }

    private void onFontType3Clicked(View view) {
        if (originalButton.isSelected()) {
            showPopup();
        } else {
            setFont(2);
        }
    }

    /**
     * Forwards indexes 0..6 to setZoomLevel; any other value is ignored.
     */
    private void onZoomLevelClicked(View view, int zoomIndex) {
        if (originalButton.isSelected()) {
            showPopup();
        } else {
            switch (zoomIndex) {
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
                default:
                    break;
            }
        }
    }

    /**
     * Forwards levels 0..4 to setLineSpacing; any other value is ignored.
     */
    private void onLineSpacingClicked(View view, int lineLevel) {
        if (originalButton.isSelected()) {
            showPopup();
            return;
        } else {
            switch (lineLevel) {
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
                default:
                    break;
            }
        }
    }

    /**
     * These five handlers each send one PocketViewerEffectNClicks call and one type code (0, 1, 4,
     * 2 or 3) to setTransitionType; they are reached only through applyTransitionIndex.
     */
    private void onNoneEffectClicked(View view) {
        PocketViewerEffectNClicks.applyNone(viewerServiceType);
        setTransitionType(0);
    }

    private void onSlideEffectClicked(View view) {
        PocketViewerEffectNClicks.applySlide(viewerServiceType);
        setTransitionType(1);
    }

    private void onScrollEffectClicked(View view) {
        PocketViewerEffectNClicks.applyScroll(viewerServiceType);
        setTransitionType(4);
    }

    private void onFlipEffectClicked(View view) {
        PocketViewerEffectNClicks.applyEffect(viewerServiceType);
        setTransitionType(2);
    }

    private void onCurlEffectClicked(View view) {
        PocketViewerEffectNClicks.applyFade(viewerServiceType);
        setTransitionType(3);
    }

    /**
     * The button's selection is the current state, so negating it toggles the system-brightness
     * mode.
     */
    private void onSystemBrightnessClicked(View view) {
        PocketViewerEffectNClicks.applySysBright(viewerServiceType);
        setSystemDefaultBrightness(!view.isSelected());
    }

    /**
     * Asks for confirmation; only the positive button runs resetToDefaults and the negative one
     * does nothing.
     */
    private void showResetDialog() {
        DialogExtensionKtKt.showDialogSafely(new AlertDialog.Builder(getContext())
                .setTitle(getContext().getText(com.naver.epub.R.string.id_ok))
                .setMessage(com.naver.epub.R.string.dialog_msg_reset_viewer_config)
                .setPositiveButton(com.naver.epub.R.string.Yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        resetToDefaults();
                    }
                })
                .setNegativeButton(com.naver.epub.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create());
    }

    /**
     * Routed as effect type 1, the only type notifyEffectListener handles.
     */
    private void notifyVolumeKey(int value) {
        notifyEffectListener(1, (value));
    }

    /**
     * Maps a stored background type to its button position: type 1 to position 2, type 2 to
     * position 1, anything else to 0.
     */
    private int toColorIndex(int epubFontBackgroudColor) {
        switch (epubFontBackgroudColor) {
            case 1:
                return 2;
            case 2:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * Button 1 sets type 0, button 2 type 2 and button 3 type 1, the inverse of toColorIndex.
     */
    private void onFontColor1Clicked(View view) {
        PocketViewerEffectNClicks.applyWhite(viewerServiceType);
        setFontBackGroundColor(0);
    }

    private void onFontColor2Clicked(View view) {
        PocketViewerEffectNClicks.applyBlackTheme(viewerServiceType);
        setFontBackGroundColor(2);
    }

    private void onFontColor3Clicked(View view) {
        PocketViewerEffectNClicks.applySepia(viewerServiceType);
		setFontBackGroundColor(1);
    }

    /**
     * Left is disabled at position 0; right is disabled at the last position unless that is also
     * 0.
     */
    private void updatePageFlipButtons() {
        if (transitionIndex == 0) {
            pageFlipLeftButton.setEnabled(false);
        } else {
            pageFlipLeftButton.setEnabled(true);
        }
        if (transitionIndex != 0 && transitionIndex == maxTransitionIndex) {
            pageFlipRightButton.setEnabled(false);
        } else {
            pageFlipRightButton.setEnabled(true);
        }
    }

    /**
     * Looks up the type code at transitionIndex, runs its handler, then refreshes the arrows; the
     * view is not used, so resetToDefaults passes null.
     */
    private void applyTransitionIndex(View view) {
        int transitionType = (Integer) transitionTypes.get(transitionIndex);
        if (transitionType == 0) {
            onNoneEffectClicked(view);
        } else if (transitionType == 1) {
            onSlideEffectClicked(view);
        } else if (transitionType == 2) {
            onFlipEffectClicked(view);
        } else if (transitionType == 3) {
            onCurlEffectClicked(view);
        } else if (transitionType == 4) {
            onScrollEffectClicked(view);
        }
        updatePageFlipButtons();
    }

    /**
     * Restores brightness 0.5 with the system default on, zoom index 2, line level 1, font 1,
     * background 0, transition type 2 and the volume key off. Each step except zoom runs only when
     * the stored value differs, and zoom still goes through the changeEnabled gate.
     */
    private void resetToDefaults() {
        // 0.5 is exact in float, so comparing it with the stored float is reliable.
        if (0.5 != configuration.getFloat(CONFIGURATION_TYPE.EPUB_BRIGHTNESS_LEVEL)) {
            for (int i = 0; i < brightnessLevels.length; i++) {
                if (0.5 == brightnessLevels[i]) {
                    brightnessSeekBar.setProgress(i);
                    break;
                }
            }
            // Index 4 of brightnessLevels is 0.5, the value just matched above.
            setBrightness(4);
            if (this.effectListener != null) {
                this.effectListener.onBrightnessChanged(brightnessLevels[4]);
            }
        }

        if (!configuration.getBoolean(CONFIGURATION_TYPE.EPUB_USED_SYSTEM_DEFAULT_BRIGHTNESS_LEVEL)) {
            setSystemDefaultBrightness(true);
        }

        setZoomLevel(2);

        if (1 != configuration.getInt(CONFIGURATION_TYPE.EPUB_LINE_SPACING_LEVEL)) {
            setLineSpacing(1);
        }

        if (1 != configuration.getInt(CONFIGURATION_TYPE.EPUB_FONT_TYPE)) {
            setFont(1);
        }

        if (configuration.getInt(CONFIGURATION_TYPE.EPUB_FONT_BACKGROUND_COLOR) != 0) {
            setFontBackGroundColor(0);
        }

        // Moves the list position to type 2 and applies it; in the full list that is position 2.
        if ((Integer)transitionTypes.get(transitionIndex) != 2) {
            transitionIndex = transitionTypes.indexOf(2);
            applyTransitionIndex(null);
        }

        // setChecked from code doesn't fire onClick, so the listener is told directly.
        if (volumeKeyToggle.isChecked()) {
            volumeKeyToggle.setChecked(false);
            notifyEffectListener(1, 0);
        }
    }

    /**
     * Brightness reaches the listener live on each user drag step, but is saved to the
     * configuration only on release; progress set from code (fromUser false) is not reported.
     */
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser && effectListener != null) {
                effectListener.onBrightnessChanged(brightnessLevels[progress]);
                onBrightnessProgressUpdated(progress);
            }
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
            PocketViewerEffectNClicks.applyBrightTheme(viewerServiceType);
            setBrightness(seekBar.getProgress());
        }
    };

    private void onBrightnessProgressUpdated(int progress) {
    }

    /**
     * Saves the float for a seek bar level, e.g. level 4 stores 0.5.
     */
    private void setBrightness(int level) {
        configuration.setFloat(CONFIGURATION_TYPE.EPUB_BRIGHTNESS_LEVEL, brightnessLevels[level]);
    }

    private void setVolumeKeyOnOffVisibility(int value) {
        if (value == 1) {
            volumeKeyToggle.setChecked(true);
        } else {
            volumeKeyToggle.setChecked(false);
        }
    }

    /**
     * Selects exactly one font button for types 0..2; other values leave the selection unchanged.
     */
    private void setFontButtonSelected(int fontType) {
        switch (fontType) {
            case 0:
                fontType1Button.setSelected(true);
                fontType2Button.setSelected(false);
                fontType3Button.setSelected(false);
                break;
            case 1:
                fontType1Button.setSelected(false);
                fontType2Button.setSelected(true);
                fontType3Button.setSelected(false);
                break;
            case 2:
                fontType1Button.setSelected(false);
                fontType2Button.setSelected(false);
                fontType3Button.setSelected(true);
                break;
            default:
                break;
        }
    }

    /**
     * Skips a font equal to the stored one or a closed gate; with no activity it returns leaving
     * the gate open. Mode 1 closes the gate when it sends the font and the other mode does not; in
     * both the configuration is updated without checking the activity's result.
     */
    private void setFont(int fontIndex) {
        if (viewerMode == 1) {
            if (fontIndex != configuration.getInt(CONFIGURATION_TYPE.EPUB3_FONT_TYPE)) {
                if (this.changeEnabled == true) {
                    if (this.epubActivity == null) {
                        this.changeEnabled = true;
                        return;
                    }

                    this.changeEnabled = false;
                    this.epubActivity.setFontName(fontNames[fontIndex]);
                    setFontButtonSelected(fontIndex);
                    configuration.setInt(CONFIGURATION_TYPE.EPUB3_FONT_TYPE, fontIndex);
                }
            }
        } else {
            if (fontIndex != configuration.getInt(CONFIGURATION_TYPE.EPUB_FONT_TYPE)) {
                if (this.changeEnabled == true) {
                    if (this.epubActivity == null) {
                        this.changeEnabled = true;
                        return;
                    }

                    this.epubActivity.setFontName(fontNames[fontIndex]);
                    setFontButtonSelected(fontIndex);
                    configuration.setInt(CONFIGURATION_TYPE.EPUB_FONT_TYPE, fontIndex);
                }
            }
        }
    }

    /**
     * Closes the gate before calling the activity, keeps it closed on success and reopens it when
     * the activity is missing or refuses; on success both the index and the float are saved.
     */
    private void setZoomLevel(int zoomLevel) {
    	if (this.changeEnabled == true) {
        	this.changeEnabled = false;
	        if (this.epubActivity != null
	        		&& this.epubActivity.setZoomLevel(zoomLevels[zoomLevel])) {

	            setZoomLevelBtnEnabled(zoomLevel);
	            configuration.setInt(CONFIGURATION_TYPE.EPUB_ZOOM_INDEX, zoomLevel);
	            configuration.setFloat(CONFIGURATION_TYPE.EPUB_ZOOM_LEVEL, zoomLevels[zoomLevel]);
	        } else {
	        	this.changeEnabled = true;
	        }
    	}
    }

    /**
     * Disables zoom-out at index 0 and zoom-in at 6; both are re-enabled first so only one edge is
     * ever disabled.
     */
    private void setZoomLevelBtnEnabled(int level) {
        zoomOutButton.setEnabled(true);
        zoomInButton.setEnabled(true);
        if (level <= 0) {
            zoomOutButton.setEnabled(false);
        } else if (level >= 6) {
            zoomInButton.setEnabled(false);
        }
    }

    private void setLineLevelBtnEnabled(int level) {
        lineCloserButton.setEnabled(true);
        lineFartherButton.setEnabled(true);
        if (level <= 0) {
            lineCloserButton.setEnabled(false);
        } else if (level >= 4) {
            lineFartherButton.setEnabled(false);
        }
    }

    /**
     * The gate is closed only for mode 1 with an activity; whenever the activity refuses or is
     * missing it is reopened, and success saves the level and updates the buttons.
     */
    private void setLineSpacing(int lineLevel) {
    	if (this.changeEnabled == true) {
            if (this.epubActivity != null && viewerMode  == 1 ) {
            	this.changeEnabled = false;
            }
	        if (this.epubActivity != null && this.epubActivity.setLineSpacing(lineSpacingLevels[lineLevel])) {
	            setLineLevelBtnEnabled(lineLevel);
	            configuration.setInt(CONFIGURATION_TYPE.EPUB_LINE_SPACING_LEVEL, lineLevel);
	        } else {
	        	this.changeEnabled = true;
	        }
    	}
    }

    /**
     * Turning original style on puts the activity into font-only mode; turning it off sends the
     * stored EPUB3 font name, spacing factor and zoom factor back through setScrollPosition. The
     * gate stays closed afterwards until setLayoutChange(true).
     */
    private void setOriginalStyleSeleted(boolean isSelected) {
    	if (this.changeEnabled) {
            this.changeEnabled=false;
            if (this.epubActivity == null) {
                this.changeEnabled=true;
                return;
            }
            setOriginalViewMode(isSelected);
            if (isSelected) {
                epubActivity.setFontOnlyMode(true);
            } else {
                this.epubActivity
                        .setScrollPosition(this.fontNames[this.configuration
                                        .getInt(CONFIGURATION_TYPE.EPUB3_FONT_TYPE)],
                                this.lineSpacingLevels[this.configuration
                                        .getInt(CONFIGURATION_TYPE.EPUB_LINE_SPACING_LEVEL)],
                                this.zoomLevels[this.configuration
                                        .getInt(CONFIGURATION_TYPE.EPUB_ZOOM_INDEX)]);
            }

            if (effectListener != null) {
                effectListener.onOriginalModeChanged(isSelected);
            }
        }
    }

    /**
     * Turning the system default on sends -1.0 instead of a level; turning it off re-sends the
     * seek bar's current level. The seek bar is disabled and its progress drawable dimmed to alpha
     * 25 (of 255) while the default is in use, and the choice is saved.
     */
    private void setSystemDefaultBrightness(boolean isSelected) {
        if (isSelected) {
            if (this.effectListener != null) {
                this.effectListener.onBrightnessChanged(-1.0F);
            }
        } else {
            this.effectListener.onBrightnessChanged(this.brightnessLevels[this.brightnessSeekBar.getProgress()]);
        }

        this.systemBrightnessButton.setSelected(isSelected);
        this.brightnessSeekBar.setEnabled(!isSelected);
        int opacity_value;
        if (isSelected) {
            this.brightnessIcon.setImageResource(com.naver.epub.R.drawable.v2_img_light_icon_dim);
            opacity_value = 25;
        } else {
            this.brightnessIcon.setImageResource(com.naver.epub.R.drawable.v2_img_light_icon);
            opacity_value = 255;
        }
        this.brightnessSeekBar.getProgressDrawable().setAlpha(opacity_value);
        onBrightnessProgressUpdated(this.brightnessSeekBar.getProgress());
        this.configuration.setBoolean(CONFIGURATION_TYPE.EPUB_USED_SYSTEM_DEFAULT_BRIGHTNESS_LEVEL, isSelected);
    }

    /**
     * The activity takes the type plus one, so type 0 is sent as 1; selection, configuration and
     * listener are updated only when the activity accepts it.
     */
    private void setFontBackGroundColor(int typeIndex) {
        if (typeIndex != configuration.getInt(CONFIGURATION_TYPE.EPUB_FONT_BACKGROUND_COLOR)) {
            if (this.epubActivity != null && this.epubActivity.setBackgroundColor(typeIndex+1)) {
                setEffectButtonSelected(EPubEffectBtnType.BG_COLOR, toColorIndex(typeIndex));
                configuration.setInt(CONFIGURATION_TYPE.EPUB_FONT_BACKGROUND_COLOR, typeIndex);
                if (this.effectListener != null) {
                    this.effectListener.onBackgroundColorChanged(typeIndex);
                }
            }
        }
    }

    // effectType 1: volume key usage changed
    private void notifyEffectListener(int effectType, int value) {
        // Without a listener the event is dropped; effect types other than 1 do nothing.
        if (this.effectListener == null)
            return;

        if (effectType == 1) {
            effectListener.onVolumeKeyChanged(value);
        }

    }

    /**
     * Scheduled by showPopup and by setVisible(true) to hide the help popup after five seconds.
     */
    private Runnable hidePopupRunnable = new Runnable() {
        public void run() {
            animatePopupOut();
        }
    };

    /**
     * Ignores a type equal to the stored one for the current mode, and returns without an
     * activity. Types map to activity transition modes 0 to 5, 1 to 2, 2 to 0 and 3 to 1; type 4
     * maps to 0 as well and alone switches the viewer to SCROLL layout, every other type to PAGE.
     * The label comes from transitionIndex, which the caller has already moved.
     */
    private void setTransitionType(int transitionType) {
        if (this.fixedMode) {
            if (transitionType != this.configuration.getInt(CONFIGURATION_TYPE.EPUB_FIXED_TRANSITION_TYPE)) {
                int viewer_transition_type_index = 0;

                if (this.epubActivity == null)
                    return;

                if (transitionType == 0) {
                    viewer_transition_type_index = 5;
                } else if (transitionType == 1) {
                    viewer_transition_type_index = 2;
                } else if (transitionType == 2) {
                    viewer_transition_type_index = 0;
                } else if (transitionType == 3) {
                    viewer_transition_type_index = 1;
                }
                this.epubActivity.setTransitionMode(viewer_transition_type_index);
                this.pageFlipEffectText.setText(transitionNames[transitionIndex]);

                if (transitionType == 4) {
                    this.epubActivity.setViewerLayout(EPubUIRendering.VIEWER_TYPE.SCROLL);
                    this.effectListener.onScrollModeChanged(true);
                } else {
                    this.epubActivity.setViewerLayout(EPubUIRendering.VIEWER_TYPE.PAGE);
                    this.effectListener.onScrollModeChanged(false);
                }

                this.configuration.setInt(CONFIGURATION_TYPE.EPUB_FIXED_TRANSITION_TYPE, transitionType);
            }
        } else {
            if (transitionType == this.configuration.getInt(CONFIGURATION_TYPE.EPUB_TRANSITION_TYPE)) {
                return;
            }
            int viewer_transition_type_index = 0;

            if (this.epubActivity == null)
                return;

            if (transitionType == 0) {
                viewer_transition_type_index = 5;
            } else if (transitionType == 1) {
                viewer_transition_type_index = 2;
            } else if (transitionType == 2) {
                viewer_transition_type_index = 0;
            } else if (transitionType == 3) {
                viewer_transition_type_index = 1;
            } else if (transitionType == 4) {
                viewer_transition_type_index = 0;
            }

            this.epubActivity.setTransitionMode(viewer_transition_type_index);
            this.pageFlipEffectText.setText(transitionNames[this.transitionIndex]);

            if (transitionType == 4) {
                this.epubActivity.setViewerLayout(EPubUIRendering.VIEWER_TYPE.SCROLL);
                this.effectListener.onScrollModeChanged(true);
            } else {
                this.epubActivity.setViewerLayout(EPubUIRendering.VIEWER_TYPE.PAGE);
                this.effectListener.onScrollModeChanged(false);
            }

            this.configuration.setInt(CONFIGURATION_TYPE.EPUB_TRANSITION_TYPE, transitionType);
        }
    }

    // buttons of a group are expected to have consecutive view ids
    private void setEffectButtonSelected(EPubEffectBtnType btnType, int selectedIndex) {
        // Only BG_COLOR has a case; any other group leaves cnt at 0 and returns. For BG_COLOR with
        // index 1, viewerFontColor1 + 1 is selected and its neighbours cleared.
        int cnt = 0;
        int btnId = 0;

        switch (btnType) {
            case BG_COLOR:
                cnt = 3;
                btnId = R.id.viewerFontColor1;
                break;
        }

        if (cnt == 0 || btnId == 0)
            return;

        for (int i = 0; i < cnt; i++) {
            View v = findViewById(btnId + i);
            if (v != null) {
                if (i == selectedIndex) {
                    v.setSelected(true);
                } else {
                    v.setSelected(false);
                }
            }
        }
    }

    /**
     * popupVisible drops to false at the start of the fade, so showPopup can reopen the popup
     * before the fade ends; the views are hidden only when it finishes.
     */
    private void animatePopupOut() {
        if (!popupVisible)
            return;

        final Animation anim = createPopupAnimation(false);

        anim.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                helpPopup.setVisibility(View.GONE);
                if (gapLayout != null) {
                    gapLayout.setVisibility(View.GONE);
                }
                if (helpPopupLayout != null) {
                    helpPopupLayout.setVisibility(View.GONE);
                }
            }

            public void onAnimationRepeat(Animation animation) {
            }
        });

        helpPopup.startAnimation(anim);
        popupVisible = false;
    }

    /**
     * Shows the popup views, animates them in and schedules the five-second auto-hide.
     */
    private void showPopup() {
        if (popupVisible)
            return;

        Animation anim = createPopupAnimation(true);

        if (gapLayout != null) {
            gapLayout.setVisibility(View.VISIBLE);
        }
        if (helpPopupLayout != null) {
            helpPopupLayout.setVisibility(View.VISIBLE);
        }
        helpPopup.setVisibility(View.VISIBLE);
        helpPopup.startAnimation(anim);
        popupVisible = true;

        handler.postDelayed(hidePopupRunnable, 5000L);
    }

    /**
     * step true loads the grow-in animation and false the shrink-out one; tablets and portrait
     * phones animate from the bottom, landscape phones from the top.
     */
    private Animation createPopupAnimation(boolean step) {
        Configuration mConfiguration = getContext().getResources().getConfiguration();

        int ori = mConfiguration.orientation;
        Animation anim;
        if (DeviceInfoHelper.isTablet(getContext())) {
            if (step) {
                anim = AnimationUtils.loadAnimation(getContext(), com.naver.epub.R.anim.grow_fade_in_from_bottom2);
            } else {
                anim = AnimationUtils.loadAnimation(getContext(), com.naver.epub.R.anim.shrink_fade_out_from_bottom2);
            }
        } else {

            if (ori != Configuration.ORIENTATION_LANDSCAPE) {
                if (step) {
                    anim = AnimationUtils.loadAnimation(getContext(), com.naver.epub.R.anim.grow_fade_in_from_bottom2);
                } else {
                    anim = AnimationUtils.loadAnimation(getContext(), com.naver.epub.R.anim.shrink_fade_out_from_bottom2);
                }
            } else {
                if (step) {
                    anim = AnimationUtils.loadAnimation(getContext(), com.naver.epub.R.anim.grow_fade_in_from_top2);
                } else {
                    anim = AnimationUtils.loadAnimation(getContext(), com.naver.epub.R.anim.shrink_fade_out_from_top2);
                }
            }
        }
        return anim;
    }

    /**
     * Button group selector for setEffectButtonSelected, which has a case only for BG_COLOR.
     */
    static enum EPubEffectBtnType {
        FONT, LINE_SPACING, BG_COLOR
    }

    enum EPubEffectBtnState {
        DEFAULT, SELECTED, ENABLED
    }
}
