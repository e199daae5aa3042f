/*
 * Holds the values for one report, such as the audio id, quality, CDN, country code, duration and
 * user attributes, and cannot be changed after it is made. Instances come from the nested Builder,
 * which requires the audio id and leaves every other field optional. Fields not set stay null, and
 * durationSpec stays 0. The spec can cross process boundaries as a Parcelable. The Parcel
 * constructor reads the fields back in exactly the order writeToParcel writes them.
 */
package com.naver.audio.logreport.audioplatform;

import android.os.Parcel;
import android.os.Parcelable;

import com.naver.playback.logreport.LogReportSpec;

/**
 * 디바이스/이벤트 등의 로그 세부 스펙
 */
public class AudioPlatformLogReportSpec extends LogReportSpec {

    private final String audioId;
    private final String audioQuality;
    private final String cdn;
    private final String cc;
    private final long durationSpec;
    private final String uid;
    private final String age;
    private final String gender;
    private final String extra;

    /**
     * Copies the builder's current values, so calling a setter on the builder after build does not
     * change this spec.
     */
    private AudioPlatformLogReportSpec(Builder builder) {
        this.audioId = builder.audioId;
        this.audioQuality = builder.audioQuality;
        this.cdn = builder.cdn;
        this.cc = builder.cc;
        this.durationSpec = builder.durationSpec;
        this.uid = builder.uid;
        this.age = builder.age;
        this.gender = builder.gender;
        this.extra = builder.extra;
    }

    /**
     * The reads must stay in the same order and use the same types as writeToParcel. Moving or
     * adding one field without changing the other shifts every later value.
     */
    private AudioPlatformLogReportSpec(Parcel parcel) {
        this.audioId = parcel.readString();
        this.audioQuality = parcel.readString();
        this.cdn = parcel.readString();
        this.cc = parcel.readString();
        // durationSpec is the only long, and it sits between cc and uid. Reading it in a different
        // position would take string data as the number.
        this.durationSpec = parcel.readLong();
        this.uid = parcel.readString();
        this.age = parcel.readString();
        this.gender = parcel.readString();
        this.extra = parcel.readString();
    }

    public String getAudioId() {
        return audioId;
    }

    public String getAudioQuality() {
        return audioQuality;
    }

    public String getCdn() {
        return cdn;
    }

    public String getCc() {
        return cc;
    }

    public long getDurationSpec() {
        return durationSpec;
    }

    public String getUid() {
        return uid;
    }

    public String getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }

    public String getExtra() {
        return extra;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order is audioId, audioQuality, cdn, cc, durationSpec, uid, age, gender and
        // extra. The Parcel constructor depends on this order.
        parcel.writeString(audioId);
        parcel.writeString(audioQuality);
        parcel.writeString(cdn);
        parcel.writeString(cc);
        parcel.writeLong(durationSpec);
        parcel.writeString(uid);
        parcel.writeString(age);
        parcel.writeString(gender);
        parcel.writeString(extra);
    }

    public static final Parcelable.Creator<AudioPlatformLogReportSpec> CREATOR = new Parcelable.Creator<AudioPlatformLogReportSpec>() {
        @Override
        public AudioPlatformLogReportSpec createFromParcel(Parcel parcel) {
            return new AudioPlatformLogReportSpec(parcel);
        }

        @Override
        public AudioPlatformLogReportSpec[] newArray(int i) {
            return new AudioPlatformLogReportSpec[i];
        }
    };

    @Override
    public String toString() {
        // String fields are shown in single quotes. A null field prints as 'null', so an unset
        // value looks different from a missing key.
        return "AudioPlatformLogReportSpec{" +
                "audioId='" + audioId + '\'' +
                ", audioQuality='" + audioQuality + '\'' +
                ", cdn='" + cdn + '\'' +
                ", cc='" + cc + '\'' +
                ", durationSpec=" + durationSpec +
                ", uid='" + uid + '\'' +
                ", age='" + age + '\'' +
                ", gender='" + gender + '\'' +
                ", extra='" + extra + '\'' +
                '}';
    }

    /**
     * Only audioId is required, through the constructor. Each setter returns the same builder so
     * that calls can be chained.
     */
    public static class Builder {

        private final String audioId;
        private String audioQuality;
        private String cdn;
        private String cc;
        /**
         * Stays 0 unless setDurationSpec is called.
         */
        private long durationSpec;
        private String uid;
        private String age;
        private String gender;
        private String extra;

        public Builder(String audioId) {
            this.audioId = audioId;
        }

        public Builder setAudioQuality(String value) {
            this.audioQuality = value;
            return this;
        }

        public Builder setCdn(String value) {
            this.cdn = value;
            return this;
        }

        public Builder setCc(String value) {
            this.cc = value;
            return this;
        }

        public Builder setDurationSpec(long value) {
            this.durationSpec = value;
            return this;
        }

        public Builder setUid(String value) {
            this.uid = value;
            return this;
        }

        public Builder setAge(String value) {
            this.age = value;
            return this;
        }

        public Builder setGender(String value) {
            this.gender = value;
            return this;
        }

        public Builder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        /**
         * Each call makes a separate spec from the builder's current values, so one builder can
         * produce several specs.
         */
        public AudioPlatformLogReportSpec build() {
            return new AudioPlatformLogReportSpec(this);
        }
    }
}
