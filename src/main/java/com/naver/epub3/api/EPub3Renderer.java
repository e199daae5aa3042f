/*
 * Combines UI-change, preview and rendering life-cycle contracts, and adds access to the viewer
 * configuration.
 */
package com.naver.epub3.api;

import com.naver.epub.api.EPubRenderingLifeCycle;
import com.naver.epub3.api.config.EPub3ViewerConfiguration;

public interface EPub3Renderer extends EPub3ViewerUIChangable, EPub3PreviewLoader,
        EPubRenderingLifeCycle {

    EPub3ViewerConfiguration getViewerConfiguration();
}
