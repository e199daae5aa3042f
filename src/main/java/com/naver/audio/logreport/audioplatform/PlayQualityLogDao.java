/*
 * Declares the reads and writes for play quality logs, each stored together with a list of record
 * entities.
 */
package com.naver.audio.logreport.audioplatform;

import java.util.List;

public interface PlayQualityLogDao {

    List<PlayQualityLogTuple> getEntities();

    void insert(PlayQualityLogEntity logEntity, List<PlayQualityRecordEntity> recordEntities);

    void replace(PlayQualityLogEntity logEntity, List<PlayQualityRecordEntity> recordEntities);

    int delete(PlayQualityLogEntity playQualityLog);
}
