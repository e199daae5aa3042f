/*
 * One pager page for a content group. The group's first content fills the top area with cover,
 * title, authors, a volume count and an optional free-volume badge. The next contents, up to
 * three, fill compact item rows. The group title is shown as the description. Tapping the top area
 * sends the first content to the listener and logs, while each item row handles its own taps.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.entry.home.Content;
import com.nhn.android.nbooks.entry.home.ContentGroup;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;

import java.util.ArrayList;
import java.util.Locale;

public class HomeCardGroupContentView extends HomeCardFrameLayout implements View.OnClickListener {
	private ArrayList<HomeCardGroupContentItemView> items;
	private HomeCardCoverView cover;
	private TextView description;
	private TextView title;
	private TextView author;
	private TextView count;
	private TextView extra;
	private ImageView divider;
	private RelativeLayout topContentLayout;
	
	public HomeCardGroupContentView(Context context) {
		super(context);
	}

	public HomeCardGroupContentView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public void initialize(ContentServiceType type, ContentGroup group, OnHomeCardActionListener listener) {
		// Binds the group's first content as this card's content, so every getContent call below
		// refers to it; an empty contentList throws IndexOutOfBoundsException here.
		super.initialize(type, group.contentList.get(0), listener);
		
		String countString = null;
		String extraString = null;
		String serialString = null;
		// The device locale drives the digit formatting in the count strings below.
		Locale currentLocale = getContext().getResources().getConfiguration().locale;
		// Serial contents are counted in the 화 unit and the rest in 권. For a serial with 120 total
		// and 3 free, countString is "120화" and extraString is "3화무료".
		if (getContent().serialYn) {
			countString = String.format(currentLocale, "%1$d화", getContent().totalVolumeCount);
			extraString = String.format(currentLocale, "%1$d화무료", getContent().freeVolumeCount);
		} else {
			countString = String.format(currentLocale, "%1$d권", getContent().totalVolumeCount);
			extraString = String.format(currentLocale, "%1$d권무료", getContent().freeVolumeCount);
		}
		
		// terminationYn picks the bracketed suffix; the 120-episode example that is still running
		// ends up as "총 120화(미완결)".
		if (getContent().terminationYn) {
			serialString = "(완결)";
		} else {
			serialString = "(미완결)";
		}
		
		cover.setContent(getContent());
		description.setText(group.groupTitle);
		title.setText(getContent().title);
        if (TextUtils.equals(getContent().writingAuthorName, getContent().pictureAuthorName)) {
            author.setText(getContent().writingAuthorName);
        } else if (TextUtils.isEmpty(getContent().writingAuthorName)) {
            author.setText(getContent().pictureAuthorName);
        } else if (TextUtils.isEmpty(getContent().pictureAuthorName)) {
            author.setText(getContent().writingAuthorName);
        } else {
            author.setText(getContent().writingAuthorName + "/" + getContent().pictureAuthorName);
        }
		count.setText("총 " + countString + serialString);

		// The divider and badge appear only with at least one free volume. When free equals total,
		// for example 10 of 10, the fixed text "전권무료" replaces the per-count text.
		if (getContent().freeVolumeCount > 0) {
			divider.setVisibility(View.VISIBLE);
			extra.setVisibility(View.VISIBLE);
			if (getContent().freeVolumeCount == getContent().totalVolumeCount) {
				extra.setText("전권무료");
			} else {
				extra.setText(extraString);
			}
		} else {
			divider.setVisibility(View.GONE);
			extra.setVisibility(View.GONE);
		}
		
		// the first content fills the top area; the following ones go to the item views
		for (int i = 1; i < Math.min(group.contentList.size(), items.size() + 1); i++) {
			// Item i-1 takes content i. With 3 contents the loop runs for i = 1 and 2 and item3
			// stays unbound; with 10 contents the bound is min(10, 4), so i runs from 1 to 3.
			HomeCardGroupContentItemView item = items.get(i - 1);
			Content content = group.contentList.get(i);

			item.initialize(type, content, listener);
		}
	}

	@Override
	public void onLayoutInflated(Context context) {
		items = new ArrayList<HomeCardGroupContentItemView>();
		items.add((HomeCardGroupContentItemView) findViewById(R.id.item1));
		items.add((HomeCardGroupContentItemView) findViewById(R.id.item2));
		items.add((HomeCardGroupContentItemView) findViewById(R.id.item3));
		cover = (HomeCardCoverView) findViewById(R.id.cover);
		description = (TextView) findViewById(R.id.description);
		title = (TextView) findViewById(com.naver.epub.R.id.title);
		author = (TextView) findViewById(R.id.author);
		count = (TextView) findViewById(R.id.count);
		extra = (TextView) findViewById(R.id.extra);
		divider = (ImageView) findViewById(R.id.divider);
		topContentLayout = (RelativeLayout) findViewById(R.id.topContentLayout);
		// Only the top area is wired to this card's onClick; the item rows register themselves as
		// their own listeners.
		topContentLayout.setOnClickListener(this);
	}

	@Override
	public int getSubviewResourceId() {
		return R.layout.v2_home_card_group_content;
	}

	@Override
	public void onClick(View v) {
		if (getListener() != null) {
			getListener().onHomeCardActionContent(getType(), getContent());
			NClicks.getInstance().enqueue("cmn.slist1", 0, 0);
		}
	}
}
