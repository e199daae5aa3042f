/*
 * Stores, updates, deletes and restores log report agents through the shared LogDatabaseHelper
 * singleton, which the constructor opens with the given context. Writes take the agent's entity,
 * ask the helper for a delegator that fits that entity, and hand the entity to it. When the entity
 * or the delegator is null, the write is skipped without an error. Restoring reads every stored
 * entity and rebuilds an agent for each one through createAgent, which chooses the agent class by
 * the entity's numeric log type.
 */
package com.naver.audio.logreport;

import android.content.Context;
import android.util.Log;

import com.naver.audio.logreport.audioplatform.PlayLogEntity;
import com.naver.audio.logreport.audioplatform.PlayLogReportAgent;
import com.naver.audio.logreport.audioplatform.PlayQualityLogEntity;
import com.naver.audio.logreport.audioplatform.PlayQualityLogReportAgent;
import com.naver.audio.logreport.navermusic.EventLogAgent;
import com.naver.audio.logreport.navermusic.EventLogEntity;
import com.naver.audio.logreport.navermusic.TrackStLogEntity;
import com.naver.audio.logreport.navermusic.TrackStLogReportAgent;
import com.naver.playback.logging.PlaybackLogger;
import com.naver.playback.logreport.LogReportAgent;
import com.naver.playback.logreport.LogReportDao;
import com.naver.playback.logreport.LogReportDaoDelegator;
import com.naver.playback.logreport.LogReportEntity;
import com.naver.playback.utils.RandomUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 음성 재생 플랫폼 포멧 로그 전송 레포트 정책
 */
public class SoriLogReportPolicy extends LogReportDao {
    private static final String logTag = SoriLogReportPolicy.class.getSimpleName();

    public SoriLogReportPolicy(Context context) {
        LogDatabaseHelper.INSTANCE.open(context);
    }

    @Override
    public List<LogReportAgent> restoreAgents() {
        List<LogReportEntity> logReportEntityList = null;
        try {
            logReportEntityList = LogDatabaseHelper.INSTANCE.getEntities();
        } catch (Exception e) {
            PlaybackLogger.e(logTag, Log.getStackTraceString(e));
        }

        // Returns null rather than an empty list when nothing is stored or the read failed, so
        // callers must check for null.
        if (logReportEntityList == null || logReportEntityList.size() == 0) {
            return null;
        }
        List<LogReportAgent> retAgentList = new ArrayList<>();
        for (LogReportEntity entity : logReportEntityList) {
            // An entity whose log type createAgent does not know gives null and is dropped. The
            // result can therefore be shorter than the stored list, and it can be empty but not
            // null.
            LogReportAgent agent = createAgent(entity);
            if (agent != null) {
                retAgentList.add(agent);
                PlaybackLogger.d(logTag, "### restore agent : " + agent);
            }
        }

        return retAgentList;
    }

    @Override
    public String generateNewKey(String prefix) {
        // The key is a random long, an underscore and then the prefix. For example, a random value
        // of 42 with prefix "abc" gives "42_abc".
        return RandomUtils.nextLong() + "_" + prefix;
    }

    @Override
    public void insertAgent(LogReportAgent agent) throws IOException {
        LogReportEntity entity = agent.getLogEntity();
        if (entity == null) {
            return;
        }
        LogReportDaoDelegator delegator = LogDatabaseHelper.INSTANCE.resolveLogReportDaoDelegator(entity);
        if (delegator != null) {
            delegator.insert(entity);
            PlaybackLogger.d(logTag, "### insert agent : " + agent);
        }
    }

    @Override
    public void insertAgents(List<LogReportAgent> agentList) throws IOException {
        // Agents are inserted in list order. An IOException from one agent stops the loop, and the
        // agents before it stay inserted.
        for (LogReportAgent agent : agentList) {
            insertAgent(agent);
        }
    }

    @Override
    public void updateAgent(LogReportAgent agent) throws IOException {
        LogReportEntity entity = agent.getLogEntity();
        if (entity == null) {
            return;
        }
        // The delegator is chosen from the entity and not from the agent, so an entity with no
        // matching delegator is never updated.
        LogReportDaoDelegator delegator = LogDatabaseHelper.INSTANCE.resolveLogReportDaoDelegator(entity);
        if (delegator != null) {
            delegator.update(entity);
            PlaybackLogger.v(logTag, "### update agent : " + agent);
        }
    }

    @Override
    public void deleteAgent(LogReportAgent agent) throws IOException {
        LogReportEntity entity = agent.getLogEntity();
        if (entity == null) {
            return;
        }
        LogReportDaoDelegator delegator = LogDatabaseHelper.INSTANCE.resolveLogReportDaoDelegator(entity);
        if (delegator != null) {
            delegator.delete(entity);
            PlaybackLogger.d(logTag, "### delete agent : " + agent);
        }
    }

    // Rebuilds an agent from a stored entity according to its log type
    private LogReportAgent createAgent(LogReportEntity entity) {
        // Each cast assumes the log type matches the entity's class, and a mismatch throws
        // ClassCastException. A type outside 1001 to 1004 falls through and returns null.
        switch (entity.getLogType()) {
            case 1001:
                return PlayLogReportAgent.from((PlayLogEntity) entity);
            case 1002:
                return PlayQualityLogReportAgent.from((PlayQualityLogEntity) entity);
            case 1003:
                return TrackStLogReportAgent.from((TrackStLogEntity) entity);
            case 1004:
                return EventLogAgent.from((EventLogEntity) entity);
        }
        return null;
    }
}
