/*
 * An off-screen EPub3WebView used only to run searches: it loads a spine file and then injects
 * either a word-search or a node-text script, and the page reports back through
 * SearchWebViewBridge. Word searches are driven by SearchManager, whose background runner loads
 * each matching file and waits to be woken before going on. Node searches go through
 * NodeDataSearchManager and end in onNodeData, which passes the text and the stored rectangle to
 * the viewer listener. searchType and the matching word or node fields are set before each load,
 * so moveToFirstPage can read them.
 */
package com.naver.epub3.view.search;

import android.content.Context;

import com.naver.epub.api.util.EPubLogger;
import com.naver.epub3.api.EPub3ContentLoader;
import com.naver.epub3.api.EPub3PageMove;
import com.naver.epub3.api.PathGenerator;
import com.naver.epub3.api.callback.EPub3ViewerListener;
import com.naver.epub3.api.config.EPub3ViewerConfiguration;
import com.naver.epub3.io.EPubEntryFileReader;
import com.naver.epub3.repository.EPub3Navigator;
import com.naver.epub3.view.EPub3WebView;
import com.naver.epub3.view.FixedWebViewConfigurator;
import com.naver.epub3.view.ReflowableWebViewConfigurator;
import com.naver.epub3.view.pagecounter.DontCareSelectionListener;
import com.naver.epub3.view.touch.TapUpEventManager;
import com.naver.epub3.webview.WebViewExecutionController;

public class SearchHiddenWebView extends EPub3WebView implements 
		SearchProgressListener, SearchXHTMLContent
{
	enum SEARCHTYPE
	{
		WORD_SEARCH, NODE_SEARCH;
	}
	
	private EPub3Navigator navigator3;
	private EPub3ViewerListener viewerListener;
	private Context context3;
	private TapUpEventManager tapUpEventManager;
	/**
	 * Spine index of the file being searched. It is -1 until onFileIndexChanged reports one, and
	 * it is written into the word-search script.
	 */
	private int fileIndex;
	private EPub3PageMove pageMove;
	private EPub3ContentLoader contentLoader3;
	private SearchManager searchManager;
	private NodeDataSearchManager nodeDataSearchManager;
	private String searchWord;
	
	private SEARCHTYPE searchType;
	
	// SEARCHTYPE.NODE_SEARCH
	private String nodeText;
	private NodeRectInfo nodeRectInfo;
	
	public SearchHiddenWebView(Context context, EPub3Navigator navigator, EPubEntryFileReader reader,
		WebViewExecutionController executionController, EPub3ViewerListener viewerListener,
		SearchProgressListener progressListener,
		PathGenerator pathGenerator, TapUpEventManager tapUpEventManager, EPub3ViewerConfiguration config)
	{
		super(context, navigator, reader, executionController,
				new SearchWebViewBridgeFactory(context, navigator, new SearchEmptyPageNavigationListener(), 
						progressListener, viewerListener, tapUpEventManager, config),
				pathGenerator, config);
		navigator3 = navigator;
		this.viewerListener = viewerListener;
		
		context3 = context;
		this.tapUpEventManager = tapUpEventManager;
		this.fileIndex = -1;
		
		// Both moves refuse; this object is passed to the reflowable configurator below.
		pageMove = new EPub3PageMove()
		{
			@Override
			public boolean canMoveNext()
			{
				return false;
			}
			
			@Override
			public boolean canMovePrevious()
			{
				return false;
			}
		};
		
		// Must run after navigator3, context3, tapUpEventManager and pageMove are assigned,
		// because configureViews reads them.
		configureViews();
		
		searchManager = new SearchManager(this, navigator, pathGenerator,  viewerListener,
			  progressListener, config, reader);
		nodeDataSearchManager =  new NodeDataSearchManager(this, pathGenerator);
		searchWord = "";
		nodeText = "";
		nodeRectInfo = null;
	}
	
	@SuppressWarnings("deprecation")
	private void configureViews() {
		DontCareSelectionListener selectionListener = new DontCareSelectionListener();
		
		if(navigator3.isFixedLayout()) {
			new FixedWebViewConfigurator(this, null, context3, navigator3).configure(this);
		} else {
			new ReflowableWebViewConfigurator(this, contentLoader3, pageMove, context3,
				tapUpEventManager, selectionListener, false).configure(this);
		}
	}
	
	@Override
	public void moveToFirstPage()
	{
		// Injects a script in place of first-page navigation. For example, word "it's" at
		// fileIndex 3 gives epub.selection.search(3, 'it\'s');. While searchType is still null, no
		// script runs.
		EPubLogger.debug("search", "doAfterJSInit processingFileIndex="+fileIndex);
		
		if(searchType == SEARCHTYPE.WORD_SEARCH) {
			this.runScript("epub.selection.search("+fileIndex+", '"+escapeJsString(searchWord)+"');");
			
		} else if(searchType == SEARCHTYPE.NODE_SEARCH) {
			this.runScript("common.extractTextDataFrom('"+escapeJsString(nodeText)+"');");
		}
	}

	/**
	 * Escapes a value so it can sit inside a quoted JavaScript string: a backslash or either kind
	 * of quote gets a preceding backslash, newline and carriage return become \n and \r, and a
	 * null value is written as the text null.
	 */
	private static String escapeJsString(String value)
	{
		if(value == null) {
			return "null";
		}
		StringBuilder sb = new StringBuilder(value.length() + 16);
		for(int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if(c == '\\') {
				sb.append("\\\\");
			} else if(c == '\'') {
				sb.append("\\'");
			} else if(c == '"') {
				sb.append("\\\"");
			} else if(c == '\n') {
				sb.append("\\n");
			} else if(c == '\r') {
				sb.append("\\r");
			} else if(c < 0x20 || c == 0x2028 || c == 0x2029 || c == '<' || c == '>' || c == '%') {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	public void searchWord(String searchWord, int fileIndex)
	{
		this.searchWord = searchWord;
		searchType = SEARCHTYPE.WORD_SEARCH;
		searchManager.startSearch(searchWord);
	}

	public void stopSearch()
	{
		searchManager.stopSearch();
	}

	@Override
	public void onNodeData(String data)
	{
		// Text is forwarded only after a node search has stored a rectangle.
		if(nodeRectInfo != null) {
			viewerListener.onPageTextSelected(nodeRectInfo.getLeft(), nodeRectInfo.getTop(), nodeRectInfo.getRight(),
				nodeRectInfo.getBottom(), nodeRectInfo.getCfi(), data);
		}
		
	}

	@Override
	public void searchNode(String currentPagePath, String nodeText, NodeRectInfo nodeRectInfo)
	{
		// These fields are set before the load starts, so moveToFirstPage finds NODE_SEARCH and
		// this nodeText.
		this.nodeText = nodeText;
		this.nodeRectInfo = nodeRectInfo;
		searchType = SEARCHTYPE.NODE_SEARCH;
		this.nodeDataSearchManager.startSearch(currentPagePath);
	}
	
	@Override
	public void onFileIndexChanged(int index)
	{
		EPubLogger.debug("search", "startSearch fileIndex="+index);
		this.fileIndex =index;
	}
	
	@Override
	public void onSearchUpdated() {
		 // Wakes threads waiting on this view's monitor. SearchRunner waits on its progress
		 // listener, so this releases the runner only when that listener is this view.
		 synchronized (this) {
			 this.notifyAll();
		 }
	}
}
