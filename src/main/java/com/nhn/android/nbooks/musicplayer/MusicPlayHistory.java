/*
 * Keeps a process-wide, in-memory list of playback history entries keyed by play URL, reached
 * through a singleton that is created on first use. saveHistory removes any entry with the same
 * URL and appends the new one at the end. Lookups and removals match the URL exactly.
 * clearOldHistory(int) drops every entry whose saved card book page is MAX_HISTORY_PAGE or more
 * pages away from the current page. Only the individual add, remove and clear calls are made while
 * holding the list's monitor.
 */
package com.nhn.android.nbooks.musicplayer;

import android.text.TextUtils;

import java.util.ArrayList;

public class MusicPlayHistory {
    private static final String TAG = "MusicplayHistory";
    
    private static MusicPlayHistory instance = null;
    /**
     * With the current page 5, entries saved on pages 4, 5 and 6 are kept, while pages 3 and 7
     * (distance 2) are dropped.
     */
    public static final int MAX_HISTORY_PAGE = 2;
    
    /**
     * Kept in insertion order; saving a URL again moves its entry to the end.
     */
    private ArrayList<MusicPlayHistoryData> mHistoryData = new ArrayList<MusicPlayHistoryData>();
    
    public static MusicPlayHistory getSingleton() {
        if (instance == null) {
            instance = new MusicPlayHistory();
        }
        return instance;
    }
    
    private MusicPlayHistory() {}
    
    /**
     * A null or empty URL always gives false without scanning the list.
     */
    public boolean isSavedHistoryUrl(String currentUrl){
        if(TextUtils.isEmpty(currentUrl) == false){
            int size = mHistoryData.size();
            for(int i=0; i < size; i++){
                if(currentUrl.equals(mHistoryData.get(i).getPlayUrl()) == true){
                    return true;
                }
            }
            return false;
        }
        else
            return false;
    }
    
    /**
     * Removes at most one existing entry with an equal URL and then appends data, so a URL occurs
     * once as long as entries are added only through this method.
     */
    public void saveHistory(MusicPlayHistoryData data){
        int size = mHistoryData.size();
        for(int i=0; i < size; i++){
            if(mHistoryData.get(i).getPlayUrl().equals(data.getPlayUrl()) == true){
                synchronized (mHistoryData) {
                    mHistoryData.remove(i);
                    // Stopping right after the removal matters because the list has shifted and
                    // the loop bound would be out of date.
                    break;
                }
            }
        }
        synchronized (mHistoryData) {
            mHistoryData.add(data);
        }
    }
    
    public void clearHistory(){
        synchronized (mHistoryData) {
            mHistoryData.clear();
        }
    }
    
    public void clearOldHistory(int currentPage){
        int size = mHistoryData.size();
        for(int i=0; i < size; i++){
            // Example: an entry saved on page 2 with currentPage 5 gives a distance of -3, whose
            // absolute value 3 is at least 2, so the entry is flagged.
            int distance = mHistoryData.get(i).getSavedCardBookPage() - currentPage ;
            if(Math.abs(distance) >= MAX_HISTORY_PAGE){
                // Entries are only flagged here, so no index shifts during this loop;
                // removeProcess does the actual removal.
                mHistoryData.get(i).setRemoveFlag(true);
            }
        }
        removeProcess();
    }
    
    /**
     * Removes the first flagged entry it finds and then calls itself again, until a pass finds no
     * flagged entry; the recursion runs one level deeper for each entry removed.
     */
    private void removeProcess() {
        boolean isRemoved = false;
        int size = mHistoryData.size();
        for(int i=0; i < size; i++){
            if(mHistoryData.get(i).isRemoveFlag() == true){
                synchronized (mHistoryData) {
                    mHistoryData.remove(i);
                    isRemoved = true;
                    break;
                }
            }
        }
        
        if(isRemoved)
            removeProcess();
        
    }
    
    /**
     * Removes only the first entry whose URL matches; a null or empty URL changes nothing.
     */
    public void clearOldHistory(String playUrl){
        if(TextUtils.isEmpty(playUrl) == false){
            int size = mHistoryData.size();
            for(int i=0; i < size; i++){
                String savedUrl = mHistoryData.get(i).getPlayUrl();
                if(playUrl.equals(savedUrl) == true){
                    synchronized (mHistoryData) {
                        mHistoryData.remove(i);
                        return;
                    }
                }
            }
        }    
        
    }
    
    /**
     * Returns the stored object itself, so changes made to it change the history; returns null
     * when no entry matches or the URL is empty.
     */
    public MusicPlayHistoryData getHistoryData(String playUrl){
        
        if(TextUtils.isEmpty(playUrl) == false){
            int size = mHistoryData.size();
            for(int i=0; i < size; i++){
                String savedUrl = mHistoryData.get(i).getPlayUrl();
                if(playUrl.equals(savedUrl) == true){
                    return mHistoryData.get(i);
                }
            }
            return null;
        }
        else
            return null;
    }
}
