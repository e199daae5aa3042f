/*
 * Lists the table of contents for the comic viewer. Each entry row shows the paragraph title, a
 * page label parsed from mTocUri, a cached thumbnail and a divider. It reuses the bookmark item
 * layout and BookmarkAdapter's thumbnail tags, so callers check and set thumbnails the same way as
 * in the bookmark list. There is no edit mode or move-top row.
 */
package com.nhn.android.nbooks.viewer.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.viewer.data.PocketViewerThumbnailCache;
import com.nhn.android.nbooks.viewer.entry.PocketViewerThumbnail;
import com.nhn.android.nbooks.viewer.entry.PocketViewerTocInfo;

public class PocketViewerComicListAdapter extends ListAdapter {

	private static class ComicTocInfoViewHolder {
		ImageView mThumbnailImage;
		ImageView mDividerImage;
		
		TextView mTitle;
		TextView mPage;
	}
	
	public PocketViewerComicListAdapter(Context context) {
		super(context);
	}
	
	public Object getImageViewTag(View view) {
		ComicTocInfoViewHolder viewHolder = (ComicTocInfoViewHolder)view.getTag();
		// Returns null when the view has no holder tag.
		return viewHolder == null ? null : viewHolder.mThumbnailImage.getTag();
	}
	
	public void setThumbnailImage(View view, Bitmap image) {
		if(view == null)
			return;
		
		ComicTocInfoViewHolder bookmarkViewHolder = (ComicTocInfoViewHolder)view.getTag();
		if(bookmarkViewHolder == null)
			return;
		
		bookmarkViewHolder.mThumbnailImage.setBackgroundColor(mContext.getResources().getColor(R.color.white));
		bookmarkViewHolder.mThumbnailImage.setImageBitmap(image);
		bookmarkViewHolder.mThumbnailImage.setTag(BookmarkAdapter.TAG_THUMB_EXIST);
	}
	
	@Override
	protected int getItemViewLayoutId() {
		// Shares the bookmark row layout; the holder uses the same ids but leaves out the
		// checkbox.
		return R.layout.viewer_bookmark_edit_item;
	}

	@Override
	protected void setViewHolder(View view) {
		ComicTocInfoViewHolder viewHolder = new ComicTocInfoViewHolder();
		
		viewHolder.mThumbnailImage = (ImageView) view.findViewById(R.id.viewerThumbnailImage);
		viewHolder.mDividerImage = (ImageView) view.findViewById(R.id.viewerDividerLine);
		viewHolder.mTitle = (TextView) view.findViewById(R.id.viewerListItem2lineMainTitle);
		viewHolder.mPage = (TextView) view.findViewById(R.id.viewerListItem2lineSubTitle);
		view.setTag(viewHolder);
	}

	@Override
	protected void fillContent(int position, View view) {
		ComicTocInfoViewHolder tocInfoViewHolder = (ComicTocInfoViewHolder)view.getTag();
		PocketViewerTocInfo tocInfo = mTocList.get(position);
		
		tocInfoViewHolder.mTitle.setText(tocInfo.mTocParagraph);
		
		String pageName = mContext.getResources().getString(R.string.viewer_bookmark_page_name);
		// mTocUri must hold a decimal integer, or Integer.valueOf throws NumberFormatException.
		// For example, "12" gives the formatted page 12, and "0" gives the cover text.
		int pageNum = Integer.valueOf(tocInfo.mTocUri);
		if(pageNum == 0) {
			tocInfoViewHolder.mPage.setText(R.string.viewer_cover_text);
		} else {
			tocInfoViewHolder.mPage.setText(String.format(pageName, pageNum));
		}

		// Puts the placeholder background back before the lookup, because a reused row may still
		// be white.
		tocInfoViewHolder.mThumbnailImage.setBackgroundColor(mContext.getResources().getColor(R.color.viewer_bookmark_bg));
		drawBookmarkThumbnailImage(pageNum, view);
		
		// Uses the live list size; this matches the cached count as long as the list has not
		// changed since setList.
		if(position == mTocList.size() - 1) {
			tocInfoViewHolder.mDividerImage.setBackgroundColor(mContext.getResources().getColor(R.color.list_divider_bottom));
		} else {
			tocInfoViewHolder.mDividerImage.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.list_line_common));
		}
	}

	private void drawBookmarkThumbnailImage(int pageNum, View view) {
		ComicTocInfoViewHolder tocViewHolder = (ComicTocInfoViewHolder)view.getTag();
		
		// A cache hit shows the bitmap, tags it as present and calls updatePocketViewerThumbnail.
		// A miss shows the dummy drawable and a null tag.
		PocketViewerThumbnail thumbnail = PocketViewerThumbnailCache.searchThumbnail(pageNum, 0);
		if(thumbnail != null && thumbnail.getThumbnailImage() != null)
		{
			tocViewHolder.mThumbnailImage.setBackgroundColor(mContext.getResources().getColor(R.color.white));
			tocViewHolder.mThumbnailImage.setImageBitmap(thumbnail.getThumbnailImage());
			tocViewHolder.mThumbnailImage.setTag(BookmarkAdapter.TAG_THUMB_EXIST);
			PocketViewerThumbnailCache.updatePocketViewerThumbnail(thumbnail);
		} 
		else
		{
			tocViewHolder.mThumbnailImage.setImageResource(R.drawable.list_thumnail_dum);
			tocViewHolder.mThumbnailImage.setTag(BookmarkAdapter.TAG_THUMB_NULL);
		}
	}
}
