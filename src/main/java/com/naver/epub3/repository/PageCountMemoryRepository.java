/*
 * Caches page-count data per key in memory and persists it per folder name to two files,
 * "_pc_.txt" and "_cfipc_.txt", through the writer and reader. addCurrentPageCountInfo fills the
 * three maps under one key, and savePageCountInfo turns them into file lines. loadDataFromFile
 * replaces pageCountInfoMap and cfiPathPageNoInfoMap with the reader's maps and rebuilds ToC
 * arrays from the saved page numbers.
 */
package com.naver.epub3.repository;

import android.content.Context;

import com.naver.epub.api.util.EPubLogger;
import com.naver.epub3.toc.ToCItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PageCountMemoryRepository implements PageCountRepository {
    /**
     * Key to the page-count string written as the second field of each "_pc_.txt" line.
     */
    private Map pageCountInfoMap;
    /**
     * Key to the ToC items whose html index and page number pairs are written as the third field.
     */
    private Map tocItemsMap;
    private CFIPathPageNoInfoMap cfiPathPageNoInfoMap;
    private PageCountInfoWritable infoWriter;
    /**
     * One reader serves every load, so its maps keep entries from earlier loadDataFromFile calls.
     */
    private PageCountInfoReadable infoReader;

    public PageCountMemoryRepository(Context context) {
        pageCountInfoMap = new HashMap();
        tocItemsMap = new HashMap();
        cfiPathPageNoInfoMap = new CFIPathPageNoInfoMap();

        infoWriter = new PageCountInfoWriter(context);
        infoReader = new PageCountInfoReader(context);
    }

    @Override
    public CFIPathPageNoInfo getCfiPathPageNoInfo(String idRef) {
        // Creates an empty info on first access and keeps it in the map, so callers always get a
        // non-null object whose changes are saved later.
        if (cfiPathPageNoInfoMap.get(idRef) == null) {
            cfiPathPageNoInfoMap.put(idRef, new CFIPathPageNoInfo());
        }
        return cfiPathPageNoInfoMap.get(idRef);
    }

    @Override
    public ToCItem[] getToCItems(String folderName) {
        ToCItem[] toCItems = (ToCItem[]) tocItemsMap.get(folderName);
        // An unknown key yields an empty array, never null.
        if (toCItems == null) {
            toCItems = new ToCItem[0];
        }
        return toCItems;
    }

    @Override
    public void addCurrentPageCountInfo(String folderName, String idRef, ToCItem[] toCItems, CFIPathPageNoInfo cfiPathPageNoInfo) {
        EPubLogger.debug("PageCountMemoryRepository", "addCurrentPageCountInfo key=" + folderName + ", value=" + idRef + ", toCItems=" + toCItems);
        pageCountInfoMap.put(folderName, idRef);
        tocItemsMap.put(folderName, toCItems);
        cfiPathPageNoInfoMap.put(folderName, cfiPathPageNoInfo);
    }

    @Override
    public String getPageCountInfo(String folderName) {
        EPubLogger.debug("PageCountMemoryRepository", "pageCountInfoMap getPageCountInfo : " + pageCountInfoMap.size()
                + ", key=" + folderName);
        return (String) pageCountInfoMap.get(folderName);
    }

    @Override
    public void loadDataFromFile(String folderName, ToCItem[] toCItems) {
        infoReader.markCounted(folderName + "_pc_.txt", false);
        pageCountInfoMap = infoReader.getPageCounts();
        EPubLogger.debug("PageCountMemoryRepository", "pageCountInfoMap loadDataFromFile : " + pageCountInfoMap.size());
        Map pageNumbers = infoReader.getPageNumbers();
        Iterator iterator = pageNumbers.keySet().iterator();
        String pageCount;
        while (iterator.hasNext()) {
            List<ToCItem> tocList = new ArrayList<ToCItem>();
            String idRef = (String) iterator.next();
            String prevItems = (String) pageNumbers.get(idRef);
            // Values alternate html index and page number, e.g. "0 1 2 5" gives pairs (0,1) and
            // (2,5); each pair updates a copy of the ToC item at the same position, so toCItems
            // needs at least as many entries as pairs.
            String[] items = prevItems.split(" ");
            int index = 0;
            pageCount = "-1";
            for (int i = 0; i < items.length; i++) {
                if (i % 2 == 0) {
                    pageCount = items[i];
                } else {
                    String pageNo = items[i];
                    ToCItem item = toCItems[index];
                    // Copying keeps the caller's ToC items unchanged.
                    ToCItem toCItem = new ToCItem(item.level, item.title, item.href, item.order);
                    toCItem.updatePageNo(Integer.valueOf(pageCount), Integer.valueOf(pageNo));
                    tocList.add(toCItem);
                    index++;
                }
            }
            tocItemsMap.put(idRef, tocList.toArray(new ToCItem[0]));
        }
        infoReader.markCounted(folderName + "_cfipc_.txt", true);
        // From here on, the repository shares the reader's map, including its earlier entries.
        cfiPathPageNoInfoMap = infoReader.getPageNoInfoMap();
    }

    @Override
    public void savePageCountInfo(String folderName) {
        Set keySet = pageCountInfoMap.keySet();
        Iterator<String> iterator = keySet.iterator();

        PageCountInfo[] pageCountInfos = new PageCountInfo[keySet.size()];
        int pageCountInfoIndex = 0;
        while (iterator.hasNext()) {
            String idRef = iterator.next();
            String prevData = (String) pageCountInfoMap.get(idRef);
            ToCItem[] data = (ToCItem[]) tocItemsMap.get(idRef);
            // A key without ToC items ends the save before either file is written.
            if (data == null) {
                return;
            }
            StringBuffer nextData = new StringBuffer();
            for (int i = 0; i < data.length; i++) {
                // Joins "htmlIndex pageNo" pairs with spaces, e.g. items (0,1) and (2,5) give "0 1
                // 2 5", the form loadDataFromFile splits.
                nextData.append(data[i].getHtmlIndex()).append(" ").append(data[i].getPageNo());
                if (i < data.length - 1) {
                    nextData.append(" ");
                }
            }
            pageCountInfos[pageCountInfoIndex] = new PageCountInfo(idRef, prevData, nextData.toString());
            pageCountInfoIndex++;
        }
        infoWriter.writePageCountInfos(folderName + "_pc_.txt", pageCountInfos);
        infoWriter.writeCfiPathPageNoInfoMap(folderName + "_cfipc_.txt", cfiPathPageNoInfoMap);
    }

    @Override
    public void removeCfiPathPageNoInfo(String idRef) {
        cfiPathPageNoInfoMap.remove(idRef);
    }
}
