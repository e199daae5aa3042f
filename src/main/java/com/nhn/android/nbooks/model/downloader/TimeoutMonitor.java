/*
 * Polls registered TimeoutMonitoring targets every 100 ms on its own thread. It removes the first
 * active target whose elapsed time exceeds its limit, then calls that target's timeout(). Targets
 * are registered, then started, then ended; end removes the entry, so a target that finishes in
 * time is never fired. Access to the list is synchronized on the monitor, and stop() ends the
 * polling loop.
 */
package com.nhn.android.nbooks.model.downloader;

import java.util.ArrayList;

public class TimeoutMonitor implements Runnable{
	private ArrayList<Monitoring> list = new ArrayList<Monitoring>();
	
	private boolean isRunning =false;

	private static class Monitoring{
		public TimeoutMonitoring target;
		public boolean isActive;
		public long startTime;
		
		public Monitoring(TimeoutMonitoring target){
			this.target = target;
			this.isActive = false;
			startTime = 0;
		}
		
		public void started(){
			isActive = true;
			startTime = System.currentTimeMillis();
		}
		
		public void ended(){
			isActive = false;
		}
		
		/**
		 * With a 5000 ms limit started at t, this turns true on the first poll after t+5000; an
		 * entry that was never started never times out.
		 */
		public boolean isTimeout(){
			return isActive && System.currentTimeMillis()-startTime > target.timeoutLimit();
		}
	}
	
	public synchronized void register(TimeoutMonitoring timeoutMonitoring) {
		list.add(new Monitoring(timeoutMonitoring));
	}
	
	@Override
	public void run() {
		Object timer = new Object();
		isRunning = true;
		while(shouldRun()){
			synchronized (this) {
				for(Monitoring item : list){
					if (item.isTimeout()){
						list.remove(item);
						item.target.timeout();
						// Stops the iteration right after the removal, so at most one target fires
						// per poll.
						break;
					}
				}
			}
			try{synchronized (timer){timer.wait(100);}}catch(Exception e){}
		}
	}
	
	public void stop(){
		isRunning = false;
	}

	private boolean shouldRun() {
		return isRunning;
	}

	public synchronized void start(TimeoutMonitoring target) {
		for(Monitoring item : list){
			if ( item.target == target) item.started();
		}
	}
	
	public synchronized void end(TimeoutMonitoring target) {
		for(Monitoring item : list){
			if ( item.target == target){
				item.ended();
				list.remove(item);
				break;
			}
		}
	}

	
	
}
