package com.naver.epub3.view.search;

/**
 * Entry point for node text extraction. SearchHiddenWebView loads the page and reports through
 * onNodeData, and EmptySearchXHTMLContentDelegator drops the request.
 */
public interface SearchXHTMLContent
{
	
	/**
	 * <p>get NodeData from nodeText searched by currentPagePath</p>
	 * 
	 * @param currentPagePath
	 * @param nodeText
	 * @param nodeRectInfo
	 */
	public void searchNode(String currentPagePath, String nodeText, NodeRectInfo nodeRectInfo);
	
}
