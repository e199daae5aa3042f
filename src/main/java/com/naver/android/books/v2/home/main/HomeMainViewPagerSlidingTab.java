/*
 * Shows one invisible, equal-width touch target per ViewPager page and has a
 * HomeMainViewPagerSlidingTabDrawer paint the titles and the moving indicator over them.
 * setViewPager() must come first: it builds the targets, registers this view as the pager's
 * page-change listener and creates the drawer. onLayout() then sizes the drawer's bitmap. Page
 * events update the drawer and are passed on to an optional listener, and onDraw() paints the
 * drawer's output. A tap switches the pager to the tapped page and enqueues an NClicks event.
 */
package com.naver.android.books.v2.home.main;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.nclicks.NClicks;

import java.util.ArrayList;

/**
 * setViewPager() 메서드로 ViewPager 를 뷰에 셋팅해줘야 한다.
 * 
 * 텍스트 크기는 XML 속성으로 변경이 가능하다.
 * 
 */
public class HomeMainViewPagerSlidingTab extends LinearLayout implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private ViewPager viewPager        = null;
    /**
     * This view takes the pager's single listener slot, so a caller that also needs page events
     * sets its listener here; each event reaches it after the drawer.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    private HomeMainViewPagerSlidingTabDrawer  drawer           = null;
    private ArrayList<View>  tabViews       = new ArrayList<View>();
    /**
     * Title size in sp, 17 unless the first attribute of the styleable overrides it.
     */
    private int              textSize = 17;

    public HomeMainViewPagerSlidingTab(Context context) {
        super(context);
        init(context);
    }

    public HomeMainViewPagerSlidingTab(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (null != attrs) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HomeMainViewPagerSlidingTab);
            {
                // Index 0 is the first attribute declared in the HomeMainViewPagerSlidingTab
                // styleable.
                textSize = a.getInt(0, textSize);
            }
            a.recycle();
        }

        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.v2_main_viewpager_slidingtab, this);
        // LinearLayout skips onDraw by default; clearing the flag lets onDraw paint the drawer.
        setWillNotDraw(false);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if( drawer != null ) {
            // The overlay bitmap matches the view size, so it is rebuilt on a real size change
            // or when a new drawer has none yet. A bitmap cannot be created with a zero width or height.
            if( (changed || !drawer.isInitialized()) && (right-left)>0 && (bottom-top)>0 ) {
                drawer.init(right-left, bottom-top, textSize);
                // viewPager is non-null here because a drawer exists only after setViewPager().
                // Syncing to the current page with offset 0 places the indicator under the
                // selected tab rather than tab 0.
                drawer.onPageScrolled(viewPager.getCurrentItem(), 0, 0);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if( drawer != null && drawer.isInitialized() ) {
            drawer.draw(canvas);
        }
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;

        // This also drops the children inflated by init() and any earlier targets, so the children
        // match the adapter's page count; the pager must already have an adapter.
        this.removeAllViews();
        tabViews.clear();

        for( int i=0; i<viewPager.getAdapter().getCount(); i++ ) {
            View view = new View(this.getContext());
            view.setTag(Integer.valueOf(i));
            // A weight of 1 on each target splits the width evenly, e.g. 3 pages in 1080 px gives
            // 360 px each. The drawer uses these bounds as the tab bounds, and onClick reads the
            // index from the tag.
            view.setLayoutParams( new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1) );
            view.setOnClickListener(this);
            this.addView(view);
            tabViews.add(view);
        }

        // This replaces any listener already set on the pager.
        viewPager.setOnPageChangeListener(this);
        // The new drawer stays uninitialized until the next onLayout with a non-zero size, so
        // drawing and drawer updates are skipped until then.
        drawer = new HomeMainViewPagerSlidingTabDrawer(this.getContext(), this, viewPager, tabViews);
    }
    
    public ViewPager.OnPageChangeListener getOnPageChangeListener() {
        return pageChangeListener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    @Override
    public void onClick(View v) {
        Integer tag = (Integer)v.getTag();
          // The page before the switch is read first so that the event code reflects the page the
          // tap came from.
          int last = viewPager.getCurrentItem();
          
        if( viewPager !=null ) { 
            viewPager.setCurrentItem(tag);
        }
    	
    	  // The event code depends on the pair of previous page and tapped tab, e.g. previous 1
    	  // and tapped 2 sends "cmn.ebook". Indices above 2 send nothing.
    	  if(last == 0) {
    		   if(tag == 0)
              NClicks.getInstance().enqueue("nmn.novel", 0, 0);
            else if(tag == 1)
            	NClicks.getInstance().enqueue("nmn.comic", 0, 0);
            else if(tag == 2)
	          	NClicks.getInstance().enqueue("nmn.ebook", 0, 0);
    	  } else if(last == 1) {
    	    if(tag == 0)
            NClicks.getInstance().enqueue("cmn.novel", 0, 0);
          else if(tag == 1)
            NClicks.getInstance().enqueue("cmn.comic", 0, 0);
          else if(tag == 2)
            NClicks.getInstance().enqueue("cmn.ebook", 0, 0);
    	  } else if(last == 2) {
    	    if(tag == 0)
            NClicks.getInstance().enqueue("emn.novel", 0, 0);
          else if(tag == 1)
            NClicks.getInstance().enqueue("emn.comic", 0, 0);
          else if(tag == 2)
            NClicks.getInstance().enqueue("emn.ebook", 0, 0);
    	  }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // drawer is non-null here because this view becomes the pager's listener in the same call
        // that creates it. Events that arrive before the bitmap exists skip the drawer but are
        // still forwarded.
        if ( drawer.isInitialized() ) {
            drawer.onPageScrollStateChanged(state);
        }
        
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if ( drawer.isInitialized() ) {
            drawer.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if ( drawer.isInitialized() ) {
            drawer.onPageSelected(position);
        }
        
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }
}
