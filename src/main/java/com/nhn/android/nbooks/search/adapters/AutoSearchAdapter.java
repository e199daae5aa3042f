/*
 * Drives the keyword autocomplete list, where each AutoSearchItem is shown as a section header or
 * as a title, author or publisher suggestion, chosen by its type field. setlist stores the items
 * and caches their count, setInputText records the typed text, and getView inflates and fills a
 * row on each call. Suggestion rows highlight the part of the keyword that matches the typed text,
 * ignoring spaces and case. They can also append a grey note for contents that are not shown, and
 * title rows add a category label.
 */
package com.nhn.android.nbooks.search.adapters;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.entry.AutoSearchItem;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class AutoSearchAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<AutoSearchItem> list = null;
	/**
	 * Cached in setlist and returned by getCount. Items added to or removed from the list
	 * afterwards are not counted until setlist runs again.
	 */
	private int listCount;

	private String inputText;

	/**
	 * Characters that get a backslash in front of them when setSearchText turns the typed text
	 * into a regular expression.
	 */
	private final static String ESCAPE_META_STRING = ".,~!?^*+-_;()#@{}[]^/\\:\"\"`\'|$";

	/**
	 * These are the values of AutoSearchItem.type. getView inflates the header layout for 0 and
	 * the suggestion layout for 1 to 3, and returns convertView unchanged for any other value.
	 */
	public static final int VIEW_TYPE_HEADER = 0;
	public static final int VIEW_TYPE_TITLE = 1;
	public static final int VIEW_TYPE_AUTHOR = 2;
	public static final int VIEW_TYPE_PUBLISHER = 3;

	public AutoSearchAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return listCount;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public Object getListItem(int position) {
		// Counterpart of getItem that returns null for a null or empty list or for a position at
		// or beyond its end.
		if (list != null && list.size() >= 1 && list.size() > position) {
			return list.get(position);
		}
		return null;
	}

	/**
	 * 자동완성 항목 리스트를 받아 리스트 사이즈 카운트를 저장한다.
	 * 
	 * @param recommendArray
	 *            (AutoSearchItem) 추천 항목 리스트
	 */
	public void setlist(ArrayList<AutoSearchItem> recommendArray) {
		list = recommendArray;
		if (list != null) {
			listCount = list.size();
		} else
			listCount = 0;
	}

	/**
	 * ListView.Adapter 의 getView() 이다.
	 * 
	 * @param position
	 *            (int) 현재 아이템 포지션
	 * @param convertView
	 *            (View)
	 * @param parent
	 *            (ViewGroup)
	 * @return View 아이템 뷰
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);

		switch (type) {

		case VIEW_TYPE_AUTHOR:
		case VIEW_TYPE_PUBLISHER:
		case VIEW_TYPE_TITLE:
			convertView = View.inflate(context, R.layout.autosearch_item, null);
			fillContent(position, convertView);
			break;
		case VIEW_TYPE_HEADER:
			convertView = View
					.inflate(context, R.layout.searchlist_item_header, null);
			fillContentHeader(position, convertView);
			break;
		default:
			break;
		}

		return convertView;
	}

	public int getItemViewType(int position) {

		// With a null or empty list, every position reports the header type.
		return list != null && list.size() > 0 ? list.get(position).type
				: VIEW_TYPE_HEADER;

	}

	/**
	 * 입력한 검색어와 일치하는 부분을 강조하여 텍스트를 설정한다.
	 * 
	 * @param view
	 *            (View) 리스트 아이템 뷰
	 * @param recommendItem
	 *            (String) 추천 문자열
	 * @param isInvisibleContent
	 *            (boolean) 노출되지 않는 콘텐츠 여부
	 */
	private void setSearchText(View view, String recommendItem,
			boolean isInvisibleContent) {

		TextView searchHistory = (TextView) view
				.findViewById(R.id.textview_search);
		SpannableStringBuilder sps = new SpannableStringBuilder(recommendItem);

		int fontColor = view.getResources().getColor(
				R.color.v2_search_result_list_item_highlight);

		int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

		// Both the typed text and the suggestion must be non-empty. Otherwise, and also when the
		// pattern fails to compile, this method does not set the TextView.
		if (!TextUtils.isEmpty(inputText) && !TextUtils.isEmpty(recommendItem)) {
			try {

				Pattern p = Pattern.compile("[ ]+");

				String inputString = p.matcher(
						inputText.toLowerCase(Locale.US)).replaceAll("");
				String targetString = recommendItem.toLowerCase(Locale.US);

				int inputStringLength = inputString.length();
				StringBuilder sb = new StringBuilder();

				// Spaces are removed from the typed text, and each remaining character is escaped
				// if listed in ESCAPE_META_STRING and then followed by "[ ]*". This lets the
				// pattern match across spaces in the suggestion. For example, "ab c" becomes "a[
				// ]*b[ ]*c[ ]*", which matches "a bc" inside "xa bc".
				for (int i = 0; i < inputStringLength; i++) {
					String oneWord = inputString.substring(i, i + 1);

					// 특수문자이면 이스케이프한다.
					if (ESCAPE_META_STRING.contains(oneWord)) {
						sb.append("\\");
					}

					sb.append(oneWord).append("[ ]*");
				}

				Pattern searchPattern = Pattern.compile(sb.toString());
				Matcher matcher = searchPattern.matcher(targetString);
				String temp = null;
				// Only the text of the last match is kept. indexOf then finds the first occurrence
				// of that text in the lowercased suggestion, and only that span is colored, so at
				// most one highlight is set.
				while (matcher.find()) {
					temp = targetString.substring(matcher.start(),
							matcher.end());
				}

				if (!TextUtils.isEmpty(temp)) {
					int startIndex = targetString.indexOf(temp);
					if (startIndex >= 0) {
						sps.setSpan(new ForegroundColorSpan(fontColor),
								startIndex, startIndex + temp.length(), flag);
					}
				}
				// The note is appended after the highlight span is placed, so the span offsets,
				// which were computed on the keyword alone, still point at the right characters.
				generateExtraMessage(view, sps, isInvisibleContent);

				searchHistory.setText(sps);

			} catch (PatternSyntaxException e) {
				e.printStackTrace();
			}
		}

	}

	private void generateExtraMessage(View view,
			SpannableStringBuilder titleString, boolean isInvisibleContent) {

		// Appends " | " followed by the invisible-content message to the end of the title, colored
		// grey over its whole length.
		if (isInvisibleContent) {

			String extraMsg = " | "
					+ view.getResources().getText(
							R.string.search_invisible_content);
			SpannableStringBuilder extraMsgBuilder = new SpannableStringBuilder(
					extraMsg);
			int extraMsgColor = view.getResources().getColor(
					R.color._128_128_128);

			extraMsgBuilder.setSpan(new ForegroundColorSpan(extraMsgColor), 0,
					extraMsg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			titleString.append(extraMsgBuilder);
		}

	}

	private void setTypeText(View view, String type) {
		String typeText = null;
		TextView searchType = (TextView) view.findViewById(R.id.textview_type);
		// An empty type clears the label. Comic and novel get their own titles, and any other
		// value, including null, shows the ebook title.
		if ("".equals(type)) {
			searchType.setText("");
		} else {
			if (TextUtils.equals(type, ServerAPIConstants.SERVICE_TYPE_COMIC)) {
				typeText = context.getResources()
						.getString(R.string.title_comic);

			} else if (TextUtils.equals(type,
					ServerAPIConstants.SERVICE_TYPE_NOVEL)) {
				typeText = context.getResources().getString(
						R.string.title_genre_novel);

			} else {
				typeText = context.getResources()
						.getString(R.string.title_ebook);
			}
			searchType.setText(typeText);
		}
	}

	/**
	 * 리스트뷰 헤더 아이템의 데이터를 설정한다.
	 * 
	 * @param position
	 *            (int) 현재 아이템 포지션
	 * @param view
	 *            (View) 리스트 아이템 뷰
	 */
	private void fillContentHeader(int position, View view) {
		String labelTitle = list.get(position).keyword;

		TextView headerTitle = (TextView) view
				.findViewById(R.id.searchlist_item_header_text);
		headerTitle.setText(labelTitle);

		TextView headerNumber = (TextView) view
				.findViewById(R.id.searchlist_item_header_number_text);
		// The header number text is always cleared.
		headerNumber.setText("");
	}

	private void fillContent(int position, View view) {
		view.setBackgroundResource(R.drawable.list_item_bg);
		String recommendItem = list.get(position).keyword;
		int listType = list.get(position).type;
		String categoryName = list.get(position).category;
		boolean isInvisibleContent = list.get(position).isInvisibleContent;

		// Author and publisher rows hide the type label, while title rows fill it from the item's
		// category. Rows of any other type are left unfilled.
		switch (listType) {
		case VIEW_TYPE_AUTHOR:
		case VIEW_TYPE_PUBLISHER:
			TextView searchType = (TextView) view
					.findViewById(R.id.textview_type);
			searchType.setVisibility(View.GONE);

			setSearchText(view, recommendItem, isInvisibleContent);
			break;

		case VIEW_TYPE_TITLE:
			setSearchText(view, recommendItem, isInvisibleContent);
			setTypeText(view, categoryName);
			break;
		}
	}

	public void setInputText(String text) {
		// A null argument keeps the previous text instead of clearing it.
		if (text != null) {
			this.inputText = text;
		}
	}
}
