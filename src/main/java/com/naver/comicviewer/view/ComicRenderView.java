/*
 * Contract for a page view: attaching to a parent at an index, reacting to size changes, end-view
 * handling and reading state.
 */
package com.naver.comicviewer.view;

import android.view.View;
import android.view.ViewGroup;

public interface ComicRenderView extends ResourceRelease {
	public void addToParent(ViewGroup parent, int index);

	public void layoutChanged(int width, int height);

	public boolean isEndView();

	public void setEndView(View view);

	public void release();

	public boolean isReadCompletely();
}
