/*
 * Base for cells that show one or two page thumbnails, each an image slot paired with a
 * placeholder image view. Subclasses reset the slots with initLeftThumbnail and
 * initRightThumbnail, then ask for pages through requestThumbnail. That call goes to this view's
 * own PocketViewerThumbnailList with the view as listener, so decoded images come back through the
 * subclass's onThumbnailDecoded.
 */
package com.nhn.android.nbooks.viewer.activities.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.view.NaverBooksBaseFrameLayout;
import com.nhn.android.nbooks.viewer.activities.PocketViewerEpubBaseActivity;
import com.nhn.android.nbooks.viewer.data.PocketViewerThumbnailList;
import com.nhn.android.nbooks.viewer.entry.PocketViewerThumbnail;

public abstract class PocketViewerEpub3ThumbnailItemView extends NaverBooksBaseFrameLayout implements PocketViewerThumbnailList.IThumbnailRequestListener {

	private ImageView lThumbnail, lThumbnailDum;
	private ImageView rThumbnail, rThumbnailDum;
	private PocketViewerThumbnailList pocketViewerThumbnailList;

	public PocketViewerEpub3ThumbnailItemView(Context context) {
		super(context);
		initialize();
	}

	public PocketViewerEpub3ThumbnailItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	/**
	 * Called from both constructors and overridden by subclasses, which call it first to get the
	 * image views and the thumbnail list.
	 */
	protected void initialize() {
		lThumbnailDum = (ImageView) findViewById(R.id.thumbnailLeftDummy);
		lThumbnail = (ImageView) findViewById(R.id.thumbnailLeft);

		rThumbnailDum = (ImageView) findViewById(R.id.thumbnailRightDummy);
		rThumbnail = (ImageView) findViewById(R.id.thumbnailRight);

		pocketViewerThumbnailList = new PocketViewerThumbnailList();
	}

	/**
	 * A null bitmap changes nothing, so the placeholder stays; otherwise the placeholder is hidden
	 * and the image shown.
	 */
	protected void setLeftThumbnail(Bitmap image) {
		if (null != image) {
			setLeftThumbnailDummy(View.GONE);
			lThumbnail.setImageBitmap(image);
		}
	}

	/**
	 * Shows the placeholder and blanks the image with a transparent drawable, clearing any bitmap
	 * left from an earlier fill.
	 */
	protected void initLeftThumbnail() {
		setLeftThumbnailDummy(View.VISIBLE);
		lThumbnail.setImageResource(R.drawable.transparent_img);
	}

	protected void setLeftThumbnailDummy(int visibility) {
		lThumbnailDum.setVisibility(visibility);
	}

	protected void setRightThumbnail(Bitmap image) {
		if (null != image) {
			setRightThumbnailDummy(View.GONE);
			rThumbnail.setImageBitmap(image);
		}
	}

	protected void initRightThumbnail() {
		setRightThumbnailDummy(View.VISIBLE);
		rThumbnail.setImageResource(R.drawable.transparent_img);
	}

	protected void setRightThumbnailDummy(int visibility) {
		rThumbnailDum.setVisibility(visibility);
	}

	/**
	 * Passes this view as the listener for images that are decoded later.
	 */
	protected PocketViewerThumbnail requestThumbnail(PocketViewerEpubBaseActivity viewer, int position, int pageNum, Point outputImageSize) {
		return pocketViewerThumbnailList.requestThumbnail(viewer, position, pageNum, outputImageSize, this);
	}
}
