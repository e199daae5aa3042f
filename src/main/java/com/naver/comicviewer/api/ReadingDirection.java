/*
 * Maps an index to a page index: LEFT_TO_RIGHT keeps it, while RIGHT_TO_LEFT mirrors it, so index
 * 0 of 10 pages becomes 9.
 */
package com.naver.comicviewer.api;

public enum ReadingDirection {
    LEFT_TO_RIGHT,
    RIGHT_TO_LEFT {
        @Override
        public int relativeIndexToTotal(int index, int totalPages) {
            return totalPages - index - 1;
        }
    };
    public int relativeIndexToTotal(int index, int totalPages) {
        return index;
    }
}
