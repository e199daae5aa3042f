/*
 * Creates one ClientInfo and one executor at construction and hands both to every AceClient it
 * builds, so all clients share device data and worker threads.
 */
package com.nhncorp.nstatlog;

import android.content.Context;

import com.nhncorp.nstatlog.ace.AceClient;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class StatLogClientFactory {

	private Context context;
	private ClientInfo clientInfo;
	private ExecutorService executor;

	/**
	 * Create a new factory for all stat-log clients
	 * @param context
	 * @param appKey
	 */
	public StatLogClientFactory(Context context, String appKey) {
		this.context = context;
		this.clientInfo = new ClientInfo(appKey, context);
		this.executor = createExecutor(); 
	}

	public AceClient createAceClient(String baseUrl) {
		return new AceClient(context, baseUrl, clientInfo, executor, true);
	}

	/**
	 * Uses two fixed threads and a queue of four. When both threads are busy and the queue is
	 * full, the oldest waiting request is dropped to make room for the new one, so at most six are
	 * pending.
	 */
	protected ThreadPoolExecutor createExecutor(){
		ThreadPoolExecutor.DiscardOldestPolicy rejectHandler = new ThreadPoolExecutor.DiscardOldestPolicy();
		LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<Runnable>(4);
		
		ThreadPoolExecutor executor = new ThreadPoolExecutor(2, 2, 0, TimeUnit.SECONDS, queue, rejectHandler);
		return executor;
	}
}
