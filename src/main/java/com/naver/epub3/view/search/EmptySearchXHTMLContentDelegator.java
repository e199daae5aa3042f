/*
 * searchNode ignores all its arguments, so node searches sent here do nothing.
 */
package com.naver.epub3.view.search;

public class EmptySearchXHTMLContentDelegator implements SearchXHTMLContent
{
	@Override
	public void searchNode(String currentPagePath, String nodeText, NodeRectInfo nodeRectInfo)
	{
		
	}
}
