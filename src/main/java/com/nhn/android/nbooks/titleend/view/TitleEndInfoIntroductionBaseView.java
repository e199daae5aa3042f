/*
 * Shows one of two texts for a title, chosen by an integer styled attribute read in the
 * two-argument constructor: a publicity phrase with genre, publisher and age-restriction rows, or
 * a table of contents. update() reads the synopsis item held by the base class, fills the shared
 * introduction text view, and then reports completion to the content-list listener set through
 * setContentListListener. The genre/company/age rows are handled only in the publicity-phrase
 * mode, where each row is shown or hidden by its own value.
 */
package com.nhn.android.nbooks.titleend.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.listener.ITitleEndBtnClickListener;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.titleend.TitleEndSynopsisItem;
import old.com.nhn.android.nbooks.utils.RecycleUtils;

public class TitleEndInfoIntroductionBaseView extends TitleEndInfoBaseView {

	private static final int ABOUT_WORK_TYPE = 0;
	private static final int TABLE_OF_CONTENTS_TYPE = 1;

	private int type;
	private IContentListListener contentListListener;

	public TitleEndInfoIntroductionBaseView(Context context) {
		super(context);
	}

	public TitleEndInfoIntroductionBaseView(Context context, AttributeSet attr) {
		super(context, attr);
		// Reads index 0 of the TitleEndInfo styleable; without the attribute the default 0 picks
		// the publicity-phrase mode. The one-argument constructor leaves type at Java's default 0,
		// which is that same mode.
		TypedArray a = context.obtainStyledAttributes(attr, R.styleable.TitleEndInfo);
		type = a.getInteger(0, ABOUT_WORK_TYPE);
		a.recycle();
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.title_end_info_introduction_page;
	}

	@Override
	public void setContentListListener(IContentListListener listener) {
		this.contentListListener = listener;
	}

	@Override
	public void setOnBtnClickListener(ITitleEndBtnClickListener btnClickListner) {
	}

	@Override
	public void update() {
		TitleEndSynopsisItem synopsisItem = getTitleEndSynopsisItem();
		if (synopsisItem != null) {
			// Any attribute value other than 0 or 1, for example 2, clears the introduction text
			// instead of leaving an earlier value in place.
			switch (type) {
			case ABOUT_WORK_TYPE:
				setIntroduction(synopsisItem.publicityPhraseContent);
				setSubData(synopsisItem.genreName, synopsisItem.publishCompany, synopsisItem.ageRestrictionType);
				break;
			case TABLE_OF_CONTENTS_TYPE:
				setIntroduction(synopsisItem.tableOfContents);
				break;
			default:
				setIntroduction("");
				break;
			}

			// The listener hears nothing while the synopsis item is null; otherwise it gets a null
			// worker and a request built from three nulls, so it must not rely on worker data.
			if (contentListListener != null) {
				ContentListRequest request = new ContentListRequest(null, null, null);
				contentListListener.onListCompleted(null, request);
			}
		}
	}

	@Override
	public void recycleView() {
		RecycleUtils.recycleView(this);
	}

	protected void setIntroduction(CharSequence synopsisInfo) {
		TextView synopsisInfoView = (TextView) findViewById(R.id.title_end_synop_info);
		// Layouts without this id are tolerated; the text is then silently not set.
		if (synopsisInfoView != null) {
			synopsisInfoView.setText(synopsisInfo);
		}
	}

	private void setSubData(String synopGenre, String synopCompany, int synopAge) {
		// When both genre and company are empty, the whole block is hidden and the age row inside
		// it is not updated either. For example, genre "" and company "X" keep the block visible,
		// hide the genre row and show the company row.
		if (TextUtils.isEmpty(synopGenre) && TextUtils.isEmpty(synopCompany)) {
			((LinearLayout) findViewById(R.id.title_end_synop_genreCompany_layout)).setVisibility(View.GONE);
		} else {
			((LinearLayout) findViewById(R.id.title_end_synop_genreCompany_layout)).setVisibility(View.VISIBLE);
			setGenreName(synopGenre);
			setPublishCompany(synopCompany);
			setAgeRestrictionType(synopAge);
		}
	}

	private void setGenreName(String genreName) {
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.title_end_synop_genre_layout);
		if (!TextUtils.isEmpty(genreName)) {
			linearLayout.setVisibility(VISIBLE);
			((TextView) findViewById(R.id.title_end_synop_genre)).setText(genreName);
		} else {
			linearLayout.setVisibility(GONE);
		}
	}

	private void setPublishCompany(String pulishCompany) {
		LinearLayout publishCompanyLayout = (LinearLayout) findViewById(R.id.title_end_synop_company_layout);

		if (!TextUtils.isEmpty(pulishCompany)) {
			publishCompanyLayout.setVisibility(VISIBLE);
			((TextView) findViewById(R.id.title_end_synop_company)).setText(pulishCompany);
		} else {
			publishCompanyLayout.setVisibility(GONE);
		}
	}

	private void setAgeRestrictionType(int ageRestrictionType) {
		LinearLayout ageRestrictionLayout = (LinearLayout) findViewById(R.id.title_end_synop_age_restriction_layout);
		TextView ageRestrictionTextView = (TextView) findViewById(R.id.title_end_synop_age_restriction);

		// The row is made visible first so that one hidden by an earlier negative value reappears.
		// 0 shows the age_restrict_0 string, 15 is formatted into title_end_age_restriction, and
		// -1 hides the row.
		ageRestrictionLayout.setVisibility(View.VISIBLE);
		if (ageRestrictionType == 0) {
			ageRestrictionTextView.setText(getResources().getString(R.string.age_restrict_0));
		} else if (ageRestrictionType > 0) {
			ageRestrictionTextView.setText(String.format(getResources().getString(R.string.title_end_age_restriction), ageRestrictionType));
		} else {
			ageRestrictionLayout.setVisibility(View.GONE);
		}
	}

}
