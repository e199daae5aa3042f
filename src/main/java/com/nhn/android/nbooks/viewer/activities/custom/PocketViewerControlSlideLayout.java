/*
 * Builds the viewer's overlay controls, a top title bar and a bottom controller bar inside one
 * outer container, and slides them in or out with short translate animations. The constructor
 * inflates the layout, trims the top-bar buttons by a slide option read from XML attributes, and
 * leaves everything hidden. Callers pick a mode with setAnimationMode and then call
 * setVisible(true) or setVisible(false); the mode decides how far each bar travels and which
 * sections are set GONE when a hide ends. Two busy flags shared between setVisible and its
 * animation listeners stop a hide already in flight from being started again. An optional
 * IAnimationListener receives the animation callbacks.
 */
package com.nhn.android.nbooks.viewer.activities.custom;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nhn.android.nbooks.NaverBooksApplication;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.viewer.utils.StatusBarHelper;

public class PocketViewerControlSlideLayout extends RelativeLayout {

    /**
     * Length in milliseconds of both the title and the controller slides built by setVisible.
     */
    private static final int ANIMATION_DURATION = 200;

    private static final String TAG = "PocketViewerControlSlideLayout";

    /**
     * Animation mode stored by setAnimationMode and read by setVisible and the animation builders,
     * which give special handling to 0 through 5. These values are separate from the SLIDE_OPTION
     * constants, which only drive the constructor.
     */
    private int mMode = 0;
    /**
     * Values of the integer read from the SlideMenuButton attributes in the constructor; each one
     * picks which top-bar buttons are hidden or shown.
     */
    public static final int SLIDE_OPTION_COMIC = 0;
    public static final int SLIDE_OPTION_MAGAZINE = 1;
    public static final int SLIDE_OPTION_EPUB = 2;
    public static final int SLIDE_OPTION_COMIC_MAGAZINE = 3;
    public static final int SLIDE_OPTION_EPUB3 = 4;

    /**
     * Outer container holding both bars; its visibility is the only thing isVisible reports.
     */
    private RelativeLayout mControlSlideLayout;
    private LinearLayout mTopLayout;
    private LinearLayout mBottomLayout;
    private LinearLayout mControllerMenuLayout;
    private LinearLayout mTitleLayout;
    private LinearLayout mControllerLayout;
    private ProgressBar mLoadingBar;

    private LinearLayout mStraightPrevLayout;
    private LinearLayout mStraightNextLayout;

    private LinearLayout mContentTitleLayout;
    private RelativeLayout mSlideBarLayout;

    /**
     * Each flag is true from the start to the end of a hide slide on its bar, and lets
     * setVisible(false) skip starting a second one. A show clears both, so a later hide is never
     * skipped because of an earlier one.
     */
    private boolean isTopLayoutAnimating = false;
    private boolean isBottomLayoutAnimating = false;

    /**
     * Snapshots taken when mode 5 is chosen, used by setVisibleLayout to restore the prev and next
     * areas instead of applying a fixed per-mode rule.
     */
    private boolean isStraightPrevLayoutVisible;
    private boolean isStraightNextLayoutVisible;

    /**
     * Optional; every callback checks it for null, so leaving it unset only drops the
     * notifications.
     */
    private IAnimationListener mListener;

    /**
     * Receives the forwarded platform animation events. A show reports only the bottom bar's
     * slide, so one start and one end; a hide can report both bars, so up to two of each, and none
     * when both slides are skipped.
     */
    public interface IAnimationListener {
        void onAnimationStart();
        void onAnimationEnd();
        void onAnimationRepeat();
    }

    public PocketViewerControlSlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates with attach set to true, so the controls become children of this view and the
        // findViewById calls below search them.
        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.viewer_control_layout, this, true);

        // Index 0 of the SlideMenuButton attribute set holds the slide option; when the attribute
        // is absent it defaults to 0, SLIDE_OPTION_COMIC. The array is recycled at once because
        // only this one value is needed.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SlideMenuButton);
        int slideOption = typedArray.getInteger(0, 0);
        typedArray.recycle();
        DebugLogger.d("choong", "PocketViewerControlSlideLayout slideOption=" + slideOption);

        TextView title = (TextView) findViewById(R.id.viewerContentTitle);

        // Trims the top bar per option, hiding each removed button together with its right spacer.
        // Any value outside 0 to 4 leaves the inflated layout unchanged.
        switch (slideOption) {
        case SLIDE_OPTION_COMIC:
            setButtonAndRightSpaceVisibility(R.id.viewer2ScrapBtn, R.id.RightSpaceOfScrapBtn, View.GONE);
            findViewById(R.id.viewer2TocBtn).setVisibility(View.GONE);
            title.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            break;
        case SLIDE_OPTION_MAGAZINE:
            setButtonAndRightSpaceVisibility(R.id.viewer2SettingBtn, R.id.RightSpaceOfSettingBtn, View.GONE);
            break;
        case SLIDE_OPTION_COMIC_MAGAZINE:
            setButtonAndRightSpaceVisibility(R.id.viewer2SettingBtn, R.id.RightSpaceOfSettingBtn, View.GONE);
            setButtonAndRightSpaceVisibility(R.id.viewer2ScrapBtn, R.id.RightSpaceOfScrapBtn, View.GONE);
            break;
        case SLIDE_OPTION_EPUB:
            setButtonAndRightSpaceVisibility(R.id.viewer2bookmarkBtn, R.id.RightSpaceOfBookmarkBtn, View.GONE);
            findViewById(R.id.viewerSearchBtn).setVisibility(View.VISIBLE);
            title.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            // setPadding takes raw pixels, so this 25 px side inset does not scale with screen
            // density.
            title.setPadding(25, 0, 25, 0);
            break;
        // For example, option 4 shows the history back button, sets the setting and bookmark
        // buttons and their spacers GONE, and left-aligns the title with 25 px padding on each
        // side.
        case SLIDE_OPTION_EPUB3:
            findViewById(R.id.viewerHistoryBackBtn).setVisibility(View.VISIBLE);
            setButtonAndRightSpaceVisibility(R.id.viewer2SettingBtn, R.id.RightSpaceOfSettingBtn, View.GONE);
            setButtonAndRightSpaceVisibility(R.id.viewer2bookmarkBtn, R.id.RightSpaceOfBookmarkBtn, View.GONE);
            title.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            title.setPadding(25, 0, 25, 0);
            break;
        default:
            break;
        }

        // The switch above works through its own findViewById calls, so it does not depend on
        // these fields being set first.
        mControlSlideLayout = (RelativeLayout) findViewById(R.id.viewerControl);
        mTopLayout = (LinearLayout) findViewById(R.id.viewerTopLayout);
        mTitleLayout = (LinearLayout) findViewById(R.id.viewerTopControllerMenu);
        mStraightPrevLayout = (LinearLayout) findViewById(R.id.viewerStraightPrevLayout);
        mBottomLayout = (LinearLayout) findViewById(R.id.viewerBottomLayout);
        mControllerMenuLayout = (LinearLayout) findViewById(R.id.viewerControllerMenu);
        mControllerLayout = (LinearLayout) findViewById(R.id.viewerController);
        mStraightNextLayout = (LinearLayout) findViewById(R.id.viewerStraightNextLayout);
        mContentTitleLayout = (LinearLayout) findViewById(R.id.viewerContentTitleLayout);
        mSlideBarLayout = (RelativeLayout) findViewById(R.id.viewerSlideLayout);
        mLoadingBar = (ProgressBar)findViewById(R.id.viewerLoadingAni);

        setTitleTopMargin();

        // The controls start hidden with no animation; the first setVisible(true) makes them
        // visible again through setVisibleLayout.
        mTopLayout.setVisibility(View.GONE);
        mBottomLayout.setVisibility(View.GONE);
        mControlSlideLayout.setVisibility(View.GONE);
    }

    public void setAnimationListener(IAnimationListener listener) {
        mListener = listener;
    }

    /**
     * It sets no margin itself: when the application's cached status bar height is still 0 and the
     * screen size class is at most large (undefined, small, normal or large, so not xlarge), it
     * measures the height with StatusBarHelper and stores it in NaverBooksApplication.
     */
    public void setTitleTopMargin() {
        int statusBar = NaverBooksApplication.getStatusBarHeight();
        int ScreenSizeType = this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        DebugLogger.d("choong", "In viewer statusBarHeight=" + statusBar + ", screenSizeType=" + ScreenSizeType);
        if (statusBar == 0 && ScreenSizeType <= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            DebugLogger.d("choong", "In viewer here1");
            NaverBooksApplication.setStatusBarHeight(StatusBarHelper.getStatusBarHeight(getContext()));
        }
    }

    /**
     * Slides both bars in for true or out for false. New AnimationSets are built on each call,
     * with distances chosen by getTitleBarAnimation and getControllerBarAnimation from the current
     * mode and orientation.
     */
    public void setVisible(boolean isVisible) {
        DebugLogger.d(TAG, "setVisible=" + isVisible);
        AnimationSet animTitleSet = new AnimationSet(true);
        AnimationSet animControllerSet = new AnimationSet(true);
        Animation animTitleBar = getTitleBarAnimation(isVisible);
        Animation animControllerBar = getControllerBarAnimation(isVisible);

        animTitleBar.setDuration(ANIMATION_DURATION);
        animControllerBar.setDuration(ANIMATION_DURATION);

        animTitleSet.addAnimation(animTitleBar);
        animControllerSet.addAnimation(animControllerBar);

        // Show path: setVisibleLayout first makes every section visible, since a GONE view would
        // not draw its slide, and the busy flags are cleared before both slides start.
        if (isVisible) {
            setVisibleLayout();
            isTopLayoutAnimating = false;
            isBottomLayoutAnimating = false;
            mTopLayout.startAnimation(animTitleSet);
            
            if(mMode == 5) {
            	animControllerSet.setFillAfter(false);
            }
            mBottomLayout.startAnimation(animControllerSet);
            // The listener is attached after startAnimation; view animations begin on a later
            // frame, so the start callback still arrives. Only the controller set reports to
            // mListener on a show.
            animControllerSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (mListener != null) {
                        mListener.onAnimationStart();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    if (mListener != null) {
                        mListener.onAnimationRepeat();
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (mListener != null) {
                        mListener.onAnimationEnd();
                    }
                }
            });
        } else {
            // Hide path for the top bar: skipped in mode 4 and when the bar is not visible. If a
            // hide is already running, no new slide starts; the listener below is then attached to
            // a set that never runs, so the earlier slide's listener finishes the hide.
            if (mMode != 4 && mTopLayout.getVisibility() == View.VISIBLE) {
                if (!isTopLayoutAnimating) {
                    mTopLayout.startAnimation(animTitleSet);
                }
                animTitleSet.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    	isTopLayoutAnimating = true;
                        if (mListener != null) {
                            mListener.onAnimationStart();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                        if (mListener != null) {
                            mListener.onAnimationRepeat();
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                    	isTopLayoutAnimating = false;
                        // What goes GONE depends on the mode: 0 hides the whole top bar, 5 hides
                        // the content title and the top bar, and any other mode hides only the
                        // title menu section, leaving the top bar container visible.
                        if (mMode == 0) {
                            mTopLayout.setVisibility(View.GONE);
                        } else if(mMode == 5) {
                        	mContentTitleLayout.setVisibility(View.GONE);
                        	mTopLayout.setVisibility(View.GONE);
                        } else {
                            mTitleLayout.setVisibility(View.GONE);
                        }
                        if (mListener != null) {
                            mListener.onAnimationEnd();
                        }
                    }
                });
            }
            
            // The bottom bar slides out in every mode except 3, so in mode 3 it stays on screen
            // after a hide.
            if (mMode != 3) {
            	
            	if(mMode == 5){
            		animControllerSet.setFillAfter(true);
            	}
            	if(!isBottomLayoutAnimating) { 
            		mBottomLayout.startAnimation(animControllerSet);
            	}
                animControllerSet.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    	isBottomLayoutAnimating = true;
                        if (mListener != null) {
                            mListener.onAnimationStart();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                        if (mListener != null) {
                            mListener.onAnimationRepeat();
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                    	isBottomLayoutAnimating = false;
                        // Mode 0 hides the bottom bar and the outer container, which makes
                        // isVisible() return false; mode 5 hides the content title and slide bar;
                        // other modes hide only the controller section, so the outer container
                        // stays VISIBLE.
                        if (mMode == 0) {
                            mBottomLayout.setVisibility(View.GONE);
                            mControlSlideLayout.setVisibility(View.GONE);
                        } else if(mMode == 5) {
                        	mContentTitleLayout.setVisibility(View.GONE);
                        	mSlideBarLayout.setVisibility(View.GONE);
                        } else {
                            mControllerLayout.setVisibility(View.GONE);
                        }
                        // Detaches the finished animation from the bottom bar before listeners are
                        // told the hide has ended.
                        mBottomLayout.clearAnimation();
                        if (mListener != null) {
                            mListener.onAnimationEnd();
                        }
                    }
                });
            }
        }
    }


    /**
     * Shows the outer container and both bar containers at once, with no slide and without
     * touching the inner sections or the prev and next areas, which keep whatever state the last
     * show or hide left.
     */
    public void showControlSlideLayout() {
    	mTopLayout.setVisibility(View.VISIBLE);
    	mBottomLayout.setVisibility(View.VISIBLE);
    	mControlSlideLayout.setVisibility(View.VISIBLE);
    }
    
    /**
     * Reflects only the outer container; after a hide in any mode but 0 it still returns true
     * because only inner sections were set GONE.
     */
    public boolean isVisible() {
        return mControlSlideLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Sets the outer container's visibility directly from a View visibility constant, bypassing
     * the animations and the busy flags.
     */
    public void setVisible(int visiable) {
    	mControlSlideLayout.setVisibility(visiable);
    }

    /**
     * In mode 5 the current prev and next visibility is saved before both are hidden, so
     * setVisibleLayout can bring back exactly the ones that were showing. Calling this with 5
     * again while they are hidden records them as hidden. Other modes only store the value.
     */
    public void setAnimationMode(int mode) {
        mMode = mode;
        if(mMode == 5) {
        	isStraightPrevLayoutVisible = getVisibleStraightPrevLayout();
        	setVisibleStraightPrevLayout(View.GONE);
        	isStraightNextLayoutVisible = getVisibleStraightNextLayout();
        	setVisibleStraightNextLayout(View.GONE);
        }
    }

    public int getAnimationMode() {
        return mMode;
    }

    /**
     * Each of these three toggles one top-bar button together with its spacer, taking a View
     * visibility constant.
     */
    public void setVisibleEffectPopupBtn(int visibility) {
        setButtonAndRightSpaceVisibility(R.id.viewer2SettingBtn, R.id.RightSpaceOfSettingBtn, visibility);
    }

    public void setVisibleScrapListBtn(int visibility) {
        setButtonAndRightSpaceVisibility(R.id.viewer2ScrapBtn, R.id.RightSpaceOfScrapBtn, visibility);
    }

    public void setVisibleEpub3BookmarkListBtn(int visibility) {
        setButtonAndRightSpaceVisibility(R.id.viewer2bookmarkBtn, R.id.RightSpaceOfBookmarkBtn, visibility);
    }

    /**
     * Only VISIBLE plays the fade-in; GONE or INVISIBLE take effect at once.
     */
    public void setVisiblemControllerMenuLayout(int visibility) {
        if (mControllerMenuLayout != null) {
            mControllerMenuLayout.setVisibility(visibility);
            if(visibility == View.VISIBLE) {
            	Animation animPopup = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
            	mControllerMenuLayout.startAnimation(animPopup);
            }
        }
    }

    public void setVisibleStraightPrevLayout(int visibility) {
        if (mStraightPrevLayout != null) {
            mStraightPrevLayout.setVisibility(visibility);
        }
    }

    /**
     * INVISIBLE counts as not visible here, and a missing view reports false.
     */
    public boolean getVisibleStraightPrevLayout() {
    	boolean isVisible = false;
        if (mStraightPrevLayout != null) {
            if (mStraightPrevLayout.getVisibility() == View.VISIBLE) {
                isVisible = true;
            } else {
                isVisible = false;
            }
        }
        return isVisible;
    }

    public void setVisibleStraightNextLayout(int visibility) {
        if (mStraightNextLayout != null) {
            mStraightNextLayout.setVisibility(visibility);
        }
    }

    public boolean getVisibleStraightNextLayout() {
    	boolean isVisible = false;
        if (mStraightNextLayout != null) {
            if (mStraightNextLayout.getVisibility() == View.VISIBLE) {
            	isVisible = true;
            } else {
            	isVisible = false;
            }
        }
        return isVisible;
    }

    /**
     * It sets the setting, contents and scrap buttons by an option value from 0 to 3: the setting
     * button is shown for all four, the contents button for 1 to 3, scrap only for 2, which also
     * hides the bookmark button. Any other value changes nothing.
     */
    public void setVisibleBookmarkListBtn(int slideOptionMode) {
        if (slideOptionMode == 0) {
            setButtonAndRightSpaceVisibility(R.id.viewer2SettingBtn, R.id.RightSpaceOfSettingBtn, View.VISIBLE);
            findViewById(R.id.viewer2TocBtn).setVisibility(View.GONE);
            setButtonAndRightSpaceVisibility(R.id.viewer2ScrapBtn, R.id.RightSpaceOfScrapBtn, View.GONE);
        } else if (slideOptionMode == 1) {
            setButtonAndRightSpaceVisibility(R.id.viewer2SettingBtn, R.id.RightSpaceOfSettingBtn, View.VISIBLE);
            findViewById(R.id.viewer2TocBtn).setVisibility(View.VISIBLE);
            setButtonAndRightSpaceVisibility(R.id.viewer2ScrapBtn, R.id.RightSpaceOfScrapBtn, View.GONE);
        } else if (slideOptionMode == 2) {
            setButtonAndRightSpaceVisibility(R.id.viewer2SettingBtn, R.id.RightSpaceOfSettingBtn, View.VISIBLE);
            findViewById(R.id.viewer2TocBtn).setVisibility(View.VISIBLE);
            setButtonAndRightSpaceVisibility(R.id.viewer2ScrapBtn, R.id.RightSpaceOfScrapBtn, View.VISIBLE);
            setButtonAndRightSpaceVisibility(R.id.viewer2bookmarkBtn, R.id.RightSpaceOfBookmarkBtn, View.GONE);
        } else if (slideOptionMode == 3) {
            setButtonAndRightSpaceVisibility(R.id.viewer2SettingBtn, R.id.RightSpaceOfSettingBtn, View.VISIBLE);
            findViewById(R.id.viewer2TocBtn).setVisibility(View.VISIBLE);
            setButtonAndRightSpaceVisibility(R.id.viewer2ScrapBtn, R.id.RightSpaceOfScrapBtn, View.GONE);
        }
    }
    
    /**
     * The loading bar and the page text swap places: VISIBLE shows the bar and sets the text GONE,
     * while any other value is applied to the bar and makes the text visible again.
     */
    public void setVisibleLoadingAnimation(int visibility) {
    	if(mLoadingBar != null){
    		mLoadingBar.setVisibility(visibility);
    	}
    	TextView view = (TextView)findViewById(R.id.viewerPageText);
    	if(view != null) {
    		if(visibility == View.VISIBLE) {
            	view.setVisibility(View.GONE);
    		} else {
    			view.setVisibility(View.VISIBLE);
    		}
    	}
    }
    
    /**
     * Returns the loading bar's current View visibility constant, as last set by
     * setVisibleLoadingAnimation or by the inflated layout.
     */
    public int getVisibilityLoadingAnimation() {
    	return mLoadingBar.getVisibility();
    }
    

    /**
     * Forces every section visible, then decides the straight prev and next areas by mode: 0 hides
     * both, 1 and 3 show only prev, 2 and 4 show only next, and 5 restores the snapshot from
     * setAnimationMode; any other mode leaves them as they were.
     */
    private void setVisibleLayout() {
        mControlSlideLayout.setVisibility(View.VISIBLE);
        mTopLayout.setVisibility(View.VISIBLE);
        mTitleLayout.setVisibility(View.VISIBLE);
        mBottomLayout.setVisibility(View.VISIBLE);
        mControllerLayout.setVisibility(View.VISIBLE);
        mContentTitleLayout.setVisibility(View.VISIBLE);
        mSlideBarLayout.setVisibility(View.VISIBLE);

        switch (mMode) {
        case 0:
            mStraightPrevLayout.setVisibility(View.GONE);
            mStraightNextLayout.setVisibility(View.GONE);
            break;
        case 1:
        case 3:
            mStraightPrevLayout.setVisibility(View.VISIBLE);
            mStraightNextLayout.setVisibility(View.GONE);
            break;
        case 2:
        case 4:
        	mStraightPrevLayout.setVisibility(View.GONE);
        	mStraightNextLayout.setVisibility(View.VISIBLE);
            break;
        case 5:
            if(isStraightNextLayoutVisible) {
            	mStraightNextLayout.setVisibility(View.VISIBLE);
            } else {
            	mStraightNextLayout.setVisibility(View.GONE);
            }
            if(isStraightPrevLayoutVisible) {
            	mStraightPrevLayout.setVisibility(View.VISIBLE);
            } else {
            	mStraightPrevLayout.setVisibility(View.GONE);
            }
            break;
        }
    }
    

    /**
     * Builds the vertical slide for the top bar, with distances as fractions of the bar's own
     * height and negative meaning up. A show normally starts one full height above and ends at 0;
     * in mode 3 it starts only 0.5 of the height up in portrait or 0.4 in landscape, so a 120 px
     * bar starts 60 px up in portrait. A hide ends a full height up, except in mode 1, which stops
     * at 0.5 or 0.4.
     */
    private Animation getTitleBarAnimation(boolean isVisible) {

        Animation animation = null;
        if (isVisible) {
            if (mMode == 3) {
                if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                    animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                            TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, -0.5f,
                            TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
                } else {
                    animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                            TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, -0.4f,
                            TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
                }
            } else {
                animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, -1.0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
            }
        } else {
            if (mMode == 1) {
                if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                    animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                            TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                            TranslateAnimation.RELATIVE_TO_SELF, -0.5f);
                } else {
                    animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                            TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                            TranslateAnimation.RELATIVE_TO_SELF, -0.4f);
                }
            } else {
                animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                        TranslateAnimation.RELATIVE_TO_SELF, -1.0f);
            }
        }
        return animation;
    }

    /**
     * Bottom-bar counterpart, where positive fractions move down. A show starts one full height
     * below except in mode 4 (0.65 portrait, 0.6 landscape) and mode 5 (0.46, 0.48); a hide ends a
     * full height below except in mode 2 (0.65, 0.6) and mode 5 (0.46, 0.48). For example, a 200
     * px bar in mode 5 portrait travels 92 px.
     */
    private Animation getControllerBarAnimation(boolean isVisible) {
        Animation animation = null;
        if (isVisible) {
            if (mMode == 4) {
                if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                    animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                            TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.65f,
                            TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
                } else {
                    animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                            TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.6f,
                            TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
                }
            }  else if(mMode == 5){
            	if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                    animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                            TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.46f,
                            TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
                } else {
                    animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                            TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.48f,
                            TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
                }
            } else {
                animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
            }
        } else {
            if (mMode == 2) {
                if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                    animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                            TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                            TranslateAnimation.RELATIVE_TO_SELF, 0.65f);
                } else {
                    animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                            TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                            TranslateAnimation.RELATIVE_TO_SELF, 0.6f);
                }
            } else if(mMode == 5){
            	if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                    animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                            TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                            TranslateAnimation.RELATIVE_TO_SELF, 0.46f);
                } else {
                    animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                            TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                            TranslateAnimation.RELATIVE_TO_SELF, 0.48f);
                }
			} else {
                animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 1.0f);
            }
        }

        return animation;
    }
    
    /**
     * Keeps a button and its spacer in the same state, so hiding a button also removes the gap
     * beside it. Both ids must exist in the inflated layout, or the call fails with a
     * NullPointerException.
     */
    private void setButtonAndRightSpaceVisibility(int buttonID, int spaceID, int visibility) {
        findViewById(buttonID).setVisibility(visibility);
        findViewById(spaceID).setVisibility(visibility);
    }
}
