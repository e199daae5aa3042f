/*
 * Numbers the favorite screen modes: 1 to 3 for viewing the contents, author and hashtag tabs, 4
 * to 6 for editing them, and -1 for UNKNOWN.
 */
package com.nhn.android.nbooks.favorite;

public enum FavoriteViewMode {
    CONTENTS_VIEW(1),
    AUTHOR_VIEW(2),
    HASHTAG_VIEW(3),
    CONTENTS_EDIT(4),
    AUTHOR_EDIT(5),
    HASHTAG_EDIT(6),
    
    
    // Unknown
    UNKNOWN(-1);

    private int viewMode = 1;
    FavoriteViewMode(int viewMode) {
        this.viewMode = viewMode;
    }
    
    public int getViewMode() {
        return this.viewMode;
    }
    
    public static FavoriteViewMode get(int viewMode) {
        for (FavoriteViewMode mode : FavoriteViewMode.values()) {
            if (viewMode == mode.getViewMode()) {
                return mode;
            }
        }
        
        // Unmatched codes such as 0 or 7 resolve to UNKNOWN.
        return UNKNOWN;
    }
}
