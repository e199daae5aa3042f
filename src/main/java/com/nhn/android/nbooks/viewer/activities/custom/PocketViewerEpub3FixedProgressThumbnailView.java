/*
 * Shows the page thumbnails of a PocketViewerEpub3FixedTocInfo entry in a layer that fades in and
 * out. The layer starts hidden from initialize, which the base constructor runs. fillContent
 * clears both image slots, hides the placeholders for sides the entry lacks and requests the pages
 * named by its leftIndex and rightIndex. Late images reach onThumbnailDecoded and are matched
 * against the stored entry. setVisible drives the fade and relays its start, repeat and end to the
 * optional IAnimationListener.
 */
package com.nhn.android.nbooks.viewer.activities.custom;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.viewer.activities.PocketViewerEpubBaseActivity;
import com.nhn.android.nbooks.viewer.entry.PocketViewerEpub3FixedTocInfo;
import com.nhn.android.nbooks.viewer.entry.PocketViewerThumbnail;

public class PocketViewerEpub3FixedProgressThumbnailView extends PocketViewerEpub3ThumbnailItemView {

	private FrameLayout mProgressThumbnailLayout;
	private PocketViewerEpub3FixedTocInfo item;

	private PocketViewerControlSlideLayout.IAnimationListener mAniListener;

	/**
	 * There is no initialize call here because the base constructor already runs the overriding
	 * initialize.
	 */
	public PocketViewerEpub3FixedProgressThumbnailView(Context context) {
		super(context);
	}

	public PocketViewerEpub3FixedProgressThumbnailView(Context context, AttributeSet attr) {
		super(context, attr);
	}

	public void setAnimationListener(PocketViewerControlSlideLayout.IAnimationListener listener) {
		mAniListener = listener;
	}

	/**
	 * Fading in makes the layout visible first so the animation can be seen, while fading out
	 * hides it only in onAnimationEnd, after the fade has played. Each call loads a fresh
	 * animation and starts it on the layout.
	 */
	public void setVisible(final boolean isVisible) {
		Animation animPopup;

		if (isVisible) {
			animPopup = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
			mProgressThumbnailLayout.setVisibility(View.VISIBLE);
		} else {
			animPopup = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
		}

		animPopup.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

				if (mAniListener != null) {
					mAniListener.onAnimationStart();
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

				if (mAniListener != null) {
					mAniListener.onAnimationRepeat();
				}
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (!isVisible) {
					mProgressThumbnailLayout.setVisibility(GONE);
				}

				if (mAniListener != null) {
					mAniListener.onAnimationEnd();
				}
			}
		});
		mProgressThumbnailLayout.startAnimation(animPopup);
	}

	/**
	 * A null item only clears the slots and keeps the earlier entry, so later decodes are still
	 * matched against that entry.
	 */
	public void fillContent(PocketViewerEpubBaseActivity epv, PocketViewerEpub3FixedTocInfo item, int position) {
		initLeftThumbnail();
		initRightThumbnail();

		if (item != null) {
			this.item = item;
			setThumbnailDummy(item);
			setThumbnail(epv, item, position);
		}
	}

	@Override
	public void onThumbnailDecoded(final PocketViewerThumbnail pvThumbnail) {
		// Needs a bound entry; an image whose page matches neither side is dropped.
		if (pvThumbnail != null && pvThumbnail.getThumbnailImage() != null && item != null) {
			if (pvThumbnail.pageNum == item.leftIndex) {
				setLeftThumbnail(pvThumbnail.getThumbnailImage());
			} else if (pvThumbnail.pageNum == item.rightIndex) {
				setRightThumbnail(pvThumbnail.getThumbnailImage());
			}
		}
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.viewer_epub3_fixed_progress_thumbnail;
	}

	@Override
	protected void initialize() {
		super.initialize();

		mProgressThumbnailLayout = (FrameLayout) findViewById(R.id.viewerEpub3FixedProgressThumbnailLayout);

		mProgressThumbnailLayout.setVisibility(GONE);
	}

	private void setThumbnailDummy(PocketViewerEpub3FixedTocInfo item) {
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

	/**
	 * Both sides are requested at 106 x 135; if an image is not ready, its placeholder stays for
	 * onThumbnailDecoded to replace.
	 */
	private void setThumbnail(PocketViewerEpubBaseActivity epv, PocketViewerEpub3FixedTocInfo item, int position) {

		if (item.leftIndex > -1) {
			PocketViewerThumbnail leftThumbnail = requestThumbnail(epv, position, item.leftIndex, new Point(106, 135));
			if (leftThumbnail != null && leftThumbnail.getThumbnailImage() != null) {
				setLeftThumbnail(leftThumbnail.getThumbnailImage());
			}
		}
		if (item.rightIndex > -1) {
			PocketViewerThumbnail rightThumbnail = requestThumbnail(epv, position, item.rightIndex, new Point(106, 135));
			if (rightThumbnail != null && rightThumbnail.getThumbnailImage() != null) {
				setRightThumbnail(rightThumbnail.getThumbnailImage());
			}
		}

	}

}
