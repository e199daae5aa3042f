/*
 * Shows a list of authors, where each row gives the author name, a formatted count of their
 * contents and a title. setDataSet copies the author list out of an AuthorSearchAuthorListData
 * entry, and getView fills a new row from the author at that position.
 */
package com.nhn.android.nbooks.search.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.entry.AuthorData;
import com.nhn.android.nbooks.entry.AuthorSearchAuthorListData;

import java.util.ArrayList;

public class AuthorSearchListAdapter extends BaseAdapter {
	private ArrayList<AuthorData> authorList = new ArrayList<AuthorData>();
	private Context context;

	public AuthorSearchListAdapter(Context context) {
		this.context = context;

	}

	@Override
	public int getCount() {
		int count = 0;

		if (authorList != null) {
			count = authorList.size();
		}

		return count;
	}

	@Override
	public Object getItem(int position) {
		if (authorList != null && position >= 0 && position < authorList.size()) {
			return authorList.get(position);
		} else {
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public void setDataSet(AuthorSearchAuthorListData entryList) {
		// A null entry or a null inner list leaves the current authors in place. Otherwise the
		// list is replaced by a shallow clone, so later changes to the entry's list do not reach
		// the adapter.
		if (entryList != null && entryList.authorList != null) {
			authorList = (ArrayList<AuthorData>) entryList.authorList.clone();
		}
	}

	public int getItemViewType(int position) {
		// Returns 1 whenever position is under 30 or inside the list, and 2 only past both. With
		// 10 authors, position 35 gives 2 and position 20 gives 1.
		if (position < 30 || position < authorList.size()) {
			return 1;
		} else {
			return 2;
		}
	}

	public void clearList() {
		authorList.clear();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call, and convertView is never reused.
		final View mView = View.inflate(context, R.layout.list_item_authorsearch_author, null);
		fillContent(position, mView);
		return mView;
	}

	private void fillContent(int position, View view) {

		AuthorData authorData = authorList.get(position);

		if (authorData != null) {
			TextView authorName = (TextView) view
					.findViewById(R.id.AuthorName);
			TextView contentCount = (TextView) view
					.findViewById(R.id.ContentCount);
			TextView contentTitle = (TextView) view
					.findViewById(R.id.ContentTitle);

			authorName.setText(authorData.authorName);
			// The content count is inserted into the authorsearch_allcontentcount format string
			// with String.format.
			contentCount.setText(String.format(context.getResources().getString(R.string.authorsearch_allcontentcount), authorData.contentCount));
			contentTitle.setText(authorData.title);

		}
	}

	

}
