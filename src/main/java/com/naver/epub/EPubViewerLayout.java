/*
 * A FrameLayout that exposes the EPubViewer API and forwards most calls to an EPubViewerImpl it
 * builds in its constructor. The layout passes itself twice to that impl, along with the listener,
 * the margin spacing and a shared SelectionManagerDelegator. createTransientView builds the
 * ContentsImageView and TransientView, which the constructor stacks below a hidden TTS play view.
 * openEpub and reopen rebuild the selection manager's contents before they delegate. Touch events
 * go to the TransientView once it exists. A static logging flag on EPubViewerImpl is set by
 * openEpub, cleared by close and read by applyViewerType.
 */
package com.naver.epub;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.naver.epub.api.EPubBookmarkImpl;
import com.naver.epub.api.EPubUIRendering;
import com.naver.epub.api.EPubViewer;
import com.naver.epub.api.EPubViewerImpl;
import com.naver.epub.api.SelectionManager;
import com.naver.epub.api.callback.EPubViewerListener;
import com.naver.epub.api.etc.OpenMode;
import com.naver.epub.api.util.EPubLogger;
import com.naver.epub.imageview.ContentsImageView;
import com.naver.epub.selection.EPubHighlightURIFilter;
import com.naver.epub.transition.TransitionConfiguration;
import com.naver.epub.tts.EPubTTSPlayView;
import com.naver.epub.tts.RunningControllable;

import java.io.RandomAccessFile;

public class EPubViewerLayout extends FrameLayout implements EPubViewer, SelectionViewFactory {
    /**
     * The target of most overrides here; it is final and built once, in the constructor.
     */
    private final EPubViewerImpl viewerImpl;
    /**
     * Assigned only in createTransientView; refreshContents, release and isImageViewVisible
     * dereference it without a null check.
     */
    private ContentsImageView imageView;
    /**
     * Null until createTransientView runs; handleTouchEvent uses this to choose where touches go.
     */
    private TransientView transientView;
    /**
     * One delegator instance is shared with viewerImpl and the TransientView, so when openEpub or
     * reopen swaps its inner manager, every holder sees the new one.
     */
    private SelectionManager selectionManager = new SelectionManagerDelegator(new EPubHighlightURIFilter());
    /**
     * Stopped and then set to null by both reopen and close.
     */
    private RunningControllable runningController;
    private EPubTTSPlayView ttsPlayView;

    /**
     * Casts the context to EPubViewerListener, so a context that does not implement it throws
     * ClassCastException here.
     */
    public EPubViewerLayout(Context context, int pageSplitMarginSpacing) {
        this(context, pageSplitMarginSpacing, (EPubViewerListener) context);
    }

    public EPubViewerLayout(Context context, int pageSplitMarginSpacing, EPubViewerListener viewerListener) {
        super(context);
        // viewerImpl is built before the addView calls below, and those calls use transientView
        // and imageView, which are assigned only in createTransientView.
        this.viewerImpl = new EPubViewerImpl(context, viewerListener,
            this, pageSplitMarginSpacing, this, selectionManager);

        setBackgroundColor(Color.TRANSPARENT);
        // FrameLayout draws children in the order they were added, so
        // imageView and then ttsPlayView sit above transientView.
        addView(transientView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ttsPlayView = new EPubTTSPlayView(getContext());
        addView(ttsPlayView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // GONE hides the TTS view and also removes it from layout until something makes it
        // visible.
        ttsPlayView.setVisibility(GONE);
    }

    /**
     * A static helper that needs no viewer instance; it returns EPubBookmarkImpl's ordering of the
     * two URIs unchanged.
     */
    public static int compareBookmarkUris(String bookmarkURI1, String bookmarkURI2) {
        return EPubBookmarkImpl.compareBookmarkUris(bookmarkURI1, bookmarkURI2);
    }

    /**
     * The reference is cleared after stopping, so a second call does nothing.
     */
    private void stopRunningController() {
        if (runningController != null) {
            runningController.stopRunning();
            runningController = null;
        }
    }

    /**
     * Package-private static accessor that gives the package's helper classes, such as the TTS
     * page change listener, access to the private TTS view.
     */
    static EPubTTSPlayView getTtsPlayView(EPubViewerLayout layout) {
        return layout.ttsPlayView;
    }

    static EPubViewerImpl getViewerImpl(EPubViewerLayout layout) {
        return layout.viewerImpl;
    }

    @Override
    public int getPageCount() {
        return viewerImpl.getPageCount();
    }

    @Override
    public void setMargin(int l, int t, int r, int b, EPubUIRendering.CASE_MARGIN margin) {
        viewerImpl.setMargin(l, t, r, b, margin);
    }

    @Override
    public boolean hasBookmarkOnCurrentPage() {
        return viewerImpl.hasBookmarkOnCurrentPage();
    }

    @Override
    public String getCurrentPageBookmarkUri() {
        return viewerImpl.getCurrentPageBookmarkUri();
    }

    @Override
    public int findTextPage(String text, String findPageBookmarkUri, int direction) {
        return viewerImpl.findTextPage(text, findPageBookmarkUri, direction);
    }

    @Override
    public String getBookmarkText(String bookmarkUri) {
        return viewerImpl.getBookmarkText(bookmarkUri);
    }

    @Override
    public void pause() {
        viewerImpl.pause();
    }

    @Override
    public int getPageOffsetFromIndex(int i) {
        return viewerImpl.getPageOffsetFromIndex(i);
    }

    @Override
    public boolean isPageMoveEnabled() {
        // The scroll is queued on the view's message queue and runs later using the layout's size
        // at that time; the returned flag is read at once and does not wait for it.
        post(new Runnable() {
            @Override
            public void run() {
                getViewerImpl(EPubViewerLayout.this).scrollTo(getWidth(), getHeight());
            }
        });
        return viewerImpl.isPageMoveEnabled();
    }

    public void refreshContents() {
        // Closes the image view, exactly as release does.
        imageView.close();
    }

    @Override
    public void setFontConfig(float[] afonsize, float fontStep) {
        viewerImpl.setFontConfig(afonsize, fontStep);
    }

    @Override
    public boolean zoomTo(float zoom) {
        return viewerImpl.zoomTo(zoom);
    }

    @Override
    public byte[] getBookmarkThumbnail(String bookmarkUri) {
        return viewerImpl.getBookmarkThumbnail(bookmarkUri);
    }

    @Override
    public String getPageUri(int pageIndex) {
        return viewerImpl.getPageUri(pageIndex);
    }

    public boolean isImageViewVisible() {
        return imageView.getVisibility() == View.VISIBLE;
    }

    @Override
    public int reopen(String nextOpenPath, RandomAccessFile fd, String uri, OpenMode mode,
                      boolean immediateExit, String[] arr) {
        EPubLogger.debug("EPubViewerLayout", "nextOpenFile : [filePath : " + nextOpenPath +
            ", startPageURI : " + uri + ", openMode : " + mode + "]");
        // The delegator first swaps in a fresh selection manager built from arr, mode and
        // immediateExit; any running controller is then stopped, and only after that does the impl
        // reopen.
        selectionManager.createSelections(arr, mode, immediateExit);
        stopRunningController();
        return viewerImpl.reopen(nextOpenPath, fd, uri, mode, immediateExit, arr);
    }

    @Override
    public void reset() {
        viewerImpl.reset();
    }

    @Override
    public boolean updateColorScheme(int sr, int sg, int sb, int dr, int dg, int db, int fontColor) {
        return viewerImpl.updateColorScheme(sr, sg, sb, dr, dg, db, fontColor);
    }

    @Override
    public int getPageIndexOf(int i) {
        return viewerImpl.getPageIndexOf(i);
    }

    @Override
    public int getPageIndexForAnchor(String uri) {
        return viewerImpl.getPageIndexForAnchor(uri);
    }

    @Override
    public void search(String text, int s) {
        viewerImpl.search(text, s);
    }

    @Override
    public TransientView createTransientView(EPubViewer viewer, EPubReadingLocationProvider readingLocationProvider) {
        // The image view is created first because the TransientView constructor takes it; the
        // viewer is passed twice, filling two of its parameters.
        imageView = new ContentsImageView(getContext());
        transientView = new TransientView(getContext(),
            viewer, viewer, selectionManager, readingLocationProvider, imageView);
        return transientView;
    }

    @Override
    public int addSelections(String[] selArray) {
        return viewerImpl.addSelections(selArray);
    }

    public void release() {
        imageView.close();
    }

    @Override
    public boolean setLineSpacing2(float d) {
        return viewerImpl.setLineSpacing2(d);
    }

    @Override
    public boolean cancelSelection() {
        return viewerImpl.cancelSelection();
    }

    @Override
    public int getPageIndexFromUri(String pageUri) {
        return viewerImpl.getPageIndexFromUri(pageUri);
    }

    @Override
    public boolean deleteSelection(String uri) {
        return viewerImpl.deleteSelection(uri);
    }

    @Override
    public int close() {
        // Clearing this flag means applyViewerType stops triggering the deferred scroll until the
        // next openEpub.
        EPubViewerImpl.loggingEnabled = false;
        stopRunningController();
        return viewerImpl.close();
    }

    @Override
    public int setUserBookmarkUris(String[] arr) {
        return viewerImpl.setUserBookmarkUris(arr);
    }

    @Override
    public void clearUserBookmarks() {
        viewerImpl.clearUserBookmarks();
    }

    @Override
    public String removeUserBookmark(String arg) {
        return viewerImpl.removeUserBookmark(arg);
    }

    public String[] getBookmarkUriArray() {
        // Returns the impl's pending URIs.
        return viewerImpl.getPendingUris();
    }

    @Override
    public float getFontScale() {
        return viewerImpl.getFontScale();
    }

    @Override
    public String[] getTOCURI() {
        return viewerImpl.getTOCURI();
    }

    @Override
    public String[] getUserBookmarkUriArrayOnCurrentPage() {
        return viewerImpl.getUserBookmarkUriArrayOnCurrentPage();
    }

    @Override
    public String addUserBookmark(String bookmarkUri) {
        return viewerImpl.addUserBookmark(bookmarkUri);
    }

    @Override
    public int getBookmarkPage(String anchor) {
        return viewerImpl.getBookmarkPage(anchor);
    }

    @Override
    public void resume() {
        viewerImpl.resume();
    }

    @Override
    public String getTocUriForPage(int pageIndex) {
        return viewerImpl.getTocUriForPage(pageIndex);
    }

    @Override
    public boolean handleTouchEvent(MotionEvent ev) {
        // Once the TransientView exists it receives every touch, and viewerImpl is consulted only
        // before that.
        if (transientView != null) {
            return transientView.dispatchTouch(ev);
        }

        return viewerImpl.handleTouchEvent(ev);
    }

    @Override
    public boolean isValidBookmarkUri(String uri) {
        return viewerImpl.isValidBookmarkUri(uri);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Only when the bounds actually change does the impl scroll, to the new width and height
        // (right - left, bottom - top).
        if (changed) {
            viewerImpl.scrollTo(right - left, bottom - top);
        }
    }

    @Override
    public void onPause() {
        viewerImpl.onPause();
    }

    @Override
    public void onResume() {
        viewerImpl.onResume();
    }

    @Override
    public boolean isBookmarkOnCurrentPage(String uri) {
        return viewerImpl.isBookmarkOnCurrentPage(uri);
    }

    @Override
    public void resetHighlightURIs(String[] uris) {
        // Replaces the highlight list and turns selection on; isPageMoveEnabled is then called
        // only to queue its deferred scroll, and its result is dropped.
        selectionManager.addSelectionUris(uris, true);
        isPageMoveEnabled();
    }

    public void applyViewerType(EPubUIRendering.VIEWER_TYPE viewerType) {
        // Updates both the impl and the selection manager, then queues the deferred scroll only
        // while the static logging flag is set, which openEpub sets and close clears.
        setViewerType(viewerType);
        if (EPubViewerImpl.loggingEnabled) {
            isPageMoveEnabled();
        }
    }

    @Override
    public boolean selectHighlight() {
        return viewerImpl.selectHighlight();
    }

    @Override
    public boolean selectMemo() {
        return viewerImpl.selectMemo();
    }

    @Override
    public void setFont(String fontFamily) {
        viewerImpl.setFont(fontFamily);
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        // Overrides View.setOnTouchListener without calling super, so the listener goes only to
        // the impl and is not installed on this layout view.
        viewerImpl.setOnTouchListener(l);
    }

    @Override
    public void setTransitionConfiguration(TransitionConfiguration configuration) {
        viewerImpl.setTransitionConfiguration(configuration);
    }

    @Override
    public void setTransitionType(int transitionType) {
        viewerImpl.setTransitionType(transitionType);
    }

    @Override
    public void setViewerType(EPubUIRendering.VIEWER_TYPE viewerType) {
        viewerImpl.setViewerType(viewerType);
        // SelectionManagerImpl turns selection off for SCROLL; this setting lasts only until the
        // delegator next replaces its inner manager on open, reopen or resetHighlightURIs.
        selectionManager.setViewerType(viewerType);
    }

    @Override
    public String getTocTitle(String uri) {
        return viewerImpl.getTocTitle(uri);
    }

    @Override
    public boolean applyColorScheme(int colorScheme) {
        return viewerImpl.applyColorScheme(colorScheme);
    }

    @Override
    public void stopRendering() {
        viewerImpl.stopRendering();
    }

    @Override
    public void cancelSearch() {
        viewerImpl.cancelSearch();
    }

    @Override
    public int openEpub(String openPath, RandomAccessFile fd, String uri, String nextPageURI,
                        OpenMode mode, boolean immediateExit, String[] arr) {
        EPubLogger.debug("EPubViewerLayout", "openFile : [filePath : " + openPath + ", startPageURI : " + uri +
            ", openMode : " + mode + "]");
        // The flag is set before delegating, so applyViewerType calls made while the book is
        // opening already see it.
        EPubViewerImpl.loggingEnabled = true;
        // Rebuilds the selections exactly as reopen does, before the impl opens the book.
        selectionManager.createSelections(arr, mode, immediateExit);
        return viewerImpl.openEpub(openPath, fd, uri, nextPageURI, mode, immediateExit, arr);
    }

    @Override
    public int getCurrentPage() {
        return viewerImpl.getCurrentPage();
    }
}
