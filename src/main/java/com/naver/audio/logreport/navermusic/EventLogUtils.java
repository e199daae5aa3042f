/*
 * Reports whether any record in a list names an end-state event. It returns false for an empty
 * list and true at the first match.
 */
package com.naver.audio.logreport.navermusic;

import com.naver.audio.service.audioplatform.EventRecord;
import com.naver.audio.utils.CollectionUtils;

import java.util.List;

public class EventLogUtils {

    public static boolean isEndState( List<EventRecord> records) {
        if(CollectionUtils.isEmpty(records)) {
            return false;
        }

        for (EventRecord record : records) {
            if(EventType.isEndState( record.getE())) {
                return true;
            }
        }

        return false;
    }
}
