/*
 * Reports a finished selection. It asks the querier for the selected area, the text and the
 * stacked highlight URIs, then tells the operator either to open a memo or to present a selection.
 * Area edges are cast to int, and the handler returns false in both cases.
 */
package com.naver.epub3.selection;

import com.naver.epub.selection.SelectedArea;
import com.naver.epub.selection.SelectedAreaQuerier;
import com.naver.epub.selection.SelectionOperator;
import com.naver.epub.selection.event.EventHandler;

public class SelectionCallbackHandler implements EventHandler {
    private SelectionOperator operator;
    private SelectedAreaQuerier querier;

    public SelectionCallbackHandler(SelectionOperator operator, SelectedAreaQuerier querier) {
        this.operator = operator;
        this.querier = querier;
    }

    @Override
    public boolean handle(float x, float y, boolean touched) {
        SelectedArea area = this.querier.queryArea();

        int left = (int) area.left;
        int top = (int) area.top;
        int right = (int) area.right;
        int bottom = (int) area.bottom;
        String selectedText = this.querier.selectedText();
        // The URIs come from the selected highlight, so when several are stacked the selection
        // path is taken even if one of them is a memo.
        String[] selectedHLURIs = this.querier.selectedHighlight().stackedHLURIs();

        // a single memo highlight opens the memo instead of a new selection
        if (selectedHLURIs.length == 1 && EPub3HighlightUtility.parseFromUri(selectedHLURIs[0]).type() == 2) {
            this.operator.memo(left, top, right, bottom, selectedHLURIs);
        } else {
            // The same text is passed as both the text and the HTML argument.
            this.operator.select(left, top, right, bottom, selectedText, selectedText, selectedHLURIs);
        }

        return false;
    }
}
