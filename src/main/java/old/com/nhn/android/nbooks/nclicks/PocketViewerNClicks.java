/*
 * Turns viewer UI events into NClick codes and queues each one on the NClicks singleton, always
 * with 0 and 0 as the trailing arguments. Each method is a stateless static switch from an integer
 * view type to a code string. The type picks the prefix (cmv, nvv, bov, cdv, mzv, cgv) and the
 * method picks the suffix. Types 0 and 4 give the same cmv code wherever both appear. The methods
 * above the end-popup group call enqueue even when no case matched, passing null. From starRating
 * onward the methods check for null and send nothing. No fields are shared, so the calls need no
 * order.
 */
package old.com.nhn.android.nbooks.nclicks;

/**
 * 뷰어 화면의 NClick Code. 코드 접두어는 mediaType 에 따라 정해지며, 해당하지 않는 mediaType 이면 null 코드를 보낸다.
 */
public class PocketViewerNClicks {

    /**
     * isTop chooses the ".marktop" variant over ".mark", so clickMark(5, true) queues
     * "bov.marktop" and clickMark(5, false) queues "bov.mark". Types 1 and 2, and any value
     * outside 0, 3, 4, 5 and 6, leave code null, and that null is still passed to enqueue.
     */
    public static void clickMark(int mediaType, boolean isTop) {
        String code = null;
        switch (mediaType) {
            case 0:
                code = isTop ? "cmv.marktop" : "cmv.mark";
                break;
            case 3:
                code = isTop ? "nvv.marktop" : "nvv.mark";
                break;
            case 4:
                code = isTop ? "cmv.marktop" : "cmv.mark";
                break;
            case 5:
                code = isTop ? "bov.marktop" : "bov.mark";
                break;
            case 6:
                code = isTop ? "cdv.marktop" : "cdv.mark";
                break;
        }
        NClicks.getInstance().enqueue(code, 0, 0);
    }

    public static void clickList(int mediaType) {
        String code = null;
        switch (mediaType) {
            case 0:
                code = "cmv.list";
                break;
            case 3:
                code = "nvv.list";
                break;
            case 4:
                code = "cmv.list";
                break;
            case 5:
                code = "bov.list";
                break;
            case 6:
                code = "bov.list";
                break;
        }
        NClicks.getInstance().enqueue(code, 0, 0);
    }

    /**
     * Uses the same type mapping as clickPage and clickPagePrev: 0 and 4 give cmv, 3 gives nvv, 5
     * gives bov and 6 gives cdv. Here each takes the ".pnext" suffix, so clickPageNext(6) queues
     * "cdv.pnext".
     */
    public static void clickPageNext(int mediaType) {
        String code = null;
        switch (mediaType) {
            case 0:
                code = "cmv.pnext";
                break;
            case 3:
                code = "nvv.pnext";
                break;
            case 4:
                code = "cmv.pnext";
                break;
            case 5:
                code = "bov.pnext";
                break;
            case 6:
                code = "cdv.pnext";
                break;
        }
        NClicks.getInstance().enqueue(code, 0, 0);
    }

    public static void clickPage(int mediaType) {
        String code = null;
        switch (mediaType) {
            case 0:
                code = "cmv.page";
                break;
            case 3:
                code = "nvv.page";
                break;
            case 4:
                code = "cmv.page";
                break;
            case 5:
                code = "bov.page";
                break;
            case 6:
                code = "cdv.page";
                break;
        }
        NClicks.getInstance().enqueue(code, 0, 0);
    }

    public static void clickPagePrev(int mediaType) {
        String code = null;
        switch (mediaType) {
            case 0:
                code = "cmv.pprev";
                break;
            case 3:
                code = "nvv.pprev";
                break;
            case 4:
                code = "cmv.pprev";
                break;
            case 5:
                code = "bov.pprev";
                break;
            case 6:
                code = "cdv.pprev";
                break;
        }
        NClicks.getInstance().enqueue(code, 0, 0);
    }

    /**
     * This method has no case for type 6, and neither does clickRotationOn. Type 6 therefore falls
     * through the switch and a null code is enqueued.
     */
    public static void clickRotationOff(int mediaType) {
        String code = null;
        switch (mediaType) {
            case 0:
                code = "cmv.rotoff";
                break;
            case 3:
                code = "nvv.rotoff";
                break;
            case 4:
                code = "cmv.rotoff";
                break;
            case 5:
                code = "bov.rotoff";
                break;
        }
        NClicks.getInstance().enqueue(code, 0, 0);
    }

    public static void clickRotationOn(int mediaType) {
        String code = null;
        switch (mediaType) {
            case 0:
                code = "cmv.roton";
                break;
            case 3:
                code = "nvv.roton";
                break;
            case 4:
                code = "cmv.roton";
                break;
            case 5:
                code = "bov.roton";
                break;
        }
        NClicks.getInstance().enqueue(code, 0, 0);
    }

    /**
     * Type 4 has no case here, unlike most viewer events, so clickSync(4) leaves code null and
     * enqueues it. clickSetView below matches the same set of types: 0, 3, 5 and 6.
     */
    public static void clickSync(int mediaType) {
        String code = null;
        switch (mediaType) {
            case 0:
                code = "cmv.sync";
                break;
            case 3:
                code = "nvv.sync";
                break;
            case 5:
                code = "bov.sync";
                break;
            case 6:
                code = "cdv.sync";
                break;
        }
        NClicks.getInstance().enqueue(code, 0, 0);
    }
    
    /**
     * Type 6 uses the suffix "setview" rather than "set". So clickSetView(6) queues "cdv.setview",
     * while clickSetView(3) queues "nvv.set".
     */
    public static void clickSetView(int mediaType){
        String code = null;
        switch (mediaType) {
            case 0:
                code = "cmv.set";
                break;
            case 3:
                code = "nvv.set";
                break;
            case 5:
                code = "bov.set";
                break;
            case 6:
                code = "cdv.setview";
                break;
        }
        NClicks.getInstance().enqueue(code, 0, 0);
    }

    /**
     * The four volume methods share one mapping over types 0, 3, 4, 5 and 6. They differ only in
     * the suffix: voldown, voloff, volon or volup.
     */
    public static void clickVolumeDown(int mediaType) {
        String code = null;
        switch (mediaType) {
            case 0:
                code = "cmv.voldown";
                break;
            case 3:
                code = "nvv.voldown";
                break;
            case 4:
                code = "cmv.voldown";
                break;
            case 5:
                code = "bov.voldown";
                break;
            case 6:
                code = "cdv.voldown";
                break;
        }
        NClicks.getInstance().enqueue(code, 0, 0);
    }

    public static void clickVolumeOff(int mediaType) {
        String code = null;
        switch (mediaType) {
            case 0:
                code = "cmv.voloff";
                break;
            case 3:
                code = "nvv.voloff";
                break;
            case 4:
                code = "cmv.voloff";
                break;
            case 5:
                code = "bov.voloff";
                break;
            case 6:
                code = "cdv.voloff";
                break;
        }
        NClicks.getInstance().enqueue(code, 0, 0);
    }

    public static void clickVolumeOn(int mediaType) {
        String code = null;
        switch (mediaType) {
            case 0:
                code = "cmv.volon";
                break;
            case 3:
                code = "nvv.volon";
                break;
            case 4:
                code = "cmv.volon";
                break;
            case 5:
                code = "bov.volon";
                break;
            case 6:
                code = "cdv.volon";
                break;
        }
        NClicks.getInstance().enqueue(code, 0, 0);
    }

    public static void clickVolumeUp(int mediaType) {
        String code = null;
        switch (mediaType) {
            case 0:
                code = "cmv.volup";
                break;
            case 3:
                code = "nvv.volup";
                break;
            case 4:
                code = "cmv.volup";
                break;
            case 5:
                code = "bov.volup";
                break;
            case 6:
                code = "cdv.volup";
                break;
        }
        NClicks.getInstance().enqueue(code, 0, 0);
    }

    // The viewers' end popup (com/nhn/android/nbooks PocketViewerEndPopup) sends these.

    public static void starRating(int mViewType) {
        // Cases 0 and 4 share one branch by falling through, so both yield "cmv.rating". This
        // method also covers types 1 (mzv) and 2 (cgv).
        String nclickCode = null;
        switch (mViewType) {
            case 0:
            case 4:
                nclickCode = "cmv.rating";
                break;

            case 1:
                nclickCode = "mzv.rating";
                break;

            case 2:
                nclickCode = "cgv.rating";
                break;

            case 3:
                nclickCode = "nvv.rating";
                break;

            case 5:
                nclickCode = "bov.rating";
                break;
        }

        // Because of this null guard, type 6 and any value outside 0 to 5 send nothing. The
        // methods above the end-popup group would send a null code instead.
        if (nclickCode != null) {
            NClicks.getInstance().enqueue(nclickCode, 0, 0);
        }
    }

    /**
     * Only types 0, 3, 4 and 5 have a review code. Types 1, 2 and 6 are dropped by the null check.
     */
    public static void review(int mViewType) {
        String nclickCode = null;
        switch (mViewType) {
            case 0:
            case 4:
                nclickCode = "cmv.review";
                break;

            case 3:
                nclickCode = "nvv.review";
                break;

            case 5:
                nclickCode = "bov.review";
                break;
        }

        if (nclickCode != null) {
            NClicks.getInstance().enqueue(nclickCode, 0, 0);
        }
    }

    /**
     * This is the only end-popup method with a type 6 case, and that case uses the suffix
     * "endcancel" instead of "cancel".
     */
    public static void cancel(int mViewType) {
        String nclickCode = null;
        switch (mViewType) {
            case 0:
            case 4:
                nclickCode = "cmv.cancel";
                break;

            case 1:
                nclickCode = "mzv.cancel";
                break;

            case 2:
                nclickCode = "cgv.cancel";
                break;

            case 3:
                nclickCode = "nvv.cancel";
                break;

            case 5:
                nclickCode = "bov.cancel";
                break;

            case 6:
                nclickCode = "cdv.endcancel";
                break;
        }

        if (nclickCode != null) {
            NClicks.getInstance().enqueue(nclickCode, 0, 0);
        }
    }

    /**
     * 이어서 보기
     * <pre>
     * 설명 : 뷰어에서 콘텐츠가 끝날 때 이어서 보기를 눌렀을 경우 nclick 수집
     * </pre>
     * @param mViewType
     * @param mOpenMode
     * @param experienceEditionYn : 체험판 콘텐츠 여부
     */
    public static void nextContentsSee(int mViewType, int mOpenMode, boolean experienceEditionYn) {
        // The view type picks the prefix and the open mode picks the suffix: mOpenMode 2 gives
        // "cthis" and any other value gives "next". Types 1, 2 and 6 have no case, so nothing is
        // queued for them.
        String nclickCode = null;

        switch (mViewType) {
            case 0:
            case 4:
                switch (mOpenMode) {
                    case 2:
                        nclickCode = "cmv.cthis";
                        break;
                    default:
                        nclickCode = "cmv.next";
                        break;
                }
                break;

            case 3:
                switch (mOpenMode) {
                    case 2:
                        nclickCode = "nvv.cthis";
                        break;
                    default:
                        nclickCode = "nvv.next";
                        break;
                }
                break;

            case 5:
                switch (mOpenMode) {
                    case 2:
                        nclickCode = "bov.cthis";
                        break;
                    default:
                        // The experience flag is read only outside open mode 2. So
                        // nextContentsSee(5, 1, true) queues "bov.cfull", while nextContentsSee(5,
                        // 2, true) still queues "bov.cthis".
                        if (experienceEditionYn) {
                            nclickCode = "bov.cfull"; // 체험판 목차형
                        } else {
                            nclickCode = "bov.next";
                        }
                        break;
                }
                break;
        }

        if (nclickCode != null) {
            NClicks.getInstance().enqueue(nclickCode, 0, 0);
        }
    }

    /**
     * 대여중인 콘텐츠가 끝났을 때 대여하기 를 눌렀을 경우 nclick 수집
     * @param mViewType
     * @param mOpenMode
     */
    public static void nextContentsLend(int mViewType, int mOpenMode) {
        // This method handles only types 0, 3 and 4 and takes no experience flag, so type 5 and
        // every other value send nothing. Open mode 2 gives "rthis" and any other mode gives
        // "rnext"; for example (3, 0) gives "nvv.rnext".
        String nclickCode = null;

        switch (mViewType) {
            case 0:
            case 4:
                switch (mOpenMode) {
                    case 2:
                        nclickCode = "cmv.rthis";
                        break;
                    default:
                        nclickCode = "cmv.rnext";
                        break;
                }
                break;

            case 3:
                switch (mOpenMode) {
                    case 2:
                        nclickCode = "nvv.rthis";
                        break;
                    default:
                        nclickCode = "nvv.rnext";
                        break;
                }
                break;
        }

        if (nclickCode != null) {
            NClicks.getInstance().enqueue(nclickCode, 0, 0);
        }
    }

    /**
     * 구매중인 콘텐츠가 끝났을 때 구매하기 를 눌렀을 경우 nclick 수집
     * @param mViewType
     * @param mOpenMode
     * @param experienceEditionYn : 체험판 콘텐츠 여부
     */
    public static void nextContentsBuy(int mViewType, int mOpenMode, boolean experienceEditionYn) {
        // Follows the same shape as nextContentsSee with "bthis", "bnext" and "bfull" suffixes.
        // For example (3, 2, false) gives "nvv.bthis" and (5, 0, true) gives "bov.bfull". The flag
        // matters only for type 5 outside open mode 2.
        String nclickCode = null;

        switch (mViewType) {
            case 0:
            case 4:
                switch (mOpenMode) {
                    case 2:
                        nclickCode = "cmv.bthis";
                        break;
                    default:
                        nclickCode = "cmv.bnext";
                        break;
                }
                break;

            case 3:
                switch (mOpenMode) {
                    case 2:
                        nclickCode = "nvv.bthis";
                        break;
                    default:
                        nclickCode = "nvv.bnext";
                        break;
                }
                break;

            case 5:
                switch (mOpenMode) {
                    case 2:
                        nclickCode = "bov.bthis";
                        break;
                    default:
                        if (experienceEditionYn) {
                            nclickCode = "bov.bfull"; // 체험판 목차형
                        } else {
                            nclickCode = "bov.bnext";
                        }
                        break;
                }
                break;
        }

        if (nclickCode != null) {
            NClicks.getInstance().enqueue(nclickCode, 0, 0);
        }
    }

    /**
     * Only types 0, 3 and 4 have a preview code. Every other type is dropped by the null check.
     */
    public static void preview(int mViewType) {
        String nclickCode = null;
        switch (mViewType) {
            case 0:
            case 4:
                nclickCode = "cmv.preview";
                break;

            case 3:
                nclickCode = "nvv.preview";
                break;
        }

        if (nclickCode != null) {
            NClicks.getInstance().enqueue(nclickCode, 0, 0);
        }
    }

    /**
     * 작가 다른 콘텐츠 보기
     * <pre>
     * 설명 : 작가 다른 콘텐츠 보기 버튼을 선택할 경우 nclick 수집
     * </pre>
     * @param mViewType
     */
    public static void authorAnotherContents(int mViewType) {
        String nclickCode = null;
        // Types 1, 2 and 6 have no author-books code, so the null check below drops them.
        switch (mViewType) {
            case 0:
            case 4:
                nclickCode = "cmv.autbook";
                break;
            case 3:
                nclickCode = "nvv.autbook";
                break;
            case 5:
                nclickCode = "bov.autbook";
                break;
        }

        if (nclickCode != null) {
            NClicks.getInstance().enqueue(nclickCode, 0, 0);
        }
    }

    /**
     * 장르 인기 컨텐츠
     * @param mViewType
     */
    public static void genrePopularContents(int mViewType) {
        String nclickCode = null;
        // This switch covers every type from 0 to 5, and goToMyLibrary and goToOnlineStore use the
        // same set. For all three, only type 6 and unknown values send nothing.
        switch (mViewType) {
            case 0:
            case 4:
                nclickCode = "cmv.cpbook";
                break;
            case 1:
                nclickCode = "mzv.cpbook";
                break;
            case 2:
                nclickCode = "cgv.cpbook";
                break;
            case 3:
                nclickCode = "nvv.cpbook";
                break;
            case 5:
                nclickCode = "bov.cpbook";
                break;
        }

        if (nclickCode != null) {
            NClicks.getInstance().enqueue(nclickCode, 0, 0);
        }
    }

    /**
     * 내 서재 가기
     * @param mViewType
     */
    public static void goToMyLibrary(int mViewType) {
        String nclickCode = null;
        switch (mViewType) {
            case 0:
            case 4:
                nclickCode = "cmv.library";
                break;
            case 1:
                nclickCode = "mzv.library";
                break;
            case 2:
                nclickCode = "cgv.library";
                break;
            case 3:
                nclickCode = "nvv.library";
                break;
            case 5:
                nclickCode = "bov.library";
                break;
        }

        if (nclickCode != null) {
            NClicks.getInstance().enqueue(nclickCode, 0, 0);
        }
    }

    /**
     * 스토어로 이동
     * @param mViewType
     */
    public static void goToOnlineStore(int mViewType) {
        String nclickCode = null;
        switch (mViewType) {
            case 0:
            case 4:
                nclickCode = "cmv.mall";
                break;
            case 1:
                nclickCode = "mzv.mall";
                break;
            case 2:
                nclickCode = "cgv.mall";
                break;
            case 3:
                nclickCode = "nvv.mall";
                break;
            case 5:
                nclickCode = "bov.mall";
                break;
        }

        if (nclickCode != null) {
            NClicks.getInstance().enqueue(nclickCode, 0, 0);
        }
    }

    /**
     * 다음화 업데이트 알림
     * @param mViewType
     */
    public static void nextUpdateAlarm(int mViewType) {
        String nclickCode = null;
        // Only types 0 and 3 match here. Type 4 shares cmv codes with 0 in the other end-popup
        // methods, but it has no case here and sends nothing.
        switch (mViewType) {
            case 0:
                nclickCode = "cmv.update";
                break;
            case 3:
                nclickCode = "nvv.update";
                break;
        }

        if (nclickCode != null) {
            NClicks.getInstance().enqueue(nclickCode, 0, 0);
        }
    }
}
