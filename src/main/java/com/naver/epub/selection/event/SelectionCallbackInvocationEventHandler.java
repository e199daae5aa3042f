/*
 * Turns a touch into a selection report through two script calls. handle runs a script that checks
 * the highlight URI for the selection, and an empty URI in its response replaces the stored
 * boundary with an empty one. reportSelection runs a second script and reconciles the currently
 * queried selected area into a rectangle. It then calls one listener method chosen by the
 * boundary's index. Once replaced, the empty boundary stays in the field for every later call.
 */
package com.naver.epub.selection.event;

import com.naver.epub.ScriptResponseListener;
import com.naver.epub.ScriptRunner;
import com.naver.epub.SelectionBoundary;
import com.naver.epub.api.callback.EPubViewerListener;
import com.naver.epub.selection.BoundaryReconciler;
import com.naver.epub.selection.SelectedArea;
import com.naver.epub.selection.SelectedAreaQuerier;

public class SelectionCallbackInvocationEventHandler implements EventHandler {
    private ScriptRunner scriptRunner;
    private EPubViewerListener viewerListener;
    private SelectionBoundary boundary;
    private BoundaryReconciler reconciler;
    private SelectedAreaQuerier areaQuerier;

    public SelectionCallbackInvocationEventHandler(ScriptRunner scriptRunner,
                                                   EPubViewerListener viewerListener,
                                                   SelectionBoundary boundary,
                                                   BoundaryReconciler reconciler,
                                                   SelectedAreaQuerier areaQuerier) {
        this.scriptRunner = scriptRunner;
        this.viewerListener = viewerListener;
        this.boundary = boundary;
        this.reconciler = reconciler;
        this.areaQuerier = areaQuerier;
    }

    protected void reportSelection(String uri, int index, int left, int top, int right, int bottom) {
        scriptRunner.runScript("notifySelectedText();", new ScriptResponseListener() {
            // Splits space-separated URIs; an empty input splits into a one-element array holding
            // an empty string, which is replaced by an empty array.
            private String[] splitUris(String uris) {
                String[] hlUriArray = uris.split(" ");
                if (hlUriArray.length == 1 && hlUriArray[0].length() <= 0) {
                    hlUriArray = new String[0];
                }
                return hlUriArray;
            }

            @Override
            public void onResponse(String hlUri, String text, String joinedHlUris, int selectionType) {
                SelectedArea selectedArea = areaQuerier.queryArea();
                // The reconciler holds its result in its left, top, right and bottom fields, which
                // the listener calls below read after the right edge is fixed.
                reconciler.reconcile(selectedArea.startX, selectedArea.startY, selectedArea.endX, selectedArea.endY);
                reconciler.fixInvertedRight();

                // Index 2 reports a page range and 1 a node; any other index, for example 0,
                // reports a highlight with its text and split URIs.
                if (index == 2) {
                    viewerListener.onPageRangeChanged(reconciler.left, reconciler.top, reconciler.right, reconciler.bottom, left, top, right, bottom, uri, hlUri);
                } else if (index == 1) {
                    viewerListener.onNodeChanged(reconciler.left, reconciler.top, reconciler.right, reconciler.bottom, left, top, right, bottom, uri, hlUri);
                } else {
                    viewerListener.onHighlightChanged(reconciler.left, reconciler.top, reconciler.right, reconciler.bottom, hlUri, text, splitUris(joinedHlUris));
                }
            }
        });
    }

    @Override
    public boolean handle(float x, float y, boolean preventDefaultBehavior) {
        scriptRunner.runScript("checkHlUriIncludeSelection();", new ScriptResponseListener() {
            private boolean isNotEmpty(String hlUri) {
                return hlUri.length() > 0;
            }

            @Override
            public void onResponse(String hlUri, String text, String joinedHlUris, int selectionType) {
                // When the response carries no URI, the report uses an empty boundary; otherwise
                // it uses the boundary currently held in the field.
                if (!isNotEmpty(hlUri)) {
                    boundary = SelectionBoundary.empty();
                }
                reportSelection(boundary.getUri(), boundary.getIndex(), boundary.getLeft(), boundary.getTop(), boundary.getRight(), boundary.getBottom());
            }
        });
        // Returns false no matter what the script callbacks do.
        return false;
    }
}
