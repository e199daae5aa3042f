/*
 * Turns each call into a tracking code and queues it through the NClicks singleton. Each method
 * picks a prefix from the service type, nvv for NOVEL and bov for EBOOK, joins it to a fixed
 * suffix, and enqueues it with zero rank and age flags, so no extra parameters are appended. Any
 * other type sends nothing. selectFont maps a zero-based index onto the matching applyFontN
 * method.
 */
package old.com.nhn.android.nbooks.nclicks;

import android.text.TextUtils;

import old.com.nhn.android.nbooks.constants.NaverBooksServiceType;

public class PocketViewerEffectNClicks {

    /* 스크롤 NClicks */
    public static void applyScroll(String type) {
        // The type is compared with the enum constant's toString. TextUtils.equals is false when
        // only one side is null, so a null type falls through both branches and nothing is queued.
        if (TextUtils.equals(type, NaverBooksServiceType.NOVEL.toString())) {
            // Only the queueing happens here and the call returns at once; the NClicks thread
            // sends the request later, as a=nvv.scroll followed by its fixed tail.
            NClicks.getInstance().enqueue("nvv.scroll", 0, 0);
        }
        else if (TextUtils.equals(type, NaverBooksServiceType.EBOOK.toString())) {
            NClicks.getInstance().enqueue("bov.scroll", 0, 0);
        }
    }

    /* 슬라이드 NClicks */
    public static void applySlide(String type) {
        // NOVEL is checked before EBOOK, but both checks look at the same string, so at most one
        // code is queued per call.
        if (TextUtils.equals(type, NaverBooksServiceType.NOVEL.toString())) {
            NClicks.getInstance().enqueue("nvv.slide", 0, 0);
        }
        else if (TextUtils.equals(type, NaverBooksServiceType.EBOOK.toString())) {
            NClicks.getInstance().enqueue("bov.slide", 0, 0);
        }
    }

    /* 효과 NClicks */
    public static void applyEffect(String type) {
        if (TextUtils.equals(type, NaverBooksServiceType.NOVEL.toString())) {
            NClicks.getInstance().enqueue("nvv.effect", 0, 0);
        }
        else if (TextUtils.equals(type, NaverBooksServiceType.EBOOK.toString())) {
            NClicks.getInstance().enqueue("bov.effect", 0, 0);
        }
    }

    /* 페이드 NClicks */
    public static void applyFade(String type) {
        if (TextUtils.equals(type, NaverBooksServiceType.NOVEL.toString())) {
            NClicks.getInstance().enqueue("nvv.fade", 0, 0);
        }
        else if (TextUtils.equals(type, NaverBooksServiceType.EBOOK.toString())) {
            NClicks.getInstance().enqueue("bov.fade", 0, 0);
        }
    }

    /* 없음 NClicks */
    public static void applyNone(String type) {
        if (TextUtils.equals(type, NaverBooksServiceType.NOVEL.toString())) {
            NClicks.getInstance().enqueue("nvv.none", 0, 0);
        }
        else if (TextUtils.equals(type, NaverBooksServiceType.EBOOK.toString())) {
            NClicks.getInstance().enqueue("bov.none", 0, 0);
        }
    }

    /**
     * Follows the same prefix rule as the methods above, with the suffix ngodic.
     */
    public static void applyNgodic(String type) {
        if (TextUtils.equals(type, NaverBooksServiceType.NOVEL.toString())) {
            NClicks.getInstance().enqueue("nvv.ngodic", 0, 0);
        }
        else if (TextUtils.equals(type, NaverBooksServiceType.EBOOK.toString())) {
            NClicks.getInstance().enqueue("bov.ngodic", 0, 0);
        }
    }

    /**
     * Follows the same prefix rule as the methods above, with the suffix nmyungjo.
     */
    public static void applyNmyungjo(String type) {
        if (TextUtils.equals(type, NaverBooksServiceType.NOVEL.toString())) {
            NClicks.getInstance().enqueue("nvv.nmyungjo", 0, 0);
        }
        else if (TextUtils.equals(type, NaverBooksServiceType.EBOOK.toString())) {
            NClicks.getInstance().enqueue("bov.nmyungjo", 0, 0);
        }
    }

    /* 폰트 1 NClicks */
    public static void applyFont1(String type) {
        if (TextUtils.equals(type, NaverBooksServiceType.NOVEL.toString())) {
            NClicks.getInstance().enqueue("nvv.font1", 0, 0);
        }
        else if (TextUtils.equals(type, NaverBooksServiceType.EBOOK.toString())) {
            NClicks.getInstance().enqueue("bov.font1", 0, 0);
        }
    }

    /* 폰트 2 NClicks */
    public static void applyFont2(String type) {
        if (TextUtils.equals(type, NaverBooksServiceType.NOVEL.toString())) {
            NClicks.getInstance().enqueue("nvv.font2", 0, 0);
        }
        else if (TextUtils.equals(type, NaverBooksServiceType.EBOOK.toString())) {
            NClicks.getInstance().enqueue("bov.font2", 0, 0);
        }
    }

    /* 폰트 3 NClicks */
    public static void applyFont3(String type) {
        if (TextUtils.equals(type, NaverBooksServiceType.NOVEL.toString())) {
            NClicks.getInstance().enqueue("nvv.font3", 0, 0);
        }
        else if (TextUtils.equals(type, NaverBooksServiceType.EBOOK.toString())) {
            NClicks.getInstance().enqueue("bov.font3", 0, 0);
        }
    }

    /* 폰트 4 NClicks */
    public static void applyFont4(String type) {
        if (TextUtils.equals(type, NaverBooksServiceType.NOVEL.toString())) {
            NClicks.getInstance().enqueue("nvv.font4", 0, 0);
        }
        else if (TextUtils.equals(type, NaverBooksServiceType.EBOOK.toString())) {
            NClicks.getInstance().enqueue("bov.font4", 0, 0);
        }
    }

    /* 폰트 5 NClicks */
    public static void applyFont5(String type) {
        if (TextUtils.equals(type, NaverBooksServiceType.NOVEL.toString())) {
            NClicks.getInstance().enqueue("nvv.font5", 0, 0);
        }
        else if (TextUtils.equals(type, NaverBooksServiceType.EBOOK.toString())) {
            NClicks.getInstance().enqueue("bov.font5", 0, 0);
        }
    }

    /* 폰트 6 NClicks */
    public static void applyFont6(String type) {
        if (TextUtils.equals(type, NaverBooksServiceType.NOVEL.toString())) {
            NClicks.getInstance().enqueue("nvv.font6", 0, 0);
        }
        else if (TextUtils.equals(type, NaverBooksServiceType.EBOOK.toString())) {
            NClicks.getInstance().enqueue("bov.font6", 0, 0);
        }
    }

    /* 폰트 7 NClicks */
    public static void applyFont7(String type) {
        if (TextUtils.equals(type, NaverBooksServiceType.NOVEL.toString())) {
            NClicks.getInstance().enqueue("nvv.font7", 0, 0);
        }
        else if (TextUtils.equals(type, NaverBooksServiceType.EBOOK.toString())) {
            NClicks.getInstance().enqueue("bov.font7", 0, 0);
        }
    }

    /* 폰트 선택 NClicks */
    public static void selectFont(int index, String type) {
        // Indexes 0 to 6 map to fonts 1 to 7, and any other index, negatives included, records
        // nothing. Example: index 2 with NOVEL calls applyFont3, which queues nvv.font3.
        switch (index) {
            case 0:
                PocketViewerEffectNClicks.applyFont1(type);
                break;
            case 1:
                PocketViewerEffectNClicks.applyFont2(type);
                break;
            case 2:
                PocketViewerEffectNClicks.applyFont3(type);
                break;
            case 3:
                PocketViewerEffectNClicks.applyFont4(type);
                break;
            case 4:
                PocketViewerEffectNClicks.applyFont5(type);
                break;
            case 5:
                PocketViewerEffectNClicks.applyFont6(type);
                break;
            case 6:
                PocketViewerEffectNClicks.applyFont7(type);
                break;
            default:
                break;
        }
    }

    /** 밝은 배경테마 NClicks */
    public static void applyWhite(String type) {
        if (TextUtils.equals(type, NaverBooksServiceType.NOVEL.toString())) {
            NClicks.getInstance().enqueue("nvv.white", 0, 0);
        }
        else if (TextUtils.equals(type, NaverBooksServiceType.EBOOK.toString())) {
            NClicks.getInstance().enqueue("bov.white", 0, 0);
        }
    }

    /** 시스템 밝기 NClicks */
    public static void applySysBright(String type) {
        if (TextUtils.equals(type, NaverBooksServiceType.NOVEL.toString())) {
            NClicks.getInstance().enqueue("nvv.sysbright", 0, 0);
        }
        else if (TextUtils.equals(type, NaverBooksServiceType.EBOOK.toString())) {
            NClicks.getInstance().enqueue("bov.sysbright", 0, 0);
        }
    }

    /** 어두운 배경테마 NClicks */
    public static void applyBlackTheme(String type) {
        if (TextUtils.equals(type, NaverBooksServiceType.NOVEL.toString())) {
            NClicks.getInstance().enqueue("nvv.black", 0, 0);
        }
        else if (TextUtils.equals(type, NaverBooksServiceType.EBOOK.toString())) {
            NClicks.getInstance().enqueue("bov.black", 0, 0);
        }
    }

    /**
     * Queues the suffix bright, which is separate from the white and sysbright codes sent by the
     * methods above.
     */
    public static void applyBrightTheme(String type) {
        if (TextUtils.equals(type, NaverBooksServiceType.NOVEL.toString())) {
            NClicks.getInstance().enqueue("nvv.bright", 0, 0);
        }
        else if (TextUtils.equals(type, NaverBooksServiceType.EBOOK.toString())) {
            NClicks.getInstance().enqueue("bov.bright", 0, 0);
        }
    }

    /** 세피아 배경 NClicks */
    public static void applySepia(String type) {
        if (TextUtils.equals(type, NaverBooksServiceType.NOVEL.toString())) {
            NClicks.getInstance().enqueue("nvv.sepia", 0, 0);
        }
        else if (TextUtils.equals(type, NaverBooksServiceType.EBOOK.toString())) {
            NClicks.getInstance().enqueue("bov.sepia", 0, 0);
        }
    }

}
