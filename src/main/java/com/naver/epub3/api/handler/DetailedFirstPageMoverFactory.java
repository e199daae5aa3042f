/*
 * Picks the boundary mover for the book's layout: fixed-layout books get a mover that works on
 * fixed page indexes and the renderer's zoom, while reflowable books get a mover that scans the
 * linear reflow files.
 */
package com.naver.epub3.api.handler;

import com.naver.epub3.api.EPub3HtmlNavigation;
import com.naver.epub3.api.EPub3Renderer;
import com.naver.epub3.repository.EPub3Navigator;

public class DetailedFirstPageMoverFactory {

    public static DetailedFirstPageMovable create(EPub3Navigator navigator, EPub3Renderer renderer, EPub3HtmlNavigation htmlNavigation) {
        if (navigator.isFixedLayout()) {
            return new FixedDetailedFirstPageMover(navigator, renderer, htmlNavigation);
        }
        EPub3XHTMLLinearReflowFileIndex fileIndex = new EPub3XHTMLLinearReflowFileIndex(navigator);
        return new ReflowDetailedFirstPageMover(fileIndex, htmlNavigation);
    }
}
