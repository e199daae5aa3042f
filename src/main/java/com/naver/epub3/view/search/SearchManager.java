/*
 * Keeps one word-search runner at a time. startSearch notifies the viewer listener, cancels the
 * current runner, then builds a fresh keyword iterator and SearchRunner for the new word and
 * starts it on a new thread. stopSearch only cancels.
 */
package com.naver.epub3.view.search;

import com.naver.epub3.api.PathGenerator;
import com.naver.epub3.api.callback.EPub3ViewerListener;
import com.naver.epub3.api.config.EPub3ViewerConfiguration;
import com.naver.epub3.io.EPubEntryFileReader;
import com.naver.epub3.repository.EPub3Navigator;

public class SearchManager
{
	private EPub3Navigator navigator;
	private EPubEntryFileReader reader;
	private PathGenerator pathGenerator;
	private EPub3ViewerListener viewerListener;
	private SearchHiddenWebView webView;
	private SearchProgressListener progressListener;
	private SearchRunner runner;
	
	public SearchManager(SearchHiddenWebView webView, EPub3Navigator navigator, PathGenerator pathGenerator,
		EPub3ViewerListener viewerListener,
		SearchProgressListener progressListener,
		EPub3ViewerConfiguration config, EPubEntryFileReader reader)
	{
		this.navigator = navigator;
		this.pathGenerator = pathGenerator;
		this.viewerListener = viewerListener;
		this.webView = webView;
		this.progressListener = progressListener;
		this.reader = reader;
		// An idle runner with an empty keyword, so startSearch and stopSearch have a runner to
		// cancel even before the first search.
		this.runner = createRunner("");
	}
	
	private SearchRunner createRunner(String keyword) {
		return new SearchRunner(webView,
				new EPub3XHTMLSearchKeywordContainedFileIterator(navigator, reader, keyword, pathGenerator),
				pathGenerator, progressListener,  viewerListener);
	}
	
	public void startSearch(String word)
	{
		viewerListener.onSearchStarted();
		// Cancelling sets a flag and wakes a waiting thread; the old thread leaves its loop when
		// it next checks the flag.
		this.runner.cancel();
		this.runner = createRunner(word);
		
		new Thread(runner).start();
	}
	
	public void stopSearch() {
		this.runner.cancel();
	}
}
