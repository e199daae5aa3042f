/*
 * Builds a new batch of three report agents in a fixed order: play, play quality and event. Each
 * agent gets its own key, made by passing a fresh random UUID to the DAO's generateNewKey, and all
 * three share the same durationSpec. The factory holds no state, so parceling writes nothing and
 * CREATOR simply makes a new instance.
 */
package com.naver.audio.logreport.audioplatform;

import android.os.Parcel;
import android.os.Parcelable;

import com.naver.audio.logreport.navermusic.EventLogAgent;
import com.naver.playback.logreport.LogReportAgent;
import com.naver.playback.logreport.LogReportAgentsFactory;
import com.naver.playback.logreport.LogReportDao;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 전송할 로그 엔티티를 생산하는 팩토리.
 */
public class AudioPlatformLogAgentsFactory extends LogReportAgentsFactory {

    @Override
    public List<LogReportAgent> createLogReportAgents(LogReportDao dao, long durationSpec) {
        // A new list and new keys are made on each call, so two calls never share agents.
        List<LogReportAgent> agentList = new ArrayList<>();

        // play
        String key = dao.generateNewKey(UUID.randomUUID().toString());
        LogReportAgent agent = new PlayLogReportAgent(key, durationSpec);
        agentList.add(agent);

        // playquality
        key = dao.generateNewKey(UUID.randomUUID().toString());
        agent = new PlayQualityLogReportAgent(key, durationSpec);
        agentList.add(agent);

        // eventlog
        key = dao.generateNewKey(UUID.randomUUID().toString());
        agent = new EventLogAgent(key, durationSpec);
        agentList.add(agent);

        return agentList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // do nothing
    }

    /**
     * Rebuilds the factory without reading from the parcel, which matches writeToParcel writing
     * nothing.
     */
    public static final Parcelable.Creator CREATOR =
            new Parcelable.Creator() {

                @Override
                public AudioPlatformLogAgentsFactory createFromParcel(Parcel parcel) {
                    return new AudioPlatformLogAgentsFactory();
                }

                @Override
                public AudioPlatformLogAgentsFactory[] newArray(int i) {
                    return new AudioPlatformLogAgentsFactory[i];
                }
            };
}
