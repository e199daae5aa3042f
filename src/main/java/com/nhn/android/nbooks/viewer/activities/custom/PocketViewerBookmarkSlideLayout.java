package com.nhn.android.nbooks.viewer.activities.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.nhn.android.nbooks.R;

/**
 * Bookmark marker that fades in and out. It starts GONE.
 */
public class PocketViewerBookmarkSlideLayout extends LinearLayout {

	private LinearLayout bookmarkLayout;

	private boolean requestedVisible;

	public PocketViewerBookmarkSlideLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.viewer_bookmark, this, true);
		this.bookmarkLayout = (LinearLayout) findViewById(R.id.viewerBookmark);

		this.bookmarkLayout.setVisibility(View.GONE);
	}

	public boolean isVisible() {
		if (bookmarkLayout.getVisibility() == View.VISIBLE)
			return true;
		else
			return false;
	}

	/**
	 * Animates only on a real change, so showing while visible (and not fading out) or hiding
	 * while hidden does nothing. Showing sets VISIBLE before the fade-in. Hiding sets GONE only
	 * after the fade-out ends, unless a show was requested meanwhile, so the fade can be seen.
	 */
	public void setVisible(final boolean visible) {
		Animation animation = null;
		boolean wasRequested = requestedVisible;
		requestedVisible = visible;

		if (visible == true) {
			if (bookmarkLayout.getVisibility() != View.VISIBLE || !wasRequested) {
				animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
				bookmarkLayout.setVisibility(View.VISIBLE);
			}
		} else {
			if (bookmarkLayout.getVisibility() == View.VISIBLE) {
				animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
			}
		}

		if (animation != null) {
			animation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					if (visible == false && !requestedVisible) {
						bookmarkLayout.setVisibility(View.GONE);
					}
				}
			});

			bookmarkLayout.startAnimation(animation);
		}
		
	}

}
