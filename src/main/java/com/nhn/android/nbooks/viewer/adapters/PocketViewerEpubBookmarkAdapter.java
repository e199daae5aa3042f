/*
 * Renders bookmark rows for the EPUB viewer. The last position gets a move-to-top row when
 * isNeedTop is true, and every other position gets a regular bookmark row. Row widgets are cached
 * in a BookmarkViewHolder stored as the view's tag, which fillContent reads back to set the
 * thumbnail, title, date, divider and edit checkbox. Titles and thumbnails come from the viewer
 * activity captured at construction. In edit mode, checkbox clicks go to the base class's
 * setSelectedBookmark, and membership in mSelectedBookmark decides whether each box is checked.
 */
package com.nhn.android.nbooks.viewer.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.data.MyLibraryData;
import com.nhn.android.nbooks.data.MyLibraryList;
import com.nhn.android.nbooks.utils.Cropper;
import com.nhn.android.nbooks.utils.StringUtils;
import com.nhn.android.nbooks.utils.TimeUtility;
import com.nhn.android.nbooks.viewer.activities.PocketViewerEpubBaseActivity;
import com.nhn.android.nbooks.viewer.entry.PocketViewerScrap;

public class PocketViewerEpubBookmarkAdapter extends BookmarkAdapter {
	private PocketViewerEpubBaseActivity epv;

	public PocketViewerEpubBookmarkAdapter(Context context) {
		super(context);
		// Captured once. When it is null, the image-bookmark branches are skipped and thumbnails
		// are cleared. Titles then come only from non-numeric highlight text and are otherwise
		// empty.
		this.epv = PocketViewerEpubBaseActivity.getInstance();
	}

	@Override
	protected void setViewHolder(int position, View convertView) {
		// The tag set here is required by fillContent, setCheckedChanged and
		// drawBookmarkThumbnailImage, which all cast getTag to this holder.
		BookmarkViewHolder holder = new BookmarkViewHolder();

		holder.mThumbnailLayout = (FrameLayout) convertView.findViewById(R.id.viewerEpubThumbnailLayout);
		holder.mSelectView = (CheckBox) convertView.findViewById(R.id.viewerEpubEditCheckBox);
		holder.mThumbnailImage = (ImageView) convertView.findViewById(R.id.viewerEpubThumbnailImage);
		holder.mPortraitDividerImage = (ImageView) convertView.findViewById(R.id.viewerEpubPortraitDividerLine);
		holder.mLandscapeDividerImage = (ImageView) convertView.findViewById(R.id.viewerEpubLandscapeDividerLine);
		holder.mTitle = (TextView) convertView.findViewById(R.id.viewerEpubListItem2lineMainTitle);
		holder.mDate = (TextView) convertView.findViewById(R.id.viewerEpubListItem2lineSub1Title);

		convertView.setTag(holder);
	}

	@Override
	protected int getItemViewLayoutId(int position) {
		// For example, with getCount 11 and isNeedTop true, position 10 inflates the go-top layout
		// and positions 0 to 9 inflate the bookmark row.
		if ((position == getCount() - 1) && isNeedTop()) {
			return R.layout.loadmore_go_top;
		} else {
			return R.layout.viewer_epub_bookmark_edit_item;
		}
	}

	@Override
	protected void fillContent(int position, View convertView) {
		// view type 1: move-to-top item
		if (getItemViewType(position) == 1) {
			drawMoveTopView(convertView);
		} else {
			BookmarkViewHolder holder = (BookmarkViewHolder) convertView.getTag();
			final PocketViewerScrap bookmark = mList.get(position);

			this.drawBookmarkThumbnailImage(bookmark.scrapUri, convertView);

			// item title
			if (this.epv != null && this.epv.isImageBookmark(bookmark.scrapUri)) {
				// Image bookmarks whose URI starts with this prefix take their title from library
				// data, built as the book title plus its volume name. With no matching library
				// entry, the title is empty.
				if (bookmark.scrapUri.startsWith("NIMAGEBOOK://0/0")) {
					MyLibraryData data = MyLibraryList.getInstance()
							.getDataFromContentIdAndVolumeAndUserId(bookmark.contentId, bookmark.volume, bookmark.userId);
					StringBuilder strBuilder = new StringBuilder();

					if (data != null) {
						strBuilder.append(data.getTitle());
						strBuilder.append(StringUtils.getVolumeName(bookmark.volume, data.getVolumeName(), data.isSerialYn()));
					}
					holder.mTitle.setText(strBuilder.toString());
				} else {
					// All other image bookmarks show a fixed placeholder label.
					holder.mTitle.setText("<이미지>");
				}
			} else {
				String itemTitle = null;

				// Highlight text made only of digits is treated as having no usable text;
				// TextUtils.isDigitsOnly also returns true for an empty string. In that case the
				// title is fetched as the first paragraph at the bookmark's URI.
				if (TextUtils.isDigitsOnly(bookmark.highlightText)) {
					if (this.epv != null) {
						itemTitle = this.epv.firstParagraphForBookmark(bookmark.scrapUri);
					}
				} else {
					itemTitle = bookmark.highlightText;
				}

				if (itemTitle != null) {
					holder.mTitle.setText(itemTitle);
				} else {
					holder.mTitle.setText("");
				}
			}

			holder.mDate.setText(TimeUtility.getYearMonthDayAndDayOfWeek(bookmark.saveDate));
			// The last data row gets the bottom divider color only when no go-top row follows it.
			// Every other row gets the common line drawable.
			if (position == mListCount - 1) {
				if (!isNeedTop()) {
					holder.mLandscapeDividerImage.setBackgroundColor(mContext.getResources().getColor(R.color.list_divider_bottom));
				}
			} else {
				holder.mLandscapeDividerImage.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.list_line_common));
			}

			// The click listener is set on every bind, so a reused row toggles the bookmark it now
			// shows rather than the one it was created for.
			if (mEditMode) {
				holder.mSelectView.setVisibility(View.VISIBLE);
				holder.mSelectView.setChecked(mSelectedBookmark.contains(bookmark));
				holder.mSelectView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						setSelectedBookmark(bookmark, v);
					}
				});
			} else {
				holder.mSelectView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void setCheckedChanged(View view, boolean checked) {
		// A CheckBox is updated directly. Any other view is taken to be a row whose tag holds the
		// holder.
		if (view instanceof CheckBox) {
			if (mEditMode)
				((CheckBox) view).setChecked(checked);
		} else {
			BookmarkViewHolder holder = (BookmarkViewHolder) view.getTag();
			if (mEditMode)
				holder.mSelectView.setChecked(checked);
		}
	}

	private void drawBookmarkThumbnailImage(String scrapUri, View view) {
		BookmarkViewHolder holder = (BookmarkViewHolder) view.getTag();

		// The thumbnail frame is shown only for image bookmarks, but thumbnail bytes are still
		// requested for every bookmark.
		if (this.epv != null && this.epv.isImageBookmark(scrapUri)) {
			holder.mThumbnailLayout.setVisibility(View.VISIBLE);
			holder.mPortraitDividerImage.setVisibility(View.VISIBLE);
		} else {
			holder.mThumbnailLayout.setVisibility(View.GONE);
			holder.mPortraitDividerImage.setVisibility(View.GONE);
		}

		byte[] thumbnailImage = null;

		if (this.epv != null) {
			thumbnailImage = this.epv.getThumbnailImageForBookmark(scrapUri);
		}

		// With no thumbnail data, the image view is cleared.
		if (thumbnailImage == null || thumbnailImage.length <= 0) {
			holder.mThumbnailImage.setImageDrawable(null);
			return;
		}

		// 고정 크기
		final int SIZE_WIDTH = 80;
		final int SIZE_HEIGHT = 114;

		// The bitmap is built from the raw bytes at the fixed 80 by 114 size.
		Bitmap bm = Cropper.createBitmap(thumbnailImage, SIZE_WIDTH, SIZE_HEIGHT);

		holder.mThumbnailImage.setImageBitmap(bm);
	}

	/**
	 * Caches the row's child views so that rebinding avoids repeated findViewById lookups.
	 */
	private static class BookmarkViewHolder {
		FrameLayout mThumbnailLayout;
		CheckBox mSelectView;
		ImageView mThumbnailImage;
		ImageView mPortraitDividerImage;
		ImageView mLandscapeDividerImage;
		TextView mTitle;
		TextView mDate;
	}
}
