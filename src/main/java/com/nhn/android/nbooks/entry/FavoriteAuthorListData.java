/*
 * Holds one page of AuthorDetail items with total, start and display counts. The Builder takes the
 * counts through setters and the items through addContentData, which creates the list on first use
 * and appends in call order. build() then hands everything to the private constructor. If no item
 * was added, contentList is null, and toString checks for that before printing each item after the
 * counts.
 */
package com.nhn.android.nbooks.entry;

import java.util.ArrayList;

/**
 * FavoriteAuthorListData 구성 클래스
 */
public class FavoriteAuthorListData {
    public final int total;
    public final int start;
    public final int display;
    public final ArrayList<AuthorDetail> contentList;

    private FavoriteAuthorListData(Builder builder) {
        this.total = builder.total;
        this.start = builder.start;
        this.display = builder.display;
        // Keeps the builder's own list reference, so items added to that builder after build()
        // show up here as well.
        this.contentList = builder.contentList;
    }

    public static class Builder {
        private int total;
        private int start;
        private int display;
        private ArrayList<AuthorDetail> contentList;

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
         * For example, adding A and then B gives contentList [A, B]; adding an item again stores
         * it twice.
         */
        public Builder addContentData(AuthorDetail contentData) {
            if(this.contentList == null) {
                this.contentList = new ArrayList<AuthorDetail>();
            }
            this.contentList.add(contentData);
            return this;
        }
        public FavoriteAuthorListData build() {
            return new FavoriteAuthorListData(this);
        }
    }

    @Override
    public String toString() {
        StringBuilder build = new StringBuilder();
        build.append("+++++++++++++ FavoriteAuthorListData +++++++++++++");
        build.append("\ntotal : " + total);
        build.append("\nstart : " + start);
        build.append("\ndisplay : " + display);

        // Skips the item loop when no addContentData call was made and the list is therefore null.
        if (contentList != null) {
            for (AuthorDetail data : contentList) {
                build.append("\n" + data.toString());
            }
        }

        return build.toString();
    }
}
