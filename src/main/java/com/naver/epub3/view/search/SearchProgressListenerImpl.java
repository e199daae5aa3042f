/*
 * Forwards node data and file-index changes to the listener given by setListener, which must be
 * set first. onSearchUpdated instead wakes threads waiting on this object, such as SearchRunner.
 */
package com.naver.epub3.view.search;

public class SearchProgressListenerImpl implements SearchProgressListener
{
	private SearchProgressListener listener;
	
	public void setListener(SearchProgressListener listener)
	{
		this.listener = listener;
	}
	
	@Override
	public void onNodeData(String data)
	{
		listener.onNodeData(data);
	}

	@Override
	public void onFileIndexChanged(int index)
	{
		listener.onFileIndexChanged(index);
	}

	@Override
	public void onSearchUpdated()
	{
		synchronized (this)
		{
			this.notifyAll();
		}
	}

}
