/*
 * Mutable record for one history entry: the play URL, a play position, the card book page it was
 * saved on, and a removal flag. The URL starts as an empty string and the numbers start at zero.
 */
package com.nhn.android.nbooks.musicplayer;

public class MusicPlayHistoryData {
    
    private String mPlayUrl = "";
    private int mPlayPosition = 0;
    private int mSavedCardBookPage = 0;
    /**
     * Set by MusicPlayHistory.clearOldHistory(int) and read by its removeProcess, which removes
     * the flagged entries.
     */
    private boolean removeFlag = false;
    
    public String getPlayUrl() {
        return mPlayUrl;
    }
    public void setPlayUrl(String mPlayUrl) {
        this.mPlayUrl = mPlayUrl;
    }
    public int getPlayPosition() {
        return mPlayPosition;
    }
    public void setPlayPosition(int mPlayPosition) {
        this.mPlayPosition = mPlayPosition;
    }
    
    public int getSavedCardBookPage() {
        return mSavedCardBookPage;
    }
    public void setSavedCardBookPage(int mSavedCardBookPage) {
        this.mSavedCardBookPage = mSavedCardBookPage;
    }
    public boolean isRemoveFlag() {
        return removeFlag;
    }
    public void setRemoveFlag(boolean removeFlag) {
        this.removeFlag = removeFlag;
    }
}
