/*
 * Returns a ScaleGestureDetector when asked rather than at construction.
 */
package com.naver.comicviewer.view;

import android.view.ScaleGestureDetector;

public interface GestureScaleDetectorProvider {

	public ScaleGestureDetector detector();

}
