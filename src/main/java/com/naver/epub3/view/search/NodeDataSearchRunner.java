/*
 * Converts a page path to a URL on the thread that runs it, then posts loadHtml back through a
 * Handler. The Handler is created in the constructor, so posts go to that thread's Looper, and
 * construction needs a thread that has a Looper.
 */
package com.naver.epub3.view.search;

import android.os.Handler;

import com.naver.epub3.api.PathGenerator;

public class NodeDataSearchRunner implements Runnable
{
	private SearchHiddenWebView webView;
	private PathGenerator pathGenerator;
	private Handler handler;
	private String nodeText;
	
	
	public NodeDataSearchRunner(SearchHiddenWebView webView, PathGenerator pathGenerator, String nodeText)
	{
		this.webView = webView;
		this.pathGenerator = pathGenerator;
		this.handler = new Handler();
		this.nodeText = nodeText;
	}
	@Override
	public void run()
	{
		final String url = pathGenerator.getUrlForPath(nodeText);
		handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				webView.loadHtml(url, true);
			}
		});
	}
}
