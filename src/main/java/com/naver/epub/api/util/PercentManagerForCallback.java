/*
 * Computes a reading position and a seekbar progress for one PageData, using a
 * SeekbarDataCalculable and PagePositionCalculator. The constructor fixes the position. update
 * must run before getProgress, which returns 0 until then.
 */
package com.naver.epub.api.util;

import com.naver.epub.model.PageData;
import com.naver.epub.repository.cache.SeekbarDataCalculable;

public class PercentManagerForCallback implements PercentManageble {

    private SeekbarDataCalculable calculable;
    private PageData pageData;

    private int position;
    private int progress;

    public PercentManagerForCallback(SeekbarDataCalculable calculable, PageData pageData) {
        // Derives the position from the page's chapter number and its text length through the
        // shared calculator.
        this(calculable, pageData, PagePositionCalculator.calculatePagePosition(pageData.getChapterNo(), pageData.getTextLength()));
    }

    public PercentManagerForCallback(SeekbarDataCalculable calculable, PageData pageData, int position) {
        this.calculable = calculable;
        this.pageData = pageData;
        this.position = position;
    }


    /**
     * Returns the stored absolute position, not a percentage.
     */
    @Override
    public int getPercent() {
        return this.position;
    }

    @Override
    public void update() {


        // Detects the last page. For example, with a total of 200 and an absolute position of 199,
        // progress is pinned to 100 and position is set to 199.
        if(calculable.getTotal() == calculable.toAbsolutePosition(pageData.getChapterNo(), pageData.getOffsetInChapter()) + 1) {
            this.progress = 100;
            this.position = calculable.getTotal() - 1;
        } else {
            // Otherwise progress comes from the stored position, not from the position recomputed
            // above.
            this.progress = PagePositionCalculator.calculateSeekbarPosition(this.position, pageData.getChapterNo());
        }

    }

    @Override
    public int getProgress() {
        return progress;
    }
}
