/*
 * Assigns page numbers for fixed-layout books, where each spine item counts as one page.
 * updateTocPages gives each ToC entry its spine index and that index plus one, fills the shared
 * seekbar data with a count of 1 per spine item, and stores the resulting data string with
 * newlines removed in the page count repository under the configuration key, together with the ToC
 * items.
 */
package com.naver.epub3.view.pagecounter;

import com.naver.epub.repository.cache.SeekbarDataManager;
import com.naver.epub3.api.config.EPub3ViewerConfiguration;
import com.naver.epub3.opf.Item;
import com.naver.epub3.repository.EPub3Navigator;
import com.naver.epub3.toc.ToCItem;

import java.util.List;

public class FixedToCPageManager {
    private ToCItem[] tocItems;
    private EPub3Navigator navigator;
    private EPub3ViewerConfiguration configuration;

    public FixedToCPageManager(ToCItem[] tocItems, EPub3Navigator navigator, EPub3ViewerConfiguration configuration) {
        this.tocItems = tocItems;
        this.navigator = navigator;
        this.configuration = configuration;
    }

    private int getPageIndex(ToCItem tocItem) {
        return navigator.getSpineIndex(tocItem.href);
    }

    /**
     * One entry per spine item, each 1, so three items give [1, 1, 1].
     */
    private int[] createPageCounts() {
        List<Item> items = navigator.getSpineItems();
        int[] pageNo = new int[items.size()];
        for (int i = 0; i < items.size(); i++) {
            pageNo[i] = 1;
        }
        return pageNo;
    }

    public void updateTocPages() {
        for (ToCItem tocItem : tocItems) {
            final int pageIndex = getPageIndex(tocItem);
            tocItem.updatePageNo(pageIndex, pageIndex + 1);
        }

        final SeekbarDataManager seekbarDataManager = SeekbarDataManager.getInstance();
        seekbarDataManager.setData(createPageCounts());
        configuration.getPageCountRepository().addCurrentPageCountInfo(configuration.buildConfigurationKey(false), seekbarDataManager.getDataString().replaceAll("\n", ""), tocItems, null);
    }
}
