/*
 * Builds request URLs for the book service's server API and hands each one to a worker object that
 * makes the call and reports to a listener the caller supplies. Each public static method either
 * takes a finished URL string or builds one from ServerAPIConstants.getUrl plus query parameters.
 * It then passes the URL through MACManager.getEncryptUrl or
 * MACManagerWrapper.getEncryptUrlWithStoreInfo and calls the worker's request with headers from
 * HttpHeader. Most workers come from getSingleton or getInstance and are shared by every caller,
 * while a few are created new on each call. Methods with a try block print any exception and
 * return false; otherwise the boolean comes from the worker's request.
 */
package com.nhn.android.nbooks.controller;

import old.com.nhn.android.nbooks.controller.PocketViewerServerSyncController;

import android.os.Handler;
import android.text.TextUtils;

import com.naver.android.books.v2.comment.listener.ICommentListener;
import com.naver.android.books.v2.trailer.TrailerType;
import com.naver.android.books.v2.util.MACManagerWrapper;
import com.naver.api.security.client.MACManager;
import com.nhn.android.nbooks.NaverBooksApplication;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.deviceid.DeviceIdRepository;
import com.nhn.android.nbooks.entry.Device;
import com.nhn.android.nbooks.favorite.FavoriteType;
import com.nhn.android.nbooks.listener.IContentDownloadListener;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.listener.ILicenseCheckListener;
import com.nhn.android.nbooks.listener.ILikeItListener;
import com.nhn.android.nbooks.listener.IPushNotiNudgingListener;
import com.nhn.android.nbooks.listener.ISyncListListener;
import com.nhn.android.nbooks.model.AuthorListWorker;
import com.nhn.android.nbooks.model.AuthorOtherContentsListWorker;
import com.nhn.android.nbooks.model.AuthorSearchAuthorListWorker;
import com.nhn.android.nbooks.model.AuthorSearchContentListWorker;
import com.nhn.android.nbooks.model.CategoryListWorker;
import com.nhn.android.nbooks.model.ChargePaymentUrlWorker;
import com.nhn.android.nbooks.model.CommentWorker;
import com.nhn.android.nbooks.model.ContentDownloadWorker;
import com.nhn.android.nbooks.model.ContentLastUpdateWorker;
import com.nhn.android.nbooks.model.ContentListWorker;
import com.nhn.android.nbooks.model.ContentsListQuickMenuWorker;
import com.nhn.android.nbooks.model.ContentsViewWorker;
import com.nhn.android.nbooks.model.CurrentTimeWorker;
import com.nhn.android.nbooks.model.DetailContentWorker;
import com.nhn.android.nbooks.model.DeviceIdUpdateWorker;
import com.nhn.android.nbooks.model.DeviceListWorker;
import com.nhn.android.nbooks.model.DeviceRegistrationStatusWorker;
import com.nhn.android.nbooks.model.DownloadCouponWorker;
import com.nhn.android.nbooks.model.FavoriteAuthorListWorker;
import com.nhn.android.nbooks.model.FavoriteHashTagListWorker;
import com.nhn.android.nbooks.model.FavoriteListWorker;
import com.nhn.android.nbooks.model.FreeCompositelyPayWorker;
import com.nhn.android.nbooks.model.FreePassPurchasePayWorker;
import com.nhn.android.nbooks.model.HomeContentsWorker;
import com.nhn.android.nbooks.model.LicenseCheckWorker;
import com.nhn.android.nbooks.model.LikeItWorker;
import com.nhn.android.nbooks.model.MisprintContentListWorker;
import com.nhn.android.nbooks.model.MsgWorker;
import com.nhn.android.nbooks.model.MyLibrarySyncListWorker;
import com.nhn.android.nbooks.model.OnlineLibraryRemoveSyncWorker;
import com.nhn.android.nbooks.model.OnlineLibraryRemoveWorker;
import com.nhn.android.nbooks.model.OnlineStorePromotionListWorker;
import com.nhn.android.nbooks.model.PackageEventContentListWorker;
import com.nhn.android.nbooks.model.PaymentInfoWorker;
import com.nhn.android.nbooks.model.PreloadContentListWorker;
import com.nhn.android.nbooks.model.PreviewDownloadWorker;
import com.nhn.android.nbooks.model.ProductListWorker;
import com.nhn.android.nbooks.model.PushNotiMannerModeWorker;
import com.nhn.android.nbooks.model.PushNotiNudgingWorker;
import com.nhn.android.nbooks.model.PushNotificationWorker;
import com.nhn.android.nbooks.model.RecentPageInfoWorker;
import com.nhn.android.nbooks.model.RecentPageSaveWorker;
import com.nhn.android.nbooks.model.RecommendContentListWorker;
import com.nhn.android.nbooks.model.ScrapSyncListWorker;
import com.nhn.android.nbooks.model.SearchTotalListWorker;
import com.nhn.android.nbooks.model.SeriesContentListWorker;
import com.nhn.android.nbooks.model.SnsShortUrlWorker;
import com.nhn.android.nbooks.model.StarRatingWorker;
import com.nhn.android.nbooks.model.TrailerContentsResourceListWorker;
import com.nhn.android.nbooks.model.UserProfileByCookieWorker;
import com.nhn.android.nbooks.sns.SNSType;
import old.com.nhn.android.nbooks.utils.StringUtils;
import old.com.nhn.android.nbooks.viewer.data.SyncData;
import com.nhncorp.nelo2.android.NeloLog;

import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

/**
 * 서버 API 요청 URL을 만들어 암호화한 뒤 해당 Worker에 요청을 넘기는 정적 메소드 모음입니다.
 */
public class RequestHelper {

    public static final String TAG = "RequestHelper";

    /**
     * Returns false without reaching the worker when urlString is null or empty, because
     * TextUtils.isEmpty is true for both. Otherwise the result is whatever the shared
     * ContentsListQuickMenuWorker returns for the processed URL. The same guard-then-delegate
     * shape repeats in most of the URL-taking methods below; only the URL helper and the worker
     * differ.
     */
    public static boolean requestContentsListQuickMenu(String urlString, IContentListListener contentsListListener) {
        boolean result = false;
        if (!TextUtils.isEmpty(urlString)) {
            try {
                // This method uses the plain MACManager path rather than
                // MACManagerWrapper.getEncryptUrlWithStoreInfo. Each method in this class is fixed
                // to one of the two helpers, so check which one a method uses before copying its
                // body into a new request method.
                String encodeUrl = MACManager
                        .getEncryptUrl(urlString);
                result = ContentsListQuickMenuWorker.getSingleton().request(encodeUrl, contentsListListener,
                        HttpHeader.getProperty());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Same guard as the quick-menu request, but the URL goes through
     * MACManagerWrapper.getEncryptUrlWithStoreInfo and then to the shared SearchTotalListWorker
     * instance.
     */
    public static boolean requestSearchResultList(String urlString, IContentListListener contentsListListener) {
        boolean result = false;
        if (!TextUtils.isEmpty(urlString)) {
            try {
                String encodeUrl = MACManagerWrapper.getEncryptUrlWithStoreInfo(urlString);
                result = SearchTotalListWorker.getSingleton().request(encodeUrl, contentsListListener,
                        HttpHeader.getProperty());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Store-info path with the shared ContentListWorker. requestEventContentList builds its event
     * URL and delegates here, so changing this method also changes event content lists.
     */
    public static boolean requestContentList(String urlString, IContentListListener contentsListListener) {
        boolean result = false;
        if (!TextUtils.isEmpty(urlString)) {
            try {
                String encodeUrl = MACManagerWrapper.getEncryptUrlWithStoreInfo(urlString);
                result = ContentListWorker.getSingleton().request(encodeUrl, contentsListListener,
                        HttpHeader.getProperty());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Unlike most list requests, this one creates a new PreloadContentListWorker on every call, so
     * the worker holds nothing from one call to the next. The URL takes the plain MACManager path.
     */
    public static boolean requestDefaultContentList(String urlString, IContentListListener contentsListListener) {
        boolean result = false;
        if (!TextUtils.isEmpty(urlString)) {
            try {
                String encodeUrl = MACManager
                        .getEncryptUrl(urlString);
                PreloadContentListWorker worker = new PreloadContentListWorker();
                result = worker.request(encodeUrl, contentsListListener, HttpHeader.getProperty());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Store-info path, handed to the shared AuthorOtherContentsListWorker.
     */
    public static boolean requestAuthorOtherContentList(String urlString, IContentListListener contentsListListener) {
        boolean result = false;
        if (!TextUtils.isEmpty(urlString)) {
            try {
                String encodeUrl = MACManagerWrapper.getEncryptUrlWithStoreInfo(urlString);
                result = AuthorOtherContentsListWorker.getSingleton().request(encodeUrl, contentsListListener,
                        HttpHeader.getProperty());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Plain MACManager path with the shared OnlineStorePromotionListWorker. requestHomeContents
     * further down builds its own URL and uses HomeContentsWorker instead.
     */
    public static boolean requestHomeContentList(String urlString, IContentListListener contentsListListener) {
        boolean result = false;
        if (!TextUtils.isEmpty(urlString)) {
            try {
                String encodeUrl = MACManager
                        .getEncryptUrl(urlString);
                result = OnlineStorePromotionListWorker.getSingleton().request(encodeUrl, contentsListListener,
                        HttpHeader.getProperty());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * The shared ContentLastUpdateWorker also serves requestFavoriteLastUpdate,
     * requestScrapLastUpdate, requestTimeDealContentLastUpdate and
     * requestFreeFromTodayContentListLastUpdate. requestEventLastUpdate delegates to this method.
     * All of these last-update calls therefore go through one worker object.
     */
    public static boolean requestContentLastUpdate(String urlString, IContentListListener contentsListListener) {
        boolean result = false;
        if (!TextUtils.isEmpty(urlString)) {
            try {
                String encodeUrl = MACManager
                        .getEncryptUrl(urlString);
                result = ContentLastUpdateWorker.getSingleton().request(encodeUrl, contentsListListener,
                        HttpHeader.getProperty());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Plain MACManager path with the shared RecommendContentListWorker.
     */
    public static boolean requestRecommendContentList(String urlString, IContentListListener contentsListListener) {
        boolean result = false;
        if (!TextUtils.isEmpty(urlString)) {
            try {
                String encodeUrl = MACManager
                        .getEncryptUrl(urlString);
                result = RecommendContentListWorker.getSingleton().request(encodeUrl, contentsListListener,
                        HttpHeader.getProperty());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Store-info path with the shared CategoryListWorker. requestEventExhibitionList builds its
     * URL and delegates here, so event exhibition lists use this worker too.
     */
    public static boolean requestCateoryList(String urlString, IContentListListener contentsListListener) {
        boolean result = false;
        if (!TextUtils.isEmpty(urlString)) {
            try {
                String encodeUrl = MACManagerWrapper.getEncryptUrlWithStoreInfo(urlString);
                result = CategoryListWorker.getSingleton().request(encodeUrl, contentsListListener,
                        HttpHeader.getProperty());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Picks one of two endpoints by service type. serviceType must be non-null, because equals is
     * called on it before the try block; a null throws NullPointerException to the caller instead
     * of returning false.
     */
    public static boolean requestDetailContent(int requestContentId, String serviceType, boolean isLogin,
            IContentListListener contentsListListener) {
        boolean result = false;
        StringBuilder urlStringBuilder = new StringBuilder();
        // COMIC and NOVEL use the contentsDetail endpoint with contentsNo and a fixed HDZIP file
        // type. For example, id 123 with isLogin true builds "<contentsDetail
        // URL>?contentsNo=123&isLogin=true&contentsFileType=HDZIP".
        if (serviceType.equals(NaverBooksServiceType.COMIC.toString())
                || serviceType.equals(NaverBooksServiceType.NOVEL.toString())) {
            urlStringBuilder.append(ServerAPIConstants
                    .getUrl(ServerAPIConstants.APItype.contentsDetail));
            urlStringBuilder.append("?" + String.format("contentsNo=%d", requestContentId));
            urlStringBuilder.append("&" + String.format("isLogin=%s", String.valueOf(isLogin)));
            urlStringBuilder.append("&contentsFileType=HDZIP");
        } else {
            // Every other service type uses content2nd. It sends contentId instead of contentsNo,
            // passes serviceType along and fixes isEbookXmlStyle to true. For example, id 7, type
            // "E" and isLogin false give
            // "?contentId=7&serviceType=E&isLogin=false&isEbookXmlStyle=true".
            urlStringBuilder.append(ServerAPIConstants
                    .getUrl(ServerAPIConstants.APItype.content2nd));
            urlStringBuilder.append("?" + String.format("contentId=%d", requestContentId));
            urlStringBuilder.append("&" + String.format("serviceType=%s", serviceType));
            urlStringBuilder.append("&" + String.format("isLogin=%s", String.valueOf(isLogin)));
            urlStringBuilder.append("&" + String.format("isEbookXmlStyle=%s", String.valueOf(true)));
        }
        try {
            // Both branches share this store-info processing and the shared DetailContentWorker,
            // so only the query differs between the two endpoint choices.
            String encodeUrl = MACManagerWrapper.getEncryptUrlWithStoreInfo(urlStringBuilder.toString());
            result = DetailContentWorker.getSingleton().request(encodeUrl, contentsListListener,
                    HttpHeader.getProperty());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns false at once for an empty URL. Otherwise it sends postBody through a new
     * OnlineLibraryRemoveWorker, using the request overload that takes a body and a trailing true
     * argument.
     */
    public static boolean requestOnlineLibraryRemove(String urlString, String postBody,
            IContentListListener contentsListListener) {
        boolean result = false;
        if (TextUtils.isEmpty(urlString)) {
            return result;
        }

        try {
            String encodeUrl = MACManager
                    .getEncryptUrl(urlString);
            OnlineLibraryRemoveWorker worker = new OnlineLibraryRemoveWorker();
            result = worker.request(encodeUrl, postBody, contentsListListener, HttpHeader.getProperty(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Same empty guard and plain MACManager path as requestOnlineLibraryRemove, but there is no
     * body and a new OnlineLibraryRemoveSyncWorker is created for each call.
     */
    public static boolean requestOnlineLibraryRemoveSync(String urlString, IContentListListener contentsListListener) {
        boolean result = false;
        if (!TextUtils.isEmpty(urlString)) {
            try {
                String encodeUrl = MACManager
                        .getEncryptUrl(urlString);
                OnlineLibraryRemoveSyncWorker worker = new OnlineLibraryRemoveSyncWorker();
                result = worker.request(encodeUrl, contentsListListener, HttpHeader.getProperty());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Uses the shared MsgWorker with the overload that takes a body. requestMsg and
     * requestRemoveDevice reach the same MsgWorker instance without a body, so all three share one
     * worker.
     */
    public static boolean requestFavoriteListRemove(String urlString, String postBody,
            IContentListListener contentsListListener) {
        boolean result = false;
        if (TextUtils.isEmpty(urlString)) {
            return result;
        }

        try {
            String encodeUrl = MACManager
                    .getEncryptUrl(urlString);
            MsgWorker worker = MsgWorker.getSingleton();
            result = worker.request(encodeUrl, postBody, contentsListListener, HttpHeader.getProperty(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Store-info path with the shared FavoriteListWorker; an empty URL returns false.
     */
    public static boolean requestFavoriteListData(String urlString, IContentListListener contentsListListener) {
        boolean result = false;
        if (!TextUtils.isEmpty(urlString)) {
            try {
                String encodeUrl = MACManagerWrapper.getEncryptUrlWithStoreInfo(urlString);
                result = FavoriteListWorker.getSingleton().request(encodeUrl, contentsListListener,
                        HttpHeader.getProperty());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Store-info path with the shared FavoriteAuthorListWorker; an empty URL returns false.
     */
    public static boolean requestFavoriteAuthorListData(String urlString, IContentListListener contentsListListener) {
        boolean result = false;
        if (!TextUtils.isEmpty(urlString)) {
            try {
                String encodeUrl = MACManagerWrapper.getEncryptUrlWithStoreInfo(urlString);
                result = FavoriteAuthorListWorker.getSingleton().request(encodeUrl, contentsListListener,
                        HttpHeader.getProperty());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Store-info path with the shared FavoriteHashTagListWorker; an empty URL returns false.
     */
    public static boolean requestFavoriteHashTagListData(String urlString, IContentListListener contentsListListener) {
        boolean result = false;
        if (!TextUtils.isEmpty(urlString)) {
            try {
                String encodeUrl = MACManagerWrapper.getEncryptUrlWithStoreInfo(urlString);
                result = FavoriteHashTagListWorker.getSingleton().request(encodeUrl, contentsListListener,
                        HttpHeader.getProperty());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Plain MACManager path with the shared MsgWorker and no request body.
     */
    public static boolean requestMsg(String urlString, IContentListListener contentsListListener) {
        boolean result = false;
        if (!TextUtils.isEmpty(urlString)) {
            try {
                String encodeUrl = MACManager
                        .getEncryptUrl(urlString);
                result = MsgWorker.getSingleton().request(encodeUrl, contentsListListener, HttpHeader.getProperty());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * There is no empty check because the base URL comes from ServerAPIConstants. The score is
     * formatted with one decimal place, so 4f gives "score=4.0" and 3.5f gives "score=3.5".
     * Content 42 rated 3.5 builds "?contentsNo=42&score=3.5&serviceType=" followed by the type.
     */
    public static boolean requestAddStarRating(int requestContentId, float score, String serviceType,
            IContentListListener contentsListListener) {
        boolean result = false;
        try {
            String urlString = ServerAPIConstants
                    .getUrl(ServerAPIConstants.APItype.addStarScore);

            StringBuilder paramBuilder = new StringBuilder();
            paramBuilder.append("?");
            paramBuilder.append(String.format("contentsNo=%d", requestContentId));
            paramBuilder.append("&" + String.format("score=%.1f", score));
            paramBuilder.append("&" + String.format("serviceType=%s", serviceType));

            // The parameters are appended to the base URL before processing, so the whole query
            // goes through MACManager.getEncryptUrl. Anything thrown by getUrl, format or the
            // worker lands in the catch and yields false.
            String encodeUrl = MACManager
                    .getEncryptUrl(urlString + paramBuilder);
            StarRatingWorker worker = StarRatingWorker.getSingleton();
            result = worker.request(encodeUrl, contentsListListener, HttpHeader.getProperty());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Uses the same shared StarRatingWorker as requestAddStarRating, with contentsNo as the only
     * parameter; content 42 gives "?contentsNo=42".
     */
    public static boolean requestGetStarScore(int requestContentId, IContentListListener contentsListListener) {
        boolean result = false;
        try {
            String urlString = ServerAPIConstants
                    .getUrl(ServerAPIConstants.APItype.getStarScore);

            StringBuilder paramBuilder = new StringBuilder();
            paramBuilder.append("?");
            paramBuilder.append(String.format("contentsNo=%d", requestContentId));

            String encodeUrl = MACManager
                    .getEncryptUrl(urlString + paramBuilder);
            StarRatingWorker worker = StarRatingWorker.getSingleton();
            result = worker.request(encodeUrl, contentsListListener, HttpHeader.getProperty());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Plain MACManager path with the shared AuthorListWorker; an empty URL returns false.
     */
    public static boolean requestAuthorList(String urlString, IContentListListener contentsListListener) {
        boolean result = false;
        if (!TextUtils.isEmpty(urlString)) {
            try {
                String encodeUrl = MACManager
                        .getEncryptUrl(urlString);
                result = AuthorListWorker.getSingleton().request(encodeUrl, contentsListListener,
                        HttpHeader.getProperty());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Downloads skip URL processing and HttpHeader.getProperty(), and have no try block, so
     * anything the worker throws reaches the caller. The listener is stored on the shared
     * ContentDownloadWorker through a setter rather than passed to request. It is therefore
     * worker-wide state that every download caller shares.
     */
    public static boolean requestContentDownload(int contentId, int volume, String drmType, String contentsFileType,
            URL uri, IContentDownloadListener contentDownloadListener, int contentType) {
        ContentDownloadWorker worker = ContentDownloadWorker.getSingleton();

        worker.setContentDownloadListener(contentDownloadListener);

        // A new map per call holds a single header, User-Agent, taken from
        // HttpHeader.getUserAgentValue. No other HttpHeader properties are sent for downloads.
        HashMap<String, String> requestPropertyMap = new HashMap<String, String>();
        String userAgent = HttpHeader.getUserAgentValue();
        requestPropertyMap.put("User-Agent", userAgent);

        return worker
                .request(contentId, volume, drmType, contentsFileType, uri, requestPropertyMap, contentType);
    }

    //미리보기 다운로드
    public static boolean requestPreviewContentDownload(int contentId, int volume, String drmType, URL uri,
            IContentDownloadListener contentDownloadListener) {
        // Same pattern for previews, using the shared PreviewDownloadWorker and its own listener
        // setter. The worker receives no contentsFileType or contentType.
        PreviewDownloadWorker worker = PreviewDownloadWorker.getSingleton();

        worker.setPreviewContentDownloadListener(contentDownloadListener);

        HashMap<String, String> requestPropertyMap = new HashMap<String, String>();
        String userAgent = HttpHeader.getUserAgentValue();
        requestPropertyMap.put("User-Agent", userAgent);

        return worker.request(contentId, volume, drmType, uri, requestPropertyMap);
    }

    /**
     * Plain MACManager path with the shared ProductListWorker; an empty URL returns false.
     */
    public static boolean requestProductList(String urlString, IContentListListener contentsListListener) {
        boolean result = false;
        if (!TextUtils.isEmpty(urlString)) {
            try {
                String encodeUrl = MACManager
                        .getEncryptUrl(urlString);
                result = ProductListWorker.getSingleton().request(encodeUrl, contentsListListener,
                        HttpHeader.getProperty());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * There is no empty-URL guard. A null urlString throws NullPointerException at toString inside
     * the try, so the exception is printed and false is returned. The worker comes from
     * getInstance, and the body is sent with the trailing true argument.
     */
    public static boolean requestFreePassPurchasePay(String urlString, String postBody,
            IContentListListener contentsListListener) {
        boolean result = false;
        try {
            String encryptedUrl = MACManagerWrapper.getEncryptUrlWithStoreInfo(urlString.toString());
            FreePassPurchasePayWorker worker = FreePassPurchasePayWorker.getInstance();
            result = worker.request(encryptedUrl, postBody, contentsListListener, HttpHeader.getProperty(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same flow as requestFreePassPurchasePay, but the worker is FreeCompositelyPayWorker from
     * getInstance.
     */
    public static boolean requestFreeCompositelyPay(String urlString, String postBody,
            IContentListListener contentsListListener) {
        boolean result = false;
        try {
            String encryptedUrl = MACManagerWrapper.getEncryptUrlWithStoreInfo(urlString.toString());
            FreeCompositelyPayWorker worker = FreeCompositelyPayWorker.getInstance();
            result = worker.request(encryptedUrl, postBody, contentsListListener, HttpHeader.getProperty(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Processes the bare currentTime endpoint with no parameters and hands it to the shared
     * CurrentTimeWorker.
     */
    public static boolean requestCurrentTime(IContentListListener contentsListListener) {
        StringBuilder urlStringBuilder = new StringBuilder();
        urlStringBuilder.append(ServerAPIConstants
                .getUrl(ServerAPIConstants.APItype.currentTime));
        boolean result = false;
        try {
            String encodeUrl = MACManager
                    .getEncryptUrl(urlStringBuilder.toString());
            CurrentTimeWorker worker = CurrentTimeWorker.getSingleton();
            result = worker.request(encodeUrl, contentsListListener, HttpHeader.getProperty());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * schemeVersion is fixed at 12 and formatted with %s, which prints the integer as "12". For
     * example, id 10, volume 3 and isLogin false give
     * "?contentId=10&volume=3&isLogin=false&schemeVersion=12"; requestLicenseCheck sends the same
     * schemeVersion.
     */
    public static boolean requestContentsView(int requestContentId, int volume, boolean isLogin,
            IContentListListener contentsListListener) {
        boolean result = false;
        try {
            String urlString = ServerAPIConstants
                    .getUrl(ServerAPIConstants.APItype.contentsView);
            StringBuilder paramBuilder = new StringBuilder();
            paramBuilder.append("?" + String.format("contentId=%d", requestContentId));
            paramBuilder.append("&" + String.format("volume=%d", volume));
            paramBuilder.append("&" + String.format("isLogin=%s", String.valueOf(isLogin)));
            paramBuilder.append("&" + String.format("schemeVersion=%s", 12));
            String encodeUrl = MACManager
                    .getEncryptUrl(urlString + paramBuilder);
            ContentsViewWorker worker = ContentsViewWorker.getSingleton();
            result = worker.request(encodeUrl, contentsListListener, HttpHeader.getProperty());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The device id, push device type and token are concatenated as given, with no URL encoding,
     * so a null value appears as the text "null". pushType is added only when non-empty. A new
     * PushNotificationWorker handles each call, as in requestDisablePush and requestSetMannerMode.
     */
    public static boolean requestEnablePush(String deviceId, String pushDeviceType, String pushToken,
            String pushType, IContentListListener contentsListListener) {
        StringBuilder urlStringBuilder = new StringBuilder();
        urlStringBuilder.append(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.enablePush));
        urlStringBuilder.append("?deviceId=" + deviceId);
        urlStringBuilder.append("&pushDeviceType=" + pushDeviceType);
        urlStringBuilder.append("&pushToken=" + pushToken);
        if (!TextUtils.isEmpty(pushType))
            urlStringBuilder.append("&pushType=" + pushType);
        boolean result = false;
        try {
            String encodeUrl = MACManagerWrapper.getEncryptUrlWithStoreInfo(urlStringBuilder.toString());
            PushNotificationWorker worker = new PushNotificationWorker();
            result = worker.request(encodeUrl, contentsListListener, HttpHeader.getProperty());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sends only deviceId, plus pushType when non-empty, through the store-info path and a new
     * PushNotificationWorker.
     */
    public static boolean requestDisablePush(String deviceId, String pushType, IContentListListener contentsListListener) {
        StringBuilder urlStringBuilder = new StringBuilder();
        urlStringBuilder.append(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.disablePush));
        urlStringBuilder.append("?deviceId=" + deviceId);
        if (!TextUtils.isEmpty(pushType))
            urlStringBuilder.append("&pushType=" + pushType);

        boolean result = false;
        try {
            String encodeUrl = MACManagerWrapper.getEncryptUrlWithStoreInfo(urlStringBuilder.toString());
            PushNotificationWorker worker = new PushNotificationWorker();
            result = worker.request(encodeUrl, contentsListListener, HttpHeader.getProperty());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * String concatenation prints mannerOnOff as "true" or "false". The start and end times are
     * appended as passed, so both must already be in the form the server expects. The request goes
     * to a new PushNotificationWorker.
     */
    public static boolean requestSetMannerMode(String deviceId, boolean mannerOnOff, String mannerStartTime,
            String mannerEndTime, IContentListListener contentsListListener) {
        StringBuilder urlStringBuilder = new StringBuilder();
        urlStringBuilder.append(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.setMannerMode));
        urlStringBuilder.append("?deviceId=" + deviceId);
        urlStringBuilder.append("&mannerOnOff=" + mannerOnOff);
        urlStringBuilder.append("&mannerStartTime=" + mannerStartTime);
        urlStringBuilder.append("&mannerEndTime=" + mannerEndTime);

        boolean result = false;
        try {
            String encodeUrl = MACManagerWrapper.getEncryptUrlWithStoreInfo(urlStringBuilder.toString());
            PushNotificationWorker worker = new PushNotificationWorker();
            result = worker.request(encodeUrl, contentsListListener, HttpHeader.getProperty());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reads the manner-mode setting for deviceId through a new PushNotiMannerModeWorker, not the
     * PushNotificationWorker used for setting it.
     */
    public static boolean requestGetMannerMode(String deviceId, IContentListListener contentsListListener) {
        StringBuilder urlStringBuilder = new StringBuilder();
        urlStringBuilder.append(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.getMannerMode));
        urlStringBuilder.append("?deviceId=" + deviceId);

        boolean result = false;
        try {
            String encodeUrl = MACManagerWrapper.getEncryptUrlWithStoreInfo(urlStringBuilder.toString());
            PushNotiMannerModeWorker worker = new PushNotiMannerModeWorker();
            result = worker.request(encodeUrl, contentsListListener, HttpHeader.getProperty());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * registrationStore is fixed to BOOKSAPP, the same value requestRegisterDevice sends. This
     * method uses the plain MACManager path, unlike the push methods above, and a new
     * DeviceRegistrationStatusWorker.
     */
    public static boolean requestDeviceRegistrationStatus(String deviceId, IContentListListener contentsListListener) {
        StringBuilder urlStringBuilder = new StringBuilder();
        urlStringBuilder
                .append(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.deviceRegistrationStatus));
        urlStringBuilder.append("?deviceId=" + deviceId);
        urlStringBuilder.append("&registrationStore=BOOKSAPP");

        boolean result = false;
        try {
            String encodeUrl = MACManager
                    .getEncryptUrl(urlStringBuilder.toString());
            DeviceRegistrationStatusWorker worker = new DeviceRegistrationStatusWorker();
            result = worker.request(encodeUrl, contentsListListener, HttpHeader.getProperty());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The deviceList endpoint takes no parameters; a new DeviceListWorker handles each call.
     */
    public static boolean requestDeviceList(IContentListListener contentsListListener) {
        boolean result = false;
        try {
            String urlString = ServerAPIConstants
                    .getUrl(ServerAPIConstants.APItype.deviceList);

            String encodeUrl = MACManager
                    .getEncryptUrl(urlString);
            DeviceListWorker worker = new DeviceListWorker();
            result = worker.request(encodeUrl, contentsListListener, HttpHeader.getProperty());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * newExileDevicewList is read before the try block, so a null list throws NullPointerException
     * to the caller. An empty list simply adds no removeTargetNo parameters.
     */
    public static boolean requestRegisterDevice(String deviceId, List<Device> newExileDevicewList,
            IContentListListener contentsListListener) {
        StringBuilder urlStringBuilder = new StringBuilder();
        urlStringBuilder.append(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.registerDevice));
        urlStringBuilder.append("?deviceId=" + deviceId);
        // Each device adds another removeTargetNo, so the key repeats. Devices numbered 5 and 9
        // give "?deviceId=D&removeTargetNo=5&removeTargetNo=9&registrationStore=BOOKSAPP".
        for (Device device : newExileDevicewList) {
            urlStringBuilder.append("&removeTargetNo=" + device.deviceRegistrationNo);
        }
        urlStringBuilder.append("&registrationStore=BOOKSAPP");

        boolean result = false;
        try {
            String encodeUrl = MACManager
                    .getEncryptUrl(urlStringBuilder.toString());
            DeviceIdUpdateWorker worker = new DeviceIdUpdateWorker();
            result = worker.request(encodeUrl, contentsListListener, HttpHeader.getProperty());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sends type.toString() as the type parameter. A null type throws outside the try. The request
     * goes to the shared ContentLastUpdateWorker with the caller's listener.
     */
    public static boolean requestFavoriteLastUpdate(FavoriteType type, IContentListListener contentsLastUpdateListener) {
        boolean result = false;
        StringBuilder urlStringBuilder = new StringBuilder();
        urlStringBuilder.append(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.favoriteLastUpdate));
        urlStringBuilder.append("?" + String.format("type=%s", type.toString()));
        try {
            String encodeUrl = MACManager
                    .getEncryptUrl(urlStringBuilder.toString());
            ContentLastUpdateWorker worker = ContentLastUpdateWorker.getSingleton();
            result = worker.request(encodeUrl, contentsLastUpdateListener, HttpHeader.getProperty());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reads the saved reading position for a content, with a volume parameter that depends on the
     * service type. The result comes from the shared RecentPageInfoWorker.
     */
    public static boolean requestRecentPageInfo(int contentId, int selectedVolume, String serviceType,
            IContentListListener recentPageInfoListener) {
        boolean result = false;
        StringBuilder urlStringBuilder = new StringBuilder();
        urlStringBuilder.append(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.recentPageInfo));
        urlStringBuilder.append("?" + String.format("contentId=%d", contentId));
        urlStringBuilder.append("&" + String.format("serviceType=%s", serviceType));
        // If StringUtils.isComicNovelServiceType accepts the type, the caller's volume is sent, so
        // volume 5 gives "&volume=5". Types accepted by isEbookMagazineCatalogServiceType always
        // send volume=1 whatever selectedVolume is. Types neither helper accepts send no volume at
        // all.
        if (StringUtils.isComicNovelServiceType(serviceType)) {
            urlStringBuilder.append("&" + String.format("volume=%d", selectedVolume));
        } else if (StringUtils.isEbookMagazineCatalogServiceType(serviceType)) {
            urlStringBuilder.append("&" + String.format("volume=%d", 1));
        }
        try {
            String encodeUrl = MACManager
                    .getEncryptUrl(urlStringBuilder.toString());
            RecentPageInfoWorker worker = RecentPageInfoWorker.getSingleton();
            result = worker.request(encodeUrl, recentPageInfoListener, HttpHeader.getProperty());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Identifiers, the volume rule from requestRecentPageInfo, isLast and recentReadPercent all go
     * in the query string; only recentPage travels in the request body. For example, isLast true
     * at 80 percent appends "&isLast=true&recentReadPercent=80".
     */
    public static boolean requestRecentPageSave(int contentId, int selectedVolume, String serviceType, String deviceId,
            String recentPage, boolean isLast, int recentReadPercent, IContentListListener recentPageSaveListener) {
        StringBuilder urlStringBuilder = new StringBuilder();
        StringBuilder postBodyBuilder = new StringBuilder();
        urlStringBuilder.append(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.recentPageSave));
        urlStringBuilder.append("?" + String.format("contentId=%d", contentId));
        urlStringBuilder.append("&" + String.format("serviceType=%s", serviceType));
        urlStringBuilder.append("&" + String.format("deviceId=%s", deviceId));
        if (StringUtils.isComicNovelServiceType(serviceType)) {
            urlStringBuilder.append("&" + String.format("volume=%d", selectedVolume));
        } else if (StringUtils.isEbookMagazineCatalogServiceType(serviceType)) {
            urlStringBuilder.append("&" + String.format("volume=%d", 1));
        }
        urlStringBuilder.append("&" + String.format("isLast=%s", String.valueOf(isLast)));
        urlStringBuilder.append("&" + String.format("recentReadPercent=%d", recentReadPercent));

        // Body
        if (recentPage != null) {
            postBodyBuilder.append("recentPage=");
            postBodyBuilder.append(URLEncoder.encode(recentPage));
        }

        boolean result = false;
        try {
            String encodeUrl = MACManager
                    .getEncryptUrl(urlStringBuilder.toString());
            RecentPageSaveWorker worker = RecentPageSaveWorker.getSingleton();
            // Uses the shared RecentPageSaveWorker through the overload that takes a body and a
            // trailing true argument.
            result = worker.request(encodeUrl, postBodyBuilder.toString(), recentPageSaveListener,
                    HttpHeader.getProperty(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Applies the same volume rule as requestRecentPageInfo. scrapLastUpdate is form-encoded and
     * added whenever it is non-null, so an empty string still sends "scrapLastUpdate=". The shared
     * ContentLastUpdateWorker reports to scrapSyncListener.
     */
    public static boolean requestScrapLastUpdate(int contentId, int selectedVolume, String serviceType,
            String scrapLastUpdate, IContentListListener scrapSyncListener) {
        boolean result = false;
        StringBuilder urlStringBuilder = new StringBuilder();
        urlStringBuilder.append(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.scrapLastUpdate));
        urlStringBuilder.append("?" + String.format("contentId=%d", contentId));
        if (StringUtils.isComicNovelServiceType(serviceType)) {
            urlStringBuilder.append("&" + String.format("volume=%d", selectedVolume));
        } else if (StringUtils.isEbookMagazineCatalogServiceType(serviceType)) {
            urlStringBuilder.append("&" + String.format("volume=%d", 1));
        }
        if (scrapLastUpdate != null) {
            urlStringBuilder.append("&" + String.format("scrapLastUpdate=%s", URLEncoder.encode(scrapLastUpdate)));
        }

        try {
            String encodeUrl = MACManager
                    .getEncryptUrl(urlStringBuilder.toString());
            result = ContentLastUpdateWorker.getSingleton().request(encodeUrl, scrapSyncListener,
                    HttpHeader.getProperty());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * postData must be non-null, because its fields are read before the try block. The volume rule
     * matches the other scrap and recent-page requests, but uses postData's service type and
     * volume.
     */
    public static boolean requestScrapSync(SyncData postData, String compressPostBody,
            ISyncListListener scrapSyncListener) {
        StringBuilder urlStringBuilder = new StringBuilder();
        urlStringBuilder.append(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.scrapSync));
        urlStringBuilder.append("?" + String.format("contentId=%d", postData.getContentId()));
        if (StringUtils.isComicNovelServiceType(postData.getServiceType())) {
            urlStringBuilder.append("&" + String.format("volume=%d", postData.getVolume()));
        } else if (StringUtils.isEbookMagazineCatalogServiceType(postData.getServiceType())) {
            urlStringBuilder.append("&" + String.format("volume=%d", 1));
        }

        // Only SCRAP_INFO and SCRAP_TERMINATION_INFO add start, display and the form-encoded
        // scrapLastUpdate. Here scrapLastUpdate is skipped when it is empty as well as null,
        // unlike requestScrapLastUpdate, which skips only null. Other sync types send just
        // contentId, the optional volume and compress.
        if (postData.getType() == PocketViewerServerSyncController.SyncType.SCRAP_INFO
                || postData.getType() == PocketViewerServerSyncController.SyncType.SCRAP_TERMINATION_INFO) {
            if (!TextUtils.isEmpty(postData.getScrapLastUpdate()))
                urlStringBuilder.append("&" + String.format("scrapLastUpdate=%s",
                        URLEncoder.encode(postData.getScrapLastUpdate())));

            urlStringBuilder.append("&" + String.format("start=%d", postData.getStart()));
            urlStringBuilder.append("&" + String.format("display=%d", postData.getDisplay()));
        }

        // compress=true is appended for every scrap sync, whichever overload is used below.
        urlStringBuilder.append("&compress=true");
        boolean result = false;
        try {
            String encodeUrl = MACManager
                    .getEncryptUrl(urlStringBuilder.toString());
            ScrapSyncListWorker worker = ScrapSyncListWorker.getSingleton();
            // When compressPostBody is null, the body-less overload is used. Otherwise the body
            // goes through the overload with the trailing true argument. postData is passed to the
            // shared ScrapSyncListWorker in both cases.
            if (compressPostBody == null) {
                result = worker.request(postData, encodeUrl, scrapSyncListener, HttpHeader.getProperty());
            } else {
                result = worker.request(postData, encodeUrl, compressPostBody, scrapSyncListener,
                        HttpHeader.getProperty(), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }

    /**
     * contentsNo is sent under the name contentId. For example, start 1, display 20, type "S" and
     * contentsNo 99 give "?start=1&display=20&serviceType=S&contentId=99".
     */
    public static boolean requestSeriesContentsList(int start, int display, String serviceType, int contentsNo,
            IContentListListener contentsListListener) {
        boolean result = false;
        try {
            final String urlString = ServerAPIConstants
                    .getUrl(ServerAPIConstants.APItype.seriesContentsList);

            StringBuilder paramBuilder = new StringBuilder();
            paramBuilder.append("?" + String.format("start=%d", start));
            paramBuilder.append("&" + String.format("display=%d", display));
            paramBuilder.append("&" + String.format("serviceType=%s", serviceType));
            paramBuilder.append("&" + String.format("contentId=%d", contentsNo));

            String encodeUrl = MACManager
                    .getEncryptUrl(urlString + paramBuilder);
            SeriesContentListWorker worker = SeriesContentListWorker.getSingleton();
            result = worker.request(encodeUrl, contentsListListener, HttpHeader.getProperty());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Plain MACManager path with the shared AuthorSearchAuthorListWorker; an empty URL returns
     * false.
     */
    public static boolean requestSearchAuthorList(String urlString, IContentListListener contentsListListener) {
        boolean result = false;
        if (!TextUtils.isEmpty(urlString)) {
            try {
                String encodeUrl = MACManager
                        .getEncryptUrl(urlString);
                result = AuthorSearchAuthorListWorker.getSingleton().request(encodeUrl, contentsListListener,
                        HttpHeader.getProperty());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Plain MACManager path with the shared AuthorSearchContentListWorker; an empty URL returns
     * false.
     */
    public static boolean requestSearchAuthorContentList(String urlString, IContentListListener contentsListListener) {
        boolean result = false;
        if (!TextUtils.isEmpty(urlString)) {
            try {
                String encodeUrl = MACManager
                        .getEncryptUrl(urlString);
                result = AuthorSearchContentListWorker.getSingleton().request(encodeUrl, contentsListListener,
                        HttpHeader.getProperty());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * The sequence string is inserted without encoding. The Handler is set on the shared
     * PushNotiNudgingWorker before request is called, so it is worker-wide state rather than tied
     * to this one call.
     */
    public static boolean requestNudgingNotification(String nudgingSequene,
            IPushNotiNudgingListener pushNotiNudgingListener, Handler handler) {
        boolean result = false;
        StringBuilder urlStringBuilder = new StringBuilder();
        urlStringBuilder.append(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.notification));
        urlStringBuilder.append("?" + String.format("sequence=%s", nudgingSequene));
        try {
            String encodeUrl = MACManager
                    .getEncryptUrl(urlStringBuilder.toString());
            PushNotiNudgingWorker worker = PushNotiNudgingWorker.getSingleton();
            worker.setHandler(handler);
            result = worker.request(encodeUrl, pushNotiNudgingListener, HttpHeader.getProperty());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The URL carries only contentId; snsType goes to the shared SnsShortUrlWorker as a separate
     * argument with the processed URL.
     */
    public static boolean requestSnsShortUrl(SNSType snsType, int contentId, IContentListListener snsShortUrlListener) {
        boolean result = false;
        StringBuilder urlStringBuilder = new StringBuilder();
        urlStringBuilder.append(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.shortURL));
        urlStringBuilder.append("?" + String.format("contentId=%d", contentId));

        try {
            String encodeUrl = MACManager
                    .getEncryptUrl(urlStringBuilder.toString());
            SnsShortUrlWorker worker = SnsShortUrlWorker.getSingleton();
            result = worker.request(snsType, encodeUrl, snsShortUrlListener, HttpHeader.getProperty());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * A negative volume is only logged: NeloLog.warn records an IllegalArgumentException together
     * with the id and volume, nothing is thrown, and the request still goes out with the negative
     * value. contentType is not put in the URL but is passed to the worker with the id and volume.
     */
    public static boolean requestLicenseCheck(int requestContentId, int selectedVolume, int contentType,
            boolean isPreview, ILicenseCheckListener licenseCheckListener) {
        if (selectedVolume < 0) {
            NeloLog.warn(new IllegalArgumentException("Parameter volume of licecenseCheck API is invalid."), "",
                    "contentId=" + requestContentId + ", volume=" + selectedVolume);
        }

        StringBuilder urlStringBuilder = new StringBuilder();
        urlStringBuilder.append(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.licenseCheck));
        urlStringBuilder.append("?" + String.format("contentId=%d", requestContentId));
        urlStringBuilder.append("&" + String.format("volume=%d", selectedVolume));
        urlStringBuilder.append("&" + String.format("isLicenseErrorResult=%s", String.valueOf(true)));
        urlStringBuilder.append("&" + String.format("isCorrectLicenseCheck=%s", String.valueOf(true)));
        urlStringBuilder.append("&"
                + String.format("isServiceContentsFileTypeViewerMode=%s", String.valueOf(true)));
        urlStringBuilder.append("&" + String.format("isPreview=%s", String.valueOf(isPreview)));

        // The device id is read from DeviceIdRepository with the application context each time
        // this method runs, and goes in as given, after the fixed true flags.
        String deviceId = DeviceIdRepository.getDeviceId(NaverBooksApplication.getContext());
        urlStringBuilder.append("&" + String.format("deviceId=%s", deviceId));
        urlStringBuilder.append("&"
                + String.format("schemeVersion=%s", 12));
        urlStringBuilder.append("&contentsFileType=HDZIP");
        boolean result = false;
        try {
            String encodeUrl = MACManager
                    .getEncryptUrl(urlStringBuilder.toString());
            // The shared LicenseCheckWorker receives the raw id, volume and contentType as well as
            // the processed URL, so it can tie the answer to that content.
            result = LicenseCheckWorker.getSingleton().request(requestContentId, selectedVolume, contentType, encodeUrl,
                    licenseCheckListener, HttpHeader.getProperty());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Plain MACManager path with the shared MyLibrarySyncListWorker, reporting to an
     * ISyncListListener instead of the content-list listener.
     */
    public static boolean requestMyLibraryVolumeSyncList(String urlString, ISyncListListener syncListener) {
        boolean result = false;
        if (!TextUtils.isEmpty(urlString)) {
            try {
                String encodeUrl = MACManager
                        .getEncryptUrl(urlString);
                result = MyLibrarySyncListWorker.getSingleton().request(encodeUrl, syncListener,
                        HttpHeader.getProperty());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * LikeItWorker gets no HttpHeader properties at all. The API type is passed alongside the
     * processed URL for the shared worker to use.
     */
    public static boolean requestLikeItInfo(String urlString, ServerAPIConstants.APItype likeitApiType,
            ILikeItListener likeItListener) {
        boolean result = false;
        if (!TextUtils.isEmpty(urlString)) {
            try {
                String encodeUrl = MACManager
                        .getEncryptUrl(urlString);
                result = LikeItWorker.getSingleton().request(encodeUrl, likeitApiType, likeItListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Uses HttpHeader.getCommentProperty instead of getProperty. The json body and
     * isCompressRequired go unchanged to the shared CommentWorker, along with the comment API
     * type.
     */
    public static boolean requestComment(ServerAPIConstants.APItype commentApiType, String urlString, String json,
            ICommentListener commentListener, boolean isCompressRequired) {
        boolean result = false;
        if (!TextUtils.isEmpty(urlString)) {
            try {
                String encodeUrl = MACManager
                        .getEncryptUrl(urlString);
                result = CommentWorker.getSingleton().request(commentApiType, encodeUrl, json, commentListener,
                        HttpHeader.getCommentProperty(), isCompressRequired);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * @brief 페이퍼번들 충전 충전 정보 얻어오기
     */
    public static boolean requestPaymentInfo(IContentListListener paymentInfoListener) {
        StringBuilder urlStringBuilder = new StringBuilder();
        urlStringBuilder.append(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.booksPaymentInfo));

        boolean result = false;
        try {
            PaymentInfoWorker worker = PaymentInfoWorker.getSingleton();
            String reqUrl = MACManager.getEncryptUrl(urlStringBuilder
                    .toString());
            result = worker.request(reqUrl, paymentInfoListener, HttpHeader.getProperty());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * @brief 방문 종료 점핑 쿠폰 받기
     */
    public static boolean requestDownloadVisitEndCoupon(int requestContentId, boolean isCheckedAutoCoupon,
            IContentListListener contentsListListener) {
        boolean result = false;
        StringBuilder urlStringBuilder = new StringBuilder();
        urlStringBuilder.append(ServerAPIConstants
                .getUrl(ServerAPIConstants.APItype.downloadVisitEndCoupon));
        urlStringBuilder.append("?" + String.format("contentsNo=%d", requestContentId));
        urlStringBuilder.append("&" + String.format("isLogin=%s", String.valueOf(isCheckedAutoCoupon)));
        try {
            String encodeUrl = MACManager
                    .getEncryptUrl(urlStringBuilder.toString());
            DownloadCouponWorker worker = DownloadCouponWorker.getSingleton();
            result = worker.request(encodeUrl, contentsListListener, HttpHeader.getProperty());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * @brief 온라인스토어 홈 컨텐츠 목록
     */
    public static boolean requestHomeContents(String serviceType, int lastEventReadSequence,
            IContentListListener contentsListListener,
            int appVersionCode) {
        boolean result = false;
        StringBuilder urlStringBuilder = new StringBuilder();
        urlStringBuilder.append(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.home));
        urlStringBuilder.append("?" + String.format("serviceType=%s", serviceType));
        urlStringBuilder.append("&" + String.format("appVersionCode=%d", appVersionCode));
        try {
            String encodeUrl = MACManagerWrapper.getEncryptUrlWithStoreInfo(urlStringBuilder.toString());
            HomeContentsWorker worker = HomeContentsWorker.getSingleton();
            result = worker.request(encodeUrl, contentsListListener, HttpHeader.getProperty());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * When novelSerialCategoryType is empty, the bare endpoint is sent with no '?'. The same
     * shared HomeContentsWorker as requestHomeContents handles it.
     */
    public static boolean requestNovelSerialHome(String novelSerialCategoryType, IContentListListener contentsListListener) {
        boolean result = false;
        StringBuilder urlStringBuilder = new StringBuilder();
        urlStringBuilder.append(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.novelSerialHome));
        if (!TextUtils.isEmpty(novelSerialCategoryType)) {
            urlStringBuilder.append("?" + String.format("novelSerialCategoryType=%s", novelSerialCategoryType));
        }
        try {
            String encodeUrl = MACManagerWrapper.getEncryptUrlWithStoreInfo(urlStringBuilder.toString());
            HomeContentsWorker worker = HomeContentsWorker.getSingleton();
            result = worker.request(encodeUrl, contentsListListener, HttpHeader.getProperty());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The URL from getUrlForUserProfile is used without MAC processing, and there is no try block,
     * so exceptions from the worker reach the caller.
     */
    public static boolean requestUserProfileByCookie(IContentListListener contentsListListener) {
        String urlString = ServerAPIConstants.getUrlForUserProfile();
        UserProfileByCookieWorker worker = UserProfileByCookieWorker.getSingleton();
        return worker.request(urlString, contentsListListener, HttpHeader.getProperty());
    }

    /**
     * includePackageEvent is always true, because Boolean.TRUE under %s prints "true".
     */
    public static boolean requestEventExhibitionList(String serviceType, String customParam,
            IContentListListener contentListListener) {
        StringBuilder urlStringBuilder = new StringBuilder();

        urlStringBuilder.append(ServerAPIConstants
                .getUrl(ServerAPIConstants.APItype.eventExhibitionList));

        urlStringBuilder.append("?" + String.format("serviceType=%s", serviceType));
        urlStringBuilder.append("&" + String.format("includePackageEvent=%s", Boolean.TRUE));
        // customParam is appended verbatim, so it must carry its own leading '&'. For example,
        // "&order=new" gives "?serviceType=S&includePackageEvent=true&order=new". The finished URL
        // then goes to requestCateoryList for store-info processing and CategoryListWorker.
        if(!TextUtils.isEmpty(customParam)) {
            urlStringBuilder.append(customParam);
        }
        return requestCateoryList(urlStringBuilder.toString(), contentListListener);
    }

    /**
     * Adds serviceType to the eventLastUpdate endpoint and delegates to requestContentLastUpdate.
     * The result comes from the shared ContentLastUpdateWorker, and any empty check happens there.
     */
    public static boolean requestEventLastUpdate(String serviceType, IContentListListener contentListListener) {
        String urlString = ServerAPIConstants
                .getUrl(ServerAPIConstants.APItype.eventLastUpdate);
        String parameter = "?" + String.format("serviceType=%s", serviceType);
        return requestContentLastUpdate(urlString + parameter, contentListListener);
    }

    /**
     * Store-info path with the shared PackageEventContentListWorker, using eventNo as the only
     * parameter.
     */
    public static boolean requestPackageEventContentList(int eventNo,
            IContentListListener contentListListener) {
        boolean result = false;
        StringBuilder urlStringBuilder = new StringBuilder();

        urlStringBuilder.append(ServerAPIConstants
                .getUrl(ServerAPIConstants.APItype.packageEventContentList));

        urlStringBuilder.append("?" + String.format("eventNo=%d", eventNo));
        try {
            String encodeUrl = MACManagerWrapper.getEncryptUrlWithStoreInfo(urlStringBuilder.toString());
            PackageEventContentListWorker worker = PackageEventContentListWorker.getSingleton();
            result = worker.request(encodeUrl, contentListListener, HttpHeader.getProperty());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * order is inserted as given. The joined URL, for example "?eventNo=12&order=X", is delegated
     * to requestContentList for store-info processing and the shared ContentListWorker.
     */
    public static boolean requestEventContentList(int eventNo, String order, IContentListListener contentListener) {
        String urlString = ServerAPIConstants
                .getUrl(ServerAPIConstants.APItype.eventContentList);
        String parameter1 = "?" + String.format("eventNo=%d", eventNo);
        String parameter2 = "&" + String.format("order=%s", order);
        return requestContentList(urlString + parameter1 + parameter2, contentListener);
    }

    /**
     * targetType.toString() runs before the try block, so a null targetType throws to the caller.
     * Target type T with number 8 gives "?targetType=T&targetNo=8".
     */
    public static boolean requestTrailerContentsResourceList(TrailerType targetType, int targetNo,
            IContentListListener contentListener) {
        boolean result = false;
        StringBuilder urlStrBuilder = new StringBuilder();
        urlStrBuilder.append(ServerAPIConstants
                .getUrl(ServerAPIConstants.APItype.trailerResourceList));

        urlStrBuilder.append("?" + String.format("targetType=%s", targetType.toString()));
        urlStrBuilder.append("&" + String.format("targetNo=%d", targetNo));

        try {
            String url = MACManager
                    .getEncryptUrl(urlStrBuilder.toString());
            TrailerContentsResourceListWorker worker = TrailerContentsResourceListWorker.getSingleton();
            result = worker.request(url, contentListener, HttpHeader.getProperty());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Sends type unencoded to the chargePaymentUrl endpoint through the shared
     * ChargePaymentUrlWorker.
     */
    public static boolean requestChargePaymentUrl(String type, IContentListListener contentListener) {
        boolean result = false;
        StringBuilder urlStringBuilder = new StringBuilder();

        urlStringBuilder.append(ServerAPIConstants
                .getUrl(ServerAPIConstants.APItype.chargePaymentUrl));
        urlStringBuilder.append("?" + String.format("type=%s", type));

        try {
            String encodeUrl = MACManager
                    .getEncryptUrl(urlStringBuilder.toString());
            ChargePaymentUrlWorker worker = ChargePaymentUrlWorker.getSingleton();
            result = worker.request(encodeUrl, contentListener, HttpHeader.getProperty());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * An empty or null content returns false without a request. Otherwise the text is form-encoded
     * into the query and sent through a new MisprintContentListWorker.
     */
    public static boolean requestMisprintReportingUrl(String content, IContentListListener contentsListListener) {
        boolean result = false;
        if (!TextUtils.isEmpty(content)) {
            try {
                String urlString = ServerAPIConstants
                        .getUrl(ServerAPIConstants.APItype.misprintReport);

                StringBuilder paramBuilder = new StringBuilder();
                paramBuilder.append("?content=" + URLEncoder.encode(content));

                String encodeUrl = MACManager
                        .getEncryptUrl(urlString + paramBuilder);
                MisprintContentListWorker worker = new MisprintContentListWorker();
                result = worker.request(encodeUrl, contentsListListener, HttpHeader.getProperty());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Sends the registration number as removeTargetNo through the shared MsgWorker, the same
     * instance used by requestMsg and requestFavoriteListRemove.
     */
    public static boolean requestRemoveDevice(IContentListListener contentsListListener, int deviceRegistrationNo) {
        StringBuilder urlStringBuilder = new StringBuilder();
        urlStringBuilder.append(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.removeDevice));
        urlStringBuilder.append("?removeTargetNo=" + deviceRegistrationNo);

        boolean result = false;
        try {
            String encodeUrl = MACManager
                    .getEncryptUrl(urlStringBuilder.toString());
            MsgWorker worker = MsgWorker.getSingleton();
            result = worker.request(encodeUrl, contentsListListener, HttpHeader.getProperty());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Appends "?serviceType=" with the value to the time-deal endpoint. Like the other last-update
     * requests, it reports through the shared ContentLastUpdateWorker.
     */
    public static boolean requestTimeDealContentLastUpdate(String serviceType, IContentListListener contentsLastUpdateListener) {
        boolean result = false;
        StringBuilder urlStringBuilder = new StringBuilder();
        urlStringBuilder.append(ServerAPIConstants.getUrl(ServerAPIConstants.APItype
                .timeDealContentLastUpdate));
        urlStringBuilder.append("?").append(String.format("serviceType=%s", serviceType));
        try {
            String encodeUrl = MACManager
                    .getEncryptUrl(urlStringBuilder.toString());
            ContentLastUpdateWorker worker = ContentLastUpdateWorker.getSingleton();
            result = worker.request(encodeUrl, contentsLastUpdateListener, HttpHeader.getProperty());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same shape as requestTimeDealContentLastUpdate, but for the freeFromTodayLastUpdate endpoint
     * and with the same shared ContentLastUpdateWorker.
     */
    public static boolean requestFreeFromTodayContentListLastUpdate(String serviceType,
            IContentListListener contentsLastUpdateListener) {
        boolean result = false;
        StringBuilder urlStringBuilder = new StringBuilder();
        urlStringBuilder.append(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.freeFromTodayLastUpdate));
        urlStringBuilder.append("?").append(String.format("serviceType=%s", serviceType));
        try {
            String encodeUrl = MACManager
                    .getEncryptUrl(urlStringBuilder.toString());
            ContentLastUpdateWorker worker = ContentLastUpdateWorker.getSingleton();
            result = worker.request(encodeUrl, contentsLastUpdateListener, HttpHeader.getProperty());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
