/*
 * Sends viewer nClick events: each static method turns an integer view type into a code string
 * such as "cmv.page" and passes it to NClicks.getSingleton().requestNClick with 0 for both numeric
 * arguments. A few methods also take an open mode and a trial-edition flag to pick the code. A
 * code is built from a view-type prefix (cmv, mzv, cgv, nvv, bov, cdv) and an action suffix. When
 * a view type has no code for an event, the local code stays null and nothing is sent. The class
 * keeps no state, so the methods are independent and may be called in any order.
 */
package com.nhn.android.nbooks.nclicks;

/**
 * 포켓 뷰어 앱 nClick 수집 항목 종합
 */
public class PocketViewerNClicks {

    /**
     * Sends the bookmark-list click code. Types 0 and 4 give "cmv.list", 1 gives "mzv.list", 2
     * gives "cgv.list", and 3, 5 and 6 all give "bov.list".
     */
    public static void bookmarkList(int mViewType) {
        String nclickCode = null;
        switch (mViewType) {
            case 0:
            // Types 0 and 4 fall through to the same code here and in most methods below, so both
            // report under the "cmv" prefix.
            case 4:
                nclickCode = "cmv.list";
                break;

            case 1:
                nclickCode = "mzv.list";
                break;

            case 2:
                nclickCode = "cgv.list";
                break;

            case 3:
            // Unlike most methods, types 3 and 6 share the "bov" prefix with 5 here instead of
            // using "nvv" and "cdv". Example: bookmarkList(6) sends "bov.list", while pageMove(6)
            // sends "cdv.page".
            case 5:
            case 6:
                nclickCode = "bov.list";
                break;
        }

        // Any view type not listed in the switch, such as 7 or -1, leaves the code null, and this
        // check then skips the request instead of passing null on.
        if (nclickCode != null) {
            NClicks.getSingleton().requestNClick(nclickCode, 0, 0);
        }
    }

    /**
     * Picks a prefix from the view type and then, within each case, picks the suffix from
     * isTopBookmark: "marktop" when true and "mark" when false. Example: (3, true) sends
     * "nvv.marktop" and (6, false) sends "cdv.mark". Every type from 0 to 6 has a code.
     */
    public static void bookmarkControl(int mViewType, boolean isTopBookmark) {

        String nclickCode = null;
        switch (mViewType) {
            case 0:
            case 4:
                if (isTopBookmark) {
                    nclickCode = "cmv.marktop";
                } else {
                    nclickCode = "cmv.mark";
                }
                break;

            case 1:
                if (isTopBookmark) {
                    nclickCode = "mzv.marktop";
                } else {
                    nclickCode = "mzv.mark";
                }
                break;

            case 2:
                if (isTopBookmark) {
                    nclickCode = "cgv.marktop";
                } else {
                    nclickCode = "cgv.mark";
                }
                break;

            case 3:
                if (isTopBookmark) {
                    nclickCode = "nvv.marktop";
                } else {
                    nclickCode = "nvv.mark";
                }
                break;

            case 5:
                if (isTopBookmark) {
                    nclickCode = "bov.marktop";
                } else {
                    nclickCode = "bov.mark";
                }
                break;

            case 6:
                if (isTopBookmark) {
                    nclickCode = "cdv.marktop";
                } else {
                    nclickCode = "cdv.mark";
                }
                break;
        }

        if (nclickCode != null) {
            NClicks.getSingleton().requestNClick(nclickCode, 0, 0);
        }
    }

    /**
     * Sends the page-move code "<prefix>.page" for every type from 0 to 6. Types 0 and 4 both send
     * "cmv.page".
     */
    public static void pageMove(int mViewType) {
        String nclickCode = null;
        switch (mViewType) {
            case 0:
            case 4:
                nclickCode = "cmv.page";
                break;

            case 1:
                nclickCode = "mzv.page";
                break;

            case 2:
                nclickCode = "cgv.page";
                break;

            case 3:
                nclickCode = "nvv.page";
                break;

            case 5:
                nclickCode = "bov.page";
                break;

            case 6:
                nclickCode = "cdv.page";
                break;
        }

        if (nclickCode != null) {
            NClicks.getSingleton().requestNClick(nclickCode, 0, 0);
        }
    }

    /**
     * Sends "<prefix>.pprev" for a move to the previous page. Types 0 to 6 are all mapped, and
     * types 0 and 4 share "cmv.pprev".
     */
    public static void prePage(int mViewType) {
        String nclickCode = null;
        switch (mViewType) {
            case 0:
            case 4:
                nclickCode = "cmv.pprev";
                break;
            case 1:
                nclickCode = "mzv.pprev";
                break;
            case 2:
                nclickCode = "cgv.pprev";
                break;
            case 3:
                nclickCode = "nvv.pprev";
                break;
            case 5:
                nclickCode = "bov.pprev";
                break;
            case 6:
                nclickCode = "cdv.pprev";
                break;
        }

        if (nclickCode != null) {
            NClicks.getSingleton().requestNClick(nclickCode, 0, 0);
        }
    }

    /**
     * Mirrors prePage with the "pnext" suffix and the same type-to-prefix table. Example:
     * nextPage(5) sends "bov.pnext".
     */
    public static void nextPage(int mViewType) {
        String nclickCode = null;
        switch (mViewType) {
            case 0:
            case 4:
                nclickCode = "cmv.pnext";
                break;
            case 1:
                nclickCode = "mzv.pnext";
                break;
            case 2:
                nclickCode = "cgv.pnext";
                break;
            case 3:
                nclickCode = "nvv.pnext";
                break;
            case 5:
                nclickCode = "bov.pnext";
                break;
            case 6:
                nclickCode = "cdv.pnext";
                break;
        }

        if (nclickCode != null) {
            NClicks.getSingleton().requestNClick(nclickCode, 0, 0);
        }
    }

    /**
     * Sends "<prefix>.sync". Type 4 has no case here, unlike most methods, so serverSync(4) sends
     * nothing while serverSync(0) sends "cmv.sync".
     */
    public static void serverSync(int mViewType) {
        String nclickCode = null;
        switch (mViewType) {
            case 0:
                nclickCode = "cmv.sync";
                break;

            case 1:
                nclickCode = "mzv.sync";
                break;

            case 2:
                nclickCode = "cgv.sync";
                break;

            case 3:
                nclickCode = "nvv.sync";
                break;

            case 5:
                nclickCode = "bov.sync";
                break;

            case 6:
                nclickCode = "cdv.sync";
                break;
        }

        if (nclickCode != null) {
            NClicks.getSingleton().requestNClick(nclickCode, 0, 0);
        }
    }

    /**
     * Sends the viewer-settings code. Type 4 is not mapped, so it sends nothing. Type 6 uses the
     * suffix "setview" ("cdv.setview") instead of "set".
     */
    public static void viewerSet(int mViewType) {
        String nclickCode = null;
        switch (mViewType) {
            case 0:
                nclickCode = "cmv.set";
                break;

            case 1:
                nclickCode = "mzv.set";
                break;

            case 2:
                nclickCode = "cgv.set";
                break;

            case 3:
                nclickCode = "nvv.set";
                break;

            case 5:
                nclickCode = "bov.set";
                break;

            case 6:
                nclickCode = "cdv.setview";
                break;
        }

        if (nclickCode != null) {
            NClicks.getSingleton().requestNClick(nclickCode, 0, 0);
        }
    }

    /**
     * Sends "<prefix>.roton" for types 0 to 5. Type 6 has no case, so rotateOn(6) sends nothing.
     */
    public static void rotateOn(int mViewType) {
        String nclickCode = null;
        switch (mViewType) {
            case 0:
            case 4:
                nclickCode = "cmv.roton";
                break;

            case 1:
                nclickCode = "mzv.roton";
                break;

            case 2:
                nclickCode = "cgv.roton";
                break;

            case 3:
                nclickCode = "nvv.roton";
                break;

            case 5:
                nclickCode = "bov.roton";
                break;
        }

        if (nclickCode != null) {
            NClicks.getSingleton().requestNClick(nclickCode, 0, 0);
        }
    }

    /**
     * Uses the same type table as rotateOn with the suffix "rotoff". Type 6 again produces no
     * request.
     */
    public static void rotateOff(int mViewType) {
        String nclickCode = null;
        switch (mViewType) {
            case 0:
            case 4:
                nclickCode = "cmv.rotoff";
                break;

            case 1:
                nclickCode = "mzv.rotoff";
                break;

            case 2:
                nclickCode = "cgv.rotoff";
                break;

            case 3:
                nclickCode = "nvv.rotoff";
                break;

            case 5:
                nclickCode = "bov.rotoff";
                break;
        }

        if (nclickCode != null) {
            NClicks.getSingleton().requestNClick(nclickCode, 0, 0);
        }
    }

    /**
     * Sends "<prefix>.volon" for every type from 0 to 6. Types 0 and 4 share "cmv.volon".
     */
    public static void volumeOn(int mViewType) {
        String nclickCode = null;
        switch (mViewType) {
            case 0:
            case 4:
                nclickCode = "cmv.volon";
                break;

            case 1:
                nclickCode = "mzv.volon";
                break;

            case 2:
                nclickCode = "cgv.volon";
                break;

            case 3:
                nclickCode = "nvv.volon";
                break;

            case 5:
                nclickCode = "bov.volon";
                break;

            case 6:
                nclickCode = "cdv.volon";
                break;
        }

        if (nclickCode != null) {
            NClicks.getSingleton().requestNClick(nclickCode, 0, 0);
        }
    }

    /**
     * Uses the same full 0 to 6 table as volumeOn with the suffix "voloff". Example: volumeOff(2)
     * sends "cgv.voloff".
     */
    public static void volumeOff(int mViewType) {
        String nclickCode = null;
        switch (mViewType) {
            case 0:
            case 4:
                nclickCode = "cmv.voloff";
                break;

            case 1:
                nclickCode = "mzv.voloff";
                break;

            case 2:
                nclickCode = "cgv.voloff";
                break;

            case 3:
                nclickCode = "nvv.voloff";
                break;

            case 5:
                nclickCode = "bov.voloff";
                break;

            case 6:
                nclickCode = "cdv.voloff";
                break;
        }

        if (nclickCode != null) {
            NClicks.getSingleton().requestNClick(nclickCode, 0, 0);
        }
    }

    /**
     * Sends "<prefix>.volup" for types 0 through 6.
     */
    public static void volumeUp(int mViewType) {
        String nclickCode = null;
        switch (mViewType) {

            case 0:
            case 4:
                nclickCode = "cmv.volup";
                break;

            case 1:
                nclickCode = "mzv.volup";
                break;

            case 2:
                nclickCode = "cgv.volup";
                break;

            case 3:
                nclickCode = "nvv.volup";
                break;

            case 5:
                nclickCode = "bov.volup";
                break;

            case 6:
                nclickCode = "cdv.volup";
                break;
        }

        if (nclickCode != null) {
            NClicks.getSingleton().requestNClick(nclickCode, 0, 0);
        }
    }

    /**
     * Sends "<prefix>.voldown" for types 0 through 6, with the same prefixes as the other volume
     * methods.
     */
    public static void volumeDown(int mViewType) {
        String nclickCode = null;
        switch (mViewType) {
            case 0:
            case 4:
                nclickCode = "cmv.voldown";
                break;

            case 1:
                nclickCode = "mzv.voldown";
                break;

            case 2:
                nclickCode = "cgv.voldown";
                break;

            case 3:
                nclickCode = "nvv.voldown";
                break;

            case 5:
                nclickCode = "bov.voldown";
                break;

            case 6:
                nclickCode = "cdv.voldown";
                break;
        }

        if (nclickCode != null) {
            NClicks.getSingleton().requestNClick(nclickCode, 0, 0);
        }
    }

    /**
     * Sends "<prefix>.rating" for types 0 to 5. Type 6 is not mapped and sends nothing.
     */
    public static void starRating(int mViewType) {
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

        if (nclickCode != null) {
            NClicks.getSingleton().requestNClick(nclickCode, 0, 0);
        }
    }

    /**
     * Only types 0, 4, 3 and 5 send a review code ("cmv", "nvv" and "bov"). Types 1, 2 and 6 fall
     * out of the switch with a null code, and nothing is sent.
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
            NClicks.getSingleton().requestNClick(nclickCode, 0, 0);
        }
    }

    /**
     * Types 0, 4, 3 and 5 send "<prefix>.first". Type 6 uses the distinct code "cdv.endtofirst".
     * Types 1 and 2 send nothing.
     */
    public static void moveToFirst(int mViewType) {
        String nclickCode = null;
        switch (mViewType) {
            case 0:
            case 4:
                nclickCode = "cmv.first";
                break;

            case 3:
                nclickCode = "nvv.first";
                break;

            case 5:
                nclickCode = "bov.first";
                break;

            case 6:
                nclickCode = "cdv.endtofirst";
                break;
        }

        if (nclickCode != null) {
            NClicks.getSingleton().requestNClick(nclickCode, 0, 0);
        }
    }

    /**
     * Every type from 0 to 6 sends a cancel code. Type 6 uses "cdv.endcancel" instead of the plain
     * "cancel" suffix the others use.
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
            NClicks.getSingleton().requestNClick(nclickCode, 0, 0);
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
        // Uses a nested switch: the outer one on view type picks the prefix, and the inner one on
        // open mode picks the suffix. Only types 0, 4, 3 and 5 are handled, so the other types
        // send nothing.
        String nclickCode = null;

        switch (mViewType) {
            case 0:
            case 4:
                // Open mode 2 selects "cthis". Every other open mode, including negative or
                // unknown values, goes to the default and selects "next". Example: (0, 2, false)
                // sends "cmv.cthis" and (4, 1, false) sends "cmv.next".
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
                        // The trial-edition flag is read only for type 5 and only outside open
                        // mode 2. Example: (5, 0, true) sends "bov.cfull", (5, 0, false) sends
                        // "bov.next", and (5, 2, true) sends "bov.cthis".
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
            NClicks.getSingleton().requestNClick(nclickCode, 0, 0);
        }
    }

    /**
     * 대여중인 콘텐츠가 끝났을 때 대여하기 를 눌렀을 경우 nclick 수집
     * @param mViewType
     * @param mOpenMode
     */
    public static void nextContentsLend(int mViewType, int mOpenMode) {
        // Has the same nested layout as nextContentsSee with "rthis" for open mode 2 and "rnext"
        // otherwise. Only types 0, 4 and 3 are mapped, so type 5 sends nothing here.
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
            NClicks.getSingleton().requestNClick(nclickCode, 0, 0);
        }
    }

    /**
     * 구매중인 콘텐츠가 끝났을 때 구매하기 를 눌렀을 경우 nclick 수집
     * @param mViewType
     * @param mOpenMode
     * @param experienceEditionYn : 체험판 콘텐츠 여부
     */
    public static void nextContentsBuy(int mViewType, int mOpenMode, boolean experienceEditionYn) {
        // Maps open mode 2 to "bthis" and any other mode to "bnext" for types 0, 4, 3 and 5. Types
        // 1, 2 and 6 send nothing.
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
                        // As in nextContentsSee, the trial flag only changes type 5 outside open
                        // mode 2. Example: (5, 1, true) sends "bov.bfull", while (3, 1, true)
                        // still sends "nvv.bnext" because type 3 ignores the flag.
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
            NClicks.getSingleton().requestNClick(nclickCode, 0, 0);
        }
    }

    /**
     * Only types 0, 4 and 3 send a preview code ("cmv.preview" or "nvv.preview"). All other types
     * send nothing.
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
            NClicks.getSingleton().requestNClick(nclickCode, 0, 0);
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
        // Sends "<prefix>.autbook" for types 0, 4, 3 and 5. Types 1, 2 and 6 are not mapped.
        String nclickCode = null;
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
            NClicks.getSingleton().requestNClick(nclickCode, 0, 0);
        }
    }

    /**
     * 장르 인기 컨텐츠
     * @param mViewType
     */
    public static void genrePopularContents(int mViewType) {
        // Sends "<prefix>.cpbook" for types 0 to 5. Type 6 is the only type in 0 to 6 that sends
        // nothing.
        String nclickCode = null;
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
            NClicks.getSingleton().requestNClick(nclickCode, 0, 0);
        }
    }

    /**
     * 내 서재 가기
     * @param mViewType
     */
    public static void goToMyLibrary(int mViewType) {
        // Uses the same 0 to 5 table as genrePopularContents with the suffix "library". Example:
        // goToMyLibrary(1) sends "mzv.library".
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
            NClicks.getSingleton().requestNClick(nclickCode, 0, 0);
        }
    }

    /**
     * 스토어로 이동
     * @param mViewType
     */
    public static void goToOnlineStore(int mViewType) {
        // Sends "<prefix>.mall" for types 0 to 5. Type 6 sends nothing.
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
            NClicks.getSingleton().requestNClick(nclickCode, 0, 0);
        }
    }

    /**
     * 다음화 업데이트 알림
     * @param mViewType
     */
    public static void nextUpdateAlarm(int mViewType) {
        // Only types 0 and 3 are mapped. Unlike most methods, type 4 is not grouped with 0 here,
        // so nextUpdateAlarm(4) sends nothing.
        String nclickCode = null;
        switch (mViewType) {
            case 0:
                nclickCode = "cmv.update";
                break;
            case 3:
                nclickCode = "nvv.update";
                break;
        }

        if (nclickCode != null) {
            NClicks.getSingleton().requestNClick(nclickCode, 0, 0);
        }
    }
}
