package com.naver.epub3.toc;

/** The path of the navigation document that table-of-contents entries are relative to. */
public interface ToCFilePath {
    String path();
}
