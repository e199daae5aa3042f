/*
 * Binds table-of-contents entries from the base ListAdapter's mTocList into one-line rows using
 * the EPUB TOC list item layout. A TocInfoViewHolder cached as the row tag holds the title view,
 * which fillContent sets from each entry's paragraph text.
 */
package com.nhn.android.nbooks.viewer.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.viewer.entry.PocketViewerTocInfo;

public class PocketViewerEpubListAdapter extends ListAdapter {
	public PocketViewerEpubListAdapter(Context context) {
		super(context);
	}

	@Override
	protected int getItemViewLayoutId() {
		return R.layout.viewer_epub_table_of_content_list_item;
	}

	@Override
	protected void setViewHolder(View convertView) {
		TocInfoViewHolder holder = new TocInfoViewHolder();

		holder.mTitle = (TextView) convertView.findViewById(R.id.viewerEpubListItem1lineMainTitle);

		convertView.setTag(holder);
	}

	@Override
	protected void fillContent(int position, View convertView) {
		TocInfoViewHolder holder = (TocInfoViewHolder) convertView.getTag();
		// There is no bounds check here, so the position must be within mTocList.
		PocketViewerTocInfo toc = mTocList.get(position);

		// A null paragraph clears the text, so a reused row does not keep its earlier title.
		if (toc.mTocParagraph != null) {
			holder.mTitle.setText(toc.mTocParagraph);
		} else {
			holder.mTitle.setText("");
		}
	}

	private static class TocInfoViewHolder {
		TextView mTitle;
	}
}
