/*
 * Loads saved page-count data from text files under the app's root path into in-memory maps.
 * markCounted picks one of two line parsers by the isCfi flag, and both parsers add into maps
 * owned by this instance, so repeated calls accumulate entries instead of replacing them. Callers
 * read the results through the getters, which return the live map objects rather than copies. A
 * missing file leaves the maps unchanged, and an IOException prints a stack trace and ends reading
 * of that file.
 */
package com.naver.epub3.repository;

import android.content.Context;

import com.naver.epub.api.util.EPubLogger;
import com.naver.epub.io.FileIOUtility;
import com.naver.epub.repository.AndroidFileIO;
import com.naver.epub.utils.FilePathUtils;
import com.naver.epub3.model.KeyUri;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class PageCountInfoReader implements PageCountInfoReadable {
    /**
     * Spine idref to the second field of each page-count line, with commas turned back into
     * spaces.
     */
    private Map pageCountMap;
    /**
     * Spine idref to the optional third field of a page-count line; lines with only two fields add
     * nothing here.
     */
    private Map extraPageCountMap;
    private CFIPathPageNoInfoMap cfiPathPageNoInfoMap;
    private Context context;

    public PageCountInfoReader(Context context) {
        this.context = context;
        pageCountMap = new HashMap();
        extraPageCountMap = new HashMap();
        cfiPathPageNoInfoMap = new CFIPathPageNoInfoMap();
    }

    @Override
    public void markCounted(String fileName, boolean isCfi) {
        if (isCfi) {
            readCfiPathPageNoInfo(fileName);
        } else {
            readPageCountInfo(fileName);
        }
    }

    @Override
    public CFIPathPageNoInfoMap getPageNoInfoMap() {
        return cfiPathPageNoInfoMap;
    }

    @Override
    public Map getPageCounts() {
        return pageCountMap;
    }

    @Override
    public Map getPageNumbers() {
        return extraPageCountMap;
    }

    private boolean fileExists(String fileName) {
        return new File(getFilePath(fileName)).exists();
    }

    private String getFilePath(String fileName) {
        return FilePathUtils.combinePath(new AndroidFileIO(context).getRootPath(), fileName);
    }

    private void readCfiPathPageNoInfo(String fileName) {
        BufferedReader br = null;
        // With no file, nothing is read and the maps keep whatever they already hold.
        if (fileExists(fileName)) {
            try {
                br = new BufferedReader(new InputStreamReader(new FileInputStream(new File(getFilePath(fileName)))));
                String line;
                while ((line = br.readLine()) != null) {
                    EPubLogger.debug("bookmarkPageNo", "line = " + line);
                    // Each line is expected as three space-separated tokens: spine idref, CFI path
                    // key, page number; e.g. "ch1 /4/2 12" files page 12 under key /4/2 for ch1.
                    String[] tokens = line.split(" ");
                    String spineIdRef = tokens[0];

                    // Reusing the existing per-spine info lets several lines for the same spine
                    // merge into one entry.
                    CFIPathPageNoInfo cfiPathPageNoInfo = cfiPathPageNoInfoMap.get(spineIdRef);
                    if (cfiPathPageNoInfo == null) {
                        cfiPathPageNoInfo = new CFIPathPageNoInfo();
                    }
                    String idRef = tokens[1];
                    String pageNo = tokens[2];
                    cfiPathPageNoInfo.put(new KeyUri(idRef), Integer.valueOf(pageNo));
                    // Storing the info again is what registers a newly created one; for an
                    // existing one it is the same object.
                    cfiPathPageNoInfoMap.put(spineIdRef, cfiPathPageNoInfo);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs after an IOException as well, so the reader is released either way.
                FileIOUtility.closeQuietly(br);
            }
        }
    }

    private void readPageCountInfo(String fileName) {
        BufferedReader br = null;
        if (fileExists(fileName)) {
            try {
                br = new BufferedReader(new InputStreamReader(new FileInputStream(new File(getFilePath(fileName)))));
                String line;
                while ((line = br.readLine()) != null) {
                    EPubLogger.debug("PageCountInfoReader", line);
                    // Commas inside the fields stand for spaces, because the writer replaced
                    // spaces with commas to keep each field a single token.
                    String[] tokens = line.split(" ");
                    String spineIdRef = tokens[0];
                    String pageCount = tokens[1];
                    String pageNumber = null;
                    if (tokens.length > 2) {
                        pageNumber = tokens[2];
                    }
                    // E.g. a stored "3,5,7" is kept as "3 5 7".
                    pageCountMap.put(spineIdRef, pageCount.replaceAll(",", " "));
                    if (pageNumber != null) {
                        extraPageCountMap.put(spineIdRef, pageNumber.replaceAll(",", " "));
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                FileIOUtility.closeQuietly(br);
            }
        }
    }
}
