/*
 * Keeps the distinct (content id, volume) pairs recorded before a download, ignoring repeats, so a
 * caller can later check whether a given pair was added.
 */
package com.nhn.android.nbooks.titleend;

import java.util.ArrayList;

public class BeforeDownloadFreeItemList {
    private ArrayList<BeforeDownloadFreeItem> list = new ArrayList<BeforeDownloadFreeItem>();

    public BeforeDownloadFreeItemList() {
        super();
    }

    public void add(int contentId, int volume) {
        // Lookup is a linear scan, so each add costs time proportional to the list length; nothing
        // is ever removed.
        if (!hasItem(contentId, volume)) {
            BeforeDownloadFreeItem item = new BeforeDownloadFreeItem(contentId, volume);
            list.add(item);
        }
    }

    public boolean hasItem(int contentId, int volume) {
        for (BeforeDownloadFreeItem item : list) {
            if (contentId == item.contentId && volume == item.volume) {
                return true;
            }
        }
        return false;
    }
    
    private static class BeforeDownloadFreeItem {
        private final int contentId;
        private final int volume;
        
        public BeforeDownloadFreeItem(int contentId, int volume) {
            this.contentId = contentId;
            this.volume = volume;
        }
    }
}
