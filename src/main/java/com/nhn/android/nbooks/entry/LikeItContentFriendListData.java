/*
 * Holds the immutable reply to a query for friends who liked an item. It carries the common
 * success, code, message and status code, the likeItUserStatus string, a totalCount and the list
 * of friend entries. The Builder collects the single values through chained setters and grows the
 * list one LikeItContentFriendItem at a time through addLikeItContentFriendList; build() then
 * hands everything to the constructor.
 */
package com.nhn.android.nbooks.entry;

import java.util.ArrayList;

public class LikeItContentFriendListData {
    public final boolean success;
    public final String code;
    public final String message;
    public final int resultStatusCode;
    
    public final String likeItUserStatus;
    /**
     * Set separately from the list, so it need not equal the list size; the list holds only the
     * items that were added.
     */
    public final int totalCount;
    /**
     * Null when no friend was added, not an empty list, so readers must check for null before
     * iterating.
     */
    public final ArrayList<LikeItContentFriendItem> likeItContentFriendList;

    
    public LikeItContentFriendListData(Builder builder) {
        this.success = builder.success;
        this.code = builder.code;
        this.message = builder.message;
        this.resultStatusCode = builder.resultStatusCode;
        
        this.likeItUserStatus = builder.likeItUserStatus;
        this.totalCount = builder.totalCount;
        // The builder's list reference is taken as is, not copied, so items added to the same
        // builder after build() also appear in this object's list.
        this.likeItContentFriendList = builder.likeItContentFriendList;
    }  
    
    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
    
    public String getLikeItUserStatus() {
        return likeItUserStatus;
    }
    
    public int getTotalCount() {
        return totalCount;
    }
    
    /**
     * Returns the stored mutable list itself, so a caller's changes are seen by every holder of
     * this object.
     */
    public ArrayList<LikeItContentFriendItem> getLikeItContentFriendList() {
        return likeItContentFriendList;
    }

    public int getResultStatusCode() {
        return resultStatusCode;
    }

    public static class Builder { 
        private boolean success;
        private String code;
        private String message;
        private int resultStatusCode;
        
        private String likeItUserStatus;
        private int totalCount;
        private ArrayList<LikeItContentFriendItem> likeItContentFriendList;
        
        public Builder() { }

        public Builder setSuccess(boolean success) {
            this.success = success;
            return this;
        }

        public Builder setCode(String code) {
            this.code = code;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setResultStatusCode(int resultStatusCode) {
            this.resultStatusCode = resultStatusCode;
            return this;
        }

        public Builder setLikeItUserStatusn(String likeItUserStatus) {
            this.likeItUserStatus = likeItUserStatus;
            return this;
        }
        
        public Builder setTotalCount(int totalCount) {
            this.totalCount = totalCount;
            return this;
        }
        
        /**
         * Creates the list on the first call; adding friend A and then B gives the list [A, B],
         * and a null item is stored like any other.
         */
        public Builder addLikeItContentFriendList(LikeItContentFriendItem likeItContentFriendItem) {
            if (likeItContentFriendList == null) {
                likeItContentFriendList = new ArrayList<LikeItContentFriendItem>();
            }
            
            likeItContentFriendList.add(likeItContentFriendItem);
            return this;
        }

        public LikeItContentFriendListData build() {
            return new LikeItContentFriendListData(this);
        }
    }
    

    @Override
    public String toString() {
        return "LikeItContentFriendListData [success=" + success + ", code=" + code + ", message=" + message
                + ", resultStatusCode=" + resultStatusCode + ", likeItUserStatus=" + likeItUserStatus + ", totalCount="
                + totalCount + ", likeItContentFriendList=" + likeItContentFriendList + "]";
    }
}
