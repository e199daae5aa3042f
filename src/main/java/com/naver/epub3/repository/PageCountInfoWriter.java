/*
 * Serializes page-count data into text files under the app's root path, in the line formats
 * PageCountInfoReader parses back. Each method builds the whole text in memory, then writes it
 * with a single call, replacing the file's contents. Empty input returns before the file is
 * opened, so an earlier file stays as it was. An IOException prints a stack trace, and the stream
 * is closed in every case.
 */
package com.naver.epub3.repository;

import android.content.Context;

import com.naver.epub.api.util.EPubLogger;
import com.naver.epub.io.BufferedStreamBuilder;
import com.naver.epub.io.FileIOUtility;
import com.naver.epub.repository.AndroidFileIO;
import com.naver.epub.utils.FilePathUtils;
import com.naver.epub3.model.KeyUri;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Set;

public class PageCountInfoWriter implements PageCountInfoWritable {
    private Context context;

    public PageCountInfoWriter(Context context) {
        this.context = context;
    }

    @Override
    public void writeCfiPathPageNoInfoMap(String fileName, CFIPathPageNoInfoMap cfiPcnInfoMap) {
        EPubLogger.debug("bookmarkPageNo", "write cfiPathPageNoInfoMap.size=" + cfiPcnInfoMap.size());
        // An empty map returns before the file is opened, so an existing file is not truncated.
        if (cfiPcnInfoMap.size() == 0) {
            return;
        }

        BufferedOutputStream bos = null;
        try {
            bos = BufferedStreamBuilder.wrapOutput(new FileOutputStream(new File(FilePathUtils.combinePath(new AndroidFileIO(context).getRootPath(), fileName))));
            StringBuffer buffer = new StringBuffer();
            Set keySet = cfiPcnInfoMap.keySet();
            for (Iterator<String> iterator = keySet.iterator(); iterator.hasNext(); ) {
                String idRef = iterator.next();
                CFIPathPageNoInfo cfiPathPageNoInfo = cfiPcnInfoMap.get(idRef);
                if (cfiPathPageNoInfo != null) {
                    for (Iterator<KeyUri> nIterator = cfiPathPageNoInfo.keySet().iterator(); nIterator.hasNext(); ) {
                        KeyUri path = nIterator.next();
                        Integer pageNo = cfiPathPageNoInfo.get(path);
                        // One line per spine idref and CFI key pair, "idRef key pageNo", with a
                        // newline after every line including the last.
                        buffer.append(idRef).append(" ").append(path.getKey()).append(" ").append(pageNo).append("\n");
                    }
                }
            }
            EPubLogger.debug("bookmarkPageNo", "data = " + buffer.toString());
            // getBytes uses the platform default charset, as does the reader's InputStreamReader,
            // so both sides decode the same way.
            byte[] bytes = buffer.toString().getBytes();
            bos.write(bytes, 0, bytes.length);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            FileIOUtility.closeQuietly(bos);
        }
    }

    @Override
    public void writePageCountInfos(String fileName, PageCountInfo[] pageCountInfos) {
        // Null or empty input leaves any existing file untouched.
        if (pageCountInfos == null || pageCountInfos.length == 0) {
            return;
        }

        BufferedOutputStream bos = null;
        try {
            bos = BufferedStreamBuilder.wrapOutput(new FileOutputStream(new File(FilePathUtils.combinePath(new AndroidFileIO(context).getRootPath(), fileName))));
            StringBuffer buffer = new StringBuffer();
            int index = 0;
            for (PageCountInfo info : pageCountInfos) {
                buffer.append(formatLine(info.getIdRef(), info.getPageCount(), info.getPageNumber()));
                // Newlines go only between lines, so the file has no trailing newline.
                if (index < pageCountInfos.length - 1) {
                    buffer.append("\n");
                }
                index++;
            }
            EPubLogger.debug("PageCountInfoWriter", "data = " + buffer.toString());
            byte[] bytes = buffer.toString().getBytes();
            bos.write(bytes, 0, bytes.length);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            FileIOUtility.closeQuietly(bos);
        }
    }

    /**
     * Spaces inside the page count and page number become commas so each field stays one
     * space-free token that the reader can split on spaces; the reader turns commas back into
     * spaces. E.g. "3 5 7" and "0 1" give "ch1 3,5,7 0,1".
     */
    private String formatLine(String idRef, String pageCount, String pageNumber) {
        StringBuilder sb = new StringBuilder();
        sb.append(idRef);
        sb.append(" ");
        sb.append(pageCount.replaceAll(" ", ","));
        sb.append(" ");
        sb.append(pageNumber.replaceAll(" ", ","));
        return sb.toString();
    }

}
