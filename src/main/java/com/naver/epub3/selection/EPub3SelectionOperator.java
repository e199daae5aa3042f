/*
 * Carries out selection actions for an EPUB3 page in two ways: position and highlight changes are
 * sent as script calls through the script runner, and state changes are reported to the listener.
 * Touch coordinates are converted to device units and cast to int before they go into a script.
 * Highlight URIs are parsed to recover the CFI pair the script uses to find a highlight.
 */
package com.naver.epub3.selection;

import com.naver.epub.DeviceResolutionConvertable;
import com.naver.epub.selection.SelectionOperator;
import com.naver.epub3.api.callback.EPub3SelectionListener;
import com.naver.epub3.view.EPub3ScriptRunner;

public class EPub3SelectionOperator implements SelectionOperator {
    private EPub3SelectionListener listener;
    private EPub3ScriptRunner runner;
    private DeviceResolutionConvertable converter;

    public EPub3SelectionOperator(EPub3SelectionListener listener, EPub3ScriptRunner runner, DeviceResolutionConvertable converter) {
        this.listener = listener;
        this.runner = runner;
        this.converter = converter;
    }

    @Override
    public void changeEndPosition(float x, float y) {
        // The cast drops fractions after conversion; e.g. 10.7 device units becomes 10.
        String javascript = "epub.selection.changeEndPosition(" + (int) converter.toDevice(x) + ", " + (int) converter.toDevice(y) + ");";
        this.runner.runScript(javascript);
    }

    @Override
    public void changeStartPosition(float x, float y) {
        String javascript = "epub.selection.changeStartPosition(" + (int) converter.toDevice(x) + ", " + (int) converter.toDevice(y) + ");";
        this.runner.runScript(javascript);
    }

    @Override
    public void clear() {
        this.listener.onSelectionCleared();
    }

    @Override
    public void delete(String uri) {
        // Only the CFI pair reaches the script; type and file index are dropped, and a malformed
        // URI throws before any script runs.
        Selection.CFIPath cfi = EPub3HighlightUtility.parseFromUri(uri).cfi();
        String params = EPub3HighlightUtility.formatForJS(cfi.start, cfi.end);
        this.runner.runScript("epub.selection.removeCFIPath('" + params + "');");
    }

    @Override
    public void highlight(int type, String hluri, String startCfi, String endCfi) {
        String params = EPub3HighlightUtility.formatForJS(startCfi, endCfi);
        // The script runs before the listener is told, and the listener gets the URI passed in,
        // not one rebuilt from the CFIs.
        this.runner.runScript("epub.selection.addCFIPath('" + params + "');");
        this.listener.onSelectionUpdated(type, hluri);
    }

    @Override
    public void memo(int x, int y, int width, int height, String[] hluris) {
        this.listener.onSelectionChanged(x, y, width, height, hluris);
    }

    @Override
    public void resume() {
        this.listener.onSelectionStarted();
    }

    @Override
    public void select(int left, int top, int right, int bottom, String text, String html, String[] hluris) {
        // Forwards the selection's bounds, text, HTML and stacked URIs to the listener unchanged.
        this.listener.onHighlightChanged(left, top, right, bottom, text, html, hluris);
    }
}
