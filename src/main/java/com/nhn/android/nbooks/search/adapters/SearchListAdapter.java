package com.nhn.android.nbooks.search.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nhn.android.nbooks.R;

import java.util.ArrayList;

/**
 * Adapter for search history. Each string is either "keyword" or "keyword\tdate".
 */
public class SearchListAdapter extends BaseAdapter {
	private ArrayList<String> list = null;
	private int listCount;
	private Context context;

	public SearchListAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		// The count is cached by setlist and does not follow later changes to the list.
		return listCount;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return 0;
	}

	/**
	 * 문자열 리스트 ArrayList를 받아 리스트 사이즈 카운트를 저장한다.
	 * 
	 * @param recommendArray
	 *            (String) 추천 문자열 리스트
	 */
	public void setlist(ArrayList<String> recommendArray) {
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

		// convertView is reused. One- and two-part items set both text fields, so recycled rows do
		// not keep stale text.
		if (convertView == null) {

			convertView = View.inflate(context, R.layout.searchlist_item, null);
		}

		fillContent(position, convertView);

		return convertView;
	}

	/**
	 * 검색 History 텍스트를 설정한다.
	 * 
	 * @param view
	 *            (View) 리스트 아이템 뷰
	 * @param searchHistory
	 *            (String) 검색 문자열
	 */
	private void setSearchHistoryText(View view, String searchHistory) {
		TextView searchHistoryView = (TextView) view
				.findViewById(R.id.textview_searchHistory);

		if ("".equals(searchHistory)) {
			searchHistoryView.setText("");
		} else {
			searchHistoryView.setText(searchHistory);
		}
	}

	/**
	 * 검색한 날짜를 설정한다.
	 * 
	 * @param view
	 *            (View) 리스트 아이템 뷰
	 * @param searchDate
	 *            (String) 날짜 문자열
	 */
	private void setSearchDateText(View view, String searchDate) {
		TextView searchHistoryView = (TextView) view
				.findViewById(R.id.textview_searchDate);

		if ("".equals(searchDate)) {
			searchHistoryView.setText("");
		} else {
			searchHistoryView.setText(searchDate);
		}
	}

	/**
	 * 리스트뷰 아이템의 데이터를 설정한다.
	 * 
	 * @param position
	 *            (int) 현재 아이템 포지션
	 * @param view
	 *            (View) 리스트 아이템 뷰
	 */
	private void fillContent(int position, View view) {

		view.setBackgroundResource(R.drawable.list_item_bg);
		String recommendItem = list.get(position);

		// Splits on tab. For example, "abc\txyz" gives 2 parts, while "abc\t" gives 1 because
		// String.split drops trailing empty strings. Items with three or more parts match no case
		// and leave both fields as they were.
		int resultLength = recommendItem.split("\t").length;
		switch (resultLength) {
		case 1:
			setSearchHistoryText(view, recommendItem.split("\t")[0]);
			setSearchDateText(view, "");
			break;

		case 2:
			setSearchHistoryText(view, recommendItem.split("\t")[0]);
			setSearchDateText(view, recommendItem.split("\t")[1]);
			break;
		}

	}

}
