/*
 * Converts between highlight URI strings and their parts, and joins a CFI pair with a comma into
 * the form the page script receives. hluriWith builds protocol+type,fileIndex,startCfi,endCfi and
 * parseFromUri splits that form back into an EPub3HighlightURI.
 */
package com.naver.epub3.selection;

public class EPub3HighlightUtility {
    private static final int VALID_URI_ELEMENT_COUNT = 4;

    public static String formatForJS(String startCfi, String endCfi) {
        return startCfi + EPub3HighlightURI.elementSeparator + endCfi;
    }

    private static String formatForJS(EPub3HighlightURI uri) {
        return formatForJS(uri.startCfi(), uri.endCfi());
    }

    /**
     * Joins the start,end pairs of several URIs with single spaces; e.g. two URIs give "s1,e1
     * s2,e2", and an empty array gives an empty string. Each URI is parsed, so one bad entry
     * throws.
     */
    public static String formatForJS(String[] hlUris) {
        String ret = "";
        for (String uri : hlUris) {
            ret += " " + formatForJS(parseFromUri(uri));
        }

        return ret.trim();
    }

    public static String hluriWith(int type, int fileIndex, Selection.CFIPath cfi) {
        return EPub3HighlightURI.protocol + type + EPub3HighlightURI.elementSeparator +
                fileIndex + EPub3HighlightURI.elementSeparator + formatForJS(cfi.start, cfi.end);
    }

    public static EPub3HighlightURI parseFromUri(String uri) {
        // Splitting on commas means a CFI that itself holds a comma gives more than four parts and
        // is rejected.
        String[] measures = uri.split(EPub3HighlightURI.elementSeparator);
        if (measures.length != VALID_URI_ELEMENT_COUNT) {
            throw new RuntimeException("Invalid EPub3HighlightURI format: [" + uri + "]");
        }

        int type = Integer.parseInt(measures[0].substring(EPub3HighlightURI.protocol.length()));
        int fileIndex = Integer.parseInt(measures[1]);
        String startCfi = measures[2];
        String endCfi = measures[3];

        return new EPub3HighlightURI(type, fileIndex, startCfi, endCfi);
    }
}
