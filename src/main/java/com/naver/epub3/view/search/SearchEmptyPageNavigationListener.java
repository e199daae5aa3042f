/*
 * All three PageNavigationListener callbacks are empty, so page changes and loading events given
 * to this listener are dropped; SearchHiddenWebView hands it to its bridge factory.
 */
package com.naver.epub3.view.search;

import com.naver.epub.api.handler.PageNavigationListener;
import com.naver.epub3.api.handler.PageLoadingListener;

/**
 * 검색시 page move를 하지 안함
 * 
 *
 */
public class SearchEmptyPageNavigationListener implements PageNavigationListener
{
	@Override
	public void onPageChangedDefault(int fileIndex, int pageIndex, int pageCount)
	{

	}

	@Override
	public void onPageChanged(int fileIndex, int pageIndex, int pageCount, boolean shouldUpdatePercent)
	{

	}

	@Override
	public void onPageLoading(PageLoadingListener pageLoadingListener)
	{

	}
}
