/*
 * Shows one row of a related-series list: the title, a check icon and a selected title when the
 * row is the current content, and a divider and background that depend on whether it is the last
 * row. Clicking a row other than the current one opens the title-end screen for that row's
 * content.
 */
package com.nhn.android.nbooks.titleend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.entry.Content;
import com.nhn.android.nbooks.titleend.ContentsTypeCode;
import com.nhn.android.nbooks.titleend.TitleEndActivity;
import com.nhn.android.nbooks.view.NaverBooksBaseView;

public class RelatedSeriesItemView extends NaverBooksBaseView implements View.OnClickListener {

	private Content content;
	private TextView titleView;
	private View divider;
	private View checkIcon;
	/**
	 * When true, clicks on this row do nothing.
	 */
	private boolean isCurrentContent;

	public RelatedSeriesItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public RelatedSeriesItemView(Context context) {
		super(context);
		init();
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.v2_te_related_series_list_item;
	}

	private void init() {
		checkIcon = findViewById(R.id.current_content_icon);
		titleView = (TextView) findViewById(R.id.content_title);
		divider = findViewById(R.id.divider);
		setOnClickListener(this);
	}

	public void fillContent(Content content, boolean current, boolean isLastItem) {
		this.content = content;
		this.isCurrentContent = current;
		titleView.setText(content.title);

		// Only the true case is applied; otherwise the icon and title keep the state the layout
		// gives them.
		if (isCurrentContent) {
			checkIcon.setVisibility(View.VISIBLE);
			titleView.setSelected(true);
		}

		// The last row drops its divider and takes a different background from the other rows.
		if (isLastItem) {
			divider.setVisibility(View.GONE);
			setBackgroundResource(R.drawable.v2_bg_white_r_2);
		} else {
			divider.setVisibility(View.VISIBLE);
			setBackgroundResource(R.drawable.v2_list_item_title_end_bg_layer_list_1dp);
		}
	}

	@Override
	public void onClick(View v) {
		if (!this.isCurrentContent) {
			// Uses the content held by the last fillContent call; the type code is converted to
			// its enum before the call.
			TitleEndActivity.runTitleEndActivityWithSelfAuth(getActivity(), content.id, 
					content.serviceType, -1, content.ageRestrictionType, ContentsTypeCode.getEnum(content.contentsTypeCode));
		}
	}

}
