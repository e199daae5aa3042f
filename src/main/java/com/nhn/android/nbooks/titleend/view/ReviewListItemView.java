/*
 * Shows one review: an author label, a formatted date, the text and an optional divider. At
 * construction it works out a width budget for the author label: screen width minus a padding
 * dimension minus the measured width of a sample date. setAuthorText uses that budget to keep the
 * bracketed writer id whole and shorten the nickname. fillContent prefers the modified date over
 * the registered date.
 */
package com.nhn.android.nbooks.titleend.view;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.entry.Comment;
import old.com.nhn.android.nbooks.utils.TimeUtility;
import com.nhn.android.nbooks.view.NaverBooksBaseView;

public class ReviewListItemView extends NaverBooksBaseView {

	private final static String TAG = "ReviewListItemView"; 
	private TextView author;
	private TextView date;
	private TextView text;
	private final static String ELLIPSIS = "...";
	/**
	 * Pixel width budget for the author label, set once in init and read by setAuthorText.
	 */
	private int textViewH = 0;
	
	public ReviewListItemView(Context context) {
		super(context);
		
		init();
	}
	
	public ReviewListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		init();
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.list_item_review;
	}
	
	/*
	 * 1. author: writerNickName + writerId 에서 writerId를 자르지 않도록..(writerNickName엔 생략부호(...)를 붙여서)
	 */
	private void init() {
		author = (TextView) findViewById(R.id.review_author);
		date = (TextView) findViewById(R.id.review_date);
		text = (TextView) findViewById(R.id.review_text);
		
		setTextViewHeight();
	}
	
	private void setTextViewHeight() {
		// The sample is only measured, to reserve room for a formatted date.
		String dateStr = "2000-00-00 00:00"; //sample 날자
		float[] widths = new float[dateStr.length()];
		int count = date.getPaint().getTextWidths(dateStr, 0, dateStr.length(), widths); //각 문자의 폭 얻기
		Resources res = getResources();
		int w = res.getDisplayMetrics().widthPixels;
		// Example: a 1080 px screen, a 60 px padding dimension and a 300 px sample date leave 720
		// px.
		textViewH = w - res.getDimensionPixelSize(R.dimen._45px); // - list item의 패딩
		for(int i = 0; i < count; i++){
			textViewH -= widths[i]; // - 날자의 문자폭들의 합
		}
	}
	
	public void fillContent(Comment comment) {
		if(comment != null) {

			String dateStr;
			
			setAuthorText(comment);
			
			// An empty modified date falls back to the registered date; if formatting gives
			// nothing, the date view is hidden.
			if(!TextUtils.isEmpty(comment.modifiedDate)){
				dateStr = getDate(comment.modifiedDate);
				
			} else {
				dateStr = getDate(comment.registeredDate);
			}
			
			if(TextUtils.isEmpty(dateStr)){
				date.setVisibility(View.GONE);
			} else {
				date.setVisibility(View.VISIBLE);
				date.setText(dateStr);
			}
			
			text.setText(comment.contents);
		}
	}
	
	private void setAuthorText(Comment item) {
		if(item != null) {
			String authorStr = null;
			String writerNnStr = "";
			int cutIdx = 0;
			
			int w2 = textViewH;
			float [] wids;
			int count;
			StringBuilder writeIdIncBracketSb = new StringBuilder();
			
			// With a writer id, the budget first loses the width of the ellipsis plus the
			// bracketed id, reserving room for them after the nickname.
			if(!TextUtils.isEmpty(item.writerId)){
				Resources res = getResources();
				writeIdIncBracketSb.append(res.getString(R.string.bracket_start));
				writeIdIncBracketSb.append(item.writerId);
				writeIdIncBracketSb.append(res.getString(R.string.bracket_end));
				authorStr = ELLIPSIS + writeIdIncBracketSb.toString(); //writerId 길이만큼 넓이를 줄여놓고, writerNn의 문자열을 자른다
				
				wids = new float[authorStr.length()];
				count = author.getPaint().getTextWidths(authorStr, 0, authorStr.length(), wids); //각 문자의 폭 얻기

				for(int n = 0; n < count; n++){
					w2 -= wids[n]; // - writerId의 문자폭들의 합
				}
			}
			
			if(!TextUtils.isEmpty(item.writerNickName)){
				writerNnStr = item.writerNickName;
				wids = new float[writerNnStr.length()];
				count = author.getPaint().getTextWidths(writerNnStr, 0, writerNnStr.length(), wids); //각 문자의 폭 얻기
				// Character widths are subtracted one by one; the index where the budget drops to
				// zero or below becomes the cut, so the overflowing character is dropped. Example:
				// 100 left and widths 40, 40, 30 give a cut at index 2, which keeps two
				// characters.
				for(int n = 0; n < count; n++){
					w2 -= wids[n]; // - writerNickName의 문자폭들의 합
					if(w2 <= 0){
						cutIdx = n;
						break;
					}
				}
			}
			
			
			// A positive cut shortens the nickname and keeps the leading ellipsis. Otherwise the
			// ellipsis is dropped and only the bracketed id remains, which is empty without a
			// writer id. A cut at index 0 also ends here, leaving the full nickname.
			if(cutIdx > 0 && !TextUtils.isEmpty(writerNnStr)){
				writerNnStr = writerNnStr.substring(0, cutIdx);
			} else {
				authorStr = writeIdIncBracketSb.toString();
			}
			
			String label  = null;
			if(!TextUtils.isEmpty(writerNnStr)) {
				label = writerNnStr;
				
			}
			
			if(!TextUtils.isEmpty(authorStr)) {
				// The nickname comes first, then the id part, such as a cut nickname, the ellipsis
				// and then the bracketed id.
				label = (label == null) ? authorStr : label + authorStr;
				
			}
			
			// If both parts are empty, the view keeps its earlier text.
			if(!TextUtils.isEmpty(label)) {
				author.setText(label);
			}
		}
	
	}

	private String getDate(String str) {
		String formatedDate = TimeUtility.getYearMonthDayHourMinute(str);
		// Empty formatter output is turned into null.
		if(TextUtils.isEmpty(formatedDate)){
			formatedDate = null;			
		}
		return formatedDate;
	}

	public void setDivider(boolean show) {
		// Looked up on every call rather than kept from init.
		View divider = findViewById(R.id.review_divider);
		if(show){
			divider.setVisibility(View.VISIBLE);
		} else {
			divider.setVisibility(View.GONE);
		}
		
	}

}
