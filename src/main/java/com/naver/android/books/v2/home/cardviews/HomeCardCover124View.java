/*
 * A cover view using the 124-size layout and its own placeholder drawables. Both constructors
 * replace the ids the base class reads when it picks and caches a default cover bitmap.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.util.AttributeSet;

import com.nhn.android.nbooks.R;

public class HomeCardCover124View extends HomeCardCoverView {
  public HomeCardCover124View(Context context) {
    super(context);

    setDefaultCoverIds();
  }

  public HomeCardCover124View(Context context, AttributeSet attrs) {
    super(context, attrs);

    setDefaultCoverIds();
  }

  /**
   * This runs after super(...), so it overwrites the base field initializers before any setContent
   * call.
   */
  private void setDefaultCoverIds() {
    defaultCoverId = R.drawable.v2_img_defaultimg_124;
    default19CoverId = R.drawable.list_thumnail_19;
  }

  @Override
  public void onLayoutInflated(Context context) {
    super.onLayoutInflated(context);
  }

  @Override
  public int getSubviewResourceId() {
    return R.layout.v2_home_card_cover124;
  }
}
