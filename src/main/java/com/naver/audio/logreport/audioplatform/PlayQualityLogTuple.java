/*
 * Holds a PlayQualityLogEntity together with a list of PlayQualityRecordEntity rows; it only
 * carries them and does not check that their uuids or target ids match.
 */
package com.naver.audio.logreport.audioplatform;

import java.util.List;

public class PlayQualityLogTuple {
    private PlayQualityLogEntity entity;

    public List<PlayQualityRecordEntity> recordEntities;

    public PlayQualityLogEntity getEntity() {
        return entity;
    }

    public List<PlayQualityRecordEntity> getRecordEntities() {
        return recordEntities;
    }

    public void setEntity(PlayQualityLogEntity entity) {
        this.entity = entity;
    }

    public void setRecordEntities(List<PlayQualityRecordEntity> recordEntities) {
        this.recordEntities = recordEntities;
    }
}
