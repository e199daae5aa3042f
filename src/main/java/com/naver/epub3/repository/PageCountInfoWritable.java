package com.naver.epub3.repository;

/**
 * Writes page-count data in the line format PageCountInfoReader parses.
 */
public interface PageCountInfoWritable {

    void writeCfiPathPageNoInfoMap(String fileName, CFIPathPageNoInfoMap cfiPathPageNoInfoMap);

    void writePageCountInfos(String fileName, PageCountInfo[] pageCountInfos);
}
