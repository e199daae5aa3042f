/*
 * Draws the bookmark list for the page-based viewer. Each scrap row shows the save date, a page
 * label, a thumbnail from PocketViewerThumbnailCache and a divider, plus a checkbox bound to the
 * shared selection in edit mode. The last row uses the move-top layout when isNeedTop is set.
 * setThumbnailImage and getImageViewTag let callers put in a thumbnail later and check, through
 * the tag, whether one is shown.
 */
package com.nhn.android.nbooks.viewer.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.utils.TimeUtility;
import com.nhn.android.nbooks.viewer.data.PocketViewerThumbnailCache;
import com.nhn.android.nbooks.viewer.entry.PocketViewerScrap;
import com.nhn.android.nbooks.viewer.entry.PocketViewerThumbnail;

public class PocketViewerBookmarkAdapter extends BookmarkAdapter {
	
	private static class BookmarkViewHolder {
		CheckBox mSelectView;
		ImageView mThumbnailImage;
		ImageView mDividerImage;
		
		TextView mDate;
		TextView mPage;
	}

	public PocketViewerBookmarkAdapter(Context context) {
		super(context);
	}
	
	/**
	 * Returns null when the row has no holder, for example a freshly inflated move-top row.
	 */
	public Object getImageViewTag(View view) {
		BookmarkViewHolder viewHolder = (BookmarkViewHolder)view.getTag();
		return viewHolder == null ? null : viewHolder.mThumbnailImage.getTag();
	}
	
	public void setThumbnailImage(View view, Bitmap image) {
		if(view == null)
			return;
		
		BookmarkViewHolder bookmarkViewHolder = (BookmarkViewHolder)view.getTag();
		if(bookmarkViewHolder == null)
			return;
		
		// A white background replaces the viewer_bookmark_bg colour that fillContent sets while a
		// thumbnail is missing.
		bookmarkViewHolder.mThumbnailImage.setBackgroundColor(mContext.getResources().getColor(R.color.white));
		bookmarkViewHolder.mThumbnailImage.setImageBitmap(image);
		bookmarkViewHolder.mThumbnailImage.setTag(TAG_THUMB_EXIST);
	}

	@Override
	protected void setViewHolder(int position, View view) {
		BookmarkViewHolder viewHolder = new BookmarkViewHolder();
		
		viewHolder.mSelectView = (CheckBox) view.findViewById(R.id.viewerEditCheckBox);
		viewHolder.mThumbnailImage = (ImageView) view.findViewById(R.id.viewerThumbnailImage);
		viewHolder.mDividerImage = (ImageView) view.findViewById(R.id.viewerDividerLine);
		viewHolder.mDate = (TextView) view.findViewById(R.id.viewerListItem2lineMainTitle);
		viewHolder.mPage = (TextView) view.findViewById(R.id.viewerListItem2lineSubTitle);
		view.setTag(viewHolder);
	}

	@Override
	protected int getItemViewLayoutId(int position) {
		// For example, with 5 scraps and the move-top row, getCount is 6, so position 5 gets
		// loadmore_go_top.
		return position == getCount() - 1 && isNeedTop() ? R.layout.loadmore_go_top : R.layout.viewer_bookmark_edit_item;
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
		
		String pageName = mContext.getResources().getString(R.string.viewer_bookmark_page_name);
		
		bookmarkViewHolder.mDate.setText(TimeUtility.getYearMonthDayAndDayOfWeek(bookmark.saveDate));
		
		// Page 0 is shown as the cover text, not as a formatted page number.
		if(bookmark.pageNum == 0) {
			bookmarkViewHolder.mPage.setText(R.string.viewer_cover_text);
		} else {
			bookmarkViewHolder.mPage.setText(String.format(pageName, bookmark.pageNum));
		}

		// Resets the placeholder background first, because a reused view may still be white from
		// an earlier row.
		bookmarkViewHolder.mThumbnailImage.setBackgroundColor(mContext.getResources().getColor(R.color.viewer_bookmark_bg));
		drawBookmarkThumbnailImage(bookmark.pageNum, view);
		
		// The last scrap gets the bottom divider colour only when no move-top row follows it;
		// otherwise its divider is left as it was.
		if(position == mListCount - 1) {
			if(!isNeedTop())
				bookmarkViewHolder.mDividerImage.setBackgroundColor(mContext.getResources().getColor(R.color.list_divider_bottom));
		} else {
			bookmarkViewHolder.mDividerImage.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.list_line_common));
		}
		
		if(mEditMode) {
			bookmarkViewHolder.mSelectView.setVisibility(View.VISIBLE);
			bookmarkViewHolder.mSelectView.setChecked(mSelectedBookmark.contains(bookmark));
			// The listener is bound again on each fill, so a reused checkbox toggles the scrap now
			// shown in that row.
			bookmarkViewHolder.mSelectView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					PocketViewerBookmarkAdapter.this.setSelectedBookmark(bookmark, v);
				}
			});
		} else {
			bookmarkViewHolder.mSelectView.setVisibility(View.GONE);
			return;
		}
	}
	
	@Override
	protected void setCheckedChanged(View convertView, boolean isChecked) {
		// The view is either the clicked CheckBox itself or a row view whose tag holds the holder;
		// in both cases the box changes only in edit mode.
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
	
	private void drawBookmarkThumbnailImage(int pageNum, View view) {
		BookmarkViewHolder bookmarkViewHolder = (BookmarkViewHolder)view.getTag();
		
		// On a cache hit with a bitmap, the image is shown and updatePocketViewerThumbnail is
		// called. On a miss, the dummy drawable and TAG_THUMB_NULL are set, so a caller can fill
		// the image in later with setThumbnailImage.
		PocketViewerThumbnail thumbnail = PocketViewerThumbnailCache.searchThumbnail(pageNum, 0);
		if(thumbnail != null && thumbnail.getThumbnailImage() != null)
		{
			bookmarkViewHolder.mThumbnailImage.setBackgroundColor(mContext.getResources().getColor(R.color.white));
			bookmarkViewHolder.mThumbnailImage.setImageBitmap(thumbnail.getThumbnailImage());
			bookmarkViewHolder.mThumbnailImage.setTag(TAG_THUMB_EXIST);
			PocketViewerThumbnailCache.updatePocketViewerThumbnail(thumbnail);
		} 
		else
		{
			bookmarkViewHolder.mThumbnailImage.setImageResource(R.drawable.list_thumnail_dum);
			bookmarkViewHolder.mThumbnailImage.setTag(TAG_THUMB_NULL);
		}
	}
}
