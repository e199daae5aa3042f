/*
 * Runs a word search on a background thread. For each file the iterator yields, it reports the
 * spine index, posts loadHtml to the handler's thread, and blocks on the progress listener's
 * monitor until a results batch or cancel wakes it. After the loop it tells the search listener
 * whether the search was cancelled or finished.
 */
package com.naver.epub3.view.search;

import android.os.Handler;

import com.naver.epub.transition.PrePostJobFinishLock;
import com.naver.epub3.api.PathGenerator;
import com.naver.epub3.api.callback.EPub3SearchListener;
import com.naver.epub3.view.pagecounter.EPub3XHTMLFileIterator;

public class SearchRunner implements Runnable {
	private SearchHiddenWebView webView;
	private EPub3XHTMLFileIterator iterator;
	private PathGenerator pathGenerator;
	private SearchProgressListener progressListener;
	private boolean cancelled;
	private EPub3SearchListener searchListener;
	private Handler handler;
	
	public SearchRunner(SearchHiddenWebView webView, EPub3XHTMLFileIterator iterator, PathGenerator pathGenerator,
		SearchProgressListener progressListener, EPub3SearchListener searchListener)
	{
		this.webView = webView;
		this.iterator = iterator;
		this.pathGenerator = pathGenerator;
		this.progressListener = progressListener;
		cancelled = false;
		this.searchListener = searchListener;
		// Bound to the constructing thread's Looper; every load is posted there.
		this.handler = new Handler();
	}
	
	public void cancel()
	{
		// Also wakes a thread blocked in run(), so it can see the flag and stop.
		this.cancelled = true;
		synchronized (progressListener)
		{
			this.progressListener.notifyAll();
		}
	}
	
	@Override
	public void run() {
		
		while(iterator.hasNext() && !cancelled) {
			iterator.next();
			
			final String url = this.pathGenerator.getUrlForPath(iterator.getCurrentFile());
			progressListener.onFileIndexChanged(iterator.index());
			
			final PrePostJobFinishLock lock = new PrePostJobFinishLock();
			//progressListener가 notify될 때까지 대기
			synchronized (progressListener) {
				// The post is made while holding the monitor, so a notify sent before wait()
				// starts has to block until wait() releases the monitor, and it cannot be missed.
				handler.post(new Runnable() {
					@Override
					public void run()
					{
						webView.loadHtml(url, true);
						lock.signalDone();
					}
				});
				try
				{
					if (!cancelled) {
						progressListener.wait();
					}
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}
			// Also waits until loadHtml has returned before the next file is taken.
			lock.awaitDone();
			
		}
		if(cancelled) {
			searchListener.onSearchCancelled();
		} else {
			searchListener.onSearchFinished();
		}
		
	}
}
