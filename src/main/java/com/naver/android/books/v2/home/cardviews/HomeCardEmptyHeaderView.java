/*
 * A header card with a fixed layout and no bound data. It only supplies its layout id, and
 * onLayoutInflated has nothing to look up.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;

import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.constants.RunBy;

public class HomeCardEmptyHeaderView extends HomeCardLinearLayout {

  public HomeCardEmptyHeaderView(Context context) {
    super(context);
  }

  public HomeCardEmptyHeaderView(Context context, RunBy runBy) {
    super(context, runBy);
  }

  @Override
  public void onLayoutInflated(Context context) {

  }

  @Override
  public int getSubviewResourceId() {
    return R.layout.v2_home_card_empty_header;
  }
}
