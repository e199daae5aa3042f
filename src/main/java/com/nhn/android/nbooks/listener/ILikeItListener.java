/*
 * Receives the result of a LikeItWorker run.
 */
package com.nhn.android.nbooks.listener;

import com.nhn.android.nbooks.model.LikeItWorker;
import com.nhn.android.nbooks.request.LikeItRequest;

public interface ILikeItListener {
	
	public void onLikeItCompleted(LikeItWorker likeItWorker, LikeItRequest likeItRequest);

	/**
	 * Failure passes only the worker, without the LikeItRequest.
	 */
	public void onLikeItFailed(LikeItWorker likeItWorker);
}
