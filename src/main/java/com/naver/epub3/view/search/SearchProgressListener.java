/*
 * Callbacks from the search page: extracted node text, file-index changes and finished result
 * batches.
 */
package com.naver.epub3.view.search;

public interface SearchProgressListener
{
	public void onNodeData(String data);
	public void onFileIndexChanged(int index);
	public void onSearchUpdated();
}
