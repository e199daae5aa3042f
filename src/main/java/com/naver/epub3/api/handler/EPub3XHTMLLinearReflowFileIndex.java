/*
 * Finds the nearest mandatory item after or before the navigator's current index in a reflowable
 * book, skipping items that are not mandatory and returning -1 once the scan leaves the valid
 * index range. The navigator's current index is read but never changed.
 */
package com.naver.epub3.api.handler;

import com.naver.epub3.repository.EPub3Navigator;

/**
 * reflowable 컨텐츠의 XHTML 스캔 기본 구현체
 */
public class EPub3XHTMLLinearReflowFileIndex implements EPub3XHTMLLinearFileIndex {

    private EPub3Navigator navigator;

    public EPub3XHTMLLinearReflowFileIndex(EPub3Navigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public int nextIndex() {
        int index = navigator.getCurrentIndex();
        while (true) {
            index = index + 1;
            if (navigator.isValidIndex(index)) {
                if (navigator.isMandatoryItem(index)) {
                    break;
                }
            } else {
                break;
            }
        }

        if (navigator.isValidIndex(index)) {
            return index;
        } else {
            return -1;
        }
    }

    @Override
    public int findPreviousIndex() {
        int index = navigator.getCurrentIndex();
        while (true) {
            index = index - 1;
            if (navigator.isValidIndex(index)) {
                if (navigator.isMandatoryItem(index)) {
                    break;
                }
            } else {
                break;
            }
        }

        if (navigator.isValidIndex(index)) {
            return index;
        } else {
            return -1;
        }
    }
}
