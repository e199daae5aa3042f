/*
 * Builds one playback log entry that is serialized to JSON. The nested Builder's constructor needs
 * sid and aid, the optional setters chain, and build copies the values into a PlayLog with final
 * fields. Every value is a String, numbers included, such as a pt of "2581". The class-level
 * NON_EMPTY rule drops any null or empty string from the output, so unset fields don't appear.
 */
package com.naver.audio.service.audioplatform;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * 재생 로그
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonSerialize
public class PlayLog {
    private final String sid;
    private final String aid;
    private final String pv;
    private final String cc;
    private final String d;
    private final String os;
    private final String osv;
    private final String pt;
    private final String q;
    private final String cip;
    private final String age;
    private final String g;
    private final String uid;
    private final String ucc;
    private final String ua;
    private final String extra;

    /**
     * Private, so a PlayLog comes only from Builder.build; the builder's state at that moment is
     * fixed here.
     */
    private PlayLog(Builder builder) {
        sid = builder.sid;
        aid = builder.aid;
        pv = builder.pv;
        cc = builder.cc;
        d = builder.d;
        os = builder.os;
        osv = builder.osv;
        pt = builder.pt;
        q = builder.q;
        cip = builder.cip;
        age = builder.age;
        g = builder.g;
        uid = builder.uid;
        ucc = builder.ucc;
        ua = builder.ua;
        extra = builder.extra;
    }

    /**
     * Jackson reads these public getters to write the fields. Renaming a getter renames its JSON
     * key, and removing one drops that key; getSid writes "sid".
     */
    public String getSid() {
        return sid;
    }

    public String getAid() {
        return aid;
    }

    public String getPv() {
        return pv;
    }

    public String getCc() {
        return cc;
    }

    public String getD() {
        return d;
    }

    public String getOs() {
        return os;
    }

    public String getOsv() {
        return osv;
    }

    public String getPt() {
        return pt;
    }

    public String getQ() {
        return q;
    }

    public String getCip() {
        return cip;
    }

    public String getAge() {
        return age;
    }

    public String getG() {
        return g;
    }

    public String getUid() {
        return uid;
    }

    public String getUcc() {
        return ucc;
    }

    public String getUa() {
        return ua;
    }

    public String getExtra() {
        return extra;
    }

    /**
     * Prints every field, with unset ones shown as null, unlike the JSON, which omits them.
     */
    @Override
    public String toString() {
        return "PlayLog{" +
                "sid='" + sid + '\'' +
                ", aid='" + aid + '\'' +
                ", pv='" + pv + '\'' +
                ", cc='" + cc + '\'' +
                ", d='" + d + '\'' +
                ", os='" + os + '\'' +
                ", osv='" + osv + '\'' +
                ", pt='" + pt + '\'' +
                ", q='" + q + '\'' +
                ", cip='" + cip + '\'' +
                ", age='" + age + '\'' +
                ", g='" + g + '\'' +
                ", uid='" + uid + '\'' +
                ", ucc='" + ucc + '\'' +
                ", ua='" + ua + '\'' +
                ", extra='" + extra + '\'' +
                '}';
    }

    /**
     * Collects values for one PlayLog. sid and aid are final and set only in the constructor. The
     * rest start null and stay out of the JSON unless set to non-empty text.
     */
    public static class Builder {
        /**
         * 세션 키
         */
        private final String sid;
        /**
         * 서비스 고유 정보
         */
        private final String aid;
        /**
         * 플레이어 버전
         */
        private String pv;
        /**
         * 국가코드
         */
        private String cc;
        /**
         * 기기 정보
         */
        private String d;
        /**
         * OS명
         */
        private String os;
        /**
         * OS 버전
         */
        private String osv;
        /**
         * Playtime Ms  형태로 들어갑니다  예) 2581
         */
        private String pt;
        /**
         * 컨텐츠 화질 비디오 VOD 고유 정보 비디오 VOD 의 경우 화질 정보가 추가로 들어갑니다.  예) 720p
         */
        private String q;
        /**
         * 사용자 IP
         */
        private String cip;
        /**
         * Age
         */
        private String age;
        /**
         * Gender
         */
        private String g;
        /**
         * Userno
         */
        private String uid;
        /**
         * 사용자의 기기의 국가 정보  예) KR
         */
        private String ucc;
        /**
         * UserAgent
         */
        private String ua;
        /**
         * Free text copied unchanged into the log's extra field.
         */
        private String extra;

        /**
         * Neither argument is checked; a null sid or aid just leaves that key out of the JSON.
         */
        public Builder(String sid, String aid) {
            this.sid = sid;
            this.aid = aid;
        }

        /**
         * Each setter overwrites the earlier value and returns this for chaining, e.g. new
         * Builder(sid, aid).setPv(v).setOs(o).build().
         */
        public Builder setPv(String pv) {
            this.pv = pv;
            return this;
        }

        public Builder setCc(String cc) {
            this.cc = cc;
            return this;
        }

        public Builder setD(String d) {
            this.d = d;
            return this;
        }

        public Builder setOs(String os) {
            this.os = os;
            return this;
        }

        public Builder setOsv(String osv) {
            this.osv = osv;
            return this;
        }

        /**
         * The value is passed through unchanged, with no parsing or range check.
         */
        public Builder setPt(String pt) {
            this.pt = pt;
            return this;
        }

        public Builder setQ(String q) {
            this.q = q;
            return this;
        }

        public Builder setCip(String cip) {
            this.cip = cip;
            return this;
        }

        public Builder setAge(String age) {
            this.age = age;
            return this;
        }

        public Builder setG(String g) {
            this.g = g;
            return this;
        }

        public Builder setUid(String uid) {
            this.uid = uid;
            return this;
        }

        public Builder setUcc(String ucc) {
            this.ucc = ucc;
            return this;
        }

        public Builder setUa(String ua) {
            this.ua = ua;
            return this;
        }

        public Builder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        /**
         * Each call gives a new PlayLog, so one builder can yield several logs that differ only by
         * the setters called in between.
         */
        public PlayLog build() {
            return new PlayLog(this);
        }
    }
}
