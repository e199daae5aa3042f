/*
 * Holds one page of HashTagDetail items with total, start and display counts. Counts are set
 * through Builder setters and items through addContentData, which creates the list on its first
 * call and appends in call order. build() passes everything to the private constructor. With no
 * items added, contentList stays null, so readers must check it, as toString does before printing
 * each tag after the counts.
 */
package com.nhn.android.nbooks.entry;

import java.util.ArrayList;

/**
 * FavoriteHashTagListData 구성 클래스
 */
public class FavoriteHashTagListData {
    public final int total;
    public final int start;
    public final int display;
    public final ArrayList<HashTagDetail> contentList;

    private FavoriteHashTagListData(Builder builder) {
        this.total = builder.total;
        this.start = builder.start;
        this.display = builder.display;
        // Shares the builder's list instead of copying it, so later addContentData calls on that
        // builder also change this object's list.
        this.contentList = builder.contentList;
    }

    public static class Builder {
        private int total;
        private int start;
        private int display;
        private ArrayList<HashTagDetail> contentList;

        public Builder setTotal(int total) {
            this.total = total;
            return this;
        }
        public Builder setStart(int start) {
            this.start = start;
            return this;
        }
        public Builder setDisplay(int display) {
            this.display = display;
            return this;
        }
        /**
         * For example, adding tag X twice gives a two-element list holding X both times; no
         * de-duplication is done.
         */
        public Builder addContentData(HashTagDetail contentData) {
            if(this.contentList == null) {
                this.contentList = new ArrayList<HashTagDetail>();
            }
            this.contentList.add(contentData);
            return this;
        }
        public FavoriteHashTagListData build() {
            return new FavoriteHashTagListData(this);
        }
    }

    @Override
    public String toString() {
        StringBuilder build = new StringBuilder();
        build.append("+++++++++++++ FavoriteAuthorListData +++++++++++++");
        build.append("\ntotal : " + total);
        build.append("\nstart : " + start);
        build.append("\ndisplay : " + display);

        // Guards the case where the builder never received an item and the list is null.
        if (contentList != null) {
            for (HashTagDetail data : contentList) {
                build.append("\n" + data.toString());
            }
        }

        return build.toString();
    }

}
