package old.com.nhn.android.nbooks.listener;

import android.view.animation.Animation;

/**
 * Told when the page change animation of a view stack starts, repeats and ends.
 */
public interface IAnimationListener {
	void onAnimationStart(Animation animation);

	void onAnimationRepeat(Animation animation);

	void onAnimationEnd(Animation animation);
}
