/*
 * Draws one cell of the fixed-layout table-of-contents grid as a left and right page thumbnail,
 * with a current-spread marker and video and audio icons. fillContent resets both thumbnails,
 * remembers the entry, then sets the marker, the placeholders and any thumbnail already available.
 * Thumbnails decoded later arrive through onThumbnailDecoded and are matched to a side by page
 * index, so the stored entry is the state both paths share.
 */
package com.nhn.android.nbooks.viewer.activities.custom;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.viewer.activities.PocketViewerEpubBaseActivity;
import com.nhn.android.nbooks.viewer.entry.PocketViewerEpub3FixedTocInfo;
import com.nhn.android.nbooks.viewer.entry.PocketViewerThumbnail;

public class PocketViewerEpub3TocGridItemView extends PocketViewerEpub3ThumbnailItemView {

	private ImageView currentThumbnailPage;

	private ImageView videoIcon;

	private ImageView audioIcon;

	private PocketViewerEpub3FixedTocInfo item;

	public PocketViewerEpub3TocGridItemView(Context context, AttributeSet attr) {
		super(context, attr);
	}

	public PocketViewerEpub3TocGridItemView(Context context) {
		super(context);
	}

	public void fillContent(final PocketViewerEpubBaseActivity epv,
			PocketViewerEpub3FixedTocInfo item, int position) {
		// The reset runs even for a null item, which then skips everything below.
		initLeftThumbnail();
		initRightThumbnail();
		if (item != null) {
			this.item = item;
			setCurrentThumbnailPage(epv, item);
			setThumbnailDummy(item);
			setThumbnail(epv, item, position);
		}
	}

	@Override
	public void onThumbnailDecoded(PocketViewerThumbnail pvThumbnail) {
		if (pvThumbnail != null && pvThumbnail.getThumbnailImage() != null && item != null) {
			// A decoded thumbnail whose page number matches neither index is dropped, for example
			// one requested for an entry this cell no longer shows.
			if (pvThumbnail.pageNum == item.leftIndex) {
				setLeftThumbnail(pvThumbnail.getThumbnailImage());
			} else if (pvThumbnail.pageNum == item.rightIndex) {
				setRightThumbnail(pvThumbnail.getThumbnailImage());
			}
		}
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.viewer_grid_item_thumbnail;
	}

	@Override
	protected void initialize() {
		super.initialize();
		currentThumbnailPage = (ImageView) findViewById(R.id.thumbnailCurrentPage);
		videoIcon = (ImageView) findViewById(R.id.videoIcon);
		audioIcon = (ImageView) findViewById(R.id.audioIcon);
	}

	protected void setCurrentThumbnailPage(int visibility) {
		currentThumbnailPage.setVisibility(visibility);
	}

	protected void setVideoIcon(int visibility) {
		videoIcon.setVisibility(visibility);
	}

	protected void setAudioIcon(int visibility) {
		audioIcon.setVisibility(visibility);
	}

	private void setCurrentThumbnailPage(PocketViewerEpubBaseActivity epv,
			PocketViewerEpub3FixedTocInfo item) {
		// The marker shows when either page of the spread is the current one; with no viewer
		// activity it stays hidden.
		if (null != epv
				&& (epv.isCurrentTocPage(item.leftIndex, true) || epv.isCurrentTocPage(
						item.rightIndex, true))) {
			setCurrentThumbnailPage(View.VISIBLE);
		} else {
			setCurrentThumbnailPage(View.GONE);
		}
	}

	private void setThumbnailDummy(PocketViewerEpub3FixedTocInfo item) {
		// A negative index means that side has no page, so its placeholder is hidden; an index of
		// 0 or more keeps it shown.
		if (item.leftIndex < 0) {
			setLeftThumbnailDummy(View.GONE);
		} else {
			setLeftThumbnailDummy(View.VISIBLE);
		}

		if (item.rightIndex < 0) {
			setRightThumbnailDummy(View.GONE);
		} else {
			setRightThumbnailDummy(View.VISIBLE);
		}
	}

	private void setThumbnail(PocketViewerEpubBaseActivity epv,
			PocketViewerEpub3FixedTocInfo item, int position) {
		if (item.leftIndex > -1) {
			PocketViewerThumbnail ptl = requestThumbnail(epv, position, item.leftIndex, new Point(
					106, 135));
			// A null result, or one with no image, leaves the placeholder in place until
			// onThumbnailDecoded delivers a matching image.
			if (ptl != null && ptl.getThumbnailImage() != null) {
				setLeftThumbnail(ptl.getThumbnailImage());
			}
		}
		if (item.rightIndex > -1) {
			PocketViewerThumbnail ptr = requestThumbnail(epv, position, item.rightIndex, new Point(
					106, 135));
			if (ptr != null && ptr.getThumbnailImage() != null) {
				setRightThumbnail(ptr.getThumbnailImage());
			}
		}
	}
}
