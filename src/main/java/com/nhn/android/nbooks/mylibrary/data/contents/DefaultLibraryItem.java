package com.nhn.android.nbooks.mylibrary.data.contents;

/**
 * Content the app puts into every library before its first sync: {content id, volume} pairs.
 */
public class DefaultLibraryItem {
    /** The bundled starter content, the same id the library screen removes when asked. */
    private static final int[][] DEFAULT_DATA_LIST = {
            {101309, 0},
    };

    public static int[][] getDefaultDataList() {
        return DEFAULT_DATA_LIST;
    }
}
