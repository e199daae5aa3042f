/*
 * Builds the two log report agents for a target. It can be passed through a Parcel without
 * carrying any state.
 */
package com.naver.audio.logreport.navermusic;

import android.os.Parcel;
import android.os.Parcelable;

import com.naver.playback.logreport.LogReportAgent;
import com.naver.playback.logreport.LogReportAgentsFactory;
import com.naver.playback.logreport.LogReportDao;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class NaverMusicLogAgentsFactory extends LogReportAgentsFactory {

    /**
     * Reading from a Parcel always yields a fresh factory, consistent with writeToParcel writing
     * nothing.
     */
    public static final Parcelable.Creator<NaverMusicLogAgentsFactory> CREATOR =
            new Parcelable.Creator<NaverMusicLogAgentsFactory>() {
                public NaverMusicLogAgentsFactory createFromParcel(Parcel in) {
                    return new NaverMusicLogAgentsFactory();
                }

                public NaverMusicLogAgentsFactory[] newArray(int size) {
                    return new NaverMusicLogAgentsFactory[size];
                }
            };

    @Override
    public List<LogReportAgent> createLogReportAgents(LogReportDao dao, long targetId) {
        List<LogReportAgent> list = new ArrayList<>();

        // Each agent gets its own key, produced by the DAO from a random UUID, and both share the
        // same targetId; the track agent is listed first.
        list.add(new TrackStLogReportAgent(dao.generateNewKey(UUID.randomUUID().toString()), targetId));
        list.add(new EventLogAgent(dao.generateNewKey(UUID.randomUUID().toString()), targetId));

        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
