/*
 * Implements the viewer API as a facade. The constructor wires navigation, rendering, selection,
 * bookmark, IO and search components around one shared resource pool, and nearly every public
 * method forwards to one of them. The renderer object also serves as the selection, render-event
 * listener and transition setter through casts. Opening or reopening enables the listener wrapper
 * and moves to a location only when IO reports exactly 1. Closing disables the wrapper, clears and
 * drops the pool, then closes IO.
 */
package com.naver.epub.api;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.naver.epub.EPubReadingLocation;
import com.naver.epub.EPubReadingLocationProviderImpl;
import com.naver.epub.EPubViewerLayout;
import com.naver.epub.ScriptRunnerUser;
import com.naver.epub.SelectedAreaListener;
import com.naver.epub.SelectionViewFactory;
import com.naver.epub.TransientView;
import com.naver.epub.api.callback.EPubViewerListener;
import com.naver.epub.api.callback.EPubViewerListenerWrapper;
import com.naver.epub.api.etc.EPubChapterNavigation;
import com.naver.epub.api.etc.EPubRenderEventListener;
import com.naver.epub.api.etc.OpenMode;
import com.naver.epub.api.etc.TransitionConfigurationSetter;
import com.naver.epub.api.resource.EPubConfiguration;
import com.naver.epub.api.resource.EPubInternalResourceKey;
import com.naver.epub.api.resource.EPubInternalResourcePool;
import com.naver.epub.api.resource.EPubInternalResourcePoolImpl;
import com.naver.epub.model.BookmarkUri;
import com.naver.epub.repository.AndroidFileIO;
import com.naver.epub.repository.CentralRepository;
import com.naver.epub.repository.CentralRepositoryImpl;
import com.naver.epub.repository.RepositoryFileGeneratorImpl;
import com.naver.epub.selection.PageHighlightListener;
import com.naver.epub.transition.TransitionConfiguration;

import java.io.RandomAccessFile;

public class EPubViewerImpl implements EPubViewer {

	public static boolean loggingEnabled;

	/**
	 * Always an EPubPageNavigationImpl, because createPageNavigation builds one. That is what
	 * makes the casts in openLocation and scrollTo hold.
	 */
	private final EPubPageNavigation pageNavigation;

	private final EPubIO epubIO;
	private final EPubRenderer renderer;
	private final EPubSearcher searcher;
	private EPubBookmark bookmark;

	private TransientView transientView;

	/**
	 * Same object as renderer, cast in the constructor. renderEventListener and transitionSetter
	 * are further views of that one object, so all three share its state.
	 */
	private final EPubSelection selection;

	private final TransitionConfigurationSetter transitionSetter;
	private final EPubRenderEventListener renderEventListener;
	/**
	 * Holds the context, callback wrapper, central repository and chapter navigation under their
	 * keys. close clears it and sets it to null.
	 */
	private EPubInternalResourcePool resourcePool;
	private EPubViewerListenerWrapper listenerWrapper;
	private EPubReadingLocationProviderImpl locationProvider;

	/**
	 * Writes a static field, so all viewer instances share one base path and the most recently
	 * constructed one sets it.
	 */
	private void initPackageName(Context context) {
		EPubConfiguration.basePath = context.getPackageName();
	}

	private EPubPageNavigation createPageNavigation(Context context, EPubInternalResourcePool resourcePool,
			SelectionManager selectionManager) {
		return new EPubPageNavigationImpl(context, resourcePool, this, selectionManager);
	}

	private EPubRendererImpl createRenderer(EPubInternalResourcePool resourcePool, EPubViewerLayout viewerLayout,
			int transitionType, SelectedAreaListener highlightListener, PageHighlightListener pageHighlightListener,
			ScriptRunnerUser scriptRunnerUser, SelectionManager selectionManager) {
		return new EPubRendererImpl(resourcePool, this, viewerLayout, transitionType, highlightListener,
				pageHighlightListener, scriptRunnerUser, selectionManager);
	}

	private EPubSearcher createSearcher(EPubInternalResourcePool resourcePool) {
		return new EPubSearcherImpl(resourcePool, this);
	}

	/**
	 * Runs after a successful open or reopen, and both of those pass the book title here as the
	 * location.
	 */
	private void openLocation(String location) {
		((EPubPageNavigationImpl) pageNavigation).moveToUrlAfterOpen(location);
	}

	/**
	 * Order matters here. The context must be in the pool before createCentralRepository reads it
	 * back, IO must exist before the reading-location provider, and the transient view must exist
	 * before the renderer that takes it. The context is cast to Activity, so any other Context
	 * type throws ClassCastException. The renderer must also implement EPubSelection,
	 * EPubRenderEventListener and TransitionConfigurationSetter or the later casts throw.
	 */
	public EPubViewerImpl(Context context, EPubViewerListener listener, EPubViewerLayout viewerLayout,
			int transitionType, SelectionViewFactory viewFactory, SelectionManager selectionManager) {
		this.resourcePool = new EPubInternalResourcePoolImpl();
		this.resourcePool.put(EPubInternalResourceKey.CONTEXT, context);
		this.listenerWrapper = new EPubViewerListenerWrapper(listener, (Activity) context);
		resourcePool.put(EPubInternalResourceKey.CALLBACK_LISTENER, this.listenerWrapper);
		this.resourcePool.put(EPubInternalResourceKey.CENTRAL_REPOSITORY, createCentralRepository());
		this.epubIO = createIO(resourcePool);
		this.locationProvider = new EPubReadingLocationProviderImpl(epubIO);
		// The transient view receives this viewer and the location provider. It is then passed to
		// the renderer three times: as selected-area listener, page-highlight listener and script
		// runner user.
		this.transientView = viewFactory.createTransientView(this, locationProvider);
		this.renderer = createRenderer(resourcePool, viewerLayout, transitionType, this.transientView,
				this.transientView, this.transientView, selectionManager);
		this.selection = (EPubSelection) renderer;
		this.pageNavigation = createPageNavigation(context, resourcePool, selectionManager);
		this.bookmark = createBookmark(resourcePool);
		this.renderEventListener = (EPubRenderEventListener) selection;
		this.transitionSetter = (TransitionConfigurationSetter) selection;
		this.searcher = createSearcher(resourcePool);
		// Put into the pool only after pageNavigation is built, with the navigation object cast to
		// EPubChapterNavigation for this key.
		this.resourcePool.put(EPubInternalResourceKey.CHAPTER_NAVIGATION, (EPubChapterNavigation) pageNavigation);
		initPackageName(context);
		// Attached last, once every collaborator exists, so the wrapper made at the start of the
		// constructor becomes the transient view's listener too.
		this.transientView.attachListener(listenerWrapper);
	}

	/**
	 * Takes the base path from the name RepositoryFileGeneratorImpl gives to template.html. It
	 * builds that generator from the context already stored in the pool, which is why the
	 * constructor stores the context first.
	 */
	private CentralRepository createCentralRepository() {
		CentralRepository centralRepository = new CentralRepositoryImpl();
		final String path = new RepositoryFileGeneratorImpl(
				new AndroidFileIO((Context) resourcePool.get(EPubInternalResourceKey.CONTEXT)), null, null)
				.getNameFor("template.html");
		centralRepository.setBasePath(path);
		return centralRepository;
	}

	private EPubBookmark createBookmark(EPubInternalResourcePool resourcePool) {
		return new EPubBookmarkImpl(resourcePool, this);
	}

	private EPubIO createIO(EPubInternalResourcePool resourcePool) {
		return new EPubIOImpl(resourcePool, this);
	}

	@Override
	public int getPageCount() {
		return pageNavigation.getPageCount();
	}

	@Override
	public void setMargin(int top, int right, int bottom, int left, EPubUIRendering.CASE_MARGIN caseToApply) {
		this.renderer.setMargin(top, right, bottom, left, caseToApply);
	}

	@Override
	public boolean hasBookmarkOnCurrentPage() {
		return bookmark.hasBookmarkOnCurrentPage();
	}

	@Override
	public String getCurrentPageBookmarkUri() {
		return bookmark.getCurrentPageBookmarkUri();
	}

	@Override
	public int findTextPage(String searchKeyword, String searchNext, int currentPage) {
		return pageNavigation.findTextPage(searchKeyword, searchNext, currentPage);
	}

	@Override
	public String getBookmarkText(String bookmarkUri) {
		return bookmark.getBookmarkText(bookmarkUri);
	}

	@Override
	public void pause() {
		renderer.pause();
	}

	@Override
	public int getPageOffsetFromIndex(int offset) {
		return pageNavigation.getPageOffsetFromIndex(offset);
	}

	@Override
	public boolean isPageMoveEnabled() {
		// Signals render end on the shared renderer object before asking navigation, so every call
		// to this query also has that side effect.
		renderEventListener.onRenderEnd();
		return pageNavigation.isPageMoveEnabled();
	}

	@Override
	public void setFontConfig(float[] weightsAndSizes, float leading2) {
		renderer.setFontConfig(weightsAndSizes, leading2);
	}

	@Override
	public boolean zoomTo(float scale) {
		return renderer.zoomTo(scale);
	}

	@Override
	public byte[] getBookmarkThumbnail(String bookmarkUri) {
		return bookmark.getBookmarkThumbnail(bookmarkUri);
	}

	@Override
	public String getPageUri(int pageIndex) {
		return pageNavigation.getPageUri(pageIndex);
	}

	@Override
	public int reopen(String epubName, RandomAccessFile epubRaf, String title, OpenMode mode, boolean isExtraction,
			String[] userBookmarkUris) {
		// Re-enables the listener wrapper, which close disables, before IO runs.
		listenerWrapper.setEnabled(true);
		int openResult = epubIO.reopen(epubName, epubRaf, title, mode, isExtraction, userBookmarkUris);
		// Only a result of exactly 1 counts as success; any other value from IO, such as 0 or 2,
		// makes this return 0. On success the user bookmarks are cleared before moving to the
		// title location.
		if (openResult == 1) {
			bookmark.clearUserBookmarks();
			openLocation(title);
			return 1;
		}
		return 0;
	}

	@Override
	public void reset() {
		pageNavigation.reset();
	}

	@Override
	public boolean updateColorScheme(int linkColor, int linkHighlightColor, int selectedAreaLineColor,
			int currentReadingTocColor, int bookmarkDotColor, int repeatTextColor, int repeatTextBackgroundColor) {
		return renderer.updateColorScheme(linkColor, linkHighlightColor, selectedAreaLineColor,
				currentReadingTocColor, bookmarkDotColor, repeatTextColor, repeatTextBackgroundColor);
	}

	@Override
	public int getPageIndexOf(int x) {
		return pageNavigation.getPageIndexOf(x);
	}

	@Override
	public int getPageIndexForAnchor(String ref) {
		return pageNavigation.getPageIndexForAnchor(ref);
	}

	@Override
	public void search(String keyword, int rpp) {
		searcher.search(keyword, rpp);
	}

	/**
	 * Forwards x and y to navigation as the display size, not as a scroll position.
	 */
	public void scrollTo(int x, int y) {
		((EPubPageNavigationImpl) pageNavigation).setDisplaySize(x, y);
	}

	@Override
	public void resetHighlightURIs(String[] uris) {
		selection.resetHighlightURIs(uris);
	}

	@Override
	public int addSelections(String[] uris) {
		return selection.addSelections(uris);
	}

	@Override
	public void clearUserBookmarks() {
		bookmark.clearUserBookmarks();
	}

	@Override
	public boolean setLineSpacing2(float pixels) {
		return renderer.setLineSpacing2(pixels);
	}

	@Override
	public boolean cancelSelection() {
		return selection.cancelSelection();
	}

	@Override
	public int getPageIndexFromUri(String uri) {
		return pageNavigation.getPageIndexFromUri(uri);
	}

	@Override
	public boolean deleteSelection(String uri) {
		return selection.deleteSelection(uri);
	}

	@Override
	public int close() {
		// Disables the wrapper, then signals render start, then clears the pool. The null checks
		// let a second close skip the pool step, but epubIO.close still runs each time and its
		// result is returned.
		listenerWrapper.setEnabled(false);
		if (renderEventListener != null) {
			renderEventListener.onRenderStart();
		}
		if (resourcePool != null) {
			resourcePool.clear();
			resourcePool = null;
		}
		return this.epubIO.close();
	}

	@Override
	public int setUserBookmarkUris(String[] uris) {
		return bookmark.setUserBookmarkUris(uris);
	}

	@Override
	public String removeUserBookmark(String uri) {
		return bookmark.removeUserBookmark(uri);
	}

	@Override
	public float getFontScale() {
		return renderer.getFontScale();
	}

	@Override
	public String[] getTOCURI() {
		return epubIO.getTOCURI();
	}

	@Override
	public String[] getUserBookmarkUriArrayOnCurrentPage() {
		return bookmark.getUserBookmarkUriArrayOnCurrentPage();
	}

	@Override
	public String addUserBookmark(String bookmarkUri) {
		// A null result means nothing was added, and no message is sent. Otherwise the returned
		// URI is parsed back into page index and offset and turned into a reading location. That
		// location is reported through onMessage with the location's page, the bookmark's page
		// index and the location URI.
		String addedBookmarkUri = bookmark.addUserBookmark(bookmarkUri);
		if (addedBookmarkUri != null) {
			BookmarkUri addedUri = new BookmarkUri(addedBookmarkUri);
			EPubReadingLocation location = locationProvider.getReadingLocation(addedUri.getBookmark().getPageIndex(),
					addedUri.getBookmark().getOffset());
			listenerWrapper.onMessage(location.getPage(), addedUri.getBookmark().getPageIndex(), location.getUri());
		}
		return addedBookmarkUri;
	}

	@Override
	public int getBookmarkPage(String bookUri) {
		return bookmark.getBookmarkPage(bookUri);
	}

	@Override
	public void resume() {
		renderer.resume();
	}

	@Override
	public String getTocUriForPage(int index) {
		return epubIO.getTocUriForPage(index);
	}

	@Override
	public boolean handleTouchEvent(MotionEvent event) {
		return renderer.handleTouchEvent(event);
	}

	@Override
	public boolean isValidBookmarkUri(String uri) {
		return bookmark.isValidBookmarkUri(uri);
	}

	@Override
	public void onPause() {
		renderer.onPause();
	}

	@Override
	public void onResume() {
		renderer.onResume();
	}

	@Override
	public boolean isBookmarkOnCurrentPage(String uri) {
		return bookmark.isBookmarkOnCurrentPage(uri);
	}

	public String[] getPendingUris() {
		return null;
	}
	
	@Override
	public boolean selectHighlight() {
		return selection.selectHighlight();
	}

	@Override
	public boolean selectMemo() {
		return selection.selectMemo();
	}

	@Override
	public void setFont(String fileUri) {
		this.renderer.setFont(fileUri);
	}

	@Override
	public void setOnTouchListener(View.OnTouchListener listener) {
		renderer.setOnTouchListener(listener);
	}

	@Override
	public void setTransitionConfiguration(TransitionConfiguration transitionConfiguration) {
		transitionSetter.setTransitionConfiguration(transitionConfiguration);
	}

	@Override
	public void setTransitionType(int type) {
		renderer.setTransitionType(type);
	}

	@Override
	public void setViewerType(EPubUIRendering.VIEWER_TYPE type) {
		// The transient view is switched before the renderer, so both hold the same viewer type
		// once this returns.
		transientView.setViewerType(type);
		renderer.setViewerType(type);
	}

	@Override
	public String getTocTitle(String tocUri) {
		return epubIO.getTocTitle(tocUri);
	}

	@Override
	public boolean applyColorScheme(int selectionDialogColor) {
		return renderer.applyColorScheme(selectionDialogColor);
	}

	@Override
	public void stopRendering() {
		renderer.stopRendering();
	}

	@Override
	public void cancelSearch() {
		searcher.cancelSearch();
		// Notifies the listener after the searcher is cancelled, whether or not a search was
		// running.
		listenerWrapper.onSearchCancelled();
	}

	@Override
	public int openEpub(String epubName, RandomAccessFile epubRaf, String title, String epubAbsolutePath, OpenMode mode,
			boolean isExtraction, String[] userBookmarkUris) {
		listenerWrapper.setEnabled(true);
		int openResult = epubIO.openEpub(epubName, epubRaf, title, epubAbsolutePath, mode, isExtraction,
				userBookmarkUris);
		// Same success rule as reopen, but user bookmarks are kept. A result of 1 moves to the
		// title location and returns 1; anything else returns 0.
		if (openResult == 1) {
			openLocation(title);
			return 1;
		} else {
			return 0;
		}
	}

	@Override
	public int getCurrentPage() {
		return pageNavigation.getCurrentPage();
	}
}
