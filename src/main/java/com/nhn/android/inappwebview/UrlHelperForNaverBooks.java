package com.nhn.android.inappwebview;

/**
 * The books service's own app-scheme URLs, which its web view client treats apart.
 */
public class UrlHelperForNaverBooks {
    static final String CLOSE_WEBVIEW = "naverbooks://closeWebView";
    static final String SUCCESS_BUY_CUKIE = "naverbooks://successBuyCukie";
    static final String INCORPORATION_AGREE_TERMS = "naverbooks://incorporationAgreeTerms";
    static final String[] BILL_URLS = {"nspcsp://billClose", "nspcsp://billCancel", "nspcsp://billFail?message=",
            "nspcsp://billPageReady", "naverbooks://viewerFromBillOk", "naverbooks://viewCoupons"};
    static final String[] SELF_AUTH_URLS = {"naverbooks://realNameSucess", "naverbooks://realNameFail"};

    public static boolean isNaverBooksCloseWebViewUrl(String url) {
        return url.startsWith(CLOSE_WEBVIEW);
    }

    public static boolean isNaverBooksSuccessBuyCukieUrl(String url) {
        return url.startsWith(SUCCESS_BUY_CUKIE);
    }

    public static boolean isBillUrl(String url) {
        return startsWithAny(url, BILL_URLS);
    }

    public static boolean isSelfAuthUrl(String url) {
        return startsWithAny(url, SELF_AUTH_URLS);
    }

    public static boolean isIncorporationAgreeTermsUrl(String url) {
        return url.startsWith(INCORPORATION_AGREE_TERMS);
    }

    static boolean startsWithAny(String url, String[] prefixes) {
        for (String prefix : prefixes) {
            if (url.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
