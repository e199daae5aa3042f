/*
 * Fills a list header from a DetailContent: the publicity phrase goes into the first text view,
 * and a multi-line summary goes into the second. The summary lists publish date, genre, publisher,
 * age restriction and completion status, one item per line, with the status on the last line and
 * no trailing newline. fillContent dereferences detailContent and its content object, so both must
 * be non-null.
 */
package com.nhn.android.nbooks.titleend.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.entry.DetailContent;
import com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.RecycleUtils;
import com.nhn.android.nbooks.view.NaverBooksBaseView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TitleEndInfoListHeaderView extends NaverBooksBaseView {

	private static final String TAG = "TitleEndInfoListHeaderView";

	public TitleEndInfoListHeaderView(Context context) {
		super(context);
	}

	public TitleEndInfoListHeaderView(Context context, AttributeSet attr) {
		super(context, attr);
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.title_end_synopsis_list_header;
	}

	public void fillContent(DetailContent detailContent) {
		setSynopsisInfo1(detailContent.publicityPhraseContent);

		Resources resource = getResources();

		StringBuilder styleString = new StringBuilder();
		styleString.append(resource.getString(R.string.publish_date) + " : " + getPublishDate(detailContent) + "\n");
		styleString.append(resource.getString(R.string.genre) + " : " + detailContent.content.genreName + "\n");
		styleString.append(resource.getString(R.string.publish_company) + " : " + detailContent.content.publishCompany + "\n");
		// Only 0 gets the fixed string; every other value, negative ones included, is formatted
		// into age_restrict_fmt.
		if (detailContent.content.ageRestrictionType == 0) {
			styleString.append(resource.getString(R.string.age_restrict) + " : " + resource.getString(R.string.age_restrict_0) + "\n");
		} else {
			styleString.append(resource.getString(R.string.age_restrict) + " : "
					+ String.format(resource.getString(R.string.age_restrict_fmt), detailContent.content.ageRestrictionType) + "\n");
		}

		// terminationYn picks the completed or not-completed label for the final line.
		if (detailContent.terminationYn) {
			styleString.append(resource.getString(R.string.complete));
		} else {
			styleString.append(resource.getString(R.string.not_complete));
		}

		setSynopsisInfo2(styleString.toString());
	}

	/**
	 * Parses the server timestamp in the pattern year-month-day, a literal T, then
	 * hours:minutes:seconds, and reformats it as year.month.day with a trailing dot. A wrong
	 * format or a null publishDate (SimpleDateFormat.parse throws NullPointerException, caught
	 * below) is logged and yields an empty string, so the line reads just the label and a colon.
	 */
	private String getPublishDate(DetailContent detailContent) {
		String dateStr = "";
		SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.KOREA);
		SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy.MM.dd.", Locale.KOREA);

		try {
			Date date = inputFormat.parse(detailContent.content.publishDate);
			dateStr = outputFormat.format(date);
		} catch (ParseException pe) {
			DebugLogger.w(TAG, "getPublishDate() - ParseException : " + pe.getMessage());
		} catch (Exception e) {
			DebugLogger.w(TAG, "getPublishDate() - Exception : " + e.getMessage());
		}

		return dateStr;
	}

	private void setSynopsisInfo1(CharSequence synopsisInfo) {
		TextView synopsisInfoView = (TextView) findViewById(R.id.title_end_synop_info1);
		if (synopsisInfoView != null) {
			synopsisInfoView.setText(synopsisInfo);
		}
	}

	private void setSynopsisInfo2(CharSequence synopsisInfo) {
		TextView synopsisInfoView = (TextView) findViewById(R.id.title_end_synop_info2);
		if (synopsisInfoView != null) {
			synopsisInfoView.setText(synopsisInfo);
		}
	}

	public void recycleView() {
		RecycleUtils.recycleView(this);
	}
}
