/*
 * A RelativeLayout that inflates the card viewer's controls, a top title bar and a bottom
 * controller area, and shows or hides them by sliding. On creation it pushes the title bar down by
 * the status bar height. setVisible slides the title bar by its full height and the bottom area by
 * a fraction of its height. The fraction, the fill-after behaviour, which children are hidden and
 * the toolbar background all depend on mMode, which callers set through setAnimationMode before
 * calling setVisible. Children are made visible before a slide-in and hidden only when the
 * controller slide-out ends; animation events go to the optional listener.
 */
package com.nhn.android.nbooks.viewer.activities.custom;

import android.content.Context;
import android.content.res.Configuration;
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

import com.nhn.android.nbooks.NaverBooksApplication;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.viewer.utils.StatusBarHelper;

public class CardBookControlSlideLayout extends RelativeLayout {
	
	/**
	 * Length in milliseconds of both the title and controller slides started by setVisible.
	 */
	private static final int DURATION_ANIMATION = 300;
	
	/**
	 * Receives the start, repeat and end events of the bottom controller animation only; the title
	 * animation reports nothing.
	 */
	private PocketViewerControlSlideLayout.IAnimationListener mListener;

	private LinearLayout mTopLayout;
	private RelativeLayout mBottomLayout;
	private Button mToolBar;
	private LinearLayout mControllerMenuLayout;
	private LinearLayout mContentTitleLayout;
	private RelativeLayout mSlideBarLayout;
	private ProgressBar mLoadingBar;

	/**
	 * Read by setVisible, setVisibleLayout and getControllerBarAnimation, which have separate
	 * branches for 0, 5 and 6. Any other value takes the default slide distances, and on hide only
	 * the title bar is set GONE.
	 */
	private int mMode = 0;

	public CardBookControlSlideLayout(Context context) {
		super(context);
		initialize(context);
	}

	public CardBookControlSlideLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context);
	}

	public CardBookControlSlideLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize(context);
	}

	public void setAnimationListener(PocketViewerControlSlideLayout.IAnimationListener listener) {
		mListener = listener;
	}

	/**
	 * Inflating with attachToRoot true makes the layout's views children of this view, so the
	 * findViewById lookups that follow succeed. The margin step comes last because it needs
	 * mTopLayout.
	 */
	private void initialize(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.viewer_card_control_layout, this, true);

		mTopLayout = (LinearLayout) findViewById(R.id.viewerTopLayout);
		mBottomLayout = (RelativeLayout) findViewById(R.id.viewerBottomLayout);
		mToolBar = (Button) findViewById(R.id.viewerToolBar);
		mControllerMenuLayout = (LinearLayout) findViewById(R.id.viewerControllerMenu);
		mContentTitleLayout = (LinearLayout) findViewById(R.id.viewerContentTitleLayout);
		mSlideBarLayout = (RelativeLayout) findViewById(R.id.viewerSlideLayout);

		mLoadingBar = (ProgressBar) findViewById(R.id.viewerLoadingAni);
		
		setTitleTopMargin();
	}
	
	/**
	 * The status bar height is cached in the application. When the cache is 0 and the masked
	 * screen size is at most LARGE (which includes UNDEFINED), the height is measured with
	 * StatusBarHelper and written back so later calls reuse it. When the cache is 0 on an XLARGE
	 * screen, the margin becomes 0 and nothing is cached.
	 */
	public void setTitleTopMargin() {
		int statusBarHeight = NaverBooksApplication.getStatusBarHeight();
		int screenSize = getResources().getConfiguration().screenLayout;
		screenSize = screenSize & Configuration.SCREENLAYOUT_SIZE_MASK;
		
		DebugLogger.d("devtag", "In card viewer statusBarHeight=" + statusBarHeight + ", screenSizeType=" + screenSize);
		
		if (statusBarHeight == 0 && screenSize <= Configuration.SCREENLAYOUT_SIZE_LARGE) {
			DebugLogger.d("devtag", "In card viewer here1");
			statusBarHeight = StatusBarHelper.getStatusBarHeight(getContext());
			setTitleLayoutTopMargin(statusBarHeight);
			
			NaverBooksApplication.setStatusBarHeight(statusBarHeight);
		} else {
			setTitleLayoutTopMargin(statusBarHeight);
		}
	}
	
	/**
	 * The cast requires the title bar's layout params to be MarginLayoutParams. Setting them again
	 * makes the new top margin take effect at the next layout.
	 */
	private void setTitleLayoutTopMargin(int top) {
		if (mTopLayout != null) {
			MarginLayoutParams marginLp = (MarginLayoutParams) mTopLayout.getLayoutParams();
			marginLp.setMargins(0, top, 0, 0);
			
			mTopLayout.setLayoutParams(marginLp);
		}
	}

	// Title / Controller Layout Slide in / out
	public void setVisible(final boolean isVisible) {

		// Each call builds fresh sets. Passing true makes each set's interpolator apply to the
		// animation it holds.
		AnimationSet animTitleSet = new AnimationSet(true);
		AnimationSet animControllerSet = new AnimationSet(true);

		Animation animTitleBar = getTitleBarAnimation(isVisible);
		Animation animControllerBar = getControllerBarAnimation(isVisible);

		animTitleBar.setDuration(DURATION_ANIMATION);
		animControllerBar.setDuration(DURATION_ANIMATION);

		animTitleSet.addAnimation(animTitleBar);
		animControllerSet.addAnimation(animControllerBar);

		// Showing makes the children visible first so the slide-in is drawn. Hiding leaves them
		// visible until onAnimationEnd so the slide-out can be seen.
		if (isVisible) {
			setVisibleLayout(isVisible);
			// In mode 5 fill-after is on only when hiding, so the bottom area stays drawn at its
			// end offset (35% of its height down) with the controller menu still showing. Showing
			// turns fill-after off so the area ends at its laid-out position.
			if (mMode == 5) {
				animControllerSet.setFillAfter(false);
			}
		} else {
			if (mMode == 5) {
				animControllerSet.setFillAfter(true);
			}
		}

		// The title slide-out is skipped when the title bar is already GONE, so a hidden bar is
		// not animated again.
		if (isVisible || mTopLayout.getVisibility() == View.VISIBLE)
			mTopLayout.startAnimation(animTitleSet);

		mBottomLayout.startAnimation(animControllerSet);

		// The listener is on the controller set only, so the final visibility and background
		// changes follow the bottom slide.
		animControllerSet.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				if (mListener != null)
					mListener.onAnimationStart();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				if (mListener != null)
					mListener.onAnimationRepeat();
			}

			// The toolbar background changes only in mode 0 (both directions) and in mode 6
			// (hiding only). Other modes keep their current background.
			@Override
			public void onAnimationEnd(Animation animation) {
				if (isVisible) {
					if (mMode == 0)
						mToolBar.setBackgroundResource(R.drawable.cardbook_pagebg_on);
				} else {
					if (mMode == 0 || mMode == 6) {
						mToolBar.setBackgroundResource(R.drawable.cardbook_pagebg_off);
					}
					setVisibleLayout(isVisible);
				}
				// Clears a finished animation that does not fill after, so the next setVisible
				// starts from the view's laid-out position; a fill-after one keeps its offset.
				if (!animation.getFillAfter()) {
					mBottomLayout.clearAnimation();
				}

				if (mListener != null)
					mListener.onAnimationEnd();
			}
		});
	}

	/**
	 * Reflects only the controller menu. A hide in mode 5 leaves that menu visible, so this still
	 * returns true afterwards.
	 */
	public boolean isVisible() {
		if (mControllerMenuLayout.getVisibility() == View.VISIBLE) {
			return true;
		}

		return false;
	}

	public void setToolBarVisibility(int visibility) {
		if (mToolBar != null)
			mToolBar.setVisibility(visibility);
	}
	
	public void setToolBarText(CharSequence text) {
		if (mToolBar != null)
			mToolBar.setText(text);
	}

	public void setAnimationMode(int mode) {
		mMode = mode;
	}

	public int getAnimationMode() {
		return mMode;
	}

	// Loading Animation Visibility
	public void setVisibleLoadingAnimation(int visibility) {
		mLoadingBar.setVisibility(visibility);
	}

	/**
	 * Hiding never sets the bottom layout or the toolbar GONE; only the title bar and, depending
	 * on mode, some inner children.
	 */
	private void setVisibleLayout(final boolean isVisible) {

		if (isVisible) {
			mTopLayout.setVisibility(View.VISIBLE);
			mBottomLayout.setVisibility(View.VISIBLE);
			mToolBar.setVisibility(View.VISIBLE);
			mControllerMenuLayout.setVisibility(View.VISIBLE);
			mContentTitleLayout.setVisibility(View.VISIBLE);
			mSlideBarLayout.setVisibility(View.VISIBLE);
		} else {
			mTopLayout.setVisibility(View.GONE);
			if (mMode == 0 || mMode == 6) {
				mControllerMenuLayout.setVisibility(View.GONE);
				mContentTitleLayout.setVisibility(View.GONE);
				mSlideBarLayout.setVisibility(View.GONE);
			} else if (mMode == 5) {
				// the controller menu stays visible in this mode
				mContentTitleLayout.setVisibility(View.GONE);
				mSlideBarLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * RELATIVE_TO_SELF -1.0 is one full bar height above the laid-out position. Showing runs from
	 * -1 to 0 and hiding from 0 to -1.
	 */
	private Animation getTitleBarAnimation(final boolean isVisible) {
		Animation animation = null;
		if (isVisible) {
			animation = new TranslateAnimation(
					TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
					TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
					TranslateAnimation.RELATIVE_TO_SELF, -1.0f,
					TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
		} else {
			animation = new TranslateAnimation(
					TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
					TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
					TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
					TranslateAnimation.RELATIVE_TO_SELF, -1.0f);
		}

		return animation;
	}

	/**
	 * Y values are fractions of the bottom layout's own height. For a 200px area, 0.82 is 164px
	 * down, 0.35 is 70px, and 1.0 (mode 6, hide only) is the full 200px. Mode 6 shows with the
	 * default 0.82.
	 */
	private Animation getControllerBarAnimation(final boolean isVisible) {
		Animation animation = null;
		if (isVisible) {
			if (mMode == 5) {
				animation = new TranslateAnimation(
						TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
						TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
						TranslateAnimation.RELATIVE_TO_SELF, 0.35f,
						TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
			} else {

				animation = new TranslateAnimation(
						TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
						TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
						TranslateAnimation.RELATIVE_TO_SELF, 0.82f,
						TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
			}
		} else {
			if (mMode == 5) {
				animation = new TranslateAnimation(
						TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
						TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
						TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
						TranslateAnimation.RELATIVE_TO_SELF, 0.35f);
			} else if (mMode == 6) {
				animation = new TranslateAnimation(
						TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
						TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
						TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
						TranslateAnimation.RELATIVE_TO_SELF, 1.0f);
			} else {
				animation = new TranslateAnimation(
						TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
						TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
						TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
						TranslateAnimation.RELATIVE_TO_SELF, 0.82f);
			}
		}

		return animation;
	}
}
