/*
 * Receives each play order found while loading a book, plus the path of its OPF package file.
 */
package com.naver.epub.loader;

public interface ContentPlayFlow {
    void addPlayOrder(ContentPlayOrder playOrder);

    void opfFile(final String opfFilePath);
}
