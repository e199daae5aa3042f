/*
 * Callback for the start, end and repeat of an Animation.
 */
package com.nhn.android.nbooks.listener;

import android.view.animation.Animation;

public interface IAnimationListener {
	public void animationStart(Animation animation);
	
	public void animationEnd(Animation animation);
	
	public void animationRepeat(Animation animation);
}
