/*
 * Draws the bookmark list for the card-book viewer. Each scrap row shows a front or back label
 * formatted with tocIdx and the save date with hour and minute. In edit mode a checkbox bound to
 * the shared selection takes the place of the bookmark icon. When isNeedTop is set, the trailing
 * move-top row works as in the base adapter.
 */
package com.nhn.android.nbooks.viewer.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.naver.epub.api.EPubBookmarkImpl;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.utils.TimeUtility;
import com.nhn.android.nbooks.viewer.entry.PocketViewerScrap;

public class PocketViewerCardBookmarkAdapter extends BookmarkAdapter {
	
	private static class BookmarkViewHolder {
		CheckBox mSelectView;
		ImageView mBookMarkImage;
		
		TextView mPageInfo;
		TextView mDate;
	}
	
	public PocketViewerCardBookmarkAdapter(Context context) {
		super(context);
	}

	@Override
	protected void setViewHolder(int position, View view) {
		BookmarkViewHolder viewHolder = new BookmarkViewHolder();
		
		viewHolder.mSelectView = (CheckBox) view.findViewById(R.id.viewerEditCheckBox);
		viewHolder.mBookMarkImage = (ImageView) view.findViewById(R.id.viewerBookmarkImage);
		viewHolder.mPageInfo = (TextView) view.findViewById(R.id.viewerCardbookListItemInfo);
		viewHolder.mDate = (TextView) view.findViewById(R.id.viewerCardbookListItemDate);
		view.setTag(viewHolder);
	}

	@Override
	protected int getItemViewLayoutId(int position) {
		return position == getCount() - 1 && isNeedTop() ? R.layout.loadmore_go_top : R.layout.viewer_card_bookmark_edit_item;
	}

	/**
	 * An empty or null uri counts as front. Otherwise the uri is split by
	 * EPubBookmarkImpl.getBookmarkInfo, and a second field equal to "0" means back.
	 */
	private boolean isFrontBookmark(String scrapUri) {
		if (!TextUtils.isEmpty(scrapUri)) {
			String[] result = EPubBookmarkImpl.getBookmarkInfo(scrapUri);
			if (result[1].equals("0")) {
				return false;
			}
			return true;
		}
		
		return true;
	}
	
	@Override
	protected void fillContent(final int position, final View view) {
		int type = getItemViewType(position);
		if (type == VIEWTYPE_MOVETOP) {
			drawMoveTopView(view);
			return ;
		}
		
		BookmarkViewHolder bookmarkViewHolder = (BookmarkViewHolder)view.getTag();
		final PocketViewerScrap bookmark = mList.get(position);
		
		String pageName = "";
		
		if (isFrontBookmark(bookmark.scrapUri)) {
			pageName = mContext.getResources().getString(R.string.viewer_card_bookmark_page_name);
		} else {
			pageName = mContext.getResources().getString(R.string.viewer_card_bookmark_page_name_back);
		}
		
		// Both label strings are format patterns that take tocIdx as their argument.
		bookmarkViewHolder.mPageInfo.setText(String.format(pageName, bookmark.tocIdx));
		bookmarkViewHolder.mDate.setText(TimeUtility.getYearMonthDayHourMinute(bookmark.saveDate));
		
		// The checkbox and the bookmark icon are never visible together: edit mode shows only the
		// checkbox, normal mode shows only the icon.
		if(mEditMode) {
			bookmarkViewHolder.mSelectView.setVisibility(View.VISIBLE);
			bookmarkViewHolder.mSelectView.setChecked(mSelectedBookmark.contains(bookmark));
			bookmarkViewHolder.mSelectView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					PocketViewerCardBookmarkAdapter.this.setSelectedBookmark(bookmark, v);
				}
			});
			
			bookmarkViewHolder.mBookMarkImage.setVisibility(View.GONE);
		} else {
			bookmarkViewHolder.mSelectView.setVisibility(View.GONE);
			bookmarkViewHolder.mBookMarkImage.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	protected void setCheckedChanged(View convertView, boolean isChecked) {
		// Called with either the clicked CheckBox or a row view whose tag holds the holder; the
		// box changes only in edit mode.
		if(convertView instanceof CheckBox) {
			if(mEditMode) {
				CheckBox checkBox = (CheckBox)convertView;
				checkBox.setChecked(isChecked);
			}
		} else {
			BookmarkViewHolder bookmarkViewHolder = (BookmarkViewHolder)convertView.getTag();
			if(mEditMode) {
				bookmarkViewHolder.mSelectView.setChecked(isChecked);
			}
		}
	}

}
