/*
 * JavaScript bridge for the hidden search view. Besides the calls of its base bridge, it starts
 * reflow with a fixed script, ignores requests to show the viewer menu, and forwards extracted
 * node text to the progress listener. It also turns each JSON batch of word-search results into
 * onSearchResult calls on the viewer listener. Every setSearchResults call ends with
 * onSearchUpdated, so a runner waiting on that listener can go on.
 */
package com.naver.epub3.view.search;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.naver.epub.api.util.EPubLogger;
import com.naver.epub.repository.cache.SeekbarDataCalculable;
import com.naver.epub.repository.cache.SeekbarDataManager;
import com.naver.epub3.api.HrefFromTocView;
import com.naver.epub3.api.callback.EPub3ViewerListener;
import com.naver.epub3.api.config.EPub3ViewerConfiguration;
import com.naver.epub3.repository.EPub3Navigator;
import com.naver.epub3.selection.JsonParser;
import com.naver.epub3.view.EPub3ContentView;
import com.naver.epub3.view.EPub3WebViewBridge;
import com.naver.epub3.view.touch.TapUpEventManager;

import java.io.IOException;

public class SearchWebViewBridge extends EPub3WebViewBridge
{
	private SearchProgressListener progressListener;
	
	public SearchWebViewBridge(Context context, EPub3ContentView contentView, EPub3Navigator navigator,
		SearchProgressListener progressListener, EPub3ViewerListener viewerListener,
		TapUpEventManager tapUpEventManager, EPub3ViewerConfiguration config)
	{
		super(context, contentView, navigator, viewerListener, tapUpEventManager, config, new HrefFromTocView());
		
		this.progressListener = progressListener;
	}

	@Override
	@JavascriptInterface
	public void initReflow() {
		contentView.runScript("ebook_loaded(30);");
	}
	
	@JavascriptInterface
	@Override
	public void notifyShowViewerMenu(int x, int y) {
		//do nothing : prevent default action
	}
	
	@JavascriptInterface
	public void setNodeData(String data) {
		EPubLogger.debug("SearchWebViewBridge", "setNodeData nodeData="+data);
		progressListener.onNodeData(data);
	}
	
	@JavascriptInterface
	public void setSearchResults(String resultScheme) {
		JsonParser<SearchResultInfo> searchResultParser = new SearchResultJsonParser(resultScheme);
		SeekbarDataCalculable seekbarData = SeekbarDataManager.getInstance();
		try {
			SearchResultInfo resultInfo = searchResultParser.parse();
			SearchResult [] results= resultInfo.results;
			int htmlIndex = resultInfo.htmlIndex;
			// Stays 0 for every result when the seekbar data is not initialized.
			int page=0;
			for (int index=0, size=results.length; index<size; index++) {
				SearchResult result = results[index];
				if(seekbarData.isInitialized()) {
					// pageIndex from the script is one-based: pageIndex 1 goes in as 0, and +1
					// turns the returned absolute position back into a one-based value.
					page = seekbarData.toAbsolutePosition(htmlIndex, result.pageIndex-1)+1;
				}
				//href: SEARCHRESULTURI://htmlIndex,resultIndex,startCfi,endCfi
				viewerListener.onSearchResult("SEARCHRESULTURI://"+resultInfo.htmlIndex+","+result.resultIndex+","+result.cfiPath.startCfi+","+result.cfiPath.endCfi,
						resultInfo.htmlIndex, result.pageIndex, page, result.resultIndex, result.text);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Runs even after a parse failure, so the runner waiting for this batch is not left
		// blocked.
		progressListener.onSearchUpdated();
	}
}
