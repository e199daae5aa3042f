/*
 * Maps a share target (SNSType), together with the screen it was used from and the item's service
 * type or purchase mode, to a fixed log code. That code is submitted through
 * NClicks.getSingleton().requestNClick with both numeric arguments set to 0. Each public method
 * builds the code in a local that starts null, chooses it with a switch on the share type and
 * if-else checks from StringUtils, and sends nothing when no combination matches. titleEnd hands
 * each platform's choice to its own private helper, while the other public methods decide inline.
 * The class keeps no state, so calls need no particular order.
 */
package com.nhn.android.nbooks.nclicks;

import com.nhn.android.nbooks.constants.PurchaseMode;
import com.nhn.android.nbooks.sns.SNSType;
import com.nhn.android.nbooks.utils.StringUtils;

public class SNSNClicks {

    /**
     * The mylienMode flag chooses between two code families for the same platform: KAKAO with
     * mylienMode true yields "lie*n.kakao", and with false yields "lib*n.kakao". Each of the six
     * cases always sets a code, so for these platforms the null check below only matters for a
     * constant without a case.
     */
    public static void myLibrary(SNSType type, boolean mylienMode) {
        String nClickLog = null;
        // Switching on a null type throws NullPointerException before any code is chosen; the same
        // holds for every public method in this class.
        switch (type) {
            case FACEBOOK:
                nClickLog = mylienMode ? "lie*n.facebook" : "lib*n.facebook";
                break;
            case TWITTER:
                nClickLog = mylienMode ? "lie*n.twitter" : "lib*n.twitter";
                break;
            case KAKAO:
                nClickLog = mylienMode ? "lie*n.kakao" : "lib*n.kakao";
                break;
            case LINE:
                nClickLog = mylienMode ? "lie*n.line" : "lib*n.line";
                break;
            case ETC:
                nClickLog = mylienMode ? "lie*n.etc" : "lib*n.etc";
                break;
            case BAND:
                nClickLog = mylienMode ? "lie*n.band" : "lib*n.band";
                break;
        }

        if (nClickLog != null) {
            // Both numeric arguments are fixed at 0 on every SNS path; only the code string
            // varies.
            NClicks.getSingleton().requestNClick(nClickLog, 0, 0);
        }
    }

    /**
     * Passes null as the starting value to the helper for the platform. Each helper returns that
     * value untouched when the item matches none of its checks, so an unrecognised service type,
     * or a comic or novel item in another purchase mode, results in no request.
     */
    public static void titleEnd(SNSType type, String itemServiceType, PurchaseMode purchaseMode) {
        String nClickLog = null;
        switch (type) {
            case FACEBOOK:
                nClickLog = titleEndFacebook(itemServiceType, purchaseMode, nClickLog);
                break;
            case TWITTER:
                nClickLog = titleEndTwitter(itemServiceType, purchaseMode, nClickLog);
                break;
            case KAKAO:
                nClickLog = titleEndKakao(itemServiceType, purchaseMode, nClickLog);
                break;
            case LINE:
                nClickLog = titleEndLine(itemServiceType, purchaseMode, nClickLog);
                break;
            case ETC:
                nClickLog = titleEndEtc(itemServiceType, purchaseMode, nClickLog);
                break;
            case BAND:
                nClickLog = titleEndBand(itemServiceType, purchaseMode, nClickLog);
                break;
        }

        if (nClickLog != null) {
            NClicks.getSingleton().requestNClick(nClickLog, 0, 0);
        }
    }

    /**
     * Checks service types in a fixed order: comic, novel, ebook, magazine, catalog. The first
     * predicate that matches decides, even if a later one would also match. Comic and novel items
     * split on purchase mode, for example LENDING_MODE gives "cml*n.etc" and EVERLASTING_MODE
     * gives "cmy*n.etc". Any other mode returns the incoming value, which is null when called from
     * titleEnd. Ebook, magazine and catalog items ignore purchaseMode entirely.
     */
    private static String titleEndEtc(String itemServiceType, PurchaseMode purchaseMode, String nClickLog) {
        if (StringUtils.isComicServiceType(itemServiceType)) {
            if (purchaseMode == PurchaseMode.LENDING_MODE) {
                nClickLog = "cml*n.etc";
            } else if (purchaseMode == PurchaseMode.EVERLASTING_MODE) {
                nClickLog = "cmy*n.etc";
            }
        } else if (StringUtils.isNovelServiceType(itemServiceType)) {
            if (purchaseMode == PurchaseMode.LENDING_MODE) {
                nClickLog = "nvl*n.etc";
            } else if (purchaseMode == PurchaseMode.EVERLASTING_MODE) {
                nClickLog = "nvy*n.etc";
            }
        } else if (StringUtils.isEbookServiceType(itemServiceType)) {
            nClickLog = "bke*n.etc";
        } else if (StringUtils.isMagazineServiceType(itemServiceType)) {
            nClickLog = "mze*n.etc";
        } else if (StringUtils.isCatalogServiceType(itemServiceType)) {
            nClickLog = "cge*n.etc";
        }
        // Returning the parameter rather than a literal null means a caller passing a non-null
        // default would get that default back when nothing matches.
        return nClickLog;
    }

    /**
     * Same decision order and purchase-mode split as titleEndEtc, differing only in the ".band"
     * suffix; for example a magazine item gives "mze*n.band".
     */
    private static String titleEndBand(String itemServiceType, PurchaseMode purchaseMode, String nClickLog) {
        if (StringUtils.isComicServiceType(itemServiceType)) {
            if (purchaseMode == PurchaseMode.LENDING_MODE) {
                nClickLog = "cml*n.band";
            } else if (purchaseMode == PurchaseMode.EVERLASTING_MODE) {
                nClickLog = "cmy*n.band";
            }
        } else if (StringUtils.isNovelServiceType(itemServiceType)) {
            if (purchaseMode == PurchaseMode.LENDING_MODE) {
                nClickLog = "nvl*n.band";
            } else if (purchaseMode == PurchaseMode.EVERLASTING_MODE) {
                nClickLog = "nvy*n.band";
            }
        } else if (StringUtils.isEbookServiceType(itemServiceType)) {
            nClickLog = "bke*n.band";
        } else if (StringUtils.isMagazineServiceType(itemServiceType)) {
            nClickLog = "mze*n.band";
        } else if (StringUtils.isCatalogServiceType(itemServiceType)) {
            nClickLog = "cge*n.band";
        }
        return nClickLog;
    }

    /**
     * Same rules as the other titleEnd helpers with the ".line" suffix; a change to the decision
     * order has to be repeated in all six helpers to keep platforms consistent.
     */
    private static String titleEndLine(String itemServiceType, PurchaseMode purchaseMode, String nClickLog) {
        if (StringUtils.isComicServiceType(itemServiceType)) {
            if (purchaseMode == PurchaseMode.LENDING_MODE) {
                nClickLog = "cml*n.line";
            } else if (purchaseMode == PurchaseMode.EVERLASTING_MODE) {
                nClickLog = "cmy*n.line";
            }
        } else if (StringUtils.isNovelServiceType(itemServiceType)) {
            if (purchaseMode == PurchaseMode.LENDING_MODE) {
                nClickLog = "nvl*n.line";
            } else if (purchaseMode == PurchaseMode.EVERLASTING_MODE) {
                nClickLog = "nvy*n.line";
            }
        } else if (StringUtils.isEbookServiceType(itemServiceType)) {
            nClickLog = "bke*n.line";
        } else if (StringUtils.isMagazineServiceType(itemServiceType)) {
            nClickLog = "mze*n.line";
        } else if (StringUtils.isCatalogServiceType(itemServiceType)) {
            nClickLog = "cge*n.line";
        }
        return nClickLog;
    }

    /**
     * Same rules with the ".kakao" suffix; a novel item in EVERLASTING_MODE gives "nvy*n.kakao".
     */
    private static String titleEndKakao(String itemServiceType, PurchaseMode purchaseMode, String nClickLog) {
        if (StringUtils.isComicServiceType(itemServiceType)) {
            if (purchaseMode == PurchaseMode.LENDING_MODE) {
                nClickLog = "cml*n.kakao";
            } else if (purchaseMode == PurchaseMode.EVERLASTING_MODE) {
                nClickLog = "cmy*n.kakao";
            }
        } else if (StringUtils.isNovelServiceType(itemServiceType)) {
            if (purchaseMode == PurchaseMode.LENDING_MODE) {
                nClickLog = "nvl*n.kakao";
            } else if (purchaseMode == PurchaseMode.EVERLASTING_MODE) {
                nClickLog = "nvy*n.kakao";
            }
        } else if (StringUtils.isEbookServiceType(itemServiceType)) {
            nClickLog = "bke*n.kakao";
        } else if (StringUtils.isMagazineServiceType(itemServiceType)) {
            nClickLog = "mze*n.kakao";
        } else if (StringUtils.isCatalogServiceType(itemServiceType)) {
            nClickLog = "cge*n.kakao";
        }
        return nClickLog;
    }

    /**
     * Same rules with the ".twitter" suffix; an ebook item gives "bke*n.twitter" regardless of
     * purchaseMode.
     */
    private static String titleEndTwitter(String itemServiceType, PurchaseMode purchaseMode, String nClickLog) {
        if (StringUtils.isComicServiceType(itemServiceType)) {
            if (purchaseMode == PurchaseMode.LENDING_MODE) {
                nClickLog = "cml*n.twitter";
            } else if (purchaseMode == PurchaseMode.EVERLASTING_MODE) {
                nClickLog = "cmy*n.twitter";
            }
        } else if (StringUtils.isNovelServiceType(itemServiceType)) {
            if (purchaseMode == PurchaseMode.LENDING_MODE) {
                nClickLog = "nvl*n.twitter";
            } else if (purchaseMode == PurchaseMode.EVERLASTING_MODE) {
                nClickLog = "nvy*n.twitter";
            }
        } else if (StringUtils.isEbookServiceType(itemServiceType)) {
            nClickLog = "bke*n.twitter";
        } else if (StringUtils.isMagazineServiceType(itemServiceType)) {
            nClickLog = "mze*n.twitter";
        } else if (StringUtils.isCatalogServiceType(itemServiceType)) {
            nClickLog = "cge*n.twitter";
        }
        return nClickLog;
    }

    /**
     * Same rules with the ".facebook" suffix; a catalog item gives "cge*n.facebook".
     */
    private static String titleEndFacebook(String itemServiceType, PurchaseMode purchaseMode, String nClickLog) {
        if (StringUtils.isComicServiceType(itemServiceType)) {
            if (purchaseMode == PurchaseMode.LENDING_MODE) {
                nClickLog = "cml*n.facebook";
            } else if (purchaseMode == PurchaseMode.EVERLASTING_MODE) {
                nClickLog = "cmy*n.facebook";
            }
        } else if (StringUtils.isNovelServiceType(itemServiceType)) {
            if (purchaseMode == PurchaseMode.LENDING_MODE) {
                nClickLog = "nvl*n.facebook";
            } else if (purchaseMode == PurchaseMode.EVERLASTING_MODE) {
                nClickLog = "nvy*n.facebook";
            }
        } else if (StringUtils.isEbookServiceType(itemServiceType)) {
            nClickLog = "bke*n.facebook";
        } else if (StringUtils.isMagazineServiceType(itemServiceType)) {
            nClickLog = "mze*n.facebook";
        } else if (StringUtils.isCatalogServiceType(itemServiceType)) {
            nClickLog = "cge*n.facebook";
        }
        return nClickLog;
    }

    /**
     * Only novel and ebook items produce a code here. Novel is checked first, so it wins if both
     * predicates match, and comic, magazine or catalog items send nothing. For example, TWITTER
     * with an ebook service type sends "bov*n.twitter".
     */
    public static void viewer(SNSType type, String itemServiceType) {
        String nClickLog = null;
        switch (type) {
            case FACEBOOK:
                if (StringUtils.isNovelServiceType(itemServiceType)) {
                    nClickLog = "nvv*n.facebook";
                } else if (StringUtils.isEbookServiceType(itemServiceType)) {
                    nClickLog = "bov*n.facebook";
                }
                break;
            case TWITTER:
                if (StringUtils.isNovelServiceType(itemServiceType)) {
                    nClickLog = "nvv*n.twitter";
                } else if (StringUtils.isEbookServiceType(itemServiceType)) {
                    nClickLog = "bov*n.twitter";
                }
                break;
            case KAKAO:
                if (StringUtils.isNovelServiceType(itemServiceType)) {
                    nClickLog = "nvv*n.kakao";
                } else if (StringUtils.isEbookServiceType(itemServiceType)) {
                    nClickLog = "bov*n.kakao";
                }
                break;
            case LINE:
                if (StringUtils.isNovelServiceType(itemServiceType)) {
                    nClickLog = "nvv*n.line";
                } else if (StringUtils.isEbookServiceType(itemServiceType)) {
                    nClickLog = "bov*n.line";
                }
                break;
            case ETC:
                if (StringUtils.isNovelServiceType(itemServiceType)) {
                    nClickLog = "nvv*n.etc";
                } else if (StringUtils.isEbookServiceType(itemServiceType)) {
                    nClickLog = "bov*n.etc";
                }
                break;
            case BAND:
                if (StringUtils.isNovelServiceType(itemServiceType)) {
                    nClickLog = "nvv*n.band";
                } else if (StringUtils.isEbookServiceType(itemServiceType)) {
                    nClickLog = "bov*n.band";
                }
                break;
        }

        if (nClickLog != null) {
            NClicks.getSingleton().requestNClick(nClickLog, 0, 0);
        }
    }

    /**
     * Codes on this path have no "*n" segment and cover novel and comic items rather than novel
     * and ebook. The switch has no ETC case, so ETC leaves the code null and nothing is sent; for
     * example, LINE with a comic item sends "cmv.line".
     */
    public static void viewerEndPopup(SNSType type, String itemServiceType) {
        String nClickLog = null;
        switch (type) {
            case FACEBOOK:
                if (StringUtils.isNovelServiceType(itemServiceType)) {
                    nClickLog = "nvv.facebook";
                } else if (StringUtils.isComicServiceType(itemServiceType)) {
                    nClickLog = "cmv.facebook";
                }
                break;
            case TWITTER:
                if (StringUtils.isNovelServiceType(itemServiceType)) {
                    nClickLog = "nvv.twitter";
                } else if (StringUtils.isComicServiceType(itemServiceType)) {
                    nClickLog = "cmv.twitter";
                }
                break;
            case KAKAO:
                if (StringUtils.isNovelServiceType(itemServiceType)) {
                    nClickLog = "nvv.kakao";
                } else if (StringUtils.isComicServiceType(itemServiceType)) {
                    nClickLog = "cmv.kakao";
                }
                break;
            case LINE:
                if (StringUtils.isNovelServiceType(itemServiceType)) {
                    nClickLog = "nvv.line";
                } else if (StringUtils.isComicServiceType(itemServiceType)) {
                    nClickLog = "cmv.line";
                }
                break;
        case BAND:
            if (StringUtils.isNovelServiceType(itemServiceType)) {
                nClickLog = "nvv.band";
            } else if (StringUtils.isComicServiceType(itemServiceType)) {
                nClickLog = "cmv.band";
            }
            break;
        }

        if (nClickLog != null) {
            NClicks.getSingleton().requestNClick(nClickLog, 0, 0);
        }
    }

}
