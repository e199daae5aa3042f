/*
 * Enum singleton that opens the log database and maps integer log-type keys to one DAO delegator
 * each. open must run first, since getEntities and resolveLogReportDaoDelegator read the map it
 * builds. getEntities merges pending rows from every delegator, and close shuts the database only
 * when it is open.
 */
package com.naver.audio.logreport;

import android.content.Context;

import androidx.collection.SparseArrayCompat;

import com.naver.audio.logreport.audioplatform.PlayLogDaoDelegator;
import com.naver.audio.logreport.audioplatform.PlayQualityLogDaoDelegator;
import com.naver.audio.logreport.navermusic.EventLogDaoDelegator;
import com.naver.audio.logreport.navermusic.TrackStLogDaoDelegator;
import com.naver.playback.logreport.LogReportDaoDelegator;
import com.naver.playback.logreport.LogReportEntity;

import java.util.ArrayList;
import java.util.List;

public enum  LogDatabaseHelper {

    INSTANCE;

    private LogReportRoomDatabase mDatabase;

    private SparseArrayCompat<LogReportDaoDelegator> mDaoRepo;

    /**
     * Each call builds a new database object and a new map, replacing the ones held in the fields.
     */
    public void open(Context context) {
        mDatabase = LogReportRoomDatabase.getDatabase(context);

        mDaoRepo = new SparseArrayCompat<>();
        mDaoRepo.append(1001, new PlayLogDaoDelegator(mDatabase));
        mDaoRepo.append(1002, new PlayQualityLogDaoDelegator(mDatabase));
        mDaoRepo.append(1003, new TrackStLogDaoDelegator(mDatabase));
        mDaoRepo.append(1004, new EventLogDaoDelegator(mDatabase));
    }

    private boolean isOpened() {
        return mDatabase != null && mDatabase.isOpen();
    }

    /**
     * Iterates in ascending key order, so results come grouped by log type; null or empty lists
     * are skipped.
     */
    public List<LogReportEntity> getEntities() {
        List<LogReportEntity> entities = new ArrayList<>();
        int size = mDaoRepo.size();
        for (int i = 0; i < size; i++) {
            LogReportDaoDelegator logReportDaoDelegator = mDaoRepo.valueAt(i);
            List<? extends LogReportEntity> delegateEntities = logReportDaoDelegator.getEntities();
            if(null != delegateEntities && delegateEntities.size() > 0) {
                entities.addAll(delegateEntities);
            }
        }
        return entities;
    }

    /**
     * Returns null for a log type that matches none of the four keys.
     */
    public LogReportDaoDelegator resolveLogReportDaoDelegator(LogReportEntity entity) {
        return mDaoRepo.get(entity.getLogType());
    }

    public void close() {
        if(isOpened()) {
            mDatabase.close();
        }
    }
}
