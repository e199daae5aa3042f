/*
 * Provides a viewer control overlay that inflates a layout with a top bar and a bottom panel, and
 * slides them in or out together with 300 ms translate animations. Call setAnimationMode before
 * setVisible, because the mode is read both while the animations are built and again when they
 * end. The mode controls how far the bottom panel travels and which children are hidden. When
 * showing, the children are made visible before the slide starts. When hiding, they are hidden
 * only after the bottom animation ends. The bottom animation's start, repeat and end events are
 * passed to the registered listener.
 */
package old.com.nhn.android.nbooks.viewer.activities.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.naver.series.R;

import old.com.nhn.android.nbooks.viewer.utils.StatusBarHelper;

public class CardBookControlSlideLayout extends RelativeLayout {

    private RelativeLayout bottomLayout;
    private LinearLayout controllerMenuLayout;
    private LinearLayout contentTitleLayout;
    private Button toolBar;
    private RelativeLayout slideLayout;
    /**
     * Receives slide events from the bottom animation only; may be null, and each callback checks
     * for that.
     */
    private PocketViewerControlSlideLayout.IAnimationListener animationListener = null;
    private LinearLayout topLayout;
    private ProgressBar loadingProgress;
    /**
     * Starts at 0. Values 0, 5 and 6 get special handling below; any other value takes the default
     * paths.
     */
    private int animationMode = 0;

    public CardBookControlSlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CardBookControlSlideLayout(Context context, AttributeSet attrs,
                                      int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Y offsets are fractions of the bottom panel's own height; true slides in to rest, false
     * slides out from rest. Example: showing in mode 5 starts 35% of the height down, and other
     * modes start 82% down. Hiding in mode 6 moves the full height, while other modes stop at 35%
     * or 82%, so part of the panel stays on screen.
     */
    private android.view.animation.Animation createBottomSlideAnimation(
            boolean slideTo) {
        if (slideTo == true) {
            if (animationMode == 5) {
                return new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.35f,
                        Animation.RELATIVE_TO_SELF, 0.0f);
            }
            return new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                    0.82f, Animation.RELATIVE_TO_SELF, 0.0f);
        } else if (animationMode == 5) {
            return new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                    0.0f, Animation.RELATIVE_TO_SELF, 0.35f);
        } else if (animationMode == 6) {
            return new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                    0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        }
        return new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.82f);
    }

    /**
     * The top bar moves between one full height above its place (-1.0) and its resting place.
     */
    private Animation createTopSlideAnimation(boolean slideTo) {
        if (slideTo == true) {
            return new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                    -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        }
        return new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
    }

    /**
     * Inflates into this view, so the findViewById lookups that follow only work after the
     * inflate. Each cast must match the view type in the layout, or a ClassCastException is
     * thrown.
     */
    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.viewer_card_control_layout, this, true);
        this.topLayout = (LinearLayout) findViewById(R.id.viewerTopLayout);
        this.bottomLayout = (RelativeLayout) findViewById(R.id.viewerBottomLayout);
        this.toolBar = (Button) findViewById(R.id.viewerToolBar);
        this.controllerMenuLayout = (LinearLayout) findViewById(R.id.viewerControllerMenu);
        this.contentTitleLayout = (LinearLayout) findViewById(R.id.viewerContentTitleLayout);
        this.slideLayout = (RelativeLayout) findViewById(R.id.viewerSlideLayout);
        this.loadingProgress = (ProgressBar) findViewById(R.id.viewerLoadingAni);

        // Applied once at construction; updateTitleTopMargin is public so callers can apply it
        // again later.
        updateTitleTopMargin();
    }

    /**
     * 타이틀 레이아웃에 상태바 높이 만큼 상단 마진을 준다.
     */
    private void setTitleLayoutTopMargin(int topMargin) {
        if (topLayout == null) {
            return;
        }
        // Assumes the parent supplies MarginLayoutParams. Setting the params again triggers a new
        // layout, and the left, right and bottom margins are reset to 0.
        MarginLayoutParams layoutParams = (MarginLayoutParams) topLayout
                .getLayoutParams();
        layoutParams.setMargins(0, topMargin, 0, 0);
        topLayout.setLayoutParams(layoutParams);

    }

    /**
     * Hiding always removes the top bar, but never hides the bottom panel or the toolbar. Modes 0
     * and 6 also hide the menu, title and slide areas; mode 5 keeps the menu; any other mode hides
     * only the top bar.
     */
    private void setVisibleLayout(boolean visible) {
        if (visible) {
            topLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            toolBar.setVisibility(View.VISIBLE);
            controllerMenuLayout.setVisibility(View.VISIBLE);
            contentTitleLayout.setVisibility(View.VISIBLE);
            slideLayout.setVisibility(View.VISIBLE);
        } else {
            topLayout.setVisibility(View.GONE);

            if (animationMode == 0
                    || animationMode == 6) {
                controllerMenuLayout.setVisibility(View.GONE);
                contentTitleLayout.setVisibility(View.GONE);
                slideLayout.setVisibility(View.GONE);
            } else if (animationMode == 5) {
                contentTitleLayout.setVisibility(View.GONE);
                slideLayout.setVisibility(View.GONE);
            }
        }
    }

    public int getAnimationMode() {
        return this.animationMode;
    }

    /**
     * During a slide-out this still returns true, because the menu is hidden only when the
     * animation ends.
     */
    public boolean isControllerMenuVisible() {
        if (controllerMenuLayout.getVisibility() == View.VISIBLE) {
            return true;
        } else {
            return false;
        }
    }

    public void updateTitleTopMargin() {
        setTitleLayoutTopMargin(StatusBarHelper.getStatusBarHeight(getContext()));
    }

    public void setAnimationListener(PocketViewerControlSlideLayout.IAnimationListener listener) {
        this.animationListener = listener;
    }

    public void setAnimationMode(int mode) {
        this.animationMode = mode;
    }

    public void setToolBarText(CharSequence s) {
        if (toolBar != null) {
            toolBar.setText(s);
        }
    }

    public void setToolBarVisibility(int visibility) {
        if (toolBar != null) {
            toolBar.setVisibility(visibility);
        }
    }

    public void setVisible(final boolean visible) {
        AnimationSet topAs = new AnimationSet(true);
        AnimationSet bottomAs = new AnimationSet(true);
        Animation topAn = createTopSlideAnimation(visible);
        Animation bottomAn = createBottomSlideAnimation(visible);
        topAn.setDuration(300);
        bottomAn.setDuration(300);
        topAs.addAnimation(topAn);
        bottomAs.addAnimation(bottomAn);
        // Children are shown first so they are drawn while sliding in.
        if (visible) {
            setVisibleLayout(visible);
            if (animationMode == 5) {
                bottomAs.setFillAfter(false);
            }
        } else if (animationMode == 5) {
            bottomAs.setFillAfter(true);
        }
        // When hiding, the top bar is animated only if it is still visible, so a bar that is
        // already gone is not slid again.
        if (visible || topLayout.getVisibility() == View.VISIBLE) { // 상단
            topLayout.startAnimation(topAs);
        }
        bottomLayout.startAnimation(bottomAs); // 하단

        // The animation begins on the next drawn frame, so a listener attached after
        // startAnimation still receives the start callback.
        bottomAs.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation s) {
                if (animationListener != null) {
                    animationListener.onSlideStart();
                }
            }

            @Override
            public void onAnimationRepeat(Animation s) {
                if (animationListener != null) {
                    animationListener.onSlideRepeat();
                }
            }

            @Override
            public void onAnimationEnd(Animation s) {
                if (visible) {
                    if (animationMode == 0) {
                        toolBar.setBackgroundResource(com.naver.epub.R.drawable.cardbook_pagebg_on);
                    }
                } else {
                    if (animationMode == 0
                            || animationMode == 6) {
                        toolBar.setBackgroundResource(com.naver.epub.R.drawable.cardbook_pagebg_off);
                    }
                    // Children are hidden only here, after the slide-out has played.
                    setVisibleLayout(visible);
                }
                // Animations that do not fill after are cleared. In mode 5 the hide keeps its
                // transform, which would be lost if it were cleared.
                if (!s.getFillAfter()) {
                    bottomLayout.clearAnimation();
                }
                if (animationListener != null) {
                    animationListener.onSlideEnd();
                }
            }
        });
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setVisibleLoadingAnimation(int isVisibility) {
    	loadingProgress.setVisibility(isVisibility);
    }
}
