/*
 * Moves an EPUB viewer between chapters and in-chapter offsets by converting a table-of-contents
 * item to HTML and handing it to the renderer. The repositories, renderer, listener, page move
 * handler and file name are all fetched from the shared resource pool by key. A page move first
 * checks the index against the metadata items and reports errors to the listener. It then records
 * the chapter number and polls on a Handler until the display size for the current orientation is
 * set and parsing is done. Only then does it pause the background content maker, convert, render
 * and resume. The seekbar methods map global page indices to a chapter and an offset through
 * SeekbarDataManager.
 */
package com.naver.epub.api;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;

import com.naver.epub.api.callback.EPubViewerListener;
import com.naver.epub.api.callback.SPLogManager;
import com.naver.epub.api.callback.SPLogType;
import com.naver.epub.api.etc.EPubChapterNavigation;
import com.naver.epub.api.etc.EPubFileOrigin;
import com.naver.epub.api.handler.PageMoveHandler;
import com.naver.epub.api.resource.EPubInternalResourceKey;
import com.naver.epub.api.resource.EPubInternalResourcePool;
import com.naver.epub.api.util.EPubLogger;
import com.naver.epub.api.util.PagePositionCalculator;
import com.naver.epub.api.util.PercentManageble;
import com.naver.epub.api.util.PercentManagerForCallback;
import com.naver.epub.loader.ContentPlayOrder;
import com.naver.epub.loader.TableOfContentsItem;
import com.naver.epub.manager.HTMLConvert;
import com.naver.epub.manager.HTMLConverter;
import com.naver.epub.media.MediaOnTheFlyTranslatorImpl;
import com.naver.epub.model.Bookmark;
import com.naver.epub.model.BookmarkUri;
import com.naver.epub.model.PageData;
import com.naver.epub.parser.ParsingStatusChecker;
import com.naver.epub.render.Renderer;
import com.naver.epub.repository.CentralRepository;
import com.naver.epub.repository.ContentsRepository;
import com.naver.epub.repository.MetadataRepository;
import com.naver.epub.repository.cache.SeekbarDataManager;
import com.naver.epub.repository.thread.AllContentsMaker;
import com.naver.epub.repository.thread.ContentsMakerSecretary;

public class EPubPageNavigationImpl extends EPubDelegator implements EPubPageNavigation, EPubChapterNavigation, PageChanger  {

  /**
   * Pixel sizes are kept per orientation by setDisplaySize and chosen by the current configuration
   * orientation whenever they are read.
   */
  private int landscapeWidth;
  private int landscapeHeight;
  private int portraitWidth;
  private int portraitHeight;
  /**
   * Guards the writes in setDisplaySize and the readiness check in the polling runnable, so a size
   * and its flag are seen together.
   */
  private Object displaySizeLock;
  private volatile boolean portraitSizeSet;
  private volatile boolean landscapeSizeSet;
  private Context context;
  /**
   * Set by moveToUrlAfterOpen and forwarded to onContentError so the listener can tell an opening
   * move from a normal one; movePageWithSearch clears it once the index is checked, but it stays
   * set when metadata cannot be loaded.
   */
  private boolean isMoveForOpenFile;
  /**
   * Created in the constructor, so it posts the polling runnable to the looper of the constructing
   * thread.
   */
  private Handler handler;
  private SelectionManager selectionManager;
  /**
   * Supplies the image converter factory that createMediaTranslator registers for "img" elements.
   */
  private EPubFileOrigin fileOrigin = EPubFileOrigin.NAVER;
  /**
   * Cached on the first non-null lookup; a null result is looked up again on the next call.
   */
  private PageMoveHandler pageMoveHandler;

  public EPubPageNavigationImpl(Context context, EPubInternalResourcePool resourcePool,
          EPubViewer delegate, SelectionManager selectionManager) {
    super(resourcePool, delegate);

    this.context = context;

    this.displaySizeLock = new Object();
    this.portraitSizeSet = false;
    this.landscapeSizeSet = false;

    this.selectionManager = selectionManager;
    this.handler = new Handler();
  }

  /**
   * Any orientation other than landscape reads the portrait flag, but setDisplaySize only sets
   * that flag for an exact portrait orientation, so other orientations may never become ready.
   */
  private boolean isDisplaySizeReady() {
    int orientation = getContext().getResources().getConfiguration().orientation;
    return (orientation == Configuration.ORIENTATION_LANDSCAPE) ? landscapeSizeSet
        : portraitSizeSet;
  }

  /**
   * <pre>
   * 미디어 파일 변환을 위한 MediaOnTheFlyTranslator 구현체
   * @return MediaOnTheFlyTranslator
   * </pre>
   */
  private MediaOnTheFlyTranslatorImpl createMediaTranslator() {
    // Sizes the translator in dp from the current orientation; if the central repository is
    // missing, the error is logged and null is handed to HTMLConverter.
    try {
      CentralRepository centralRepository = getCentralRepository();
      MediaOnTheFlyTranslatorImpl translator = new MediaOnTheFlyTranslatorImpl(
          centralRepository.getFileContainer(getEpubFileName()),
          getWebviewWidth(), getWebviewHeight());
      translator.registerFactory("img", fileOrigin.imageConverterFactory());
      return translator;
    } catch (EPubResourceNotFoundException e) {
      EPubLogger.error("EPubPageNavigationImpl", e.getMessage(), e);
    }
    return null;
  }

  /**
   * Throws instead of returning null, so the load helpers below can turn absence into a logged
   * null.
   */
  private CentralRepository getCentralRepository() throws EPubResourceNotFoundException {
    CentralRepository repository = (CentralRepository)getResourcePool().get(
        EPubInternalResourceKey.CENTRAL_REPOSITORY);
    if (repository != null)
      return repository;
    else
      throw new EPubResourceNotFoundException("CentralRepository is not found.");
  }

  /**
   * Any failure, including a missing repository for this file name, is logged and gives null.
   */
  private ContentsRepository loadContentsRepository() {
    try {
      CentralRepository centralRepository = getCentralRepository();
      ContentsRepository contentsRepository = centralRepository.findRepository(getEpubFileName())
          .getContentsRepository();
      return contentsRepository;
    } catch (Exception e) {
      EPubLogger.error("EPubPageNavigationImpl", e.getMessage(), e);
      return null;
    }
  }

  private Context getContext() {
    return context;
  }

  private int getDisplayHeight() {
    EPubLogger.debug("Display_d", "[get height called]");
    int orientation = getContext().getResources().getConfiguration().orientation;
    return (orientation == Configuration.ORIENTATION_LANDSCAPE) ? landscapeHeight : portraitHeight;
  }

  private int getDisplayWidth() {
    EPubLogger.debug("Display_d", "[get width called]");
    int orientation = getContext().getResources().getConfiguration().orientation;
    return (orientation == Configuration.ORIENTATION_LANDSCAPE) ? landscapeWidth : portraitWidth;
  }

  private EPubViewerListener getViewerListener() {
    return (EPubViewerListener)getResourcePool().get(EPubInternalResourceKey.CALLBACK_LISTENER);
  }

  private String getEpubFileName() {
    String fileName = (String)getResourcePool().get(EPubInternalResourceKey.EPUB_FILENAME);
    return fileName;
  }

  /**
   * Returns null on any failure; movePageWithSearch returns -3 on that null, and the polling
   * runnable stops re-posting itself.
   */
  private MetadataRepository loadMetadataRepository() {
    try {
      CentralRepository centralRepository = getCentralRepository();
      MetadataRepository metadataRepository = centralRepository.findRepository(getEpubFileName())
          .getMetadataRepository();
      return metadataRepository;
    } catch (Exception e) {
      EPubLogger.error("EPubPageNavigationImpl", e.getMessage(), e);
      return null;
    }
  }

  private PageMoveHandler getPageMoveHandler() {
    if (pageMoveHandler == null) {
      pageMoveHandler = (PageMoveHandler)getResourcePool().get(
          EPubInternalResourceKey.PAGE_MOVE_HANDLER);
    }
    return pageMoveHandler;
  }

  private Renderer getRenderer() {
    return (Renderer)getResourcePool().get(EPubInternalResourceKey.RENDERER);
  }

  private void renderPage(String body, int chapterNo, int paragraphtIndex, boolean removeHeader, int totalChapter) {

    // The selection URI provider is taken for the chapter being rendered, and the total chapter
    // count comes from the metadata item count captured when the move started.
    getRenderer().loadHtmlWithPage(body,
            this.selectionManager.getSelectionUriProvider(chapterNo), chapterNo, totalChapter);
    // Status 4011 is sent right after the load is handed off and pairs with the 4010 sent when the
    // move begins.
    getViewerListener().onRenderStatusChanged(null, 4011);

  }

  /**
   * 페이지 이동, 페이지 검색 후 이동시는 {@link #movePageWithSearch(int, int, boolean, boolean, SearchParam)} 호출</br>
   * @param tocIndex - toc 인덱스
   * @param paragraphtIndex - 해당 페이지 문단 인덱스
   * @return 이동 상태를 알리는 코드값 반환
   */
  private int movePageWithoutSearch(final int tocIndex, final int paragraphtIndex,
          final boolean removeHeader, boolean removeFooter) {
    // A null SearchParam means no search highlight and no 4040 status after rendering.
    return movePageWithSearch(tocIndex, paragraphtIndex, removeHeader, removeFooter, null);
  }

  /**
   * 검색 후 특정 페이지로 이동할 경우 사용</br>
   * 페이지 이동, tocIndex가 최대 페이지 이상이면 비정상 페이지 이동(1002)을 알림</br>
   * @param tocIndex - toc 인덱스
   * @param paragraphtIndex - 해당 페이지 문단 인덱스
   * @param param - 검색 파라미터 (쿼리, 검색결과 위치)
   * @return 이동 상태를 알리는 코드값 반환
   */
  private int movePageWithSearch(final int tocIndex, final int paragraphtIndex,
          final boolean removeHeader, final boolean removeFooter, final SearchParam param) {

    EPubLogger.debug("PageNavigation", "movePage" + " : [tocIndex : " + tocIndex
        + ", paragraphtIndex : " + paragraphtIndex + ", isLast : " + removeHeader + "]"
        + ", isMoveForOpenFile=" + isMoveForOpenFile);
    MetadataRepository metaData = loadMetadataRepository();

    // No listener call here: -3 only means the metadata repository could not be loaded.
    if (metaData == null)
      return -3;

    // Indices run from 0 to size minus 1; with 10 items, tocIndex 10 fails 10 > 9, reports 1002
    // and returns -2, while a negative index reports 1001 and returns -1.
    if (tocIndex > metaData.getItems().size() - 1) {
      getViewerListener().onContentError(null, 1002, isMoveForOpenFile);
      isMoveForOpenFile = false;
      return -2;
    }
    if (tocIndex < 0) {
      getViewerListener().onContentError(null, 1001, isMoveForOpenFile);
      isMoveForOpenFile = false;
      return -1;
    }
    isMoveForOpenFile = false;

    SPLogManager.logPageMove(getViewerListener(), SPLogType.PAGE_JUMP_MOVE_START);

    getViewerListener().onRenderStatusChanged(null, 4010);
    // The chapter number is recorded before rendering, so getNextChapter and getPreviousChapter
    // step from the requested chapter even while the render is still pending.
    getRenderer().getWebView().getPageData().setChapterNo(tocIndex);

    // 디스플레이 사이즈가 지정되었는지, 파싱이 끝났는지 일정 시간마다 체크한다.
    final int listSize = metaData.getItems().size();
    // The first check runs after 200 ms; while the display size or parsing is not ready, the
    // runnable re-posts itself with no delay and retries on each message loop turn.
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        ParsingStatusChecker parsingStatusChecker = ParsingStatusChecker.getInstance();
        boolean flag = false;
        // Read under the lock so the flag cannot be read in the middle of a setDisplaySize update.
        synchronized (displaySizeLock) {
          flag = isDisplaySizeReady();
        }
        if (loadMetadataRepository() != null) {
          int tmpListSize = loadMetadataRepository().getItems().size();
          // If the item count changed since the move was requested, tocIndex may no longer match,
          // so the runnable drops the move without re-posting.
          if (listSize == tmpListSize) {
            if (flag && parsingStatusChecker.isParsed()) {
              AllContentsMaker maker = AllContentsMaker.getInstance();
              // Background content making is paused and the parsing flag cleared for the duration
              // of the conversion, then the flag is restored and the maker resumed only if parsing
              // has not been stopped.
              maker.setPaused(true);
              parsingStatusChecker.clearParsing();

              // A new converter and media translator are built for each render, so they pick up
              // the current dp size and the file's origin.
              HTMLConvert render = new HTMLConverter(loadContentsRepository(), createMediaTranslator());

              EPubUIRendering.VIEWER_TYPE type = getRenderer().getWebView().getViewerType();
              // Conversion uses the viewer's current font scale, colors, line height, font family,
              // margin and viewer type, so a style change takes effect on the next move.
              renderPage(render.convert((ContentPlayOrder) loadMetadataRepository()
                  .getItems().get(tocIndex), paragraphtIndex, getWebviewWidth(),
                  getWebviewHeight(), getViewer().getFontScale(),
                  getRenderer().getWebView().getFontColorString(), getRenderer().getWebView()
                      .getBackColorString(), removeHeader, removeFooter, getRenderer()
                      .getWebView().getLineHeight(), getRenderer().getWebView().getFontFamily(),
                  param, getRenderer().getWebView().getPageMargin(), type), tocIndex,
                  paragraphtIndex, removeHeader, listSize);

              parsingStatusChecker.setParsing();

              if (!parsingStatusChecker.isStopped())
                maker.resume();

              // getQuery turns a null query into "", so 4040 is sent only for a non-empty search.
              if (param != null && param.getQuery().length() > 0)
                getViewerListener().onRenderStatusChanged(null, 4040);
              return;
            }
            handler.post(this);
          }
        }
      }
    }, 200);
    // 0 means the render was scheduled, not that the page is already shown.
    return 0;
  }

  @Override
  public int getNextChapter() {
    // Past the last chapter this gives an index equal to the item count, so movePage returns -2
    // and the listener receives 1002.
    int ii = getRenderer().getWebView().getPageData().getChapterNo() + 1;

    return movePage(ii, 0, false);
  }

  /**
   * 디바이스 방향별로 페이지 사이즈 값을 저장
   *
   * @param width 페이지 폭
   * @param height 페이지 높이
   */
  public void setDisplaySize(int width, int height) {
    // The orientation is read at call time, so a size passed during a rotation is stored under
    // whichever orientation the configuration reports then; undefined orientations are ignored.
    synchronized (displaySizeLock) {
      Resources r = getContext().getResources();
      EPubLogger.debug("setDisplaySize", "tester width : " + width + " / heigth : " + height);
      if (r.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
        this.landscapeWidth = width;
        this.landscapeHeight = height;
        landscapeSizeSet = true;
      } else if (r.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
        this.portraitWidth = width;
        this.portraitHeight = height;
        portraitSizeSet = true;
      }
    }
  }

  @Override
  public int getPageCount() {
    return SeekbarDataManager.getInstance().getTotal();
  }

  @Override
  public int getPageIndexFromUri(String url) {
    // Drawing is suppressed before URLPageMover moves, so intermediate states are not drawn.
    getRenderer().getWebView().setSkipDraw(true);
    return new URLPageMover(this).moveToUri(url);
  }

  @Override
  public int getCurrentPage() {
    return getPageMoveHandler().nextPage();
  }

  @Override
  public int getPageOffsetFromIndex(int index) {
    int chapterNo = getRenderer().getWebView().getPageData().getChapterNo();
    // The index is treated as a position inside the chapter currently shown in the webview.
    return PagePositionCalculator.calculateSeekbarPosition(index, chapterNo);
  }

  @Override
  public boolean isPageMoveEnabled() {
    PageData pageData = getRenderer().getWebView().getPageData();
    // A move in progress re-renders the chapter at its text length and stores that as the offset;
    // otherwise the stored offset is reused, with the header kept and the footer removed in both
    // cases.
    if (getPageMoveHandler().isMoving()) {
      EPubLogger.debug("reDrawPocketView", "isRotationPageMoveFlag : true");
      movePageWithoutSearch(pageData.getChapterNo(), pageData.getTextLength(), false, true);
      pageData.setPageOffset(pageData.getTextLength());
    } else {
      EPubLogger.debug("reDrawPocketView", "isRotationPageMoveFlag : false, old P : "
          + pageData.getPageOffset() + ", first P : " + pageData.getTextLength());

      // An offset of 0 counts as unset and is replaced by the text length.
      if (pageData.getPageOffset() == 0)
        pageData.setPageOffset(pageData.getTextLength());

      movePageWithoutSearch(pageData.getChapterNo(), pageData.getPageOffset(), false, true);
    }

    // Cleared as soon as the move is scheduled, before it renders, and the method always returns
    // true.
    getPageMoveHandler().setMoving(false);
    return true;
  }

  @Override
  public int movePage(int tocIndex, int paragraphtIndex, boolean removeHeader) {
    return movePageWithoutSearch(tocIndex, paragraphtIndex, removeHeader, false);
  }

  public int moveToUrlAfterOpen(String url) {
    isMoveForOpenFile = true;
    getRenderer().getWebView().setSkipDraw(true);
    // clearCache(false) drops the WebView's in-memory cache but keeps disk files.
    getRenderer().getWebView().clearCache(false);
    return new URLPageMover(this).moveToUri(url);
  }

  @Override
  public int findTextPage(String uri, String query, int index) {
    // The URI is parsed into a bookmark whose page index is the chapter and whose offset is the
    // paragraph offset passed to the search move.
    BookmarkUri bookmarkUri = new BookmarkUri(uri);
    Bookmark bookmark = bookmarkUri.getBookmark();
    SearchParam p = new SearchParam(query, index);
    return movePageWithSearch(bookmark.getPageIndex(), bookmark.getOffset(), false, false, p);
  }

  @Override
  public String getPageUri(int index) {
    // The global index is mapped to a chapter, and that item's title is returned as the page URI.
    int chapterNo = SeekbarDataManager.getInstance().findParagraphIndex(index);
    return ((TableOfContentsItem) loadMetadataRepository().getItems().get(chapterNo)).getTitle();
  }

  @Override
  public int getPreviousChapter() {
    // chapter navigation 수행을 위한 chapterNo 계산
    int ii = getRenderer().getWebView().getPageData().getChapterNo() - 1;
    // removeHeader is true when moving backward, while getNextChapter passes false.
    return movePage(ii, 0, true);
  }

  @Override
  public void reset() {
    ParsingStatusChecker parsingStatusChecker = ParsingStatusChecker.getInstance();
    // Progress is reported only after parsing has stopped and the contents maker has finished;
    // otherwise nothing is sent.
    if (parsingStatusChecker.isStopped() && ContentsMakerSecretary.finished) {
      PageData data = getRenderer().getWebView().getPageData();
      SeekbarDataManager mgr = SeekbarDataManager.getInstance();
      PercentManageble percentManager = new PercentManagerForCallback(mgr, data);
      percentManager.update();
      getViewerListener().onPageProgressChanged(null, percentManager.getProgress(), percentManager.getPercent(), false);
    }
  }

  @Override
  public int getPageIndexOf(int index) {
    SeekbarDataManager mgr = SeekbarDataManager.getInstance();
    // A global index is split into a chapter and an in-chapter offset; for example, with 100
    // pages, index 99 in a chapter that is not shown moves to that chapter's end offset with
    // removeHeader true.
    int paragraphIndex = mgr.findParagraphIndex(index);
    int endIndex = mgr.getEndIndex(paragraphIndex);

    int maxIndex = mgr.toParagraphOffset(paragraphIndex, endIndex);
    int currIndex = mgr.toParagraphOffset(paragraphIndex, index);

    // Another chapter needs a full render, but the current chapter only needs the page move
    // handler to apply the offset without re-rendering.
    if (paragraphIndex != getRenderer().getWebView().getPageData().getChapterNo()) {
      if (index == mgr.getTotal() - 1) {
        return movePage(paragraphIndex, maxIndex, true);
      } else {
        return movePage(paragraphIndex, currIndex, false);
      }

    } else {
      return getPageMoveHandler().applyPageSetting(
          mgr.toParagraphOffset(paragraphIndex, index));
    }
  }

  @Override
  public int getPageIndexForAnchor(String guid) {

    // While parsing is not stopped, the position cannot be computed and 0 is returned.
    if (ParsingStatusChecker.getInstance().isStopped()) {

      BookmarkUri bookmarkUri = new BookmarkUri(guid);
      Bookmark bookmark = bookmarkUri.getBookmark();

      int paragraphIndex = bookmark.getPageIndex();
      int startIndex = bookmark.getOffset();

      int position = PagePositionCalculator.calculatePagePosition(paragraphIndex,
          startIndex);

      // A temporary PageData carries the bookmark's chapter and offset, so the viewer's own page
      // data is left untouched.
      PageData data = new PageData();
      data.setChapterNo(paragraphIndex);
      data.setTextLength(startIndex);
      data.setOffsetInChapter(startIndex);

      SeekbarDataManager mgr = SeekbarDataManager.getInstance();
      PercentManagerForCallback percentManager = new PercentManagerForCallback(mgr, data,
          position);
      percentManager.update();
      return percentManager.getProgress();
    } else
      return 0;
  }

  public int getWebviewHeight() {
    // Converts pixels to dp with truncation: 1920 px at density 3.0 gives 640; before the size is
    // set for this orientation it gives 0.
    int displayHeight = getDisplayHeight();
    float density = getContext().getResources().getDisplayMetrics().density;
    return (int)((float)displayHeight / density);
  }

  /**
   * webview 사이즈에 맞추어 변환가능한 페이지 사이즈 계산 : - dp = px / density
   */
  public int getWebviewWidth() {
    // For example, 1080 px at density 2.625 gives 411.43, truncated to 411.
    int displayWidth = getDisplayWidth();
    float density = getContext().getResources().getDisplayMetrics().density;
    EPubLogger.debug("getWebviewWidth", "displayWidth : " + displayWidth + " / density : "
            + density);
    return (int)((float)displayWidth / density);
  }

  /**
   * 페이지 검색 이동시 조건정보를 포함하기 위한 검색정보 wrapper
   *
   * @see #movePageWithSearch(int, int, boolean, boolean, SearchParam)
   */
  public class SearchParam {

    /**
     * The position in the search results travels with the query to the HTML converter.
     */
    private int position;
    private String query;

    public SearchParam(String query, int position) {
      this.query = query;
      this.position = position;
    }

    public int getPosition() {
      return position;
    }

    public String getQuery() {
      // Turns a null query into an empty string, so callers can take its length without a null
      // check.
      if (query == null)
        query = "";

      return query;
    }
  }

}
