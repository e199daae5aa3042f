/*
 * Binds one Content entry into a single time-deal card row: cover, remaining-time tag, title,
 * genre, an author line and a total-volume line with completion state. onLayoutInflated looks up
 * the child views and registers the view itself as its own click listener, so initialize must run
 * after it. The tag that initialize picks sets isCommingSoon, which onClick later passes to the
 * NClickMethod chosen from the run context.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.entry.home.Content;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;

import java.util.Locale;

public class HomeCardClockContentView extends HomeCardRelativeLayout implements View.OnClickListener {
  /**
   * Filled in onLayoutInflated; initialize hands it the whole Content so the cover can pick its
   * own placeholder and band.
   */
  private HomeCardTimeDealCoverView cover;

  private TextView tag;
  private TextView commingSoonTag;
  private TextView title;
  private TextView author;
  private TextView genre;
  private TextView count;
  private ImageView divider;
  
  /**
   * Set on every initialize call and read only by onClick to pick the logging code.
   */
  private boolean isCommingSoon;

  public HomeCardClockContentView(Context context) {
    super(context);
  }

  public HomeCardClockContentView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void initialize(ContentServiceType type, Content content, OnHomeCardActionListener listener) {
    super.initialize(type, content, listener);

    Locale locale = getContext().getResources().getConfiguration().locale;
    // The format resource is chosen by serialYn and filled with totalVolumeCount using the
    // device's current locale.
    String volumeString = String.format(locale, content.serialYn ? getContext().getResources().getString(R.string.volume_fmt_serial) : getContext().getResources()
            .getString(R.string.volume_fmt),
        content.totalVolumeCount);

    String state;

    if (content.terminationYn) {
      state = "(" + getContext().getResources().getString(R.string.complete) + ")";
    } else {
      state = "(" + getContext().getResources().getString(R.string.not_complete) + ")";
    }

    cover.setContent(content);

    // Only a comingSoonEvent equal to the time-deal string resource routes the remaining time into
    // commingSoonTag; any other value, including null, uses the normal tag.
    if (getContext().getResources().getString(R.string.title_time_deal).equals(content.comingSoonEvent)) {
      isCommingSoon = true;
      commingSoonTag.setText(content.remainTimeString);
      commingSoonTag.setVisibility(View.VISIBLE);
    } else {
      isCommingSoon = false;
      tag.setText(content.remainTimeString);
      tag.setVisibility(View.VISIBLE);
    }
    title.setText(content.title);
    genre.setText(content.genreName);
    
    // TextUtils.equals and isEmpty accept null. For example, "A"/"A" shows "A", ""/"B" shows "B",
    // "A"/"" shows "A", and "A"/"B" shows "A/B".
    if (TextUtils.equals(getContent().writingAuthorName, getContent().pictureAuthorName)) {
      author.setText(getContent().writingAuthorName);
    } else if (TextUtils.isEmpty(getContent().writingAuthorName)) {
      author.setText(getContent().pictureAuthorName);
    } else if (TextUtils.isEmpty(getContent().pictureAuthorName)) {
      author.setText(getContent().writingAuthorName);
    } else {
      author.setText(getContent().writingAuthorName + "/" + getContent().pictureAuthorName);
    }

    
    // The line reads "총 " followed by the formatted volume string and the bracketed completion
    // state.
    count.setText("총 " + volumeString + state);
  }

  @Override
  public void onLayoutInflated(Context context) {
    cover = (HomeCardTimeDealCoverView) findViewById(R.id.cover);
    tag = (TextView) findViewById(R.id.tag);
    commingSoonTag = (TextView) findViewById(R.id.comingSoonTag);
    title = (TextView) findViewById(com.naver.epub.R.id.title);
    author = (TextView) findViewById(R.id.author);
    genre = (TextView) findViewById(R.id.genre);
    count = (TextView) findViewById(R.id.count);
    divider = (ImageView) findViewById(R.id.divider);

    setOnClickListener(this);
  }

  @Override
  public int getSubviewResourceId() {
    return R.layout.v2_home_card_clock_content;
  }

  @Override
  public void onClick(View v) {
    // Both the content action and the click log are skipped when no listener is attached.
    if (getListener() != null) {
      getListener().onHomeCardActionContent(getType(), getContent());
      
      NClickMethod method = NClickMethod.getMethod(getRunBy());
      method.nclick(getType(), isCommingSoon);
    }
  }
  
  /**
   * Only HOME sends codes: a NOVEL or COMIC type combined with coming-soon or not selects one of
   * four codes, and any other type sends nothing.
   */
  private enum NClickMethod {
    HOME {
      @Override
      public void nclick(ContentServiceType type, boolean isCommingSoon) {
        if (type == ContentServiceType.NOVEL) {
          if (isCommingSoon) {
            NClicks.getInstance().enqueue("nmn.cmlist", 0, 0);
          } else {
            NClicks.getInstance().enqueue("nmn.tmlist", 0, 0);
          }
        } else if (type == ContentServiceType.COMIC) {
          if (isCommingSoon) {
            NClicks.getInstance().enqueue("cmn.cmlist", 0, 0);
          } else {
            NClicks.getInstance().enqueue("cmn.tmlist", 0, 0);
          }
        }
      }
    },
    SERIAL {
      @Override
      public void nclick(ContentServiceType type, boolean isCommingSoon) {
      }
    },
    UNKNOWN {
      @Override
      public void nclick(ContentServiceType type, boolean isCommingSoon) {
      }
    };
    
    public static NClickMethod getMethod(RunBy runBy) {
      // HOME_FRAGMENT maps to HOME and NOVEL_HOME_VIEW to SERIAL. Any other value, null included,
      // falls through to UNKNOWN.
      return runBy == RunBy.HOME_FRAGMENT ? HOME : runBy == RunBy.NOVEL_HOME_VIEW ? SERIAL : UNKNOWN;
    }
    
    public abstract void nclick(ContentServiceType type, boolean isCommingSoon);
  }
}
