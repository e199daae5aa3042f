/*
 * Implements the EPUB 3 reader that an Android screen drives. The constructor builds the renderer,
 * navigator, bookmark and display helpers. openFile unpacks the book; when the open result is 1 it
 * wires selection, transition, page navigation and waiting views and then loads content. Most
 * public calls forward to the renderer, page navigation, bookmark or selection objects, often
 * first showing a loading or cover decorator or logging a page-jump start. The navigator, listener
 * wrapper and configuration are shared by most collaborators, and navigation, selection and
 * transition calls rely on objects that only a successful openFile creates.
 */
package com.naver.epub3.api;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.naver.epub.DeviceResolutionConvertable;
import com.naver.epub.SelectionManagerImpl;
import com.naver.epub.api.SelectionManager;
import com.naver.epub.api.callback.SPLogManager;
import com.naver.epub.api.callback.SPLogType;
import com.naver.epub.api.handler.PageMoveHandler;
import com.naver.epub.api.handler.PageNavigationListener;
import com.naver.epub.api.util.EPubLogger;
import com.naver.epub.api.util.OpenModeChecker;
import com.naver.epub.imageview.ContentsImageView;
import com.naver.epub.lifecycle.EPubCacheFileLifeCycleManager;
import com.naver.epub.lifecycle.FileAccess;
import com.naver.epub.loader.decompressor.InputStreamProvider;
import com.naver.epub.loader.exception.DecompressException;
import com.naver.epub.repository.AndroidFileIO;
import com.naver.epub.transition.PageBitmapProviderGetter;
import com.naver.epub.transition.PrePostJobFinishLock;
import com.naver.epub.transition.ProviderView;
import com.naver.epub.transition.TransitionActionListener;
import com.naver.epub.transition.TransitionBitmapProviderView;
import com.naver.epub.transition.TransitionConfiguration;
import com.naver.epub.transition.TransitionHandler;
import com.naver.epub.transition.TransitionHandlerHolder;
import com.naver.epub.transition.TransitionUtility;
import com.naver.epub.transition.surfaceview.PageBitmapProvider;
import com.naver.epub.transition.surfaceview.Transition;
import com.naver.epub.transition.surfaceview.TransitionFactory;
import com.naver.epub3.EPub3ViewerLayout;
import com.naver.epub3.api.callback.EPub3ViewerListener;
import com.naver.epub3.api.callback.EPub3ViewerListenerWrapper;
import com.naver.epub3.api.config.EPub3ViewerConfiguration;
import com.naver.epub3.api.handler.PageLoadingListener;
import com.naver.epub3.io.EPub3ZipFileReader;
import com.naver.epub3.model.BookmarkUri;
import com.naver.epub3.model.HighlightUri;
import com.naver.epub3.model.KeyUri;
import com.naver.epub3.repository.CFIPathPageNoInfo;
import com.naver.epub3.repository.CommonResourceStreamProvider;
import com.naver.epub3.repository.EPub3Navigator;
import com.naver.epub3.repository.EPub3RepositoryManager;
import com.naver.epub3.repository.EPub3RepositoryManagerImpl;
import com.naver.epub3.repository.SystemPath;
import com.naver.epub3.selection.DeviceResolutionConverter;
import com.naver.epub3.selection.EPub3HighlightURIBuilder;
import com.naver.epub3.selection.EPub3HighlightURIFilter;
import com.naver.epub3.selection.EPub3SelectionOperator;
import com.naver.epub3.selection.ImageInfoContainer;
import com.naver.epub3.selection.SelectionControlView;
import com.naver.epub3.selection.page.PageBoundaryBuilder;
import com.naver.epub3.selection.page.PageBoundaryDelegator;
import com.naver.epub3.toc.ToCItem;
import com.naver.epub3.view.EPub3PageInfo;
import com.naver.epub3.view.EPub3ScriptRunner;
import com.naver.epub3.view.waiting.CoverView;
import com.naver.epub3.view.waiting.LoadingWaitView;
import com.naver.epub3.view.waiting.NoActionWaitingDecorator;
import com.naver.epub3.view.waiting.PageMoveWaitingDecorator;
import com.naver.epub3.view.waiting.PageTransitionWaitingDecorator;
import com.naver.epub3.view.waiting.ReflowWaitingDecorator;
import com.naver.epub3.view.waiting.WaitingDecorator;
import com.naver.epub3.view.waiting.WaitingDecoratorFactory;
import com.naver.epub3.view.waiting.WaitingDecoratorUser;
import com.naver.epub3.webserver.EPubWebServerConfiguration;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Serves as the viewer API and also as the content loader, bitmap-provider source and transition
 * listener handed to its own collaborators, so the renderer and transition handler call back into
 * this instance.
 */
public class EPub3ViewerImpl implements
    EPub3Viewer,
    EPub3ContentLoader,
    PageBitmapProviderGetter,
    TransitionActionListener {

  /**
   * Runs the delayed page-show and re-capture tasks, and is bound to the thread that constructs
   * this viewer.
   */
  private Handler handler = new Handler();

  /**
   * Every viewer event passes through this wrapper; close disables it first, even when no book is
   * open.
   */
  private EPub3ViewerListenerWrapper listenerWrapper;
  private Context context;
  private EPub3ViewerLayout viewerLayout;
  private InputStreamProvider resourceStreamProvider;
  private HrefFromTocView hrefFromTocView;

  private DeviceResolutionConvertable deviceResolutionConverter;

  private EPub3ViewerConfiguration viewerConfiguration;
  private EPubWebServerConfiguration webServerConfiguration;

  private EPub3IO epub3IO;
  private EPub3RepositoryManager repositoryManager;
  private EPub3Navigator navigator;
  private PageChangeDelegator pageChangeDelegator;
  private EPub3RendererImpl renderer;
  private EPub3Bookmark bookmark;
  private ContentsImageView imageView;
  private ImageInfoContainer imageInfoContainer;
  private EPub3Selection selection;

  /**
   * These three are filled by the renderer through the PageBitmapProviderSetter in openFile; close
   * nulls contentView and swaps the other two for placeholder objects.
   */
  protected View contentView;
  protected ImageCapture imageCapture;
  protected PageBitmapProvider pageBitmapProvider;
  private EPub3PageNavigation pageNavigation;
  private PageMoveHandler pageMoveHandler;

  private PathGenerator pathGenerator;

  private PageNavigationListener pageNavigationListener;
  private TransitionHandler transitionHandler;
  AnimationLayoutConfigurator animationLayoutConfigurator;

  private PageBoundaryDelegator boundaryDelegator;
  /**
   * Starts as a no-action decorator and is replaced through the WaitingDecoratorUser callback
   * given to the animation layout configurator.
   */
  private WaitingDecorator waitingDecorator;
  private SelectionManager selectionManager;
  private DisplayDimension displayDimension;

  /**
   * Becomes true only when notifyPageSetChanged reports a book with at least one spine item; it
   * guards the teardown in close and the live transition swap in setViewMode.
   */
  private boolean opened;

  public EPub3ViewerImpl(Context context, EPub3ViewerLayout layout) {
    // The context must implement EPub3ViewerListener and also be an Activity, or these casts throw
    // ClassCastException.
    this.listenerWrapper = new EPub3ViewerListenerWrapper(((EPub3ViewerListener) context), ((Activity) context));
    this.context = context;
    this.viewerLayout = layout;
    this.opened = false;

    // If the common resource provider cannot be built, a provider that throws IOException naming
    // the requested file is used instead, so the failure shows up when a resource is read rather
    // than here.
    try {
      this.resourceStreamProvider = new CommonResourceStreamProvider(new AndroidFileIO(context));
    } catch (RuntimeException e) {
      this.resourceStreamProvider = new InputStreamProvider() {
        @Override
        public InputStream openStream(String fileName) throws IOException {
          throw new IOException("Unable to load common resource: " + fileName);
        }
      };
    }
    this.hrefFromTocView = new HrefFromTocView();
    this.deviceResolutionConverter = new DeviceResolutionConverter(context);
    this.viewerConfiguration = new EPub3ViewerConfiguration(context);
    this.webServerConfiguration = new EPubWebServerConfiguration();

    this.navigator = new EPub3Navigator();
    this.pageChangeDelegator = new PageChangeDelegator();

    this.renderer = new EPub3RendererImpl(context, this.viewerLayout, this, this.listenerWrapper,
        this.viewerConfiguration, navigator, pageChangeDelegator, hrefFromTocView);

    this.boundaryDelegator = new PageBoundaryDelegator();
    // Sizes reach page navigation only after openFile has created it; before that, the callback
    // skips them.
    this.displayDimension = new DisplayDimension(new EPub3Display() {
      @Override
      public void setDimensions(int width, int height) {
        if (pageNavigation != null) {
          pageNavigation.setDimensions(width, height);
        }
      }
    });
    this.waitingDecorator = new NoActionWaitingDecorator();
    this.bookmark = new EPub3BookmarkImpl(renderer, navigator);
    this.imageView = new ContentsImageView(context);
    this.imageInfoContainer = new ImageInfoContainer(deviceResolutionConverter);
  }


  /**
   * Reports the page layout to the listener. With no spine items it sends state 0 with zero counts
   * and leaves opened false. Otherwise isFirstPage is true when the first spine item's spread
   * differs from 1 for right-to-left or 0 for left-to-right, and one extra page is then counted.
   * Example: 10 left-to-right items whose first spread is 1 give isFirstPage true, so the flag
   * after isAnimated is false, the page count is 11 and the spine size is 10.
   */
  private void notifyPageSetChanged(boolean isAnimated) {
    int numPages = this.navigator.getSpineItems().size();

    if (numPages < 1) {
      this.listenerWrapper.onSettingsChanged(0, this.navigator.isFixedLayout(),
        this.navigator.isPrePaginated(), isAnimated, false, numPages, numPages);
      return;
    }

    boolean isFirstPage = this.navigator.getSpineItems().get(0).getSpread() != (this.navigator.isRightToLeft() ? 1 : 0);

    this.opened = true;
    this.listenerWrapper.onSettingsChanged(1, this.navigator.isFixedLayout(), this.navigator.isPrePaginated(),
      isAnimated, !isFirstPage, numPages + ((isFirstPage) ? 1 : 0), this.navigator.getSpineItems().size());
  }


  @Override
  public void pause() {
    this.renderer.pause();
  }

  @Override
  public void resume() {
    this.renderer.resume();
  }

  /**
   * Maps the key of each bookmark and highlight (first index, a comma, then location) to the
   * placeholder page number -1. It reads selectionManager, so openFile creates that first.
   */
  private CFIPathPageNoInfo collectBookmarkHighlightInfo() {
    final Integer currentlyUnknownPageNo = -1;
    CFIPathPageNoInfo result = new CFIPathPageNoInfo();

    for (String bookmarkUriStr : this.navigator.getBookmarkUris()) {
      BookmarkUri bookmarkUri = new BookmarkUri(bookmarkUriStr);
      KeyUri keyUri = new KeyUri(bookmarkUri.getIndices()[0] + "," + bookmarkUri.getLocation());
      result.put(keyUri, currentlyUnknownPageNo);
    }

    // Selections come back as Objects and are cast to String.
    for (Object highlightUriStr : this.selectionManager.getSelections()) {
      HighlightUri highlightUri = new HighlightUri((String) highlightUriStr);
      KeyUri keyUri = new KeyUri(highlightUri.getIndices()[0] + "," + highlightUri.getLocation());
      result.put(keyUri, currentlyUnknownPageNo);
    }

    return result;
  }

  @Override
  public int openFile(String rootDirPath, RandomAccessFile file, String drmLicenseFileName, String accessToken, boolean plainText, String[] highlightURIs) {

    // Cache root under the app's external files directory, worked out again on each call to
    // path().
    SystemPath systemPath = new SystemPath() {
      @Override
      public String path() {
        String packageName = context.getPackageName();
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + packageName + "/files/";
      }
    };

    final EPub3ZipFileReader reader = new EPub3ZipFileReader(rootDirPath, file, this.resourceStreamProvider);
    try {
      reader.init();
    } catch (DecompressException e) {
      this.listenerWrapper.onFileReady(-5);
      this.listenerWrapper.onSettingsChanged(0, false, true, false, false, 0, 0);
      return 0;
    }

    // A null array becomes empty; otherwise entries that CFIUtil rejects are dropped, so the IO
    // layer and the selection view both receive the same filtered list.
    final String[] safeHighlightURIs =
        (highlightURIs == null) ? (new String[0]) : _filterValidHighlightURI(highlightURIs);
    EPubLogger.debug("EPub3ViewerImpl", "EPub3ZipFileReader has been created..");
    this.viewerConfiguration.setPlainText(plainText);
    EPub3RepositoryManagerImpl repositoryManagerImpl =
        new EPub3RepositoryManagerImpl(systemPath, reader, this.navigator, this.listenerWrapper);
    this.repositoryManager = repositoryManagerImpl;
    this.epub3IO = new EPub3IOImpl(repositoryManagerImpl, reader, repositoryManagerImpl, listenerWrapper, webServerConfiguration);

    EPubLogger.debug("EPub3ViewerImpl", "ready to openFile..");
    int rtn = this.epub3IO.openFile(rootDirPath, file, drmLicenseFileName, accessToken, plainText, safeHighlightURIs);
    EPubLogger.debug("EPub3ViewerImpl", "openFile..result=" + rtn);

    // Built whatever the open result, from the repository's content root.
    this.pathGenerator = new PathGenerator(this.repositoryManager.getContentRootDir(), webServerConfiguration);
    if (rtn == 1) {
      Transition transition =
          TransitionFactory.createForOptions(
              this.context,
              this.viewerConfiguration.getTransitionType(),
              this.navigator.isFixedLayout(),
              this.viewerConfiguration.getPaginationEnabled(),
              !this.viewerConfiguration.getPaginationEnabled());
      CoverView coverView = new CoverView(this.context, this, this.navigator.isFixedLayout());
      LoadingWaitView loadingWaitView = new LoadingWaitView(this.context);
      this.animationLayoutConfigurator = new AnimationLayoutConfiguratorImpl((SurfaceView) transition, coverView, loadingWaitView, new WaitingDecoratorUser() {
        @Override
        public void setDecorator(WaitingDecorator newDecorator) {
          waitingDecorator = newDecorator;
        }
      });

      // Delay after a page change before the cover is lifted and the buffers are swapped: 400 ms
      // for fixed layout, 100 ms otherwise.
      final long contentShowPreparationDelay = this.navigator.isFixedLayout() ? 400 : 100;
      this.pageNavigationListener = new PageNavigationListener() {

        private PageLoadingListener loadingListener;

        @Override
        public void onPageChangedDefault(int prevPageNo, int currentPageNo, int numPages) {

          // The task uses imageCapture, transitionHandler and loadingListener, so the renderer
          // must have attached a capture and onPageLoading must have supplied a listener before it
          // fires.
          handler.postDelayed(new Runnable() {
            @Override
            public void run() {
              // Order: drop the cover, swap the captured buffers, tell the transition the page is
              // ready, hide loading, then notify the loading listener.
              waitingDecorator.disableCover();
              imageCapture.swapBuffers();

              transitionHandler.onReadyResult(true);
              waitingDecorator.hideLoading();

              loadingListener.onPageLoaded();
            }
          }, contentShowPreparationDelay);
        }

        @Override
        public void onPageChanged(int page, int subPage, int coveredPageCount, boolean shouldUpdatePercent) {
          onPageChangedDefault(page, subPage, coveredPageCount);
        }

        @Override
        public void onPageLoading(PageLoadingListener listener) {
          this.loadingListener = listener;
        }
      };

      // Loads the saved page counts for this configuration key, together with the book's ToC
      // items, before the selection and renderer are built.
      this.viewerConfiguration.getPageCountRepository().loadDataFromFile(this.viewerConfiguration.getConfigurationKey(), this.repositoryManager.getToCItems());
      EPub3HighlightURIBuilder highlightCFIBuilder = new EPub3HighlightURIBuilder(this.navigator);
      // Must exist before the setupRenderer arguments are evaluated, because
      // collectBookmarkHighlightInfo reads its selections.
      this.selectionManager = new SelectionManagerImpl(new EPub3HighlightURIFilter());
      this.selection = new SelectionControlView(
          this.context,
          this.selectionManager,
          highlightCFIBuilder,
          this.renderer,
          new EPub3SelectionOperator(this.listenerWrapper, this.renderer, this.deviceResolutionConverter),
          this.imageView,
          this.boundaryDelegator,
          this.navigator,
          this.viewerConfiguration,
          this.imageInfoContainer);
      // Applies the filtered highlights from openFile.
      this.selection.resetHighlightURIs(safeHighlightURIs);

      // The setter lets the renderer hand over the bitmap provider, content view and image capture
      // later; getBitmapProvider, getProviderView and the page-change task then read them.
      this.renderer.setupRenderer(
          reader,
          this.selectionManager,
          this,
          this.pageNavigationListener,
          this.repositoryManager.getContentRootDir(),
          new PageBitmapProviderSetter() {
            @Override
            public void setProvider(PageBitmapProvider provider) {
              pageBitmapProvider = provider;
            }

            @Override
            public void attachCapture(View contentView, ImageCapture imageCapture) {
              EPub3ViewerImpl.this.contentView = contentView;
              EPub3ViewerImpl.this.imageCapture = imageCapture;
            }
          },
          this.repositoryManager.getViewPort(),
          this.pathGenerator,
          (SelectionControlView) this.selection,
          this.repositoryManager.getToCItems(),
          animationLayoutConfigurator,
          this.collectBookmarkHighlightInfo(),
          this.imageInfoContainer,
          this.displayDimension
          );

      TransitionUtility transitionUtility =
        new TransitionUtility(
            new TransitionConfiguration(0.1f, 0.05f));
      this.transitionHandler =
          new TransitionHandler(this,
              new TransitionHandlerHolder() {

                @Override
                public void setCurlHandler(TransitionHandler curlHandler) {
                  // empty method
                }
              },
              transition,
              transitionUtility);

      // The same auto page-move handler is kept in this viewer and given to the transition
      // handler.
      AutoPageMoveHandler autoPageMoveHandler = new AutoPageMoveHandler();
      this.pageMoveHandler = autoPageMoveHandler;
      this.transitionHandler.setPageMoveHandler(autoPageMoveHandler);

      EPub3PageNavigationImpl pageNavigationImpl =
        new EPub3PageNavigationImpl(
            this.context,
            this.renderer,
            this,
            this.navigator,
            this.transitionHandler,
            this.listenerWrapper,
            this.pageNavigationListener,
            this.viewerConfiguration,
            this.repositoryManager,
            this.pageChangeDelegator,
            this.hrefFromTocView);
      // Assigned before applyDimensions, since the display callback built in the constructor
      // forwards sizes only when pageNavigation is non-null.
      this.pageNavigation = pageNavigationImpl;

      this.displayDimension.applyDimensions(pageNavigationImpl);

      // selection, image and waiting views are added only for reflowable content
      if (!this.navigator.isFixedLayout()) {
        this.viewerLayout.addView((View) this.selection, new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.viewerLayout.addView(this.imageView, new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The factory tells the configurator to combine its page-move and transition decorators
        // into a ReflowWaitingDecorator that also reports through the listener wrapper.
        this.animationLayoutConfigurator.addWaitingViews(this.viewerLayout, new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), new WaitingDecoratorFactory() {
          @Override
          public WaitingDecorator create(PageMoveWaitingDecorator pageMoveDecorator, PageTransitionWaitingDecorator pageTransitionDecorator) {
            return new ReflowWaitingDecorator(pageMoveDecorator, pageTransitionDecorator, listenerWrapper);
          }
        });
      }

      // Location history is sampled before loadContent starts navigation. The page set is reported
      // only afterwards, and that report is where opened becomes true.
      boolean isAnimated = this.navigator.hasLocationHistory();
      loadContent(drmLicenseFileName);
      this.notifyPageSetChanged(isAnimated);
    }

    return rtn;
  }

  /**
   * Keeps, in order, the entries that CFIUtil accepts as highlight URIs; each rejected one is
   * logged as a Timber warning carrying an IOException. An empty input gives an empty array.
   */
  private String[] _filterValidHighlightURI(String[] highlightURIs) {
    List<String> safeHighlightURIs = new ArrayList<String>();
    for (String highlightURI : highlightURIs) {
      if (CFIUtil.isHighlightUri(highlightURI)) {
        safeHighlightURIs.add(highlightURI);

      } else {
        // Remove unavailable highlight URI format and report to crash logger
        Timber.w(new IOException("Invalid highlight format : " + highlightURI));
      }
    }

    return safeHighlightURIs.toArray(new String[safeHighlightURIs.size()]);
  }

  /**
   * When a book is open, tears down the renderer, saves or clears the cache, installs
   * EmptyPageHanlder, cleans the decorator, transition and dimensions, then returns the IO layer's
   * close result. Otherwise it returns 0, so a second call skips the teardown.
   */
  @Override
  public int close() {
    this.listenerWrapper.setEnabled(false);
    int returnFlag = 0;
    if (this.opened) {
      this.renderer.clean();
      this.saveOrClearCache();
      this.pageChangeDelegator.setDelegate(new EmptyPageHanlder());
      this.waitingDecorator.clean();
      this.transitionHandler.clean();
      this.displayDimension.clean();
      // Placeholders instead of null, so a relayout task still pending after close calls capture
      // on this object.
      this.imageCapture = new SafeCloseEmptyImageCapture();
      this.pageBitmapProvider = new SafeCloseEmptyPageBitmapProvider();
      this.contentView = null;
      this.opened = false;
      returnFlag = this.epub3IO.close();
    }
    return returnFlag;
  }

  /**
   * In preview mode the book's cache files are cleaned and no page counts are saved; otherwise
   * page counts are saved under the configuration key.
   */
  private void saveOrClearCache() {

    if (OpenModeChecker.isPreviewMode()) {
      EPubLogger.debug("closeFile", "is preview mode.. save no data..");
      // in preview mode the cached file is kept with no retention
      EPubCacheFileLifeCycleManager fileLifeCycleManager = new EPubCacheFileLifeCycleManager(context);
      FileAccess fileAccess = new FileAccess(this.navigator.getFilePath(), 0L);
      fileLifeCycleManager.cleanExpired(new FileAccess[]{fileAccess});
      return;
    }

    this.viewerConfiguration.getPageCountRepository().savePageCountInfo(this.viewerConfiguration.getConfigurationKey());
  }


  public String getFilePath() {
    return this.navigator.getFilePath();
  }

  @Override
  public int[] getBookmarkIndexes(String fileName) {
    return this.bookmark.getBookmarkIndexes(fileName);
  }


  public void setRenderOption(int flags) {
    this.renderer.moveToFixedPage(flags);
  }

  /**
   * When saved ToC items exist, returns the first whose page number is at or above the current
   * spine index. Otherwise it searches the book's own ToC. For fixed layout it takes the first
   * item whose HTML index equals the fixed navigator's start or end page; for other books, the
   * first whose index equals the current index. Returns null if nothing matches. Example: index 3
   * and saved page numbers 0, 2, 5 give the item with 5.
   */
  public ToCItem findCurrentToc() {
    ToCItem[] tocArray = this.viewerConfiguration.getPageCountRepository().getToCItems(this.viewerConfiguration.getConfigurationKey());

    boolean useSpine = true;

    if (tocArray == null || tocArray.length == 0) {
      useSpine = false;
      tocArray = this.repositoryManager.getToCItems();
    }

    if (useSpine) {
      int currentSpineIndex = this.navigator.getCurrentIndex();

      for (ToCItem toc : tocArray) {
        if (currentSpineIndex <= toc.getPageNo()) {
          return toc;
        }
      }

    } else {
      for (ToCItem toc : tocArray) {
        if (this.navigator.isFixedLayout()) {
          if (toc.getHtmlIndex() == this.navigator.getFixedNavigator().getStartPageNo() ||
              toc.getHtmlIndex() == this.navigator.getFixedNavigator().getEndPageNo()) {
            return toc;
          }

        } else if (toc.getHtmlIndex() == this.navigator.getCurrentIndex()) {
          return toc;
        }
      }
    }

    return null;
  }

  /**
   * Returns the saved ToC items for the configuration key if there are any; otherwise the book's
   * own items, each logged with its title and page number.
   */
  public ToCItem[] getToCItems() {
    ToCItem[] tocArray = this.viewerConfiguration.getPageCountRepository().getToCItems(this.viewerConfiguration.getConfigurationKey());
    if (tocArray == null || tocArray.length == 0) {
      tocArray = this.repositoryManager.getToCItems();

      for (ToCItem item : tocArray) {
        EPubLogger.debug("tocArray", ("item[" + item.title + "] pageNo=" + item.getPageNo()));
      }
      return tocArray;
    }
    return tocArray;
  }

  public void hideImageView() {
    this.imageView.setVisibility(View.GONE);
  }

  public boolean isImageViewVisible() {
    return this.imageView.getVisibility() == View.VISIBLE;
  }

  /**
   * Stores the href in hrefFromTocView, which the renderer and page navigation also hold, then
   * jumps with hasContent and drops its boolean result.
   */
  public void jumpToTocHref(String currentHref) {
    this.hrefFromTocView.setHref(currentHref);
    this.hasContent(currentHref);
  }

  @Override
  public String getChapterTitleOfPage(final int targetPage) {
    return this.pageNavigation.getChapterTitleOfPage(targetPage);
  }

  @Override
  public String getTocTitleOf(int targetIndex) {
    return this.pageNavigation.getTocTitleOf(targetIndex);
  }

  public void restoreRenderer() {
    this.renderer.redraw();
  }


  /**
   * Sets the page-turn effect (TransitionFactory code); once a book is open the new transition is
   * shown at once.
   */
  public void setViewMode(int mode) {
    // The type is stored even when no book is open, and openFile later builds its transition from
    // it.
    this.viewerConfiguration.setTransitionType(mode);
    if (this.opened) {
      showTransition(mode);
    }
  }

  /**
   * The title of the chapter that holds the given page.
   */
  public String getPageTitle(int pageNo) {
    return this.pageNavigation.getChapterTitleOfPage(pageNo);
  }

  /**
   * Drops the book's cached files, as closing a preview does.
   */
  public void clearCache() {
    EPubCacheFileLifeCycleManager fileLifeCycleManager = new EPubCacheFileLifeCycleManager(context);
    fileLifeCycleManager.cleanExpired(new FileAccess[]{new FileAccess(this.navigator.getFilePath(), 0L)});
  }

  /**
   * Closes the book (when open) and stops rendering.
   */
  public void destroy() {
    close();
    this.renderer.stopRendering();
  }

/* ======= EPub3Viewer interface ======= */

  @Override
  public void setDimensions(int width, int height) {
    // Besides storing the size, rebuilds the page boundary for the new width and height, in snap
    // mode when pagination is enabled.
    this.displayDimension.setDimensions(width, height);

    boolean snapMode = this.renderer.getViewerConfiguration().getPaginationEnabled();
    this.boundaryDelegator.setDelegator(PageBoundaryBuilder.build(snapMode, this.deviceResolutionConverter, width, height));
  }

  /**
   * Closes the image view and shows the cover before asking navigation. A refused move hides the
   * cover again and returns false; otherwise the cover stays up until the page-change task or
   * onBeforeHide removes it.
   */
  @Override
  public boolean canMoveNext() {
    this.imageView.close();
    this.waitingDecorator.showCover();
    if (this.pageNavigation.canMoveNext() == false) {
      this.waitingDecorator.hideCover();
      return false;
    }
    return true;
  }

  /**
   * Same cover handling as canMoveNext, for the previous page.
   */
  @Override
  public boolean canMovePrevious() {
    this.imageView.close();
    this.waitingDecorator.showCover();
    if (this.pageNavigation.canMovePrevious() == false) {
      this.waitingDecorator.hideCover();
      return false;
    }
    return true;
  }

  @Override
  public void restoreLastLocation() {
    SPLogManager.logPageMove(this.listenerWrapper, SPLogType.PAGE_JUMP_MOVE_START);
    this.waitingDecorator.showLoading();
    this.pageNavigation.restoreLastLocation();
  }

  /**
   * Logs a jump start even when the target is missing. If the navigator has no item for the URI's
   * relative path, it returns false without showing loading. A URI with '#' loads the document and
   * then runs a script that moves to the escaped fragment; other URIs go to renderer.hasContent.
   * The location is saved in both cases.
   */
  @Override
  public boolean hasContent(final String baseUri) {
    SPLogManager.logPageMove(this.listenerWrapper, SPLogType.PAGE_JUMP_MOVE_START);
    if (!this.navigator.containsItem(this.pathGenerator.getRelativePath(baseUri))) {
      return false;
    }

    this.waitingDecorator.showLoading();

    if (baseUri.indexOf("#") > -1) {
      this.renderer.loadContentAt(baseUri, new PageMover() {
        @Override
        public int movePage(EPub3ScriptRunner scriptRunner, int spineItemOffset) {
          scriptRunner.runScript("epub.goToHashFragment('" + escapeJavaScriptString(pathGenerator.getFragment(baseUri)) + "');");
          return 0;
        }
      });
    } else {
      this.renderer.hasContent(baseUri);
    }

    this.navigator.saveLocation();

    return true;
  }

  private static String escapeJavaScriptString(String value) {
    String text = String.valueOf(value);
    StringBuilder builder = new StringBuilder(text.length() + 16);
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '&'
          || c < 0x20 || c == 0x7F || c == '\u2028' || c == '\u2029') {
        builder.append(String.format("\\u%04x", (int) c));
      } else {
        builder.append(c);
      }
    }
    return builder.toString();
  }

  @Override
  public void loadContent(String uriString) {
    this.waitingDecorator.showLoading();
    // The cast needs the EPub3PageNavigationImpl that openFile builds; openFile itself calls this
    // while opening the book.
    EPub3PageNavigationImpl castedPageNavigation = (EPub3PageNavigationImpl) this.pageNavigation;
    castedPageNavigation.moveToStartUri(uriString);
  }

  @Override
  public void moveToUri(String uriString) {
    SPLogManager.logPageMove(this.listenerWrapper, SPLogType.PAGE_JUMP_MOVE_START);
    this.waitingDecorator.showLoading();
    this.pageNavigation.moveToUri(uriString);
  }

  @Override
  public void moveToFixedBookPage(int destinationPage) {
    this.waitingDecorator.showLoading();
    this.pageNavigation.moveToFixedBookPage(destinationPage);
  }

  @Override
  public void moveToLocation(String uri, int autoMoveFlag, int pageNo) {
    SPLogManager.logPageMove(this.listenerWrapper, SPLogType.PAGE_JUMP_MOVE_START);
    this.waitingDecorator.showLoading();
    this.pageNavigation.moveToLocation(uri, autoMoveFlag, pageNo);
  }

  @Override
  public int getPageNumber(String fileName) {
    return this.bookmark.getPageNumber(fileName);
  }

  @Override
  public boolean moveToPageNo(int pageNumber) {
    this.waitingDecorator.showLoading();
    return this.pageNavigation.moveToPageNo(pageNumber);
  }

  @Override
  public void onBeforeShow(PrePostJobFinishLock lock) {
    this.renderer.getContentView().onBeforeShow(lock);
  }

  @Override
  public void onBeforeHide(PrePostJobFinishLock lock) {
    this.renderer.getContentView().onBeforeHide(lock);
    this.waitingDecorator.hideCover();
  }

  /**
   * Clears repository state and redraws the renderer, then shows loading and returns navigation's
   * redraw result. The font, font-scale, zoom and rendering setters all end here.
   */
  @Override
  public boolean redraw() {

    this.repositoryManager.cleanup();

    this.renderer.redraw();

    this.waitingDecorator.showLoading();
    return this.pageNavigation.redraw();
  }

  @Override
  public boolean loadContentAt(String currentUri, PageMover listener) {
    this.renderer.loadContentAt(currentUri, listener);
    return true;
  }

  /**
   * Wraps the content view the renderer attached, making a new wrapper on every call.
   */
  @Override
  public ProviderView getProviderView() {
    return new TransitionBitmapProviderView(this.contentView, this.handler, this);
  }

  @Override
  public PageBitmapProvider getBitmapProvider() {
    return this.pageBitmapProvider;
  }

  @Override
  public int setBookmarks(final String[] currentPageBookmarks) {
    return this.bookmark.setBookmarks(currentPageBookmarks);
  }

  @Override
  public void clearBookmarks() {
    this.bookmark.clearBookmarks();
  }

  @Override
  public String addBookmark(String startString) {
    return this.bookmark.addBookmark(startString);
  }

  @Override
  public String removeBookmark(String startString) {
    return this.bookmark.removeBookmark(startString);
  }

  @Override
  public boolean selectMemo() {
    return this.selection.selectMemo();
  }


  @Override
  public boolean selectHighlight() {
    return this.selection.selectHighlight();
  }

  @Override
  public boolean cancelSelection() {
    return this.selection.cancelSelection();
  }

  @Override
  public boolean deleteSelection(String selectionUriStr) {
    return this.selection.deleteSelection(selectionUriStr);
  }


  @Override
  public int addSelections(String[] highlightURIs) {
    return this.selection.addSelections(highlightURIs);
  }


  @Override
  public void resetHighlightURIs(String[] highlightURIs) {
    this.selection.resetHighlightURIs(highlightURIs);
  }


  @Override
  public EPub3PageInfo getEPub3PageInfo() {
    return this.pageNavigation.getEPub3PageInfo();
  }


  @Override
  public EPub3ViewerConfiguration getViewerConfiguration() {
    return this.renderer.getViewerConfiguration();
  }


  @Override
  public void stopRendering() {
    this.renderer.stopRendering();
  }


  public void setFont(String fontName) {
    this.renderer.setFontFamily(fontName);
    redraw();
  }


  public void setFontScale(float fontScale) {
    this.renderer.setFontScale(fontScale);
    redraw();
  }


  /**
   * A positive percent sets the zoom; zero or below leaves the zoom as it is and sets the color
   * mode to ORIGINAL instead. The book is redrawn either way.
   */
  public void setZoomLevel(int zoomPercent) {

    if (zoomPercent > 0) {
      this.renderer.setZoomPercent(zoomPercent);
    } else {
      this.renderer.getViewerConfiguration().setColorMode("ORIGINAL");
    }
    redraw();
  }


  /**
   * Redraws only when rendering is being turned on.
   */
  public void setRenderingEnabled(boolean enable) {
    this.renderer.resetReadingStyle(enable);
    if (enable) {
      redraw();
    }
  }

  @Override
  public void search(final String keyword, final int direction) {
    this.renderer.search(keyword, direction);
  }

  @Override
  public void cancelSearch() {
    this.renderer.cancelSearch();
  }

  /**
   * Applies theme colors, screen offset and padding; the re-capture below runs on this viewer's
   * handler after 300 ms.
   */
  public void relayout(int themeId, int leftScreenOffset, int contentsPadding, boolean plainText) {
    this.renderer.applyThemeColor(themeId, leftScreenOffset, contentsPadding, plainText);
    // capture again once the new layout has been drawn
    this.handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        imageCapture.capture();

      }
    }, 300);
  }

  /**
   * Builds a transition for the type, passing pagination-enabled and its negation as the last two
   * options, hands it to the transition handler and swaps its SurfaceView into the layout. It
   * needs the handler and configurator from a successful openFile.
   */
  public void showTransition(int transitionType) {
    Transition newTransition =
        TransitionFactory.createForOptions(
            this.context,
            transitionType,
            this.navigator.isFixedLayout(),
            this.viewerConfiguration.getPaginationEnabled(),
            !this.viewerConfiguration.getPaginationEnabled());
    this.transitionHandler.setTransition(newTransition);
    this.animationLayoutConfigurator.replaceView((SurfaceView)newTransition);
  }

  @Override
  public void onPause() {
    this.renderer.onPause();
  }

  @Override
  public void onResume() {
    this.renderer.onResume();
  }
}
