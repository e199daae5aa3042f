/*
 * Shows a section as a swipeable time-deal card with a title, a ViewPager of content pages fed by
 * HomeCardClockAdapter, a dot indicator and a shaking clock icon. onLayoutInflated finds the
 * views, makes touchLayout the tap target for the section action and starts the clock animation.
 * initialize builds the adapter and hands the pager to the dot view. The dot view becomes the
 * pager's page-change listener and forwards each event back here, where scroll events set a swipe
 * direction that onPageSelected then logs.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.epub.R;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.entry.home.Section;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;

public class HomeCardClockView extends HomeCardLinearLayout implements View.OnClickListener, ViewPager.OnPageChangeListener {
  private TextView title;
  private ViewPager pager;
  private HomeCardDotView dots;
  private ImageView clock;

  private LinearLayout touchLayout;
  private LinearLayout pagerLayout;

  private HomeCardClockAdapter adapter;
  
  /**
   * Holds the last selected page. onPageScrolled compares it with the reported int position to
   * tell which way the drag goes.
   */
  private float currentPosition = 0;
  private boolean swipeLeft = false;
  
  public HomeCardClockView(Context context) {
    super(context);
  }

  public HomeCardClockView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public HomeCardClockView(Context context, RunBy runBy) {
    super(context, runBy);
  }

  @Override
  public void initialize(ContentServiceType type, Section section, OnHomeCardActionListener listener) {
    super.initialize(type, section, listener);
    title.setText(section.sectionName);

    adapter = new HomeCardClockAdapter(getContext(), type, section.contentList, getRunBy(), listener);
    // The adapter has to be set before dots.initialize, which reads the page count from
    // pager.getAdapter().
    pager.setAdapter(adapter);
    dots.initialize(pager, 5);
    // dots.initialize takes over the pager's listener, so this view receives page events only
    // through this forwarding hook.
    dots.setOnPageChangeListener(this);
  }

  @Override
  public void onLayoutInflated(Context context) {
    title = (TextView) findViewById(R.id.title);
    pager = (ViewPager) findViewById(com.nhn.android.nbooks.R.id.pager);
    dots = (HomeCardDotView) findViewById(com.nhn.android.nbooks.R.id.dots);
    clock = (ImageView) findViewById(com.nhn.android.nbooks.R.id.clock);
    touchLayout = (LinearLayout) findViewById(com.nhn.android.nbooks.R.id.touchLayout);
    pagerLayout = (LinearLayout) findViewById(com.nhn.android.nbooks.R.id.pagerLayout);

    touchLayout.setOnClickListener(this); // 더보기 touch area 일반 clickable area 지정

    Animation animation = AnimationUtils.loadAnimation(getContext(), com.nhn.android.nbooks.R.anim.clock_shake);
    clock.startAnimation(animation);
  }

  @Override
  public int getSubviewResourceId() {
    return com.nhn.android.nbooks.R.layout.v2_home_card_clock;
  }

  @Override
  public void onClick(View v) {
    // Unlike the section action, the "more" log is sent even when no listener is attached.
    NClickMethod.getMethod(getRunBy()).nclickMore(getType());
    
    if (getListener() != null) {
      getListener().onHomeCardActionSection(getType(), getSection());
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // While dragging, position is the leftmost visible page. For example, with current page 2,
    // moving toward page 3 reports 2 with offset 0.4 and sets true, while moving toward page 1
    // reports 1 with offset 0.6 and sets false. An offset of 0 leaves the flag unchanged.
    if(position == currentPosition && positionOffset > 0) {
      swipeLeft = true;
    } else if(positionOffset > 0) {
      swipeLeft = false;
    }
  }

  @Override
  public void onPageSelected(int position) {
    // currentPosition is updated first. The direction logged is the one left by the last scroll
    // event.
    currentPosition = position;
    
    NClickMethod.getMethod(getRunBy()).nclickSwipe(getType(), swipeLeft);
  }
  
  /**
   * Maps the run context to click logging. Only HOME sends codes, for NOVEL or COMIC types, and
   * SERIAL and UNKNOWN ignore every call.
   */
  private enum NClickMethod {
    HOME {
      @Override
      public void nclickSwipe(ContentServiceType type, boolean swipeLeft) {
        if(type == ContentServiceType.NOVEL) {
          NClicks.getInstance().enqueue(swipeLeft ? "nmn.tmleft" : "nmn.tmright", 0, 0);
        } else if(type == ContentServiceType.COMIC) {
          NClicks.getInstance().enqueue(swipeLeft ? "cmn.tmleft" : "cmn.tmright", 0, 0);
        }
      }

      @Override
      public void nclickMore(ContentServiceType type) {
        if (type == ContentServiceType.NOVEL) {
          NClicks.getInstance().enqueue("nmn.tmmore", 0, 0);
        } else if (type == ContentServiceType.COMIC) {
          NClicks.getInstance().enqueue("cmn.tmmore", 0, 0);
        }
      }
    },
    SERIAL {
      @Override
      public void nclickSwipe(ContentServiceType type, boolean swipeLeft) {
      }

      @Override
      public void nclickMore(ContentServiceType type) {
      }
    },
    UNKNOWN {
      @Override
      public void nclickSwipe(ContentServiceType type, boolean swipeLeft) {
      }

      @Override
      public void nclickMore(ContentServiceType type) {
      }
    };
    
    public static NClickMethod getMethod(RunBy runBy) {
      // The same mapping as the content view: HOME_FRAGMENT gives HOME, NOVEL_HOME_VIEW gives
      // SERIAL, and anything else gives UNKNOWN.
      return runBy == RunBy.HOME_FRAGMENT ? HOME : runBy == RunBy.NOVEL_HOME_VIEW ? SERIAL : UNKNOWN;
    }
    
    public abstract void nclickSwipe(ContentServiceType type, boolean swipeLeft);
    public abstract void nclickMore(ContentServiceType type);
  }
}
