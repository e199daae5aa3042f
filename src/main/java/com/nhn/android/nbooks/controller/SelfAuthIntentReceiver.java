/*
 * Keeps one shared registry of self-authentication listeners and broadcasts a success or failure
 * result to each of them. Listeners join through addReceiverListener and leave through
 * removeReceiverListener. callSuccessReceiverListener and callFailReceiverListener walk the
 * current list and invoke one callback on each listener.
 */
package com.nhn.android.nbooks.controller;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 본인인증 체크후 콜백받기 위한 리시버

 */
public class SelfAuthIntentReceiver {
	
	private static SelfAuthIntentReceiver selfAuthReceiver;				//본인인증 체크 리시버
	/**
	 * Created on the first add, so until then both call methods and remove do nothing.
	 */
	private CopyOnWriteArrayList<SelfAuthIntentReceiverListener> selfAuthIntentReceiverListeners;	//본인인증 체크 리스너 목록
	
	private SelfAuthIntentReceiver() {
		
	}
	
	public static SelfAuthIntentReceiver getInstance() {
		if(selfAuthReceiver == null){
			selfAuthReceiver = new SelfAuthIntentReceiver();
		}
		return selfAuthReceiver;
	}
	
	public void callSuccessReceiverListener(){
		if( selfAuthIntentReceiverListeners != null ){
			synchronized ( selfAuthIntentReceiverListeners ) {
				// Iterating a CopyOnWriteArrayList uses a snapshot, so a listener that removes
				// itself during its callback does not disturb this loop.
				for (SelfAuthIntentReceiverListener selfAuthIntentReceiverListener : selfAuthIntentReceiverListeners ) {
					selfAuthIntentReceiverListener.onCompletedCheckSelfAuth();
				}
			}
		}
	}
	
	public void callFailReceiverListener(){
		if( selfAuthIntentReceiverListeners != null ){
			synchronized ( selfAuthIntentReceiverListeners ) {
				for (SelfAuthIntentReceiverListener selfAuthIntentReceiverListener : selfAuthIntentReceiverListeners ) {
					selfAuthIntentReceiverListener.onFailCheckSelfAuth();
				}
			}
		}
	}
	
	public void addReceiverListener(SelfAuthIntentReceiverListener receiverListener) {
		if( selfAuthIntentReceiverListeners == null ){
			selfAuthIntentReceiverListeners = new CopyOnWriteArrayList<SelfAuthIntentReceiverListener>();
		}
		synchronized (selfAuthIntentReceiverListeners) {
			// Null listeners and listeners already present are ignored, so an equal listener is
			// called at most once per broadcast.
			if( receiverListener != null ){
				if( !selfAuthIntentReceiverListeners.contains(receiverListener) ){
					selfAuthIntentReceiverListeners.add(receiverListener);	//LIST에 추가하기
				}
			}			
		}
	}
	
	public void removeReceiverListener( SelfAuthIntentReceiverListener receiverListener ){
		if( selfAuthIntentReceiverListeners != null ){
			synchronized (selfAuthIntentReceiverListeners) {
				selfAuthIntentReceiverListeners.remove(receiverListener);	//LIST에서 삭제
			}
		}
	}
}
