/*
 * Pairs each EPUB script variant with its JavaScript file name.
 */
package com.naver.epub.manager

internal enum class EpubJsType(val jsName: String) {
    EPUB_JS("epub.js"), NOVEL_JS("novel_epub.js");
}
