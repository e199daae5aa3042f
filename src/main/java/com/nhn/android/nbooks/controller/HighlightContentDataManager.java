/*
 * Holds, in a process-wide singleton, the content id and volume arrays to highlight plus a flag
 * saying whether highlighting is shown. Arrays are stored and returned by reference, so a caller's
 * later changes show through. destroy drops the static instance; the next getInstance returns a
 * new one with null arrays and the flag false.
 */
package com.nhn.android.nbooks.controller;

public class HighlightContentDataManager {
	
	private static HighlightContentDataManager instance = null;
	private String[] highlightContentIds;
	private String[] highlightVolumes;
	private boolean isShowHighlight = false;
	
	public static HighlightContentDataManager getInstance(){
		
		if(instance == null)
			instance = new HighlightContentDataManager();
		
		return instance;
	}
	
	public void destroy (){
		
		if( instance != null ) 
			instance = null;
	}
	
	public void setHighlightContent (String[] ids, String[] volumes){
		
		highlightContentIds = ids;
		highlightVolumes = volumes;
	}
	
	public void setIsShowHighlight (boolean bShow){
		isShowHighlight = bShow;
	}
	
	public String[] getHighlightContentIds (){
		return highlightContentIds;
	}
	
	public String[] getHighlightVolumes (){
		return highlightVolumes;
	}
	
	public boolean getHighlightState () {
		return isShowHighlight;
	}
}
