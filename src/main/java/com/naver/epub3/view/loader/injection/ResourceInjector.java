/*
 * Turns a spine resource into the HTML the viewer loads and supplies the script rule that lists
 * bookmark CFIs for the current file. injectIntoHtml looks up the spine item for the URL, matches
 * its media type against the enum of image and SVG types, and hands a matching wrapper (or null)
 * plus a script-workaround flag to buildHtml, which each subclass implements. The bookmark rule
 * and the workaround check both read the navigator's current position, so they reflect whichever
 * file the navigator points at when called.
 */
package com.naver.epub3.view.loader.injection;

import com.naver.epub.api.util.EPubLogger;
import com.naver.epub3.api.DeviceInfo;
import com.naver.epub3.api.PathGenerator;
import com.naver.epub3.api.config.EPub3ViewerConfiguration;
import com.naver.epub3.model.BookmarkUri;
import com.naver.epub3.opf.Item;
import com.naver.epub3.repository.EPub3Navigator;

import java.util.List;

public abstract class ResourceInjector implements Injectable {

    protected PathGenerator pathGenerator;
    protected EPub3Navigator navigator;
    protected EPub3ViewerConfiguration configuration;
    /**
     * Each injector creates its own HtmlConverterImpl for subclasses to use.
     */
    protected HtmlConverter converter = new HtmlConverterImpl();

    public ResourceInjector(PathGenerator pathGenerator, EPub3Navigator navigator,
            EPub3ViewerConfiguration configuration) {
        this.pathGenerator = pathGenerator;
        this.navigator = navigator;
        this.configuration = configuration;
    }

    // API 관련 js 삽입을 위한 추상 메소드 구현
    @Override
    public String injectIntoHtml(String html, String url) {
        final int resourceIndex = navigator.getSpineIndex(url);
        final Item item = (Item) navigator.getSpineItems().get(resourceIndex);
        final String mediaType = item.getMediaType();

        final MEDIA_TYPE media_type = findMediaType(mediaType);

        // The enum returns a NonHtmlResourceToHtmlChangable, which is assignable here as an
        // HtmlWrappable; XHTML and any unlisted media type give a null wrapper, so buildHtml must
        // accept null.
        final HtmlWrappable wrapper =
                media_type != null ? media_type.getNonHtmlResourceToHtmlChanger(url) : null;

        html = buildHtml(html, wrapper, needsScriptWorkaround());

        return html;
    }

    protected abstract String buildHtml(String html, HtmlWrappable wrapper, boolean setScriptWorkaround);

    /**
     * Joins, in list order and separated by commas, the CFI of every bookmark whose first index
     * equals the current HTML index; with bookmark indices 3, 5, 3 and current index 3, the first
     * and third CFIs are joined with one comma. With no match the script still runs with an empty
     * string.
     */
    protected JSStringAddingRule createBookmarkCFIRule() {
        List<String> allUrls = navigator.getBookmarkUris();
        String joinedScript;
        if (allUrls.size() > 0) {
            joinedScript = "";
            int size = 0;
            for (int i = 0; i < allUrls.size(); i++) {
                BookmarkUri bookmarkUri = new BookmarkUri(allUrls.get(i));
                if (bookmarkUri.getIndices()[0] == navigator.getCurrentHtmlIndex()) {
                    // size counts only matched bookmarks, so it decides whether a comma is needed.
                    if (size == 0) {
                        joinedScript += bookmarkUri.getCfi();
                    } else {
                        joinedScript += "," + bookmarkUri.getCfi();
                    }
                    size++;
                }
            }
        } else {
            joinedScript = "";
        }
        return new JSStringAddingRule("<script>common.initBookmarkCFIList('" + joinedScript + "');</script>");
    }

    /**
     * Each constant's toString is the exact media-type string that findMediaType compares; the
     * four raster types map to ImageResourceToHtmlChanger and SVG to SVGResourceToHtmlChanger.
     */
    private enum MEDIA_TYPE {
        IMAGE_JPEG {
            @Override
            public String toString() {
                return "image/jpeg";
            }
            @Override
            public NonHtmlResourceToHtmlChangable getNonHtmlResourceToHtmlChanger(String url) {
                return new ImageResourceToHtmlChanger(url);
            }
        },
        IMAGE_JPG {
            @Override
            public String toString() {
                return "image/jpg";
            }

            @Override
            public NonHtmlResourceToHtmlChangable getNonHtmlResourceToHtmlChanger(String url) {
                return new ImageResourceToHtmlChanger(url);
            }
        },
        IMAGE_PNG {
            @Override
            public String toString() {
                return "image/png";
            }

            @Override
            public NonHtmlResourceToHtmlChangable getNonHtmlResourceToHtmlChanger(String url) {
                return new ImageResourceToHtmlChanger(url);
            }
        },
        IMAGE_GIF {
            @Override
            public String toString() {
                return "image/gif";
            }

            @Override
            public NonHtmlResourceToHtmlChangable getNonHtmlResourceToHtmlChanger(String url) {
                return new ImageResourceToHtmlChanger(url);
            }
        },
        IMAGE_SVG_XML {
            @Override
            public String toString() {
                return "image/svg+xml";
            }

            @Override
            public NonHtmlResourceToHtmlChangable getNonHtmlResourceToHtmlChanger(String url) {
                return new SVGResourceToHtmlChanger(url);
            }
        };

        public abstract NonHtmlResourceToHtmlChangable getNonHtmlResourceToHtmlChanger(String url);
    }

    /**
     * Returns the first constant whose string equals the input exactly (case-sensitive), or null;
     * a null input also gives null because equals(null) is false.
     */
    private MEDIA_TYPE findMediaType(String mediaTypeStr) {
        EPubLogger.debug("HtmlDataLoader", "param mediaType=" + mediaTypeStr);
        for (MEDIA_TYPE tmpType : MEDIA_TYPE.values()) {
            EPubLogger.debug("HtmlDataLoader", "MEDIA_TYPE=" + tmpType);
            if (tmpType.toString().equals(mediaTypeStr)) {
                return tmpType;
            }
        }
        return null;
    }

    // No workaround on Android 2.3 / 4.4 or when the content opts out
    private boolean needsScriptWorkaround() {
        if (DeviceInfo.osVersion.startsWith("2.3") || DeviceInfo.osVersion.startsWith("4.4") ||
                !navigator.isMandatoryItem(navigator.getCurrentIndex())) {
            return false;
        } else {
            return true;
        }
    }
}
