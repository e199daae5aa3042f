/*
 * Describes one friend entry in a like list: a display name, mid, naverId and two picture URLs,
 * all kept as plain strings.
 */
package com.nhn.android.nbooks.entry;

public class LikeItContentFriendItem {
    public final String displayName;
    public final String mid;
    public final String naverId;
    public final String pictureUrl;
    public final String smallPictureUrl;
    
    /**
     * Private, so instances come only from Builder.build(), which passes the builder in; the five
     * strings are copied, and any left unset stay null.
     */
    private LikeItContentFriendItem(Builder builder) {
        this.displayName = builder.displayName;
        this.mid = builder.mid;
        this.naverId = builder.naverId;
        this.pictureUrl = builder.pictureUrl;
        this.smallPictureUrl = builder.smallPictureUrl;
    }
    
    /**
     * Setters chain and overwrite, and nothing is validated, so empty or null strings pass through
     * as given.
     */
    public static class Builder { 
        
        private String displayName;
        private String mid;
        private String naverId;
        private String pictureUrl;
        private String smallPictureUrl;
        
        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder setMid(String mid) {
            this.mid = mid;
            return this;
        }

        public Builder setNaverId(String naverId) {
            this.naverId = naverId;
            return this;
        }

        public Builder setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
            return this;
        }

        public Builder setSmallPictureUrl(String smallPictureUrl) {
            this.smallPictureUrl = smallPictureUrl;
            return this;
        }

        /**
         * Each call yields a new, separate item from the builder's current values.
         */
        public LikeItContentFriendItem build() {
            return new LikeItContentFriendItem(this);
        }
    }    
}
