/*
 * Builds one playback quality log entry for JSON. It holds session and service keys, device and OS
 * details, buffering and timing figures as strings, and a list of per-quality PlayQualityRecord
 * entries under "ql". Values go in through the nested Builder, whose constructor needs sid and
 * aid, and the constructor copies them into final fields. Under class-level NON_EMPTY, null or
 * empty strings and a null or empty ql list are left out, so only fields that were set appear.
 */
package com.naver.audio.service.audioplatform;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;

/**
 * 재생 품질 로그
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonSerialize
public class PlayQualityLog {
    private final String sid;
    private final String aid;
    private final String pv;
    private final String cdn;
    private final String cc;
    private final String d;
    private final String du;
    private final String os;
    private final String osv;
    private final String it;
    private final String st;
    private final String ct;
    private final String ns;
    /**
     * Holds the same list object the builder was given, not a copy, so later changes to that list
     * also change this log and its JSON.
     */
    private final List<PlayQualityRecord> ql;
    private final String pt;
    private final String cip;
    private final String age;
    private final String g;
    private final String uid;
    private final String ucc;
    private final String ua;
    private final String extra;

    /**
     * Public, so new PlayQualityLog(builder) works the same as builder.build(). The builder's
     * current values are copied at that moment.
     */
    public PlayQualityLog(Builder builder) {
        sid = builder.sid;
        aid = builder.aid;
        pv = builder.pv;
        cdn = builder.cdn;
        cc = builder.cc;
        d = builder.d;
        du = builder.du;
        os = builder.os;
        osv = builder.osv;
        it = builder.it;
        st = builder.st;
        ct = builder.ct;
        ns = builder.ns;
        ql = builder.ql;
        pt = builder.pt;
        cip = builder.cip;
        age = builder.age;
        g = builder.g;
        uid = builder.uid;
        ucc = builder.ucc;
        ua = builder.ua;
        extra = builder.extra;
    }

    /**
     * Each getter supplies one JSON field. Renaming a getter renames its key, and removing one
     * drops that field from the output.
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

    public String getCdn() {
        return cdn;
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

    public String getIt() {
        return it;
    }

    public String getSt() {
        return st;
    }

    public String getCt() {
        return ct;
    }

    public String getNs() {
        return ns;
    }

    public String getPt() {
        return pt;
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

    /**
     * Returns the stored list itself, so adding to it changes this log.
     */
    public List<PlayQualityRecord> getQl() {
        return ql;
    }

    public String getUa() {
        return ua;
    }

    public String getDu() {
        return du;
    }

    public String getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        // Prints every field, including nulls; ql prints each record through its own toString.
        return "PlayQualityLog{" +
                "sid='" + sid + '\'' +
                ", aid='" + aid + '\'' +
                ", pv='" + pv + '\'' +
                ", cdn='" + cdn + '\'' +
                ", cc='" + cc + '\'' +
                ", d='" + d + '\'' +
                ", du='" + du + '\'' +
                ", os='" + os + '\'' +
                ", osv='" + osv + '\'' +
                ", it='" + it + '\'' +
                ", st='" + st + '\'' +
                ", ct='" + ct + '\'' +
                ", ns='" + ns + '\'' +
                ", pt='" + pt + '\'' +
                ", cip='" + cip + '\'' +
                ", age='" + age + '\'' +
                ", g='" + g + '\'' +
                ", uid='" + uid + '\'' +
                ", ucc='" + ucc + '\'' +
                ", ua='" + ua + '\'' +
                ", ql=" + ql +
                ", extra='" + extra + '\'' +
                '}';
    }


    /**
     * Gathers values for one PlayQualityLog; only sid and aid are required, through the
     * constructor.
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
        private String cdn;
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
         * 이니셜 버퍼링 시간
         */
        private String it;
        /**
         * 재생 시간
         */
        private String st;
        /**
         * 비디오 길이
         */
        private String ct;
        /**
         * 전체 버퍼 카운트
         */
        private String ns;
        /**
         * 품질별 버퍼타임 기록정보
         */
        private List<PlayQualityRecord> ql;
        /**
         * Playtime Ms  형태로 들어갑니다  예) 2581
         */
        private String pt;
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
         * du and extra are plain text, stored unchanged by their setters.
         */
        private String du;
        private String extra;

        /**
         * There is no null check: a null sid or aid is stored and then left out of the JSON.
         */
        public Builder(String sid, String aid) {
            this.sid = sid;
            this.aid = aid;
        }

        /**
         * Setters overwrite any earlier value and return this, so calls can chain in any order
         * before build.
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

        /**
         * du has no doc text; it appears in the JSON as "du" when non-empty.
         */
        public Builder setDu(String du) {
            this.du = du;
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
         * it, st, ct and ns take text as given, with no parsing, so "120" and "120ms" are both
         * accepted.
         */
        public Builder setIt(String it) {
            this.it = it;
            return this;
        }


        public Builder setSt(String st) {
            this.st = st;
            return this;
        }


        /**
         * Here ct is a String, unlike the float ct in EventRecord, and no format is enforced.
         */
        public Builder setCt(String ct) {
            this.ct = ct;
            return this;
        }


        public Builder setNs(String ns) {
            this.ns = ns;
            return this;
        }


        /**
         * Keeps a reference to the caller's list. An empty list counts as empty and is omitted
         * from the JSON.
         */
        public Builder setQl(List<PlayQualityRecord> ql) {
            this.ql = ql;
            return this;
        }


        public Builder setPt(String pt) {
            this.pt = pt;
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


        public Builder setCdn(String cdn) {
            this.cdn = cdn;
            return this;
        }

        public Builder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        /**
         * Makes a new log on each call; ql stays shared between logs built from the same builder.
         */
        public PlayQualityLog build() {
            return new PlayQualityLog(this);
        }
    }
}
