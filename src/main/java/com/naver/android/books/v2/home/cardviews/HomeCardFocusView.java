/*
 * Shows a section as its title above at most three item cards, filled in random order.
 * onLayoutInflated collects the three item views, and initialize shuffles the content list and
 * binds the first entries to them.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.naver.epub.R;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.entry.home.Content;
import com.nhn.android.nbooks.entry.home.Section;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;

import java.util.ArrayList;
import java.util.Collections;

public class HomeCardFocusView extends HomeCardLinearLayout {

  private TextView title;
  private ArrayList<HomeCardCardItemView> items;

  public HomeCardFocusView(Context context) {
    super(context);
  }
  
  public HomeCardFocusView(Context context, RunBy runBy) {
    super(context,runBy);
  }

  public HomeCardFocusView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void initialize(ContentServiceType type, Section section, OnHomeCardActionListener listener) {
    super.initialize(type, section, listener);

    title.setText(section.sectionName);

    // The shuffle reorders the Section's own list in place, so any other holder of that list sees
    // the new order.
    Collections.shuffle(section.contentList);

    // For example, 5 contents fill all three cards, while 2 contents bind only item1 and item2,
    // and item3 is not touched here.
    int count = Math.min(items.size(), section.contentList.size());

    for (int i = 0; i < count; i++) {
      Content content = section.contentList.get(i);
      HomeCardCardItemView itemView = items.get(i);

      // The section is handed over before initialize binds the content.
      itemView.setSection(section);
      itemView.initialize(type, content, listener);
    }
  }

  @Override
  public void onLayoutInflated(Context context) {
    title = (TextView) findViewById(R.id.title);
    items = new ArrayList<HomeCardCardItemView>();
    items.add((HomeCardCardItemView) findViewById(com.nhn.android.nbooks.R.id.item1));
    items.add((HomeCardCardItemView) findViewById(com.nhn.android.nbooks.R.id.item2));
    items.add((HomeCardCardItemView) findViewById(com.nhn.android.nbooks.R.id.item3));
  }

  @Override
  public int getSubviewResourceId() {
    return com.nhn.android.nbooks.R.layout.v2_home_card_focus;
  }
}
