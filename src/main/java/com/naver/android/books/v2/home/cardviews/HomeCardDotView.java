/*
 * A page indicator that draws one ImageView dot per page and shows the current page's dot with the
 * "on" drawable. Either initialize overload rebuilds the dots and registers this view as the
 * pager's page-change listener, leaving exactly one of pager and centerlockPager non-null. update
 * reads the current item from whichever one is set. Page events are forwarded to an optional
 * listener, because registering here takes the pager's listener slot.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.naver.android.books.v2.customviews.CenterLockViewPager;
import com.nhn.android.nbooks.R;

import java.util.ArrayList;

public class HomeCardDotView extends HomeCardLinearLayout implements ViewPager.OnPageChangeListener, CenterLockViewPager.OnPageChangeListener {
  private ViewPager pager;
  private CenterLockViewPager centerlockPager;

  private int dotOn = R.drawable.v2_home_viewpager_dot_on;
  private int dotOff = R.drawable.v2_home_viewpager_dot_off;

  private ArrayList<ImageView> dotImageViews;

  private ViewPager.OnPageChangeListener onPageChangeListener;

  /**
   * The number of adapter items per dot for the center-lock pager. It stays 1 for a plain
   * ViewPager.
   */
  private int positionRatio = 1;

  public HomeCardDotView(Context context) {
    super(context);
  }

  public HomeCardDotView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void onLayoutInflated(Context context) {
    // The list exists only after inflation, so either initialize overload must come after
    // onLayoutInflated.
    dotImageViews = new ArrayList<ImageView>();
  }

  @Override
  public int getSubviewResourceId() {
    return R.layout.v2_home_dot;
  }

  public void initialize(ViewPager pager, int dotSpace, int on, int off) {
    this.dotOn = on;
    this.dotOff = off;

    initialize(pager, dotSpace);
  }

  public void initialize(ViewPager pager, int dotSpace) {
    // The adapter must already be set. A count of 0 leaves the view with no dots.
    int count = pager.getAdapter().getCount();
    // Each side gets half of dotSpace in dp, using integer division. For example, dotSpace 5 gives
    // 2dp per side, so neighbouring dots are 4dp apart.
    int dotMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dotSpace / 2, getResources().getDisplayMetrics());

    // Clearing both the children and the list keeps them in step and stops a repeat initialize
    // from adding duplicate dots.
    removeAllViews();
    dotImageViews.clear();

    for (int i = 0; i < count; i++) {
      ImageView imageView = new ImageView(getContext());
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      params.leftMargin = dotMargin;
      params.rightMargin = dotMargin;
      imageView.setLayoutParams(params);
      imageView.setImageResource(dotOff);

      addView(imageView);
      dotImageViews.add(imageView);
    }

    pager.setOnPageChangeListener(this);
    this.pager = pager;
    this.centerlockPager = null;

    update();
  }
  
  public void initialize(CenterLockViewPager centerlockPager, int dotSpace, int positionRatio) {
    // For example, 30 adapter items with positionRatio 3 give 10 dots.
    int count = centerlockPager.getAdapter().getCount() / positionRatio;
    int dotMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dotSpace / 2, getResources().getDisplayMetrics());

    // Stored before update, which divides by it.
    this.positionRatio = positionRatio;
    
    removeAllViews();
    dotImageViews.clear();

    for (int i = 0; i < count; i++) {
      ImageView imageView = new ImageView(getContext());
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      params.leftMargin = dotMargin;
      params.rightMargin = dotMargin;
      imageView.setLayoutParams(params);
      imageView.setImageResource(dotOff);

      addView(imageView);
      dotImageViews.add(imageView);
    }

    centerlockPager.setOnPageChangeListener(this);
    this.pager = null;
    this.centerlockPager = centerlockPager;

    update();
  }

  @Override
  public void update() {
    int position;
    
    if (pager != null) {
      position = pager.getCurrentItem();
    } else {
      int count = centerlockPager.getAdapter().getCount();
      position = centerlockPager.getCurrentItem();
      // Wraps the item index onto the dots. With 30 items and ratio 3, item 17 lights dot 7.
      position %= count / positionRatio;
    }

    for (int i = 0; i < dotImageViews.size(); i++) {
      ImageView imageView = dotImageViews.get(i);

      if (position == i) {
        imageView.setImageResource(dotOn);
      } else {
        imageView.setImageResource(dotOff);
      }
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    if (onPageChangeListener != null) {
      onPageChangeListener.onPageScrollStateChanged(state);
    }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    if (onPageChangeListener != null) {
      onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }
  }

  @Override
  public void onPageSelected(int position) {
    // The dots are refreshed before the outer listener hears of the new page.
    update();

    if (onPageChangeListener != null) {
      onPageChangeListener.onPageSelected(position);
    }
  }

  public ViewPager.OnPageChangeListener getOnPageChangeListener() {
    return onPageChangeListener;
  }

  public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
    this.onPageChangeListener = onPageChangeListener;
  }
}
