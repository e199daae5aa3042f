/*
 * Runs a two-stage 3D card flip on the cardbook layout. flipToPage turns the current view a
 * quarter turn until it is edge-on. The first stage's listener then swaps the page view in the
 * pager for the card's front or back view and turns it the rest of the way. The flipEnabled flag
 * is cleared when the first stage starts and set again when it ends, so flipToPage ignores calls
 * made during that stage. After the swap it stores the page index and notifies the
 * CardbookListener of the opened page. It then either reports a fullscreen change or loads a
 * scroll-content check into a web view.
 */
package com.naver.cardbook.api;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import com.naver.cardbook.CardbookViewerLayout;
import com.naver.cardbook.api.callback.CardbookListener;
import com.naver.cardbook.api.etc.HorizontalPager;
import com.naver.cardbook.api.etc.Rotate3dAnimation;

public class CardFlipTransition
{
    /**
     * Carries the target page index and the side to show from flipToPage to the end of the first
     * stage, where it does the swap and starts the second stage.
     */
    private class CardbookAnimationListener
        implements android.view.animation.Animation.AnimationListener
    {

        static int getPosition(CardbookAnimationListener animationListener)
        {
            return animationListener.position;
        }

        static boolean getShowingBack(CardbookAnimationListener animationListener)
        {
            return animationListener.showingBack;
        }

        public void onAnimationEnd(Animation animation)
        {
        	// Posting puts the pager change on the UI thread's message queue, so it runs after
        	// this animation callback has returned.
        	getLayout(CardFlipTransition.this).post(new Runnable () {
				@Override
				public void run() {
					// The chosen side goes into the pager at the same index it was removed from,
					// so the page keeps its position.
					getPager(CardFlipTransition.this)
		            .removeViewAt(CardbookAnimationListener.getPosition(CardbookAnimationListener.this));
		    if(CardbookAnimationListener.getShowingBack(CardbookAnimationListener.this))
		    {
		        getPager(CardFlipTransition.this).addView(getViewContainer(CardFlipTransition.this).getBackView(), CardbookAnimationListener.getPosition(CardbookAnimationListener.this));
		        // The back side starts at -270, edge-on like the -90 where the first stage
		        // stopped, and turns to -360, which faces the viewer.
		        setRotateAnimation(CardFlipTransition.this, new Rotate3dAnimation(-270F, -360F, getPivotX(CardFlipTransition.this), getPivotY(CardFlipTransition.this), 0.0F, true));
		    } else
		    {
		        getPager(CardFlipTransition.this).addView(getViewContainer(CardFlipTransition.this).getFrontView(), CardbookAnimationListener.getPosition(CardbookAnimationListener.this));
		        // The front side mirrors this: it starts at -90, edge-on like the -270 where its
		        // first stage stopped, and turns back to 0.
		        setRotateAnimation(CardFlipTransition.this, new Rotate3dAnimation(-90F, -0F, getPivotX(CardFlipTransition.this), getPivotY(CardFlipTransition.this), 0.0F, false));
		    }
		    // The second stage uses the same 300 ms linear timing but gets no listener, so it
		    // never changes flipEnabled.
		    getRotateAnimation(CardFlipTransition.this).setDuration(300L);
		    getRotateAnimation(CardFlipTransition.this).setInterpolator(new LinearInterpolator());
		    getLayout(CardFlipTransition.this).startAnimation(getRotateAnimation(CardFlipTransition.this));
		    // The page index is updated after the new side is in the pager and before the listener
		    // hears about the opened page.
		    getViewContainer(CardFlipTransition.this).setPageIndex(CardbookAnimationListener.getPosition(CardbookAnimationListener.this));
		    // Reports the navigator's current page, the card flag for this index, whether the
		    // current card allows flipping, and the bookmark URL.
		    getListener(CardFlipTransition.this).onPageOpened(getNavigationDelegator(CardFlipTransition.this).getNavigator().getCurrentPage(), getNavigationDelegator(CardFlipTransition.this).getNavigator().isCardEnabled(CardbookAnimationListener.getPosition(CardbookAnimationListener.this)), getNavigationDelegator(CardFlipTransition.this).getNavigator().current().isAllowFlip(), getNavigationDelegator(CardFlipTransition.this).bookmarkUrl());
		    // If the current card has a flip setting for this flag, a fullscreen change is
		    // reported. Otherwise getScrollContentExist(index, flag) is loaded into the front view
		    // when the flag is true, and into the back view when it is false.
		    if(getNavigationDelegator(CardFlipTransition.this).getNavigator().current().isFlipSet(getNavigationDelegator(CardFlipTransition.this).getNavigator().isCardEnabled(CardbookAnimationListener.getPosition(CardbookAnimationListener.this))))
		        getListener(CardFlipTransition.this).onFullscreenChanged(getNavigationDelegator(CardFlipTransition.this).getNavigator().currentFlip(getNavigationDelegator(CardFlipTransition.this).getNavigator().isCardEnabled(CardbookAnimationListener.getPosition(CardbookAnimationListener.this))));
		    else
		    if(getNavigationDelegator(CardFlipTransition.this).getNavigator().isCardEnabled(CardbookAnimationListener.getPosition(CardbookAnimationListener.this)))
		        getViewContainer(CardFlipTransition.this).getFrontView().loadUrl((new StringBuilder()).append("javascript:getScrollContentExist(").append(CardbookAnimationListener.getPosition(CardbookAnimationListener.this)).append(", true);").toString());
		    else
		        getViewContainer(CardFlipTransition.this).getBackView().loadUrl((new StringBuilder()).append("javascript:getScrollContentExist(").append(CardbookAnimationListener.getPosition(CardbookAnimationListener.this)).append(", false);").toString());
				}
			});
            // This runs when the first stage ends, before the posted swap, so a new flipToPage is
            // accepted while the second stage plays.
            setFlipEnabled(CardFlipTransition.this, true);
        }

        public void onAnimationRepeat(Animation animation)
        {
        }

        public void onAnimationStart(Animation animation)
        {
        	// Blocks flipToPage for as long as this first-stage animation runs.
        	setFlipEnabled(CardFlipTransition.this, false);
        }

        private int position;
        private boolean showingBack;


        public CardbookAnimationListener (int position, boolean showingBack)
        {
            this.position = position;
            this.showingBack = showingBack;
        }
    }


    static CardbookListener getListener(CardFlipTransition transition)
    {
        return transition.listener;
    }

    static int getPivotX(CardFlipTransition transition)
    {
        return transition.pivotX;
    }

    static int getPivotY(CardFlipTransition transition)
    {
        return transition.pivotY;
    }

    static CardbookViewerLayout getLayout(CardFlipTransition transition)
    {
        return transition.layout;
    }

    static HorizontalPager getPager(CardFlipTransition transition)
    {
        return transition.pager;
    }

    static NavigationDelegator getNavigationDelegator(CardFlipTransition transition)
    {
        return transition.navigationDelegator;
    }

    static Rotate3dAnimation getRotateAnimation(CardFlipTransition transition)
    {
        return transition.rotateAnimation;
    }

    static ViewContainer getViewContainer(CardFlipTransition transition)
    {
        return transition.viewContainer;
    }

    static void setFlipEnabled(CardFlipTransition transition, boolean enabled)
    {
        transition.flipEnabled = enabled;
    }

    static void setRotateAnimation(CardFlipTransition transition, Rotate3dAnimation animation)
    {
        transition.rotateAnimation = animation;
    }

    /**
     * flipEnabled starts true so the first flip is accepted; the pivot and rotateAnimation stay
     * unset until flipToPage runs.
     */
    public CardFlipTransition(CardbookViewerLayout layout, ViewContainer viewContainer, NavigationDelegator navigationDelegator, HorizontalPager horizontalPager, CardbookListener cardbookListener)
    {
        flipEnabled = true;
        this.viewContainer = viewContainer;
        this.navigationDelegator = navigationDelegator;
        pager = horizontalPager;
        this.layout = layout;
        listener = cardbookListener;
    }

    public void flipToPage(int pageIndex)
    {
        // While a first stage is running, calls are dropped, not queued.
        if(flipEnabled)
        {
            boolean showingBack = navigationDelegator.getNavigator().isCardEnabled(pageIndex);
            // The pivot is the centre of the page view; for example, a 1080x1920 page gives (540,
            // 960). The second stage reuses this pivot.
            pivotX = pager.getPageView(pageIndex).getWidth() / 2;
            pivotY = pager.getPageView(pageIndex).getHeight() / 2;
            // A true card flag turns from 0 to -90 and later shows the back view. A false flag
            // turns from -360 to -270 and later shows the front view.
            if(showingBack)
                rotateAnimation = new Rotate3dAnimation(-0F, -90F, pivotX, pivotY, 0.0F, true);
            else
                rotateAnimation = new Rotate3dAnimation(-360F, -270F, pivotX, pivotY, 0.0F, false);
            rotateAnimation.setDuration(300L);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setAnimationListener(new CardbookAnimationListener(pageIndex, showingBack));
            // The animation is applied to the whole layout, not to the page view.
            layout.startAnimation(rotateAnimation);
        }
    }

    private HorizontalPager pager;
    private boolean flipEnabled;
    /**
     * Holds the first-stage animation, then the posted swap replaces it with the second-stage one.
     */
    private Rotate3dAnimation rotateAnimation;
    private ViewContainer viewContainer;
    private NavigationDelegator navigationDelegator;
    /**
     * Written by flipToPage and read when the second stage is built, so both stages turn about the
     * same point.
     */
    private int pivotX;
    private int pivotY;
    private CardbookViewerLayout layout;
    private CardbookListener listener;
}
