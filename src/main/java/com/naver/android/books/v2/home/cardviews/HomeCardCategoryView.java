/*
 * Shows a category card whose contents come from one group of the section, chosen by the user's
 * saved genre for the service type. initialize reads that genre from PersonalizationManager, finds
 * the matching ContentGroup, fills up to six item views and the title, and stores the group.
 * update repeats this with the stored type, section and listener, so a changed genre is picked up.
 * Tapping the title bar passes the stored group to the listener and logs a novel or comic code.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.entry.home.Content;
import com.nhn.android.nbooks.entry.home.ContentGroup;
import com.nhn.android.nbooks.entry.home.Section;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;
import com.nhn.android.nbooks.neo.personalization.PersonalDataKey;
import com.nhn.android.nbooks.neo.personalization.PersonalizationManager;

import java.util.ArrayList;

public class HomeCardCategoryView extends HomeCardLinearLayout implements View.OnClickListener {

	private ArrayList<HomeCardCardItemView> items;

	private LinearLayout titlebar;
	private TextView title;

	public HomeCardCategoryView(Context context) {
		super(context);
	}

	public HomeCardCategoryView(Context context, RunBy runBy) {
		super(context, runBy);
	}

	public HomeCardCategoryView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void initialize(ContentServiceType type, Section section, OnHomeCardActionListener listener) {
		String groupCode;
		PersonalizationManager _personal = new PersonalizationManager(getContext());

		// Types other than NOVEL, COMIC and EBOOK fall back to the novel genre.
		switch (type) {
		case NOVEL:
			groupCode = _personal.getPersonalData(PersonalDataKey.NOVEL_GENRE);
			break;
		case COMIC:
			groupCode = _personal.getPersonalData(PersonalDataKey.COMIC_GENRE);
			break;
		case EBOOK:
			groupCode = _personal.getPersonalData(PersonalDataKey.EBOOK_GENRE);
			break;
		default:
			groupCode = _personal.getPersonalData(PersonalDataKey.NOVEL_GENRE);
			break;
		}

		// Requires at least one group, since get(0) throws on an empty list. The first group is
		// the fallback. Example: with groups A, X and Y and saved code X, X is used; with no
		// match, A is used.
		ContentGroup contentGroup = section.contentGroupList.get(0);
		for (int i = 0; i < section.contentGroupList.size(); i++) {
			ContentGroup temp = section.contentGroupList.get(i);
			if (TextUtils.equals(temp.groupCode, groupCode)) {
				contentGroup = temp;
				break;
			}
		}

		// Fills up to six slots from the chosen group. Slots past the group's content count keep
		// whatever they showed before.
		for (int i = 0; i < Math.min(contentGroup.contentList.size(), items.size()); i++) {
			HomeCardCardItemView item = items.get(i);
			Content content = contentGroup.contentList.get(i);

			item.setSection(section);
			item.initialize(type, content, listener);
		}
		title.setText(contentGroup.groupTitle);
		setGroup(contentGroup);

		// The base initialize runs only after the items, title and group have been set.
		super.initialize(type, section, listener);
	}

	@Override
	public void onLayoutInflated(Context context) {
		items = new ArrayList<HomeCardCardItemView>();
		items.add((HomeCardCardItemView) findViewById(R.id.item1));
		items.add((HomeCardCardItemView) findViewById(R.id.item2));
		items.add((HomeCardCardItemView) findViewById(R.id.item3));
		items.add((HomeCardCardItemView) findViewById(R.id.item4));
		items.add((HomeCardCardItemView) findViewById(R.id.item5));
		items.add((HomeCardCardItemView) findViewById(R.id.item6));

		titlebar = (LinearLayout) findViewById(R.id.titlebar);
		title = (TextView) findViewById(com.naver.epub.R.id.title);

		titlebar.setOnClickListener(this);
	}

	@Override
	public void update() {
		initialize(getType(), getSection(), getListener());
	}

	@Override
	public int getSubviewResourceId() {
		return R.layout.v2_home_card_card;
	}

	@Override
	public void onClick(View v) {
		// Without a listener there is no logging. EBOOK and other types are passed to the listener
		// but not logged.
		if (getListener() != null) {
			getListener().onHomeCardActionGroup(getType(), getGroup());

			if(getType() == ContentServiceType.NOVEL) {
				NClicks.getInstance().enqueue("nmn.cmore", 0, 0);
			} else if(getType() == ContentServiceType.COMIC) {
				NClicks.getInstance().enqueue("cmn.cmore", 0, 0);
			}
		}
	}
}
