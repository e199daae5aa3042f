/*
 * Exposes the viewer as a FrameLayout. The constructor builds an EPub3ViewerImpl from the context
 * and this layout, and nearly every public method forwards straight to it. Layout size changes,
 * and redraw requests queued on the view's message loop, both push the current width and height
 * into the implementation. Touch events go first to the hosting context, which must implement
 * EPub3ViewerListener, and reach child views only when it declines them. close empties the layout
 * before closing the implementation.
 */
package com.naver.epub3;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.naver.epub3.api.BookmarkUtility;
import com.naver.epub3.api.EPub3Viewer;
import com.naver.epub3.api.EPub3ViewerImpl;
import com.naver.epub3.api.callback.EPub3ViewerListener;
import com.naver.epub3.api.config.EPub3ViewerConfiguration;
import com.naver.epub3.toc.ToCItem;
import com.naver.epub3.view.EPub3PageInfo;

import java.io.RandomAccessFile;

public class EPub3ViewerLayout extends FrameLayout implements EPub3Viewer {
    /**
     * Does all the work; assigned once in the constructor and never replaced.
     */
    private EPub3ViewerImpl viewerImpl;
    /**
     * The hosting Context cast to the listener type; it is consulted on every dispatched touch
     * event.
     */
    private EPub3ViewerListener viewerListener;


    public EPub3ViewerLayout(Context context) {
        super(context);
        // The Context passed in must implement EPub3ViewerListener, otherwise this cast throws
        // ClassCastException.
        this.viewerListener = (EPub3ViewerListener) context;
        this.viewerImpl = new EPub3ViewerImpl(context, this);
    }

    /**
     * Static helper that builds a fresh BookmarkUtility per call, so it needs no viewer instance;
     * the sign of the result orders the two URIs.
     */
    public static int compareBookmarks(final String firstBookmarkUri, final String secondBookmarkUri) {
        return new BookmarkUtility().compareBookmarks(firstBookmarkUri, secondBookmarkUri);
    }


    /**
     * Static accessor that the Runnable posted by redraw uses to reach the implementation.
     */
    static EPub3ViewerImpl getViewerImpl(EPub3ViewerLayout layout) {
        return layout.viewerImpl;
    }


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        final int width = r - l;
        final int height = b - t;
        // Only a real size change is pushed, so repeated layout passes at the same size leave the
        // implementation alone; e.g. l=0, r=1080, t=0, b=1920 sends 1080 by 1920.
        if (changed) {
            setDimensions(width, height);
        }
    }


    @Override
    public boolean redraw() {
        // Posting runs the work later on the UI thread, after pending layout; the method returns
        // true at once, before any redraw has happened.
        post(new Runnable() {
            @Override
            public void run() {
                // Re-applies the frame's current size first, so the implementation redraws with
                // up-to-date dimensions even if onLayout saw no change.
                EPub3ViewerLayout.this.setDimensions(EPub3ViewerLayout.this.getWidth(), EPub3ViewerLayout.this.getHeight());
                getViewerImpl(EPub3ViewerLayout.this).redraw();
            }
        });
        return true;
    }

    @Override
    public void onPause() {
        viewerImpl.onPause();
    }

    @Override
    public void onResume() {
        viewerImpl.onResume();
    }


    /**
     * Toggles the implementation's rendering flag; the frame itself is not changed.
     */
    public void setScrollEnabled(boolean enabled){
        viewerImpl.setRenderingEnabled(enabled);
    }


    /**
     * Passes the href to jumpToTocHref; opening the book file goes through openFile.
     */
    public void loadBook(String href){
        viewerImpl.jumpToTocHref(href);
    }


    /**
     * Only hides the implementation's image view; the child views and the open book stay as they
     * are.
     */
    public void release(){
        viewerImpl.hideImageView();
    }

    @Override
    public void pause(){
        viewerImpl.pause();
    }


    @Override
    public void resume(){
        viewerImpl.resume();
    }


    public void refreshLayout(){
        viewerImpl.restoreRenderer();
    }


    public void setViewMode(int mode){
        viewerImpl.setViewMode(mode);
    }


    public boolean isImageViewVisible(){
        return viewerImpl.isImageViewVisible();
    }


    @Override
    public boolean deleteSelection(String uri){
        return viewerImpl.deleteSelection(uri);
    }


    @Override
    public void moveToLocation(String location, int first, int second) {
        viewerImpl.moveToLocation(location, first, second);
    }


    public ToCItem getToCItem() {
        return viewerImpl.findCurrentToc();
    }


    public ToCItem[] getToCItems() {
        return viewerImpl.getToCItems();
    }


    @Override
    public String getChapterTitleOfPage(int pageNo){
        return viewerImpl.getChapterTitleOfPage(pageNo);
    }


    @Override
    public void moveToFixedBookPage(int pageNo){
        viewerImpl.moveToFixedBookPage(pageNo);
    }


    @Override
    public void restoreLastLocation(){
        viewerImpl.restoreLastLocation();
    }


    @Override
    public String getTocTitleOf(int index){
        return viewerImpl.getTocTitleOf(index);
    }


    public String getPageTitle(int index){
        return viewerImpl.getPageTitle(index);
    }


    @Override
    public int[] getBookmarkIndexes(String uri){
        return viewerImpl.getBookmarkIndexes(uri);
    }


    public void setMargin(int value) {
        viewerImpl.setZoomLevel(value);
    }


    public void setLocation(String value){
        viewerImpl.setFont(value);
    }


    public void setScale(float scale){
        viewerImpl.setFontScale(scale);
    }


    public void setPadding(int value){
        viewerImpl.showTransition(value);
    }


    public void setPosition(int first, int second, int third, boolean flag){
        viewerImpl.relayout(first, second, third, flag);
    }


    @Override
    public void search(String keyword, int index) {
        viewerImpl.search(keyword, index);
    }


    public void gotoPage(int value) {
        viewerImpl.setRenderOption(value);
    }


    @Override
    public void clearBookmarks(){
        viewerImpl.clearBookmarks();
    }


    @Override
    public void stopRendering(){
        viewerImpl.stopRendering();
    }


    @Override
    public void cancelSearch(){
        viewerImpl.cancelSearch();
    }


    @Override
    public boolean cancelSelection(){
        return viewerImpl.cancelSelection();
    }


    @Override
    public void moveToUri(String uri){
        viewerImpl.moveToUri(uri);
    }


    @Override
    public void setDimensions(int w, int h){
        viewerImpl.setDimensions(w, h);
    }


    @Override
    public boolean selectHighlight(){
        return viewerImpl.selectHighlight();
    }


    @Override
    public boolean selectMemo(){
        return viewerImpl.selectMemo();
    }


    @Override
    public int addSelections(String[] uris){
        return viewerImpl.addSelections(uris);
    }


    @Override
    public boolean canMoveNext(){
        return viewerImpl.canMoveNext();
    }


    @Override
    public boolean canMovePrevious(){
        return viewerImpl.canMovePrevious();
    }


    @Override
    public void resetHighlightURIs(String[] uris){
        viewerImpl.resetHighlightURIs(uris);
    }


    /**
     * Readiness is reported as image-view visibility, the same value isImageViewVisible returns.
     */
    public boolean isReady() {
        return viewerImpl.isImageViewVisible();
    }


    /**
     * Touch events consumed by the viewer listener are not passed on to the child views.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // The listener sees each event first; super.dispatchTouchEvent runs only when onTouch2
        // returns false, and its result then becomes the return value.
        return !viewerListener.onTouch2(motionEvent) && super.dispatchTouchEvent(motionEvent);
    }


    @Override
    public String removeBookmark(String uri){
        return viewerImpl.removeBookmark(uri);
    }


    @Override
    public int setBookmarks(String[] uris){
        return viewerImpl.setBookmarks(uris);
    }


    @Override
    public String addBookmark(String url){
        return viewerImpl.addBookmark(url);
    }


    @Override
    public EPub3PageInfo getEPub3PageInfo(){
        return viewerImpl.getEPub3PageInfo();
    }


    @Override
    public int getPageNumber(String uri){
        return viewerImpl.getPageNumber(uri);
    }


    @Override
    public boolean moveToPageNo(int pageNo){
        return viewerImpl.moveToPageNo(pageNo);
    }


    public void clearCache(){
        viewerImpl.clearCache();
    }


    @Override
    public int close(){
        // Child views are removed before the implementation closes; the returned code is the
        // implementation's close result.
        removeAllViews();
        return viewerImpl.close();
    }


    /**
     * Returns whatever the implementation reports as its file path.
     */
    public String getFileName(){
        return viewerImpl.getFilePath();
    }


    @Override
    public EPub3ViewerConfiguration getViewerConfiguration(){
        return viewerImpl.getViewerConfiguration();
    }


    @Override
    public int openFile(String filePath, RandomAccessFile randomAccessFile, String first, String second, boolean flag, String[] values){
        // All six arguments pass through unchanged; the result code comes from the implementation.
        return viewerImpl.openFile(filePath, randomAccessFile, first, second, flag, values);
    }


    /**
     * Unlike close, this leaves the child views attached to the layout.
     */
    public void destroy(){
        viewerImpl.destroy();
    }
}
