/*
 * Maps the favorite tabs to tab indexes 0 to 2, with UNKNOWN at -1.
 */
package com.nhn.android.nbooks.favorite;

public enum FavoriteType {

    CONTENTS(0),
    AUTHOR(1),
    HASHTAG(2),
    
    // Unknown type
    UNKNOWN(-1);
    
    private int tabIndex = 0;
    FavoriteType(int tabIdx) {
        tabIndex = tabIdx;
    }
    
    public int getTabIndex() {
        return this.tabIndex;
    }
    
    public static int tabCount() {
        // UNKNOWN is declared last and left out, so the count is 3.
        return values().length-1;
    }
    
    public static FavoriteType get(int tabIdx) {
        for (FavoriteType type : FavoriteType.values()) {
            if (tabIdx == type.getTabIndex()) {
                return type;
            }
        }
        
        // An unmatched index such as 5 falls back to UNKNOWN.
        return UNKNOWN;
    }
}
