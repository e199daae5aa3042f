/*
 * Each load reads the file as UTF-8, parses its viewport against defaults taken from the loader's
 * size or the screen size, and computes the page scale. It then injects resources and hands the
 * page to the web view. The viewport, meta content and scale fields are overwritten on every load,
 * so the getters describe only the last page loaded. setWidth and setHeight should come before
 * load, because both the defaults and the scale read them.
 */
package com.naver.epub3.view.loader;

import com.naver.epub.api.util.EPubLogger;
import com.naver.epub3.api.DeviceInfo;
import com.naver.epub3.api.PathGenerator;
import com.naver.epub3.api.config.EPub3ViewerConfiguration;
import com.naver.epub3.io.EPubEntryFileReader;
import com.naver.epub3.parser.ViewPort;
import com.naver.epub3.repository.EPub3Navigator;
import com.naver.epub3.view.EPub3WebView;
import com.naver.epub3.view.EPub3WebViewBridge;
import com.naver.epub3.view.loader.injection.ResourceInjectorFactory;

import java.io.IOException;

/**
 * HtmlLoader that reads the file through the book's entry reader, parses its viewport, runs the
 * resource injector for the layout (fixed or reflowable) and loads the result into the web view
 * with the file's address on the local web server as base, so its relative links resolve there.
 */
public class HtmlDataLoader implements HtmlLoader {
    private static final String TAG = "HtmlDataLoader";

    private EPub3WebView webView;
    private EPub3Navigator navigator;
    private EPubEntryFileReader fileReader;
    private PathGenerator pathGenerator;
    private EPub3WebViewBridge bridge;
    private EPub3ViewerConfiguration configuration;

    private int width;
    private int height;
    /**
     * An empty ViewPort here means getViewPort never returns null before the first load.
     */
    private ViewPort viewPort = new ViewPort();
    private String metaData = "";
    /**
     * Stays at 100 until a fixed-layout page is loaded.
     */
    private int dynamicScale = 100;

    public HtmlDataLoader(EPub3WebView webView, EPub3Navigator navigator, EPubEntryFileReader fileReader,
                          PathGenerator pathGenerator, EPub3WebViewBridge bridge, EPub3ViewerConfiguration configuration) {
        this.webView = webView;
        this.navigator = navigator;
        this.fileReader = fileReader;
        this.pathGenerator = pathGenerator;
        this.bridge = bridge;
        this.configuration = configuration;
    }

    @Override
    public void load(String url, String contentRootDir, boolean notFromToc) throws IOException {
        String relativePath = pathGenerator.getRelativePath(url);
        // A null contentRootDir falls back to the web view's own content root.
        String root = contentRootDir != null ? contentRootDir : webView.getContentRootDir();
        String html = new String(fileReader.read(root + relativePath), "UTF-8");

        ViewPort defaults = new ViewPort();
        // An unset loader size (0) falls back to the screen size in DeviceInfo for the parser's
        // default viewport.
        defaults.setWidth(width > 0 ? width : DeviceInfo.screenWidth);
        defaults.setHeight(height > 0 ? height : DeviceInfo.screenHeight);
        viewPort = new ViewPortJNIParser(defaults).parse(html);
        // A null viewport content becomes "", so getMetaData never returns null.
        metaData = viewPort.getContent() != null ? viewPort.getContent() : "";

        boolean fixedLayout = navigator.isFixedLayout();
        // The scale reads the raw width and height fields, not the screen fallback. With no size
        // set, getPageIndex therefore returns 100.
        dynamicScale = fixedLayout ? getPageIndex(viewPort, width, height) : 100;
        EPubLogger.debug(TAG, "load " + relativePath + " fixed=" + fixedLayout + " scale=" + dynamicScale);

        // Injection runs after the viewport and scale fields are updated, so anything that reads
        // them from this loader sees the current page.
        html = ResourceInjectorFactory.create(this, fixedLayout, relativePath, navigator, pathGenerator, configuration)
                .injectIntoHtml(html, relativePath);
        // The encoded address of the relative path is the base URL, so the page's relative links
        // resolve against its own location.
        webView.loadDataWithBaseURL(pathGenerator.getEncodedUrl(relativePath), html, "text/html", "UTF-8", null);
        if (!notFromToc) {
            // The fragment is taken from the full url, because relativePath is used only for
            // reading the file and the base.
            bridge.goToHashFragment(pathGenerator.getFragment(url));
        }
    }

    @Override
    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public int getPageIndex(ViewPort viewPort, int width, int height) {
        // A missing viewport or any size of zero or less gives 100, which also prevents division
        // by zero.
        if (viewPort == null || viewPort.getWidth() <= 0 || viewPort.getHeight() <= 0 || width <= 0 || height <= 0) {
            return 100;
        }
        // For example, a 600x800 viewport in 1080x1920 gives min(180, 240) = 180, so the page fits
        // by width. Integer division truncates, so 1000 wide gives 166.
        return Math.min(width * 100 / viewPort.getWidth(), height * 100 / viewPort.getHeight());
    }

    @Override
    public int getDynamicScale() {
        return dynamicScale;
    }

    @Override
    public ViewPort getViewPort() {
        return viewPort;
    }

    @Override
    public String getMetaData() {
        return metaData;
    }
}
