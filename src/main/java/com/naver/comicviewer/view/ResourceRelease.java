/*
 * Single release() hook for freeing resources an implementer holds.
 */
package com.naver.comicviewer.view;

public interface ResourceRelease {
	public void release();
}
