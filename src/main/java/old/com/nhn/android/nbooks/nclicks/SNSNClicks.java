/*
 * Builds NClick codes for SNS sharing events and queues each one on the NClicks singleton with
 * trailing arguments 0 and 0. The SNS type picks the suffix: facebook, twitter, kakao, line, etc
 * or band. A second input picks the prefix: the login state for share-link clicks, or the service
 * type (tested through NaverBooksServiceType) for purchase, viewer and browse entries. Purchase
 * codes come from one private helper per SNS type. Each helper receives the caller's null as a
 * fallback and returns it unchanged when no rule fits. All methods are static with no shared
 * state, and each public one calls enqueue even when the code is still null.
 */
package old.com.nhn.android.nbooks.nclicks;

import old.com.nhn.android.nbooks.constants.NaverBooksServiceType;
import old.com.nhn.android.nbooks.constants.PurchaseMode;
import old.com.nhn.android.nbooks.sns.SNSType;

/**
 * 여러 UI에서의 SNS에 관한 NClick Code가 종합된 클래스
 * 
 * @see NClicks
 */
public class SNSNClicks {

    /**
     * SNS 링크 클릭. 로그인 여부에 따라 lie / lib 코드를 보낸다.
     */
    public static void clickSnsLink(SNSType snsType, boolean isLogined) {
        // Switching on a null snsType throws NullPointerException before anything is queued. Each
        // of the six listed constants gets a code; for example (KAKAO, false) yields "lib*n.kakao"
        // and (KAKAO, true) yields "lie*n.kakao".
        String clickCode = null;

        switch (snsType) {
            case FACEBOOK:
                clickCode = isLogined ? "lie*n.facebook" : "lib*n.facebook";
                break;
            case TWITTER:
                clickCode = isLogined ? "lie*n.twitter" : "lib*n.twitter";
                break;
            case KAKAO:
                clickCode = isLogined ? "lie*n.kakao" : "lib*n.kakao";
                break;
            case LINE:
                clickCode = isLogined ? "lie*n.line" : "lib*n.line";
                break;
            case ETC:
                clickCode = isLogined ? "lie*n.etc" : "lib*n.etc";
                break;
            case BAND:
                clickCode = isLogined ? "lie*n.band" : "lib*n.band";
                break;
        }

        NClicks.getInstance().enqueue(clickCode, 0, 0);
    }

    /**
     * sns 공유 후 구매화면 진입
     */
    public static void clickSnsPurchase(SNSType snsType, String serviceType, PurchaseMode purchaseMode) {
        // clickCode is handed to each helper as its fallback. The result therefore stays null when
        // the helper matches neither the service nor the mode, and that null is enqueued.
        String clickCode = null;

        switch (snsType) {
            case FACEBOOK:
                clickCode = facebookPurchaseCode(serviceType, purchaseMode, clickCode);
                break;

            case TWITTER:
                clickCode = twitterPurchaseCode(serviceType, purchaseMode, clickCode);
                break;

            case KAKAO:
                clickCode = kakaoPurchaseCode(serviceType, purchaseMode, clickCode);
                break;

            case LINE:
                clickCode = linePurchaseCode(serviceType, purchaseMode, clickCode);
                break;

            case ETC:
                clickCode = etcPurchaseCode(serviceType, purchaseMode, clickCode);
                break;

            case BAND:
                clickCode = bandPurchaseCode(serviceType, purchaseMode, clickCode);
                break;
        }

        NClicks.getInstance().enqueue(clickCode, 0, 0);
    }

    /**
     * Tests comic first, then novel, then ebook. For comic and novel, LENDING_MODE gives the cml
     * or nvl prefix and EVERLASTING_MODE gives cmy or nvy; for example a novel service in
     * EVERLASTING_MODE gives "nvy*n.band". Any other mode returns clickCode as passed in. Ebook
     * ignores the mode and gives "bke*n.band".
     */
    private static String bandPurchaseCode(String serviceType, PurchaseMode purchaseMode, String clickCode) {
        if (NaverBooksServiceType.isComicService(serviceType)) {
            // == is identity on enum constants. A null purchaseMode matches neither branch and
            // leaves clickCode as passed in.
            if (purchaseMode == PurchaseMode.LENDING_MODE) {
                clickCode = "cml*n.band";
            } else if (purchaseMode == PurchaseMode.EVERLASTING_MODE) {
                clickCode = "cmy*n.band";
            }
        } else if (NaverBooksServiceType.isNovelService(serviceType)) {
            if (purchaseMode == PurchaseMode.LENDING_MODE) {
                clickCode = "nvl*n.band";
            } else if (purchaseMode == PurchaseMode.EVERLASTING_MODE) {
                clickCode = "nvy*n.band";
            }
        } else if (NaverBooksServiceType.isEbookService(serviceType)) {
            clickCode = "bke*n.band";
        }
        return clickCode;
    }

    /**
     * Follows the same rules as bandPurchaseCode with the "etc" suffix, so a comic service in
     * LENDING_MODE gives "cml*n.etc".
     */
    private static String etcPurchaseCode(String serviceType, PurchaseMode purchaseMode, String clickCode) {
        if (NaverBooksServiceType.isComicService(serviceType)) {
            if (purchaseMode == PurchaseMode.LENDING_MODE) {
                clickCode = "cml*n.etc";
            } else if (purchaseMode == PurchaseMode.EVERLASTING_MODE) {
                clickCode = "cmy*n.etc";
            }
        } else if (NaverBooksServiceType.isNovelService(serviceType)) {
            if (purchaseMode == PurchaseMode.LENDING_MODE) {
                clickCode = "nvl*n.etc";
            } else if (purchaseMode == PurchaseMode.EVERLASTING_MODE) {
                clickCode = "nvy*n.etc";
            }
        } else if (NaverBooksServiceType.isEbookService(serviceType)) {
            clickCode = "bke*n.etc";
        }
        return clickCode;
    }

    /**
     * Follows the same rules as bandPurchaseCode with the "facebook" suffix.
     */
    private static String facebookPurchaseCode(String serviceType, PurchaseMode purchaseMode, String clickCode) {
        if (NaverBooksServiceType.isComicService(serviceType)) {
            if (purchaseMode == PurchaseMode.LENDING_MODE) {
                clickCode = "cml*n.facebook";
            } else if (purchaseMode == PurchaseMode.EVERLASTING_MODE) {
                clickCode = "cmy*n.facebook";
            }
        } else if (NaverBooksServiceType.isNovelService(serviceType)) {
            if (purchaseMode == PurchaseMode.LENDING_MODE) {
                clickCode = "nvl*n.facebook";
            } else if (purchaseMode == PurchaseMode.EVERLASTING_MODE) {
                clickCode = "nvy*n.facebook";
            }
        } else if (NaverBooksServiceType.isEbookService(serviceType)) {
            clickCode = "bke*n.facebook";
        }
        return clickCode;
    }

    /**
     * Follows the same rules as bandPurchaseCode with the "kakao" suffix.
     */
    private static String kakaoPurchaseCode(String serviceType, PurchaseMode purchaseMode, String clickCode) {
        if (NaverBooksServiceType.isComicService(serviceType)) {
            if (purchaseMode == PurchaseMode.LENDING_MODE) {
                clickCode = "cml*n.kakao";
            } else if (purchaseMode == PurchaseMode.EVERLASTING_MODE) {
                clickCode = "cmy*n.kakao";
            }
        } else if (NaverBooksServiceType.isNovelService(serviceType)) {
            if (purchaseMode == PurchaseMode.LENDING_MODE) {
                clickCode = "nvl*n.kakao";
            } else if (purchaseMode == PurchaseMode.EVERLASTING_MODE) {
                clickCode = "nvy*n.kakao";
            }
        } else if (NaverBooksServiceType.isEbookService(serviceType)) {
            clickCode = "bke*n.kakao";
        }
        return clickCode;
    }

    /**
     * Follows the same rules as bandPurchaseCode with the "line" suffix.
     */
    private static String linePurchaseCode(String serviceType, PurchaseMode purchaseMode, String clickCode) {
        if (NaverBooksServiceType.isComicService(serviceType)) {
            if (purchaseMode == PurchaseMode.LENDING_MODE) {
                clickCode = "cml*n.line";
            } else if (purchaseMode == PurchaseMode.EVERLASTING_MODE) {
                clickCode = "cmy*n.line";
            }
        } else if (NaverBooksServiceType.isNovelService(serviceType)) {
            if (purchaseMode == PurchaseMode.LENDING_MODE) {
                clickCode = "nvl*n.line";
            } else if (purchaseMode == PurchaseMode.EVERLASTING_MODE) {
                clickCode = "nvy*n.line";
            }
        } else if (NaverBooksServiceType.isEbookService(serviceType)) {
            clickCode = "bke*n.line";
        }
        return clickCode;
    }

    /**
     * Follows the same rules as bandPurchaseCode with the "twitter" suffix.
     */
    private static String twitterPurchaseCode(String serviceType, PurchaseMode purchaseMode, String clickCode) {
        if (NaverBooksServiceType.isComicService(serviceType)) {
            if (purchaseMode == PurchaseMode.LENDING_MODE) {
                clickCode = "cml*n.twitter";
            } else if (purchaseMode == PurchaseMode.EVERLASTING_MODE) {
                clickCode = "cmy*n.twitter";
            }
        } else if (NaverBooksServiceType.isNovelService(serviceType)) {
            if (purchaseMode == PurchaseMode.LENDING_MODE) {
                clickCode = "nvl*n.twitter";
            } else if (purchaseMode == PurchaseMode.EVERLASTING_MODE) {
                clickCode = "nvy*n.twitter";
            }
        } else if (NaverBooksServiceType.isEbookService(serviceType)) {
            clickCode = "bke*n.twitter";
        }
        return clickCode;
    }

    /**
     * sns 공유 후 뷰어탭으로 진입
     */
    public static void clickSnsViewer(SNSType snsType, String serviceType) {
        // Only novel and ebook services map to a code, tested in that order, with prefixes nvv*n
        // and bov*n. A comic or any other service leaves null, which is still enqueued.
        String clickCode = null;
        switch (snsType) {
            case FACEBOOK:
                if (NaverBooksServiceType.isNovelService(serviceType)) {
                    clickCode = "nvv*n.facebook";
                } else if (NaverBooksServiceType.isEbookService(serviceType)) {
                    clickCode = "bov*n.facebook";
                }
                break;
            case TWITTER:
                if (NaverBooksServiceType.isNovelService(serviceType)) {
                    clickCode = "nvv*n.twitter";
                } else if (NaverBooksServiceType.isEbookService(serviceType)) {
                    clickCode = "bov*n.twitter";
                }
                break;
            case KAKAO:
                if (NaverBooksServiceType.isNovelService(serviceType)) {
                    clickCode = "nvv*n.kakao";
                } else if (NaverBooksServiceType.isEbookService(serviceType)) {
                    clickCode = "bov*n.kakao";
                }
                break;
            case LINE:
                if (NaverBooksServiceType.isNovelService(serviceType)) {
                    clickCode = "nvv*n.line";
                } else if (NaverBooksServiceType.isEbookService(serviceType)) {
                    clickCode = "bov*n.line";
                }
                break;
            case ETC:
                if (NaverBooksServiceType.isNovelService(serviceType)) {
                    clickCode = "nvv*n.etc";
                } else if (NaverBooksServiceType.isEbookService(serviceType)) {
                    clickCode = "bov*n.etc";
                }
                break;
            case BAND:
                if (NaverBooksServiceType.isNovelService(serviceType)) {
                    clickCode = "nvv*n.band";
                } else if (NaverBooksServiceType.isEbookService(serviceType)) {
                    clickCode = "bov*n.band";
                }
                break;
        }

        NClicks.getInstance().enqueue(clickCode, 0, 0);
    }

    /**
     * sns 공유 후 네비게이션으로 진입
     */
    public static void clickSnsBrowse(SNSType snsType, String serviceType) {
        // Tests novel and then comic, and uses the prefixes nvv and cmv without the "*n" marker.
        // Ebook services get no code. There is no ETC case, so clickSnsBrowse(ETC, anything)
        // enqueues null.
        String clickCode = null;
        switch (snsType) {
            case FACEBOOK:
                if (NaverBooksServiceType.isNovelService(serviceType)) {
                    clickCode = "nvv.facebook";
                } else if (NaverBooksServiceType.isComicService(serviceType)) {
                    clickCode = "cmv.facebook";
                }
                break;
            case TWITTER:
                if (NaverBooksServiceType.isNovelService(serviceType)) {
                    clickCode = "nvv.twitter";
                } else if (NaverBooksServiceType.isComicService(serviceType)) {
                    clickCode = "cmv.twitter";
                }
                break;
            case KAKAO:
                if (NaverBooksServiceType.isNovelService(serviceType)) {
                    clickCode = "nvv.kakao";
                } else if (NaverBooksServiceType.isComicService(serviceType)) {
                    clickCode = "cmv.kakao";
                }
                break;
            case LINE:
                if (NaverBooksServiceType.isNovelService(serviceType)) {
                    clickCode = "nvv.line";
                } else if (NaverBooksServiceType.isComicService(serviceType)) {
                    clickCode = "cmv.line";
                }
                break;
            case BAND:
                if (NaverBooksServiceType.isNovelService(serviceType)) {
                    clickCode = "nvv.band";
                } else if (NaverBooksServiceType.isComicService(serviceType)) {
                    clickCode = "cmv.band";
                }
                break;
        }
        NClicks.getInstance().enqueue(clickCode, 0, 0);
    }
}
