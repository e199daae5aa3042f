/*
 * Holds, in a lazily created singleton, the next content to open in the viewer, its detail data
 * and the one ContentData picked for a volume. A caller sets the NextContentInfo and the
 * DetailContent, optionally with a volume, and then reads them back. onDestroy only forgets the
 * instance and leaves the fields on the old object, so the next getInstance returns a new, empty
 * holder.
 */
package com.nhn.android.nbooks.viewer.data;

import com.nhn.android.nbooks.entry.ContentData;
import com.nhn.android.nbooks.entry.DetailContent;
import com.nhn.android.nbooks.viewer.entry.NextContentInfo;

public class PocketViewerNextContentInfo {

	private static PocketViewerNextContentInfo instance = null;
    private NextContentInfo content;
    private DetailContent mDetailContent;
    private ContentData mContentData;

    public static PocketViewerNextContentInfo getInstance() {
        if (instance == null) {
            instance = new PocketViewerNextContentInfo();
        }
        return instance;
    }

    public void setContentInfo(NextContentInfo content) {
        this.content = content;
    }

    public NextContentInfo getContentInfo() {
        return content;
    }
    
    /**
     * Picks the volume's ContentData and then empties detailContent.contentDataList, so a later
     * getContentData(int) on the same DetailContent finds nothing.
     */
    public void setDetailContentData(DetailContent detailContent, int volume) {
        this.mDetailContent = detailContent;
        makeContentData(volume);
    }
    
    public void setDetailContentData(DetailContent detailContent) {
        this.mDetailContent = detailContent;
    }

    public DetailContent getDetailContent() {
        return mDetailContent;
    }
    
    public ContentData getContentData() {
        return mContentData;
    }
    
    /**
     * Searches the detail's list for the first entry with a matching volume and returns null if
     * there is none; mContentData is not touched.
     */
    public ContentData getContentData(int volume) {
    	ContentData itemContentData = null;
    	if (mDetailContent != null) {
            if (mDetailContent.contentDataList != null) {
                for (ContentData contentData : mDetailContent.contentDataList) {
                    if (contentData.volume == volume) {
                    	itemContentData = contentData;
                        break;
                    }
                }
            }
    	}
    	
    	return itemContentData;
    }
    
    public void onDestroy() {
        if (instance != null) {
            instance = null;
        }
    }

    private void makeContentData(int volume) {
        if (mDetailContent != null && mDetailContent.contentDataList != null) {

            // Reset first so an unmatched volume leaves null rather than an earlier pick; with no
            // detail or no list the old value stays.
            mContentData = null;
            for (ContentData contentData : mDetailContent.contentDataList) {

                if (contentData.volume == volume) {
                    mContentData= contentData;
                    break;
                }
            }

            mDetailContent.contentDataList.clear();
        }
    }

}
