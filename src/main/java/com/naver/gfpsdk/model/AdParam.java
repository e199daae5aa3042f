package com.naver.gfpsdk.model;

import android.net.Uri;

import com.naver.gfpsdk.AdManager;
import com.naver.gfpsdk.util.CollectionUtils;
import com.naver.gfpsdk.util.Joiner;
import com.naver.gfpsdk.util.StringUtils;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Request targeting values. Publisher fields come from the Builder. Device language, ad ID and
 * opt-out flag are always taken from AdManager when the instance is built, and device location is
 * taken when AdManager has one.
 */
public class AdParam implements Serializable {

    public enum Gender {
        /** 남성 */
        MALE("M"),
        /** 여성 */
        FEMALE("F"),
        /** 알수없음 */
        UNKNOWN("O");

        /**
         * Single-letter code sent in requests. toString returns it, so string concatenation yields
         * M, F or O.
         */
        String code;

        Gender(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        @Override
        public String toString() {
            return code;
        }
    }

    Param param;

    /**
     * build() hands this same object to AdParam, so later Builder calls also change an AdParam
     * that was already built.
     */
    private static final class Param implements Serializable {

        /** Ad Unit ID */
        private String adUnitId;
        /** 19xx,20xx form */
        private Integer yob;
        /** M, F, O */
        private Gender gender;
        /** 국가코드 */
        private String country;
        /** 기기언어 */
        private String dl;
        /** User Location latitude */
        private Double ult;
        /** User Location longitude */
        private Double uln;
        /** Device Location latitude */
        private Double dlt;
        /** Device Location longitude */
        private Double dln;
        /** 기기 고유값 (기기식별자) */
        private String dct;
        /** 기기 고유값 (기기식별자) */
        private String dip;

        /** User ID */
        private String uid;
        /** User parameters */
        private Map<String, String> userParam;
        /** 기기Ad ID */
        private String adId;
        /** OPT-OUT Flag 1: limit ad tracking enabled, 0: disabled */
        private int optOut;
        /** Referer page Url */
        private String refererPageUrl;
        /** Current page Url */
        private String currentPageUrl;
        /** Publisher Keywords */
        private Set<String> keywords;

    }

    public static final class Builder {

        Param param = new Param();

        public Builder() {
            // Both collections start non-null, so getUserParam and getKeywords return empty
            // collections when nothing is added.
            param.userParam = new HashMap<>();
            param.keywords = new HashSet<>();
        }

        /**
         * Naver 에서 부여하는 고유한 값
         *
         * <p>ex) setAdUnitId("mkrpb_t01");</p>
         * @param adUnitId
         * @return
         */
        public Builder setAdUnitId(String adUnitId) {
            param.adUnitId = adUnitId;
            return this;
        }

        /**
         * 사용자 나이 정보
         * @param age
         * @return
         */
        public Builder setAge(Integer age) {
            // Despite its name, this variable is the current calendar year. Birth year is that
            // year minus age, ignoring whether the birthday has passed. A null age throws
            // NullPointerException on unboxing.
            int birthYear = Calendar.getInstance().get(Calendar.YEAR);
            param.yob = birthYear - age;
            return this;
        }

        /**
         * 사용자 생년 (YYYY)
         * @param yearOfBirth
         * @return
         */
        public Builder setYob(Integer yearOfBirth) {
            param.yob = yearOfBirth;
            return this;
        }

        /**
         * 사용자 성별 정보
         * @param gender
         * @return
         */
        public Builder setGender(Gender gender) {
            param.gender = gender;
            return this;
        }

        /**
         * 국가 코드 정보
         * @param country KR, US, etc.
         * @return
         */
        public Builder setCountry(String country) {
            param.country = country;
            return this;
        }

        /**
         * 사용자의 고유한 값
         * @param uid
         * @return
         */
        public Builder setUid(String uid) {
            param.uid = uid;
            return this;
        }

        /**
         * 사용자 정의 정보 설정 맵 형태로 관리된다.
         * @param userParam
         * @return
         */
        public Builder setUserParam(Map<String, String> userParam) {
            // Input that CollectionUtils reports empty adds nothing. Entries are merged through
            // addUserParam, so earlier entries stay unless a key repeats.
            if (CollectionUtils.isEmpty(userParam)) {
                userParam = new HashMap<>();
            }

            for (Map.Entry<String, String> kv : userParam.entrySet()) {
                addUserParam(kv.getKey(), kv.getValue());
            }
            return this;
        }

        /**
         * 사용자 정의 정보를 추가한다.
         * @param key - name
         * @param value - description
         * @return
         */
        public Builder addUserParam(String key, String value) {

            if (param.userParam == null) {
                param.userParam = new HashMap<>();
            }

            // Pairs with a blank key or value are dropped. Both parts are stored URI-encoded, so
            // ':' and ',' inside them become %3A and %2C and cannot break getUserParameter.
            if (StringUtils.isNotBlank(key) && StringUtils.isNotBlank(value)) {
                param.userParam.put(Uri.encode(key), Uri.encode(value));
            }

            return this;
        }

        /**
         * 사용자 위치 정보
         *
         * @param latitude 위도
         * @param longitude 경도
         * @return
         */
        public Builder setUserLocation(Double latitude, Double longitude) {
            param.ult = latitude;
            param.uln = longitude;
            return this;
        }

        /**
         * Page url 정보(현재 Page)
         * @param currentPageUrl
         * @return
         */
        public Builder setCurrentPageUrl(String currentPageUrl) {
            param.currentPageUrl = currentPageUrl;
            return this;
        }

        /**
         * Page url 정보(이전 Page)
         * @param refererPageUrl
         * @return
         */
        public Builder setRefererPageUrl(String refererPageUrl) {
            param.refererPageUrl = refererPageUrl;
            return this;
        }

        /**
         * 매체 주제에 대한 키워드 Url에 따른 광고 Matching 기능을 위한 Publisher Keywords
         * ex) "유행","정치","여행지"
         * @return
         */
        public Builder setKeywords(Set<String> keywords) {
            // Keywords are added to the existing set rather than replacing it, and empty input
            // adds nothing.
            if (CollectionUtils.isEmpty(keywords)) {
                keywords = new HashSet<>();
            }

            for (String keyword : keywords) {
                addKeyword(keyword);
            }

            return this;
        }

        /**
         * 매체 주제에 대한 키워드 Url에 따른 광고 Matching 기능을 위한 Publisher Keywords
         *
         * @return
         */
        public Builder addKeyword(String keyword) {
            if (param.keywords == null) {
                param.keywords = new HashSet<String>();
            }

            // Blank keywords are skipped. Unlike user parameters, keywords are stored without URI
            // encoding, and duplicates collapse in the set.
            if (StringUtils.isNotBlank(keyword)) {
                param.keywords.add(keyword);
            }
            return this;
        }

        public AdParam build() {
            return new AdParam(param);
        }
    }

    private AdParam(Param param) {
        this.param = param;

        // Device values are read once here, so later AdManager changes do not reach this instance.
        // Device latitude and longitude stay null when AdManager has no location.
        AdManager manager = AdManager.getInstance();
        this.param.dl = manager.getLanguage();
        if (manager.getLocation() != null) {
            this.param.dlt = manager.getLocation().getLatitude();
            this.param.dln = manager.getLocation().getLongitude();
        }
        this.param.adId = manager.getAdId();
        this.param.optOut = manager.isLimitAdTrackingEnabled() ? 1 : 0;
    }

    /**
     * Naver 에서 부여하는 고유한 값
     *
     * @return
     */
    public String getAdUnitId() {
        return param.adUnitId;
    }

    /**
     * 사용자 생년 (YYYY)
     *
     * @return
     */
    public Integer getYob() {
        return param.yob;
    }

    /**
     * 사용자 성별 정보
     *
     * @return
     */
    public String getGender() {
        // A gender that was never set is reported as the UNKNOWN code "O", never null.
        return param.gender != null ? param.gender.getCode() : AdParam.Gender.UNKNOWN.getCode();
    }

    /**
     * 국가 코드 정보
     *
     * @return KR, US, etc.
     */
    public String getCountry() {
        return param.country;
    }

    /**
     * 기기 설정 언어
     * @return
     */
    public String getDl() {
        return param.dl;
    }

    /**
     * 사용자 위치 정보(위도)
     *
     * @return
     */
    public Double getUlt() {
        return param.ult;
    }

    /**
     * 사용자 위치 정보(경도)
     *
     * @return
     */
    public Double getUln() {
        return param.uln;
    }

    /**
     * 기기 위치 정보(위도)
     *
     * @return
     */
    public Double getDlt() {
        return param.dlt;
    }

    /**
     * 기기 위치 정보(경도)
     *
     * @return
     */
    public Double getDln() {
        return param.dln;
    }

    /**
     * 기기 고유값(기기식별자)
     */
    public String getDct() {
        return param.dct;
    }

    /**
     * 기기 고유값(기기식별자)
     */
    public String getDip() {
        return param.dip;
    }

    /**
     * 사용자의 고유한 값
     *
     * @return
     */
    public String getUid() {
        return param.uid;
    }


    /**
     * 기기 AdId 정보
     * @return
     */
    public String getAdId() {
        return param.adId;
    }

    /**
     * 기기 AdId Optout 정보
     * @return
     */
    public int getOptOut() {
        return param.optOut;
    }

    /**
     * Referer Page URL 정보
     * @return
     */
    public String getRefererPageUrl() {
        // The URL is encoded on every read, and an unset URL yields an empty string rather than
        // null.
        return param.refererPageUrl != null ? Uri.encode(param.refererPageUrl) : "";
    }

    /**
     * Current Page URL 정보
     * @return
     */
    public String getCurrentPageUrl() {
        return param.currentPageUrl != null ? Uri.encode(param.currentPageUrl) : "";
    }

    /**
     * 매체 주제에 대한 키워드
     *
     * <pre>
     *  Page url 에 따른 광고 Matching을 위한 Publisher Keywords
     *  ex) "유행","정치","여행지"
     * </pre>
     *
     * @return
     */
    public Set<String> getKeywords() {
        // Returns the held set itself, so changes by the caller alter this AdParam.
        return param.keywords;
    }

    /**
     * 사용자 정의 정보 설정
     * @return
     */
    public Map<String, String> getUserParam() {
        return param.userParam;
    }
    public String getUserParameter(){
        if(param.userParam != null){
            // The output uses ':' between key and value and ',' between entries, e.g. {a=1, b=2}
            // gives "a:1,b:2". Entry order follows HashMap iteration.
            return Joiner.on(',')
                    .withKeyValueSeparator(":")
                    .join(param.userParam);
        }
        return "";
    }

}
