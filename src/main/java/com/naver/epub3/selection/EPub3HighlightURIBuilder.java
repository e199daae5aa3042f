/*
 * Builds a highlight URI string for a CFI pair, taking the file index from the navigator's current
 * index at the moment of the call.
 */
package com.naver.epub3.selection;

import com.naver.epub3.repository.EPub3Navigator;

public class EPub3HighlightURIBuilder {
    private EPub3Navigator navigator;

    public EPub3HighlightURIBuilder(EPub3Navigator navigator) {
        this.navigator = navigator;
    }

    public String buildWith(int type, Selection.CFIPath cfi) {
        return EPub3HighlightUtility.hluriWith(type, this.navigator.getCurrentIndex(), cfi);
    }
}
