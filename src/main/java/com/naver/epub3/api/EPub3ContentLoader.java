/*
 * Declares checking for and loading content by path, optionally positioned through a PageMover.
 */
package com.naver.epub3.api;

public interface EPub3ContentLoader{


    boolean hasContent(String path);


    void loadContent(String path);


    boolean loadContentAt(String path, PageMover pageMover);
}
