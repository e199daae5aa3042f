/*
 * Runs an endlessly looping, center-locked carousel of a section's events with page dots, swipe
 * logging and an auto-scroll timer shared per service type. setSize stores the pixel size, derives
 * the ratio that initialize hands to the adapter, and sizes the side images. initialize builds the
 * adapter, centers the pager, attaches the dots (which report page changes back here), hooks up
 * swipe logging and fetches or creates the timer. When scrolling settles, onPageScrollStateChanged
 * moves the pager back into the middle range of positions so it never reaches an end. A touch
 * pauses the timer and releasing resumes it, subject to isAllowAutoRolling.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.naver.android.books.v2.customviews.CenterLockViewPager;
import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.entry.home.Section;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;

public class HomeCardPagerView extends HomeCardFrameLayout implements ViewPager.OnPageChangeListener, TimerControllable {

    private CenterLockViewPager pager;
    private HomeCardDotView dots;

    private ImageView left;
    private ImageView right;

    /**
     * Stays 1 until setSize runs, and at 1 the side images get zero width.
     */
    private float ratio = 1f;
    private int width, height;
    
    /**
     * Direction of the last swipe, written just before nclick reads it.
     */
    private boolean swipeLeft = false;
    
    private boolean dontcount = false;
    
    private CenterLockViewPagerScrollerTimer centerLockViewPagerScrollerTimer;
    /**
     * Set by setScrollTarget and consumed by initialize, which starts the timer once and then
     * clears it.
     */
    private boolean isReadyToScroll = false;
    private boolean isAllowAutoRolling = true;

    /**
     * The log code combines service type and swipeLeft. For example, a left swipe on a NOVEL card
     * logs "nmn.rbleft", and other service types log nothing.
     */
    private void nclick() {

        if (getType() == ContentServiceType.NOVEL) {
            NClicks.getInstance().enqueue(swipeLeft ? "nmn.rbleft" : "nmn.rbright",
                    0, 0);
        } else if (getType() == ContentServiceType.COMIC) {
            NClicks.getInstance().enqueue(swipeLeft ? "cmn.rbleft" : "cmn.rbright",
                    0, 0);
        } else if (getType() == ContentServiceType.EBOOK) {
            NClicks.getInstance().enqueue(swipeLeft ? "emn.rbleft" : "emn.rbright",
                    0, 0);
        }
    }
    
    public HomeCardPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public HomeCardPagerView(Context context) {
        super(context);
    }
    
    public HomeCardPagerView(Context context, RunBy runBy) {
        super(context, runBy);
    }
    
    public void setCurrentItem(int item) {
        // Jumps without animation.
        pager.setCurrentItem(item, false);
    }

    @Override
    public void initialize(ContentServiceType serviceType, final Section section, OnHomeCardActionListener listener) {
        super.initialize(serviceType, section, listener);
        
        pager.setOffscreenPageLimit(3);
        // ratio is read here, so setSize must be called before initialize for the computed value
        // to reach the adapter.
        pager.setAdapter(new HomeCardPagerAdapter(getContext(), section.eventList, serviceType, listener, ratio));
        pager.enableCenterLockOfChilds();
        // The event count is the starting item, which equals the lower bound of the range that
        // onPageScrollStateChanged keeps the pager in.
        pager.setCurrentItemInCenter(section.eventList.size());
        
        dots.initialize(pager, 6, 3);
        // This view receives page callbacks through the dot view rather than registering on the
        // pager itself.
        dots.setOnPageChangeListener(this);
        
        pager.setOnSwipeListener(new CenterLockViewPager.OnSwipeListener() {
            
            @Override
            public void onSwipeRight() {
                swipeLeft = false;
                
                nclick();
            }
            
            @Override
            public void onSwipeLeft() {
                swipeLeft = true;
                
                nclick();
            }

        });
        
        // One timer is pooled per service type. Only the first view of a type creates it, bound to
        // that view's pager, and later views of the same type reuse it.
        centerLockViewPagerScrollerTimer = ScrollerTimerPool.getTimer(getType());
        
        if(centerLockViewPagerScrollerTimer == null) {
            centerLockViewPagerScrollerTimer = new CenterLockViewPagerScrollerTimer(getContext(), pager);
            ScrollerTimerPool.setTimer(getType(), centerLockViewPagerScrollerTimer);
        }
        
        // The timer starts only if setScrollTarget(true) came before initialize. The flag is then
        // cleared, so a repeated initialize does not start it again unless the flag is set anew.
        if(isReadyToScroll) { 
            centerLockViewPagerScrollerTimer.start();
            isReadyToScroll = false;
        }
    }

    @Override
    public void onLayoutInflated(Context context) {
        pager = (CenterLockViewPager)findViewById(R.id.eventpager);
        dots = (HomeCardDotView)findViewById(R.id.dots);
        
        left = (ImageView)findViewById(R.id.left);
        right = (ImageView)findViewById(R.id.right);
    }

    @Override
    public int getSubviewResourceId() {
        return R.layout.v2_home_card_pager;
    }

    public void setSize(int width, int height) {

        this.width = width; 
        this.height = height;
        // Height is scaled by 360/280 and divided by width. Example: width 1080 and height 700
        // give 700*360/280 = 900, so the ratio is 900/1080 ≈ 0.833.
        this.ratio = ((float) height * 360f / 280f) / width;
        
        if (width < width) {
            FrameLayout.LayoutParams pagerParams = ((FrameLayout.LayoutParams) pager.getLayoutParams());
            pagerParams.width = width;
            pagerParams.height = height;
            pager.setLayoutParams(pagerParams);
        }

        // The cast requires this view to sit in a LinearLayout, and any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();
        params.width = width;
        params.height = height;
        setLayoutParams(params);
      
        FrameLayout.LayoutParams leftParams = ((FrameLayout.LayoutParams) left.getLayoutParams());
        // Each side image gets half of the width the ratio leaves over. With ratio 0.833 and width
        // 1080 that is (1-0.833)*0.5*1080 = 90 px each, truncated by the int cast.
        leftParams.width = (int)((1 - ratio) * 0.5 * width);
        left.setLayoutParams(leftParams);
        
        FrameLayout.LayoutParams rightParams = ((FrameLayout.LayoutParams) right.getLayoutParams());
        rightParams.width = (int)((1 - ratio) * 0.5 * width);
        right.setLayoutParams(rightParams);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

        // When idle, jump back into the middle copy of the looped items
        if (state == 0) {
            // State 0 is ViewPager's idle state, so the jump happens only after a drag or fling
            // has fully settled.
            final int count = getSection().eventList.size();
            // Example with 5 events: settling on 3 jumps to 8, settling on 11 jumps to 6, and
            // positions 5 to 9 stay put.
            final int position = pager.getCurrentItem(); 
            
            if (position < count) {
                dontcount = true;
                // The jump is unanimated, so the shift between looped copies is not seen.
                pager.setCurrentItem(position + count, false);
            } else if(position >= count * 2) {
            	dontcount = true;
                pager.setCurrentItem(position - count, false);
            }
        }
    }
    
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (dontcount) {
            dontcount = false;
        }
    }

    public int getWidthPixel () {
        return width;
    }

    public int getHeightPixel () {
        return height;
    }

    @Override
    public void resumeScrollTimer() {
        // Resume is skipped when auto rolling is disallowed, while pause always runs.
        if(centerLockViewPagerScrollerTimer != null && isAllowAutoRolling) {
            centerLockViewPagerScrollerTimer.resume();
        }
    }

    @Override
    public void pauseScrollTimer() {
        if(centerLockViewPagerScrollerTimer != null) {
            centerLockViewPagerScrollerTimer.pause();
        }
    }
    
    @Override
    public void setScrollTarget(boolean isReadyToScroll) {
        
         // Takes effect only at the next initialize.
         this.isReadyToScroll = isReadyToScroll;   
    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        
        // ACTION_DOWN pauses and UP or CANCEL resumes, so the carousel does not auto-scroll under
        // a finger. getAction is not masked, so only these exact codes match.
        switch(event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            pauseScrollTimer();
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            resumeScrollTimer();
            break;
        }
        
        // The event is always passed on, so the pager still receives the drag.
        return super.dispatchTouchEvent(event);
    }
    
    public void setAllowAutoRolling(boolean isAllow) {
        // Does not pause a running timer; it only blocks later resumes.
        isAllowAutoRolling = isAllow;
    }
    
    public boolean isAllowAutoRolling() {
        return isAllowAutoRolling;
    }
}
