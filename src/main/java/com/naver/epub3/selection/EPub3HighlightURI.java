/*
 * Holds the parsed parts of a highlight URI: a numeric type, the index of the content file, and
 * the start and end CFI strings. cfi() builds a new CFIPath from the two strings on each call, so
 * changing the returned object leaves this one as it was.
 */
package com.naver.epub3.selection;

public class EPub3HighlightURI {
    /**
     * Parsing strips this prefix by its length alone and does not check its text.
     */
    public static final String protocol = "HLURI://";
    public static final String elementSeparator = ",";
    private int type;
    private int fileIndex;
    private String startCfi;
    private String endCfi;

    public EPub3HighlightURI(int type, int fileIndex, String startCfi, String endCfi) {
        this.type = type;
        this.fileIndex = fileIndex;
        this.startCfi = startCfi;
        this.endCfi = endCfi;
    }

    public Selection.CFIPath cfi() {
        Selection.CFIPath cfi = new Selection.CFIPath();
        cfi.start = this.startCfi;
        cfi.end = this.endCfi;

        return cfi;
    }

    public String endCfi() {
        return endCfi;
    }

    public int fileIndex() {
        return fileIndex;
    }

    public String startCfi() {
        return startCfi;
    }

    public int type() {
        return type;
    }
}
