/*
 * Starts node-text lookups in the hidden web view. Each startSearch wraps the given string in a
 * new NodeDataSearchRunner and runs it on its own thread; the runner turns that string into a URL
 * with getUrlForPath.
 */
package com.naver.epub3.view.search;

import com.naver.epub3.api.PathGenerator;

/**
 * NodeData로 함수에서 reaktj를 데이터를 추출하기 위해 해당 시점에 NodeDataSearchManager엙서 이를 담당
 * 
 *
 */
public class NodeDataSearchManager
{
	private NodeDataSearchRunner runner;
	private SearchHiddenWebView webView;
	private PathGenerator pathGenerator;
	
	public NodeDataSearchManager(SearchHiddenWebView webView, PathGenerator pathGenerator)
	{
		this.pathGenerator = pathGenerator;
		this.webView = webView;
	}
	
	private NodeDataSearchRunner createRunner(String nodeText)
	{
		return new NodeDataSearchRunner(webView, pathGenerator, nodeText);
	}
	
	public void startSearch(String nodeText)
	{
		runner = createRunner(nodeText);
		
		new Thread(runner).start();
	}
}
