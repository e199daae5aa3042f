package com.nhn.android.nbooks.constants;

import com.naver.android.books.v2.comment.Ticket;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ServerAPIConstants {
    
    /**
     * Server environments the build can target; each URL builder below maps these values to hosts,
     * and values a switch does not list fall to its default branch.
     */
    public enum HostType {
        DEV,
        QA,
        CBT,
        DEV_GATEWAY,
        BETA_GATEWAY,
        GATEWAY,
        STAGING_NON_GATEWAY,
        STAGING,
        ASSETS,
        DEV2,
    };

    /**
     * DRM type codes carried as plain strings.
     */
    public static final String NO_DRM_TYPE = "NODRM";
    public static final String TALSARA_DRM_TYPE = "TALSARA";
    public static final String DALRINEX_DRM_TYPE = "DALRINEX";
    public static final String NONE_DRM_TYPE = "NONE";
    
    /**
     * Unlike the other parameters, this one starts with '?', so it is appended directly to an
     * image URL that has no query string yet.
     */
    public static final String PARAM_THUMBNAIL_194 = "?type=m194";
    /**
     * Templates containing a format specifier are meant for String.format; a %d template needs an
     * integral argument, e.g. String.format(PARAM_CONTENTS_NO_FORMAT, 42) gives contentsNo=42.
     */
    public static final String PARAM_CONTENTS_NO_FORMAT = "contentsNo=%d";
    public static final String PARAM_PRODUCT_TYPE_CODE_FORMAT = "productTypeCode=%s";
    public static final String PARAM_SEQUENCE = "sequence=%s";
    /**
     * Templates without a specifier are prefixes that the caller completes by concatenation; both
     * deviceId forms yield the same text.
     */
    public static final String PARAM_DEVICE_ID = "deviceId=";
    public static final String PARAM_DEVICE_ID_FORMAT = "deviceId=%s";
    public static final String PARAM_AUTHOR_ID = "authorId=";
    public static final String PARAM_AUTHOR_ID_FORMAT = "authorId=%d";
    /**
     * Formats the score with exactly one decimal, so 4.0 becomes score=4.0; String.format uses the
     * default locale, which decides the decimal separator.
     */
    public static final String PARAM_SCORE_FORMAT = "score=%.1f";
    public static final String PARAM_LAST_UPDATE_FORMAT = "lastUpdate=%s";
    public static final String PARAM_SCRAP_LAST_UPDATE_FORMAT = "scrapLastUpdate=%s";
    public static final String PARAM_IS_LICENSE_ERROR_RESULT = "isLicenseErrorResult=%s";
    public static final String PARAM_IS_CORRECT_LICENSE_CHECK = "isCorrectLicenseCheck=%s";
    public static final String PARAM_ALL_VOLUME_FEE_FREE_FORMAT = "allVolumeFeeFree=%s";
    public static final String PARAM_VOLUME_FORMAT = "volume=%d";
    public static final String PARAM_VOLUME_NO_FORMAT = "volumeNo=%d";
    public static final String PARAM_TARGET_NO = "targetNo=%d";
    public static final String PARAM_TARGET_TYPE = "targetType=%s";
    public static final String PARAM_RECENT_READ_PERCENT_FORMAT = "recentReadPercent=%d";
    public static final String PARAM_RECENT_PAGE = "recentPage=";
    public static final String PARAM_TERMINATION = "termination=%s";
    public static final String PARAM_IS_LAST_FORMAT = "isLast=%s";
    public static final String PARAM_TOP100_TYPE_CODE = "top100TypeCode=%s";
    public static final String PARAM_TYPE_FORMAT = "type=%s";
    public static final String PARAM_SERVICE_TYPE_FORMAT = "serviceType=%s";
    public static final String PARAM_NOVEL_SERIAL_CATEGORY_TYPE_FORMAT = "novelSerialCategoryType=%s";
    public static final String PARAM_SERVICE_TYPE_FORMAT2 = "serviceType=";
    public static final String PARAM_SORT_FORMAT = "order=%s";
    public static final String PARAM_CATEGORY_TYPE_FORMAT = "categoryType=%s";
    public static final String PARAM_SEARCH_TYPE_FORMAT = "searchType=%s";
    public static final String PARAM_QUERY_FORMAT = "query=%s";
    public static final String PARAM_IS_LOGIN_FORMAT = "isLogin=%s";
    public static final String PARAM_IS_EBOOK_XML_STYLE_FORMAT = "isEbookXmlStyle=%s";
    public static final String PARAM_CONTENTS_PAYMENT_TYPE_FORMAT = "contentsPaymentType=%s";
    public static final String PARAM_GENRE_NO_FORMAT = "genreNo=";
    public static final String PARAM_PREMIUM_YN_FORMAT = "premiumYn=%s";
    public static final String PARAM_COLLECTION_SEQUENCE_FORMAT = "collectionSequence=";
    public static final String PARAM_SEARCH_EXIST_VISIBILITY_CONDITION_FORMAT = "existVisiblityCondition=%s";
    public static final String PARAM_START_FORMAT = "start=%d";
    public static final String PARAM_DISPLAY_FORMAT = "display=%d";
    public static final String PARAM_APP_VERSION_CODE_FORMAT = "appVersionCode=%d";
    public static final String PARAM_PID = "pid=%s";
    public static final String PARAM_PUSH_DEVICE_TYPE = "pushDeviceType=";
    public static final String PARAM_MANNER_ON_OFF = "mannerOnOff=";
    public static final String PARAM_MANNER_START_TIME = "mannerStartTime=";
    public static final String PARAM_MANNER_END_TIME = "mannerEndTime=";
    public static final String PARAM_TAG_SEQUENCE_FORMAT = "tagSeq=";
    public static final String PARAM_TAG_SEQUENCES_FORMAT = "tagSeqs=";
    public static final String PARAM_REGISTRATION_STORE = "registrationStore=";
    public static final String PARAM_WITH_COUPON_INFO = "withCouponInfo=%s";
    public static final String PARAM_WITH_FREETICKET_INFO = "withFreeticketInfo=%s";
    public static final String PARAM_USABLE_FREEPASS_FORMAT = "usableFreePass=%s";
    public static final String PARAM_INCLUDE_PACKAGE_EVENT = "includePackageEvent=%s";
    public static final String PARAM_INCLUDE_EBOOK_FORMAT = "includeEbook=%s";
    public static final String PARAM_REMOVE_TARGET_NO = "removeTargetNo=";
    public static final String PARAM_CONTENT_ID_FORMAT = "contentId=%d";
    public static final String PARAM_IS_SERVICE_CONTENTS_FILE_TYPE_VIEWER_MODE = "isServiceContentsFileTypeViewerMode=%s";
    public static final String PARAM_CONTENT_ID = "contentId=";
    public static final String PARAM_HDZIP_VIEWER = "contentsFileType=HDZIP";
    public static final String PARAM_EVENT_NO = "eventNo=%d";
    public static final String PARAM_EVENT_NO_FORMAT = "eventNo=";
    public static final String PARAM_SERIAL_TAB_TYPE_FORMAT = "serialTabType=";
    public static final String PARAM_TAB_TYPE_FORMAT = "tabType=";
    public static final String PARAM_IN_APP_SCHEME_VERSION = "schemeVersion=%s";
    public static final String PARAM_IS_PREVIEW = "isPreview=%s";
    public static final String PARAM_CONTENT = "content=";
    public static final String PARAM_BOOKS_STORE = "nbooksStore=";
    public static final String PARAM_SPECIAL_TAB_TYPE_FORMAT = "specialTabType=";
    public static final String PARAM_PUSH_TYPE = "pushType=";
    public static final String PARAM_PUSH_TOKEN = "pushToken=";

    /**
     * Help, inquiry and report pages are fixed constants and do not change with HOST_TYPE.
     */
    public static final String BOOKSAPP_ERROR_REPORT_URL = "https://m.help.naver.com/support/inquiry/input.nhn?categoryNo=5264&serviceNo=5629";
    public static final String NAVER_HELPER_URL = "https://m.help.naver.com/support/service/main.nhn?serviceNo=5629";
    public static final String NAVER_REPORT_URL = "https://m.help.naver.com/support/issue/report.nhn?serviceNo=5629";
    public static final String NAVER_REPORT_URL_OLD = "http://m.help.naver.com/inquiry.nhn?alias=mo_nbooks_app";

    public static final String NAVER_MOBILE_WEB_URL = "http://m.naver.com";
    public static final String NAVER_MOBILE_PRIVACY_STATEMENT_URL = "http://www.naver.com/rules/mobile_privacy.html";
    public static final String NAVERCORP_HOME_URL = "http://www.navercorp.com/ko/index.nhn";
    public static final String NAVER_APP_LIST_URL = "http://mobile.naver.com/application/androidApp.nhn?path=inApp";
    public static final String NAVER_PRIVACY_STATEMENT_URL = "http://www.naver.com/rules/privacy.html";
    public static final String NAVER_PAY_PROVISION_URL = "http://m.pay.naver.com/mobile/provision";
    public static final String NAVER_COMPANY_BUSINESS_NUMBER_URL = "http://www.ftc.go.kr/info/bizinfo/communicationView.jsp?apv_perm_no=2006378010630200692&area1=&area2=&currpage=1&searchKey=01&searchVal=%EC%97%94%EC%97%90%EC%9D%B4%EC%B9%98%EC%97%94&stdate=&enddate=";
    public static final String NAVER_PAYMENT_THEFT_REPORT_URL = "https://m.help.pay.naver.com/mailform.nhn";
    /**
     * The search query text goes right after this prefix; the two suffixes below begin with '&' so
     * they can follow the query as extra parameters.
     */
    public static final String NAVER_DICTIONARY_URL = "https://m.search.naver.com/search.naver?query=";
    public static final String NAVER_DICTIONARY_URL_DIC = "&where=m&sm=mob_lts";
    public static final String NAVER_DICTIONARY_URL_SEARCH = "&where=m&sm=mob_bks";

    public static final String AUTHOR_TYPE_PAINTER = "PAINTER";
    public static final String AUTHOR_TYPE_WRITER = "WRITER";
    public static final String AUTHOR_TYPE_TRANSLATOR = "TRANSLATOR";

    public static final String BOOKS_STORE_CODE = "BOOKSAPP";
    public static final String BOOKS_FULL_STORE_CODE = "BOOKSAPP_FULL";
    public static final String WEBTOON_STORE_CODE = "WEBTOONAPP";

    /**
     * Search targets as consecutive integers from 0 to 4.
     */
    public static final int SEARCH_TARGET_COMIC = 0;
    public static final int SEARCH_TARGET_NOVEL = 1;
    public static final int SEARCH_TARGET_MAGAZINE = 2;
    public static final int SEARCH_TARGET_CATALOG = 3;
    public static final int SEARCH_TARGET_EBOOK = 4;

    public static final String DEVICE_USER_AGENT_ANDROID = "Android";
    public static final String DEVICE_USER_AGENT_IPAD = "iPad";
    public static final String DEVICE_USER_AGENT_IPHONE = "iPhone";

    /**
     * Each value is whatever toString returns for the matching NaverBooksServiceType constant,
     * computed once when this class is initialised.
     */
    public static final String SERVICE_TYPE_COMIC = NaverBooksServiceType.COMIC.toString();
    public static final String SERVICE_TYPE_NOVEL = NaverBooksServiceType.NOVEL.toString();
    public static final String SERVICE_TYPE_MAGAZINE = NaverBooksServiceType.MAGAZINE.toString();
    public static final String SERVICE_TYPE_CATALOG = NaverBooksServiceType.CATALOG.toString();
    public static final String SERVICE_TYPE_EBOOK = NaverBooksServiceType.EBOOK.toString();

    // KPC DomainURL
    private static final String REAL_KPC_DOMAIN = "http://kpc.nbooks.naver.com";
    /**
     * Only getKPCDomainUrl reads these two domains.
     */
    private static final String STAGE_KPC_DOMAIN = "http://stage.kpc.books-api.example";
    
    /**
     * Base hosts returned by getHostName; none of them ends with '/', because callers append paths
     * that begin with '/'.
     */
    private static final String GATEWAY_HOSTNAME = "http://apis.naver.com";
    private static final String STAGING_SERVER = "http://stg.gateway.example";
    private static final String STAGING_NON_GATEWAY_SERVER = "http://stage.books-api.example";

    private static final String DEV_GATEWAY_HOSTNAME = "http://dev.gateway.example";
    private static final String BETA_GATEWAY_HOSTNAME = "http://beta.gateway.example";

    private static final String DEV_HOSTNAME = "http://dev.books-api.example";
    private static final String DEV2_HOSTNAME = "http://dev2.books-api.example";
    private static final String QA_HOSTNAME = "http://qa.books-api.example";
    private static final String CBT_HOSTNAME  = "http://203.0.113.10";

    /**
     * Resolves the API host for the current HOST_TYPE; ASSETS has no case of its own and falls to
     * the default, so it shares the GATEWAY host.
     */
    public static String getHostName() {

        switch (NaverBooksBuild.HOST_TYPE) {
            case DEV:
                return DEV_HOSTNAME;
            case DEV2:
                return DEV2_HOSTNAME;
            case QA:
                return QA_HOSTNAME;
            case CBT:
                return CBT_HOSTNAME;
            case DEV_GATEWAY:
                return DEV_GATEWAY_HOSTNAME;
            case BETA_GATEWAY:
                return BETA_GATEWAY_HOSTNAME;
            case GATEWAY:
                return GATEWAY_HOSTNAME;
            case STAGING:
                return STAGING_SERVER;
            case STAGING_NON_GATEWAY:
                return STAGING_NON_GATEWAY_SERVER;
            default:
                return GATEWAY_HOSTNAME;
        }

    }

    /**
     * Returns the store install page: GATEWAY and both staging types get the live page, every
     * other host type gets the development page.
     */
    public static String getNaverBooksFullInstallUrl() {

        String url = "";

        switch (NaverBooksBuild.HOST_TYPE) {
            case GATEWAY:
            case STAGING:
            case STAGING_NON_GATEWAY:
                url = "http://m.nstore.naver.com/appstore/web/detail.nhn?originalProductId=60310"; // install url
                break;
            default:
                url = "http://dev.m.store.example/appstore/web/detail.nhn?productNo=1166165"; // for development
                break;
        }

        return url;
    }

    /**
     * DEV, DEV2 and DEV_GATEWAY use the stage KPC domain, and every other type uses the real one;
     * both then receive the same license path.
     */
    public static String getKPCDomainUrl() {
        String url = "";

        switch (NaverBooksBuild.HOST_TYPE) {
            case DEV:
            case DEV2:
            case DEV_GATEWAY:
                url = STAGE_KPC_DOMAIN;
                break;
            default:
                url = REAL_KPC_DOMAIN;
                break;
        }

        // Appended after the switch so that both branches end in the same endpoint path.
        url += "/dls/xsynclicense.do";

        return url;
    }

    /**
     * Each constant's name is used verbatim, case included, as the API path segment, so renaming a
     * constant changes the URL it produces.
     */
    public enum APItype {
        top100,
        top100LastUpdate,

        categoryList,
        categoryLastUpdate,
        content2nd,
        searchContent,

        favoriteContentList,
        favoriteContentAdd,
        favoriteContentRemove,

        myInfo,
        productList,
        contentList,
        collectionContentList,

        currentTime,
        freeContentList,
        freeContentLastUpdate,

        /**
         * Starts with a capital letter, and the generated path keeps that capital.
         */
        AuthorOtherContentsList,

        getStarScore,
        addStarScore,
        licenseCheck,
        downloadCountAdd,

        enablePush,
        disablePush,
        setMannerMode,
        getMannerMode,

        favoriteAuthorList,
        favoriteAuthorAdd,
        favoriteAuthorRemove,
        favoriteAuthorDetailList,

        favoriteHashTagAdd,
        favoriteHashTagRemove,
        favoriteHashTagList,

        deviceRegistrationStatus,
        deviceList,
        registerDevice,
        removeDevice,

        favoriteLastUpdate,

        seriesContentsList,

        recentPageInfo,
        recentPageSave,

        contentsPayment,
        freeticketPayment,

        /**
         * ac is used for the auto-complete endpoint on development hosts and nbooksAc on gateway
         * and staging hosts; see getAutoSearchUrl.
         */
        ac,
        nbooksAc,

        myLibraryRemove,
        freePurchase,
        freePassPurchase,
        contentsFreePayment,

        searchAuthor,
        authorContentList,

        scrapSync,
        scrapLastUpdate,

        notification,

        shortURL,

        myLibraryVolumeSyncList,

        contentsView,
        contentsDetail,
        likeItContent,
        likeItContentAdd,
        likeItContentFriendList,
        loginInfo,
        booksPaymentInfo,
        serialContentList,

        downloadVisitEndCoupon,
        unLikeItContent,
        home,

        getUserProfileByCookie,

        eventExhibitionList,
        eventLastUpdate,
        eventContentList,
        defaultContentList,

        trailerResourceList,               // 미리보기
        chargePaymentUrl,
        hashTaggedContentList,             // 해시태그로 검색된 컨텐츠 리스트
        misprintReport,                    // 오타,인식오류 제보

        favoritePushOn,                      //하트 친구 푸시 On
        favoritePushOff,                     //하트 친구 푸시 Off

        packageEventContentList,
        checkContentsPackagePaymentHistory,
        contentsListQuickMenu,
        simpleContentList,
        novelSerialHome,

        timeDealContentList,
        timeDealContentLastUpdate,
        freeFromTodayContentList,          // 오늘 무료
        freeFromTodayLastUpdate,           // 오늘 무료

        // 댓글
        list_comment,
        set_comment,
        delete_comment,
        list_category_comment,
        count_by_object_ids,
        count_by_category_ids,
        vote_comment
    }

    /**
     * APItype declares no toString override, so this returns the constant's declared name.
     */
    private static String getAPIName(APItype type) {
        return type.toString();
    }
    
    /**
     * Builds an API endpoint by joining the host from getHostName with a path whose form depends
     * on HOST_TYPE.
     */
    public static String getUrl(APItype apiType) {

        String urlStr = "";

        // The host comes from getHostName, so for ASSETS it is the GATEWAY host even though the
        // path switch below lists ASSETS separately.
        urlStr = getHostName();

        switch (NaverBooksBuild.HOST_TYPE) {
            case DEV_GATEWAY:
            case BETA_GATEWAY:
            case STAGING:
            case ASSETS:
                // Example: with STAGING and top100, the result is the staging host followed by
                // /nbooks/nbooks/top100.xml.
                urlStr += "/nbooks/nbooks/" + getAPIName(apiType) + ".xml";
                break;
            case GATEWAY:
                // GATEWAY produces the same path as the cases above, only under its own case
                // label.
                urlStr += "/nbooks/nbooks/" + getAPIName(apiType) + ".xml";
                break;
            default:    // 그 외 서버는 /api/*.nhn 경로를 사용한다
                // Example: with DEV and myInfo, the result is the DEV host followed by
                // /api/myInfo.nhn; DEV2, QA, CBT and STAGING_NON_GATEWAY take this branch too.
                urlStr  += "/api/" + getAPIName(apiType) + ".nhn";
                break;
        }

        return urlStr;

    }

    /**
     * Returns one fixed profile endpoint, whatever HOST_TYPE is.
     */
    public static String getUrlForUserProfile() {
        return "https://nid.naver.com/nidapi/getUserProfileByCookie.nhn";
    }

    /*
     * 자동완성 API 주소
     */
    public static String getAutoSearchUrl() {

        // This development value ends with '/' and includes an explicit port, so the default
        // branch appends the bare name ac with no extension.
        String urlStr = "http://dev.books-api.example:11002/";

        switch (NaverBooksBuild.HOST_TYPE) {
            case GATEWAY:
            case STAGING:
            case STAGING_NON_GATEWAY:
                // GATEWAY, both staging types and ASSETS all build the same .json URL from
                // nbooksAc; ASSETS only differs in having its own case label.
                urlStr = "http://apis.naver.com";
                urlStr += "/nbooks/nbooks/" + getAPIName(APItype.nbooksAc) + ".json";
                break;
            case ASSETS:
                urlStr = "http://apis.naver.com";
                urlStr += "/nbooks/nbooks/" + getAPIName(APItype.nbooksAc) + ".json";
                break;
            default:
                // The switch has no break here, but as the last branch it cannot fall through into
                // anything.
                urlStr += getAPIName(APItype.ac);
        }

        return urlStr;

    }

    /**
     * Builds like-it URLs: GATEWAY and both staging types get the production gateway host, all
     * others the development gateway host.
     */
    public static String getLikeItUrl(APItype apiType) {

        String urlStr = "";

        switch (NaverBooksBuild.HOST_TYPE) {
            case GATEWAY:
            case STAGING:
            case STAGING_NON_GATEWAY:
                urlStr = "http://apis.naver.com";
                break;
            default:
                urlStr = "http://dev.gateway.example";
                break;
        }

        // Example: likeItContentAdd gives /nbooks/likeit/common_likeItContentAdd.json under the
        // host chosen above.
        urlStr += "/nbooks/likeit/common_" + getAPIName(apiType) + ".json";

        return urlStr;
    }

    /**
     * Maps comment APItype names to the gateway operation names used in comment URLs.
     */
    private static final Map<String, String> commentApiMap;
    static {
        Map<String, String> aMap = new HashMap<String, String>();

        aMap.put("list_comment", "v0_naver_list_json");
        aMap.put("set_comment", "v0_naver_create_json");
        aMap.put("delete_comment", "v0_naver_delete_json");
        aMap.put("list_category_comment", "v0_naver_list_category_json");
        aMap.put("count_by_object_ids", "v0_naver_count_by_object_ids_json");
        aMap.put("count_by_category_ids", "v0_naver_count_by_category_ids_json");
        aMap.put("vote_comment", "v0_naver_vote_json");

        // Wrapped as unmodifiable, so later put calls throw UnsupportedOperationException and the
        // seven entries stay fixed.
        commentApiMap = Collections.unmodifiableMap(aMap);
    }

    /**
     * Builds a comment endpoint from the chosen base, the ticket's gateway service id and the
     * operation looked up in commentApiMap.
     */
    public static String getCommentApiUrl(Ticket ticket, APItype apiType) {
        StringBuffer sb = new StringBuffer();
        switch (NaverBooksBuild.HOST_TYPE) {
            case GATEWAY:
            case STAGING:
            case STAGING_NON_GATEWAY:
                sb.append("http://apis.naver.com/nbooks/");
                break;
            default:
                sb.append("http://dev.gateway.example/nbooks/");
                break;
        }

        // The lookup key is the enum name. A type with no map entry, such as top100, gets a null
        // result, and StringBuffer.append writes that as the text null inside the URL.
        sb.append(ticket.getApigwServiceId())
                .append("/")
                .append(commentApiMap.get(apiType.toString()))
                .append(".json");

        String urlStr = sb.toString();

        return urlStr;
    }

    /**
     * Returns the comment list page; unlike the other builders, STAGING and STAGING_NON_GATEWAY
     * get a separate beta host instead of the production one.
     */
    public static String getCommentLinkUrl() {
        String urlStr = "";

        switch (NaverBooksBuild.HOST_TYPE) {
            case GATEWAY:
                urlStr = "http://m.bookstore.naver.com";
                break;
            case STAGING:
            case STAGING_NON_GATEWAY:
                urlStr = "http://beta.m.bookstore.example";
                break;
            default:
                urlStr = "http://alpha.m.bookstore.example";
                break;
        }

        urlStr += "/comment/commentList.nhn";

        return urlStr;
    }

    /**
     * Returns the individual report page: production host for GATEWAY and both staging types,
     * development host otherwise.
     */
    public static String getIndividualReportUrl() {

        String urlStr = "";

        switch (NaverBooksBuild.HOST_TYPE) {
            case GATEWAY:
            case STAGING:
            case STAGING_NON_GATEWAY:
                urlStr = "http://srp.naver.com";
                break;
            default:
                urlStr = "http://report-dev.example";
                break;
        }

        urlStr += "/main.nhn";

        return urlStr;
    }
    
    /**
     * server type 2: 개발팀전용. 1: 알파 tnm. 0: 실서버&베타 tnm
     */
    public static int getNoticeManagerServerType() {
        // Only DEV, DEV2, QA and DEV_GATEWAY produce 2. ASSETS, like GATEWAY, falls to 0 through
        // the default branch.
        int ServerType = 0;

        switch (NaverBooksBuild.HOST_TYPE) {
            case GATEWAY:
                ServerType = 0;
                break;
            case CBT:
            case BETA_GATEWAY:
            case STAGING:
            case STAGING_NON_GATEWAY:
                ServerType = 1;
                break;
            case DEV:
            case DEV2:
            case QA:
            case DEV_GATEWAY:
                ServerType = 2;
                break;
            default:
                ServerType = 0;
                break;
        }
        return ServerType;
    }
}
