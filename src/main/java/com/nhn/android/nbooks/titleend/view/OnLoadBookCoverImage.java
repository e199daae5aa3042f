/*
 * Callback interface taking an image URL, a content id and a detail flag.
 */
package com.nhn.android.nbooks.titleend.view;

/**
 * 북커버 로딩 인터페이스
 */
public interface OnLoadBookCoverImage {
	public void onLoad(String url, String contentId, boolean isDetail);
}
