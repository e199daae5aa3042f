/*
 * Names one library item to remove during sync by its content id and volume. Both are ints that
 * default to 0. Objects come only from the Builder, since the constructor is private. toString
 * prints both values under a banner.
 */
package com.nhn.android.nbooks.entry;

public class OnlineLibraryRemoveSyncContent {

    public final int contentId;
    public final int volume;

    private OnlineLibraryRemoveSyncContent(Builder builder) {
        contentId = builder.contentId;
        volume =  builder.volume;
    }

    @Override
    public String toString() {
        String str = "";

        str += "\ncontentId : " + contentId;
        str += "\nvolume : " + volume;

        return "+++++++++++++ OnlineLibraryRemoveSyncContent +++++++++++++" + str;
    }

    static public class Builder {
        private int contentId;
        private int volume;

        /**
         * The method is named setId but it writes contentId. An unset id stays 0.
         */
        public Builder setId(int contentId) {
            this.contentId = contentId;
            return this;
        }

        public Builder setVolume(int volume) {
            this.volume = volume;
            return this;
        }

        public OnlineLibraryRemoveSyncContent build() {
            return new OnlineLibraryRemoveSyncContent(this);
        }
    }

}
