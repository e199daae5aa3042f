/*
 * Holds the removal side of a library sync: a lastUpdate string and a list of items to remove. The
 * Builder creates the list on the first add, and the constructor keeps the builder's list
 * reference instead of copying it. As a result, the field stays null when nothing was added.
 * toString prints the timestamp and then each item.
 */
package com.nhn.android.nbooks.entry;

import java.util.ArrayList;

public class OnlineLibraryRemoveSyncListData {

    public final String lastUpdate;
    public final ArrayList<OnlineLibraryRemoveSyncContent> onlineLibraryRemoveContentList;

    private OnlineLibraryRemoveSyncListData(Builder builder) {
        lastUpdate = builder.lastUpdate;
        onlineLibraryRemoveContentList =  builder.onlineLibraryRemoveContentList;
    }

    static public class Builder {
        private String lastUpdate;
        private ArrayList<OnlineLibraryRemoveSyncContent> onlineLibraryRemoveContentList;


        public Builder setLastUpdate(String lastUpdate) {
            this.lastUpdate = lastUpdate;
            return this;
        }

        /**
         * Appends in call order and keeps duplicates. The list is created only when this is first
         * called.
         */
        public Builder addOnlineLibraryRemoveSyncContent(OnlineLibraryRemoveSyncContent removeSyncContent) {
            if (onlineLibraryRemoveContentList == null) {
                onlineLibraryRemoveContentList = new ArrayList<OnlineLibraryRemoveSyncContent>();
            }

            onlineLibraryRemoveContentList.add(removeSyncContent);
            return this;
        }

        public OnlineLibraryRemoveSyncListData build() {
            return new OnlineLibraryRemoveSyncListData(this);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("+++++++++++++ OnlineLibraryRemoveSyncListData +++++++++++++");
        // The printed label is "bookmarkLastUpdate" although the value is the lastUpdate field, so
        // search logs by that label.
        sb.append("\nbookmarkLastUpdate : " + lastUpdate);

        // A null list means no items were added, so only the header and timestamp are printed.
        if (onlineLibraryRemoveContentList != null) {
            for (OnlineLibraryRemoveSyncContent removeSyncContent : onlineLibraryRemoveContentList) {
                sb.append("\n" + removeSyncContent.toString());
            }
        }

        return sb.toString();
    }

}
