/*
 * Answers "which URLs fire for this event type" from a SparseArray keyed by EventTrackingType
 * codes. EventTrackingModel builds that array, and each lookup returns a fresh list with blank
 * entries removed.
 */
package com.naver.gfpsdk.model;

import android.util.SparseArray;

import com.naver.gfpsdk.model.type.EventTrackingType;
import com.naver.gfpsdk.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class EventTrackingContainerModel {

    /**
     * Kept by reference as passed in, keyed by EventTrackingType.getCode() values.
     */
    final SparseArray<List<String>> trackingSparseArray;

    public EventTrackingContainerModel(SparseArray<List<String>> trackingSparseArray) {
        this.trackingSparseArray = trackingSparseArray;
    }

    /**
     * EventTracking 유형별 리스트 반환
     *
     * @param eventTrackingType click, imp 등 유형
     * @return 유형별 리스트
     */
    public List<String> getEventUrlList(EventTrackingType eventTrackingType) {
        // SparseArray.get gives null when no list was stored under this code.
        List<String> eventUrlList = trackingSparseArray.get(eventTrackingType.getCode());
        List<String> filteredUrlList = new ArrayList<>();

        // Entries rejected by StringUtils.isNotBlank are left out, so callers get only usable
        // URLs.
        if(eventUrlList != null) {
            for(String url : eventUrlList) {
                if(StringUtils.isNotBlank(url))
                    filteredUrlList.add(url);
            }
        }

        // Never null: a type with no stored list yields an empty list, and edits to the result do
        // not touch the stored lists.
        return filteredUrlList;
    }

}
