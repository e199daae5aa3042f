/*
 * Turns user actions on the online store screens into short string codes and hands each code to
 * the shared NClicks instance through enqueue(code, int, int). Every public method is static and
 * keeps no state apart from the constant sort-code arrays. Each one takes a service type, a tab
 * index or position, a sort index or a category string, picks one code through a switch, an if
 * chain or an array lookup, and makes at most one enqueue call. Private helpers only return a
 * code, and their public caller does the enqueue. Most callers pass 0 for both trailing ints; only
 * the list and collection methods forward a rank and a value. When nothing matches, some methods
 * return early and others enqueue a null code.
 */
package com.nhn.android.nbooks.nclicks;

import old.com.nhn.android.nbooks.nclicks.NClicks;

import android.text.TextUtils;

import com.naver.android.books.v2.home.genre.FloatingBannerType;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.constants.OnlineStoreCategoryDetailType;
import old.com.nhn.android.nbooks.constants.RunBy;

/**
 * Holder for static methods only; nothing here reads or writes instance state, so the methods need
 * no instance and no particular call order.
 */
public class OnlineStoreNClicks {
    
    /**
     * Sort codes for the hot serial novel list, one array per genre string accepted by
     * novelSerialHotListSort. The sort index selects the entry: 0 gives the .price suffix, 1 .hot,
     * 2 .rate and 3 .update. All four arrays share that order and have length 4, so an index
     * outside 0 to 3 throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] novelSerialHotRomanceSortCodes = { "nrh*h.price", "nrh*h.hot", "nrh*h.rate", "nrh*h.update" };
    private static final String[] novelSerialHotFantasySortCodes = { "nfh*h.price", "nfh*h.hot", "nfh*h.rate", "nfh*h.update" };
    private static final String[] novelSerialHotChivalrySortCodes = { "nwh*h.price", "nwh*h.hot", "nwh*h.rate", "nwh*h.update" };
    private static final String[] novelSerialHotMysterySortCodes = { "nmh*h.price", "nmh*h.hot", "nmh*h.rate", "nmh*h.update" };
    
    /**
     * Period codes read by novelComicPeriodSort, with one array for comics and one for novels.
     * Index 0 is .daily, 1 is .week and 2 is .month, so a sort index of 3 or more throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[] comicPeriodNClicksCode = { "ctp.daily", "ctp.week", "ctp.month" };
    private static final String[] novelPeriodNClicksCode = { "ntp.daily", "ntp.week", "ntp.month" };
    
    /**
     * Sort codes for the free serial novel list, read by novelSerialFreeListSort. These arrays
     * have no price entry and hold three items, so index 1 here is .rate while index 1 in the hot
     * arrays above is .hot. The caller must pass the index from this list's own sort order.
     */
    private static final String[] novelSerialFreeRomanceSortCodes = { "nrh*f.hot", "nrh*f.rate",
        "nrh*f.update" };
    private static final String[] novelSerialFreeFantasySortCodes = { "nfh*f.hot", "nfh*f.rate",
        "nfh*f.update" };
    private static final String[] novelSerialFreeChivalrySortCodes = { "nwh*f.hot", "nwh*f.rate",
        "nwh*f.update" };
    private static final String[] novelSerialFreeMysterySortCodes = { "nmh*f.hot", "nmh*f.rate",
        "nmh*f.update" };
    
    /**
     * Sort codes for the time-deal lists, indexed directly by novelTimeDealListSort and
     * comicTimeDealListSort: 0 is .update, 1 is .over and 2 is .free.
     */
    private static final String[] novelTimeDealSortCodes = { "nfe*n.update", "nfe*n.over", "nfe*n.free" };
    private static final String[] comicTimeDealSortCodes = { "cfe*n.update", "cfe*n.over", "cfe*n.free" };
    
    /**
     * Sort codes for the free-from-today lists, indexed directly by the two FreeFromToday sort
     * methods: 0 is .update, 1 is .hot and 2 is .rate.
     */
    private static final String[] novelFreeFromTodaySortCodes = { "nfe*t.update", "nfe*t.hot", "nfe*t.rate" };
    private static final String[] comicFreeFromTodaySortCodes = { "cfe*t.update", "cfe*t.hot", "cfe*t.rate" };
    
    /**
     * Chooses a banner code from three inputs: the service type, the screen that launched the
     * banner (runBy) and whether the banner is full-image. A null type or runBy returns before
     * anything is enqueued, but a null floatingBannerType is allowed; it is not FULL_IMAGE, so it
     * takes the .flbanner branch. Position is read only for the comic home screen.
     */
    public static void floatingBanner(NaverBooksServiceType type, RunBy runBy, int position, FloatingBannerType floatingBannerType) {
        String nclicksCode = null;
        
        if (type == null || runBy == null) {
            return;
        }
        
        if (type == NaverBooksServiceType.NOVEL) {
            if (runBy == RunBy.HOME_FRAGMENT) {
                if (floatingBannerType ==  FloatingBannerType.FULL_IMAGE) {
                    nclicksCode = "nmn.imbanner";
                } else {
                    nclicksCode = "nmn.flbanner";
                }
            } else if (runBy == RunBy.ONLINESTORE_LIST_PAGE_VIEW) {
                if (floatingBannerType ==  FloatingBannerType.FULL_IMAGE) {
                    nclicksCode = "nfr.imbanner";
                } else {
                    nclicksCode = "nfr.flbanner";
                }
            } else if (runBy == RunBy.CATEGORY_FRAGMENT) {
                if (floatingBannerType ==  FloatingBannerType.FULL_IMAGE) {
                    nclicksCode = "ncl.imbanner";
                } else {
                    nclicksCode = "ncl.flbanner";
                }
            }
        } else if (type == NaverBooksServiceType.COMIC) {
            if (runBy == RunBy.HOME_FRAGMENT) {
                if (floatingBannerType ==  FloatingBannerType.FULL_IMAGE) {
                    nclicksCode = "cmn.imbanner";
                } else {
                    // Only the comic home floating banner is numbered. Position is 0-based, so
                    // position 0 gives cmn.flbanner1 and position 4 gives cmn.flbanner5. Any other
                    // position leaves the code null.
                    if (position == 0) {
                        nclicksCode = "cmn.flbanner1";
                    } else if (position == 1) {
                        nclicksCode = "cmn.flbanner2";
                    } else if (position == 2) {
                        nclicksCode = "cmn.flbanner3";
                    } else if (position == 3) {
                        nclicksCode = "cmn.flbanner4";
                    } else if (position == 4) {
                        nclicksCode = "cmn.flbanner5";
                    }
                }
            } else if (runBy == RunBy.ONLINESTORE_LIST_PAGE_VIEW) {
                if (floatingBannerType ==  FloatingBannerType.FULL_IMAGE) {
                    nclicksCode = "cfr.imbanner";
                } else {
                    nclicksCode = "cfr.flbanner";
                }
            } else if (runBy == RunBy.CATEGORY_FRAGMENT) {
                if (floatingBannerType ==  FloatingBannerType.FULL_IMAGE) {
                    nclicksCode = "ccl.imbanner";
                } else {
                    nclicksCode = "ccl.flbanner";
                }
            }
        } else if (type == NaverBooksServiceType.EBOOK) {
            // Ebooks have a code only for the home screen, and that code ignores
            // floatingBannerType, so a full-image ebook banner still reports emn.flbanner.
            if (runBy == RunBy.HOME_FRAGMENT) {
                nclicksCode = "emn.flbanner";
            }
        }

        // The code is still null when runBy is a screen not listed above, or when type is some
        // other service. That null is passed to enqueue all the same.
        NClicks.getInstance().enqueue(nclicksCode, 0, 0);

    }

    /**
     * Sends one fixed code per service type for the top domain of the home screen. Only COMIC,
     * NOVEL and EBOOK have codes; any other type enqueues null.
     */
    public static void homeTopDomain(NaverBooksServiceType type) {
        // A switch on a null enum reference throws NullPointerException, so this guard must stay
        // ahead of the switch.
        if (type == null) {
            return;
        }

        String nclicksCode = null;

        switch (type) {
        case COMIC:
            nclicksCode = "ost.recomic";
            break;

        case NOVEL:
            nclicksCode = "ost.renovel";
            break;

        case EBOOK:
            nclicksCode = "ost.rebook";
            break;
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Delegates to a per-type helper that turns a 1-based tab index into a code ending in .home.
     * Helpers return null for a tab they do not list, and unlike the recom methods this null is
     * still enqueued. For example, homeDomain(NOVEL, 4) gives nvs.home, while homeDomain(EBOOK, 4)
     * enqueues null.
     */
    public static void homeDomain(NaverBooksServiceType type, int tabIndex) {
        if (type == null) {
            return;
        }

        String nclicksCode = null;

        switch (type) {
            case COMIC:
                nclicksCode = getHomeComicCode(tabIndex);
                break;

            case NOVEL:
                nclicksCode = getHomeNovelCode(tabIndex);
                break;

            case EBOOK:
                nclicksCode = getHomeEbookCode(tabIndex);
                break;

            case CATALOG:
                nclicksCode = getHomeCatalogCode(tabIndex);
                break;

            case MAGAZINE:
                nclicksCode = getHomeMagazineCode(tabIndex);
                break;
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Ebook tabs run from 1 to 3. Tab 0 or any value above 3 returns null.
     */
    private static String getHomeEbookCode(int tabIndex) {
        String nclicksCode = null;

        switch (tabIndex) {
            case 1:
                nclicksCode = "bkt.home";
                break;

            case 2:
                nclicksCode = "bcl.home";
                break;

            case 3:
                nclicksCode = "bkf.home";
                break;
        }

        return nclicksCode;
    }

    /**
     * Comic tabs run from 1 to 4, with tab 4 giving cms.home; other values return null.
     */
    private static String getHomeComicCode(int tabIndex) {
        String nclicksCode = null;

        switch (tabIndex) {
            case 1:
                nclicksCode = "cmt.home";
                break;

            case 2:
                nclicksCode = "ccl.home";
                break;

            case 3:
                nclicksCode = "cmf.home";
                break;

            case 4:
                nclicksCode = "cms.home";
                break;
        }

        return nclicksCode;
    }

    /**
     * Novel tabs run from 1 to 4, in the same layout as the comic tabs; other values return null.
     */
    private static String getHomeNovelCode(int tabIndex) {
        String nclicksCode = null;

        switch (tabIndex) {
            case 1:
                nclicksCode = "nvt.home";
                break;

            case 2:
                nclicksCode = "ncl.home";
                break;

            case 3:
                nclicksCode = "nvf.home";
                break;

            case 4:
                nclicksCode = "nvs.home";
                break;
        }

        return nclicksCode;
    }

    /**
     * Magazine has only two tabs here, 1 and 2; any other index returns null.
     */
    private static String getHomeMagazineCode(int tabIndex) {
        String nclicksCode = null;

        switch (tabIndex) {
            case 1:
                nclicksCode = "mzt.home";
                break;

            case 2:
                nclicksCode = "mcl.home";
                break;
        }

        return nclicksCode;
    }

    /**
     * Catalog also has only tabs 1 and 2. Tab 2 maps to the ccr prefix, not to a cg prefix.
     */
    private static String getHomeCatalogCode(int tabIndex) {
        String nclicksCode = null;

        switch (tabIndex) {
            case 1:
                nclicksCode = "cgt.home";
                break;

            case 2:
                nclicksCode = "ccr.home";
                break;
        }

        return nclicksCode;
    }

    /**
     * Works the same way as homeDomain, but the codes end in .naver. Only three service types are
     * handled, so CATALOG and MAGAZINE enqueue null. Each helper covers tabs 1 to 3 only, which
     * means tab 4 yields null even for comics and novels.
     */
    public static void naverDomain(NaverBooksServiceType type, int tabIndex) {
        if (type == null) {
            return;
        }

        String nclicksCode = null;

        switch (type) {
            case COMIC:
                nclicksCode = getNaverComicCode(tabIndex);
                break;

            case NOVEL:
                nclicksCode = getNaverNovelCode(tabIndex);
                break;

            case EBOOK:
                nclicksCode = getNaverEbookCode(tabIndex);
                break;
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Covers tabs 1 to 3; any other index returns null.
     */
    private static String getNaverEbookCode(int tabIndex) {
        String nclicksCode = null;

        switch (tabIndex) {
            case 1:
                nclicksCode = "bkt.naver";
                break;

            case 2:
                nclicksCode = "bcl.naver";
                break;

            case 3:
                nclicksCode = "bkf.naver";
                break;
        }

        return nclicksCode;
    }

    /**
     * No tab 4 here, unlike the home and search comic helpers, so getNaverComicCode(4) returns
     * null.
     */
    private static String getNaverComicCode(int tabIndex) {
        String nclicksCode = null;

        switch (tabIndex) {
            case 1:
                nclicksCode = "cmt.naver";
                break;

            case 2:
                nclicksCode = "ccl.naver";
                break;

            case 3:
                nclicksCode = "cmf.naver";
                break;
        }

        return nclicksCode;
    }

    /**
     * Covers tabs 1 to 3 only; tab 4 returns null.
     */
    private static String getNaverNovelCode(int tabIndex) {
        String nclicksCode = null;

        switch (tabIndex) {
            case 1:
                nclicksCode = "nvt.naver";
                break;

            case 2:
                nclicksCode = "ncl.naver";
                break;

            case 3:
                nclicksCode = "nvf.naver";
                break;
        }

        return nclicksCode;
    }

    /**
     * Sends one category-detail code ending in .home for each of the five service types handled. A
     * type with no case enqueues null.
     */
    public static void homeCategoryDetail(NaverBooksServiceType type) {
        if (type == null) {
            return;
        }

        String nclicksCode = null;

        switch (type) {
            case COMIC:
                nclicksCode = "cmc.home";
                break;

            case NOVEL:
                nclicksCode = "ncc.home";
                break;

            case EBOOK:
                nclicksCode = "bkc.home";
                break;

            case CATALOG:
                nclicksCode = "cgc.home";
                break;

            case MAGAZINE:
                nclicksCode = "mzc.home";
                break;
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Covers only COMIC, NOVEL and EBOOK, so CATALOG and MAGAZINE enqueue null.
     */
    public static void naverCategoryDetail(NaverBooksServiceType type) {
        if (type == null) {
            return;
        }

        String nclicksCode = null;

        switch (type) {
            case COMIC:
                nclicksCode = "cmc.naver";
                break;

            case NOVEL:
                nclicksCode = "ncc.naver";
                break;

            case EBOOK:
                nclicksCode = "bkc.naver";
                break;
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Takes no arguments and always enqueues the same fixed code.
     */
    public static void searchHome() {
        NClicks.getInstance().enqueue("btp.search", 0, 0);
    }

    /**
     * Uses the same tab-to-prefix layout as homeDomain but with the .search suffix. All five
     * service types are routed, and each helper returns null for a tab it does not list.
     */
    public static void searchDomain(NaverBooksServiceType type, int tabIndex) {
        if (type == null) {
            return;
        }

        String nclicksCode = null;

        switch (type) {
            case COMIC:
                nclicksCode = getSearchComicCode(tabIndex);
                break;

            case NOVEL:
                nclicksCode = getSearchNovelCode(tabIndex);
                break;

            case EBOOK:
                nclicksCode = getSearchEbookCode(tabIndex);
                break;

            case CATALOG:
                nclicksCode = getSearchCatalogCode(tabIndex);
                break;

            case MAGAZINE:
                nclicksCode = getSearchMagazineCode(tabIndex);
                break;

        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Tabs 1 to 3; other values return null.
     */
    private static String getSearchEbookCode(int tabIndex) {
        String nclicksCode = null;

        switch (tabIndex) {
            case 1:
                nclicksCode = "bkt.search";
                break;

            case 2:
                nclicksCode = "bcl.search";
                break;

            case 3:
                nclicksCode = "bkf.search";
                break;
        }

        return nclicksCode;
    }

    /**
     * Tabs 1 and 2 only.
     */
    private static String getSearchMagazineCode(int tabIndex) {
        String nclicksCode = null;

        switch (tabIndex) {
            case 1:
                nclicksCode = "mzt.search";
                break;

            case 2:
                nclicksCode = "mcl.search";
                break;
        }

        return nclicksCode;
    }

    /**
     * Tabs 1 and 2 only, with the same cgt and ccr prefixes as the home catalog helper.
     */
    private static String getSearchCatalogCode(int tabIndex) {
        String nclicksCode = null;

        switch (tabIndex) {
            case 1:
                nclicksCode = "cgt.search";
                break;

            case 2:
                nclicksCode = "ccr.search";
                break;
        }

        return nclicksCode;
    }

    /**
     * Tabs 1 to 4; other values return null.
     */
    private static String getSearchComicCode(int tabIndex) {
        String nclicksCode = null;

        switch (tabIndex) {
            case 1:
                nclicksCode = "cmt.search";
                break;

            case 2:
                nclicksCode = "ccl.search";
                break;

            case 3:
                nclicksCode = "cmf.search";
                break;

            case 4:
                nclicksCode = "cms.search";
                break;
        }

        return nclicksCode;
    }

    /**
     * Tabs 1 to 4; other values return null.
     */
    private static String getSearchNovelCode(int tabIndex) {
        String nclicksCode = null;

        switch (tabIndex) {
            case 1:
                nclicksCode = "nvt.search";
                break;

            case 2:
                nclicksCode = "ncl.search";
                break;

            case 3:
                nclicksCode = "nvf.search";
                break;

            case 4:
                nclicksCode = "nvs.search";
                break;
        }

        return nclicksCode;
    }

    /**
     * Sends the category-detail code with the .search suffix for each of the five service types.
     */
    public static void searchCategoryDetail(NaverBooksServiceType type) {
        if (type == null) {
            return;
        }

        String nclicksCode = null;

        switch (type) {
            case COMIC:
                nclicksCode = "cmc.search";
                break;

            case NOVEL:
                nclicksCode = "ncc.search";
                break;

            case EBOOK:
                nclicksCode = "bkc.search";
                break;

            case CATALOG:
                nclicksCode = "cgc.search";
                break;

            case MAGAZINE:
                nclicksCode = "mzc.search";
                break;

        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * The default branch returns, so a tab outside 1 to 3 sends nothing at all rather than a null
     * code. The recom, top100, free and cate families below all follow this pattern.
     */
    public static void recomEbook(int tabIndex) {
        String nclicksCode = null;

        switch (tabIndex) {
            case 1:
                nclicksCode = "bkt.recom";
                break;

            case 2:
                nclicksCode = "bcl.recom";
                break;

            case 3:
                nclicksCode = "bkf.recom";
                break;

            default:
                return;
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Comic has four tabs here; tab 4 gives cms.recom.
     */
    public static void recomComic(int tabIndex) {
        String nclicksCode = null;

        switch (tabIndex) {
            case 1:
                nclicksCode = "cmt.recom";
                break;

            case 2:
                nclicksCode = "ccl.recom";
                break;

            case 3:
                nclicksCode = "cmf.recom";
                break;

            case 4:
                nclicksCode = "cms.recom";
                break;

            default:
                return;
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Novel has four tabs, matching the comic layout; unlisted tabs send nothing.
     */
    public static void recomNovel(int tabIndex) {
        String nclicksCode = null;

        switch (tabIndex) {
            case 1:
                nclicksCode = "nvt.recom";
                break;

            case 2:
                nclicksCode = "ncl.recom";
                break;

            case 3:
                nclicksCode = "nvf.recom";
                break;

            case 4:
                nclicksCode = "nvs.recom";
                break;

            default:
                return;
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Magazine has tabs 1 and 2 only; any other tab returns without enqueuing.
     */
    public static void recomMagazine(int tabIndex) {
        String nclicksCode = null;

        switch (tabIndex) {
            case 1:
                nclicksCode = "mzt.recom";
                break;

            case 2:
                nclicksCode = "mcl.recom";
                break;

            default:
                return;
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Catalog has tabs 1 and 2 only; any other tab returns without enqueuing.
     */
    public static void recomCatalog(int tabIndex) {
        String nclicksCode = null;

        switch (tabIndex) {
            case 1:
                nclicksCode = "cgt.recom";
                break;

            case 2:
                nclicksCode = "ccr.recom";
                break;

            default:
                return;
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Ebook tabs 1 to 3 map to .top100 codes; other tabs send nothing.
     */
    public static void top100Ebook(int tabIndex) {
        String nclicksCode = null;

        switch (tabIndex) {
            case 1:
                nclicksCode = "bkt.top100";
                break;

            case 2:
                nclicksCode = "bcl.top100";
                break;

            case 3:
                nclicksCode = "bkf.top100";
                break;

            default:
                return;
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Comic tabs 1 to 4. Tab 4 gives cmr.top100, as written below.
     */
    public static void top100Comic(int tabIndex) {
        String nclicksCode = null;

        switch (tabIndex) {
            case 1:
                nclicksCode = "cmt.top100";
                break;

            case 2:
                nclicksCode = "ccl.top100";
                break;

            case 3:
                nclicksCode = "cmf.top100";
                break;

            case 4:
                nclicksCode = "cmr.top100";
                break;

            default:
                return;
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Novel tabs 1 to 4; unlisted tabs return early.
     */
    public static void top100Novel(int tabIndex) {
        String nclicksCode = null;

        switch (tabIndex) {
            case 1:
                nclicksCode = "nvt.top100";
                break;

            case 2:
                nclicksCode = "ncl.top100";
                break;

            case 3:
                nclicksCode = "nvf.top100";
                break;

            case 4:
                nclicksCode = "nvs.top100";
                break;

            default:
                return;
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Tabs 1 and 2 only.
     */
    public static void top100Magazine(int tabIndex) {
        String nclicksCode = null;

        switch (tabIndex) {
            case 1:
                nclicksCode = "mzt.top100";
                break;

            case 2:
                nclicksCode = "mcl.top100";
                break;

            default:
                return;
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Tabs 1 and 2 only.
     */
    public static void top100Catalog(int tabIndex) {
        String nclicksCode = null;

        switch (tabIndex) {
            case 1:
                nclicksCode = "cgt.top100";
                break;

            case 2:
                nclicksCode = "ccr.top100";
                break;

            default:
                return;
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Ebook tabs 1 to 3 map to .free codes.
     */
    public static void freeEbook(int tabIndex) {
        String nclicksCode = null;

        switch (tabIndex) {
            case 1:
                nclicksCode = "bkt.free";
                break;

            case 2:
                nclicksCode = "bcl.free";
                break;

            case 3:
                nclicksCode = "bkf.free";
                break;

            default:
                return;
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Comic tabs 1 to 4 map to .free codes.
     */
    public static void freeComic(int tabIndex) {
        String nclicksCode = null;

        switch (tabIndex) {
            case 1:
                nclicksCode = "cmt.free";
                break;

            case 2:
                nclicksCode = "ccl.free";
                break;

            case 3:
                nclicksCode = "cmf.free";
                break;

            case 4:
                nclicksCode = "cms.free";
                break;

            default:
                return;
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Novel tabs 1 to 4 map to .free codes.
     */
    public static void freeNovel(int tabIndex) {
        String nclicksCode = null;

        switch (tabIndex) {
            case 1:
                nclicksCode = "nvt.free";
                break;

            case 2:
                nclicksCode = "ncl.free";
                break;

            case 3:
                nclicksCode = "nvf.free";
                break;

            case 4:
                nclicksCode = "nvs.free";
                break;

            default:
                return;
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Ebook tabs 1 to 3 map to .cate codes.
     */
    public static void cateEbook(int tabIndex) {
        String nclicksCode = null;

        switch (tabIndex) {
            case 1:
                nclicksCode = "bkt.cate";
                break;

            case 2:
                nclicksCode = "bcl.cate";
                break;

            case 3:
                nclicksCode = "bkf.cate";
                break;

            default:
                return;
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Comic tabs 1 to 4 map to .cate codes.
     */
    public static void cateComic(int tabIndex) {
        String nclicksCode = null;

        switch (tabIndex) {
            case 1:
                nclicksCode = "cmt.cate";
                break;

            case 2:
                nclicksCode = "ccl.cate";
                break;

            case 3:
                nclicksCode = "cmf.cate";
                break;

            case 4:
                nclicksCode = "cms.cate";
                break;

            default:
                return;
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Novel tabs 1 to 4 map to .cate codes.
     */
    public static void cateNovel(int tabIndex) {
        String nclicksCode = null;

        switch (tabIndex) {
            case 1:
                nclicksCode = "nvt.cate";
                break;

            case 2:
                nclicksCode = "ncl.cate";
                break;

            case 3:
                nclicksCode = "nvf.cate";
                break;

            case 4:
                nclicksCode = "nvs.cate";
                break;

            default:
                return;
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Catalog tabs 1 and 2 map to .cate codes.
     */
    public static void cateCatalog(int tabIndex) {
        String nclicksCode = null;

        switch (tabIndex) {
            case 1:
                nclicksCode = "cgt.cate";
                break;

            case 2:
                nclicksCode = "ccr.cate";
                break;

            default:
                return;
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Magazine tabs 1 and 2 map to .cate codes.
     */
    public static void cateMagazine(int tabIndex) {
        String nclicksCode = null;

        switch (tabIndex) {
            case 1:
                nclicksCode = "mzt.cate";
                break;

            case 2:
                nclicksCode = "mcl.cate";
                break;

            default:
                return;
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Sends the .event1 code for the given service type. The default branch returns, so any enum
     * constant not listed sends nothing.
     */
    public static void event1(NaverBooksServiceType serviceType) {
        if (serviceType == null) {
            return;
        }

        String nclicksCode = null;

        switch (serviceType) {
            case COMIC:
                nclicksCode = "cmr.event1";
                break;

            case NOVEL:
                nclicksCode = "nvr.event1";
                break;

            case EBOOK:
                nclicksCode = "bkr.event1";
                break;

            case CATALOG:
                nclicksCode = "cgr.event1";
                break;

            case MAGAZINE:
                nclicksCode = "mzr.event1";
                break;

            default:
                return;
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Same mapping as event1, but with the .event2 suffix and no default branch. An enum constant
     * not listed here would therefore enqueue null instead of returning.
     */
    public static void event2(NaverBooksServiceType serviceType) {
        if (serviceType == null) {
            return;
        }

        String nclicksCode = null;

        switch (serviceType) {
            case COMIC:
                nclicksCode = "cmr.event2";
                break;

            case NOVEL:
                nclicksCode = "nvr.event2";
                break;

            case EBOOK:
                nclicksCode = "bkr.event2";
                break;

            case CATALOG:
                nclicksCode = "cgr.event2";
                break;

            case MAGAZINE:
                nclicksCode = "mzr.event2";
                break;
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Picks a list code from the tab index, the service type and, for tab 5, the category detail
     * type. Each branch calls enqueue itself, so at most one code is sent and there is no shared
     * final call. Tab 2, and any tab outside 1, 3, 4 and 5, sends nothing. Only the first three
     * arguments and categoryType affect the result.
     */
    public static void domainList(NaverBooksServiceType serviceType, int tabIndex, int listPosition, int value,
            OnlineStoreCategoryDetailType categoryType) {
        if (serviceType == null) {
            return;
        }

        // Tab 1 is the only tab with an ebook code besides tab 3.
        if (tabIndex == 1) {
            if (serviceType == NaverBooksServiceType.COMIC) {
                NClicks.getInstance().enqueue("ctp.list", 0, 0);
            } else if (serviceType == NaverBooksServiceType.NOVEL) {
                NClicks.getInstance().enqueue("ntp.list", 0, 0);
            } else if (serviceType == NaverBooksServiceType.EBOOK) {
                NClicks.getInstance().enqueue("btp.list", 0, 0);
            }
        } else if (tabIndex == 4) {
            if (serviceType == NaverBooksServiceType.COMIC) {
                NClicks.getInstance().enqueue("csl.list", 0, 0);
            } else if (serviceType == NaverBooksServiceType.NOVEL) {
                NClicks.getInstance().enqueue("nsr.list", 0, 0);
            }
        } else if (tabIndex == 3) {
            if (serviceType == NaverBooksServiceType.COMIC) {
                NClicks.getInstance().enqueue("cfr.list", 0, 0);
            } else if (serviceType == NaverBooksServiceType.NOVEL) {
                NClicks.getInstance().enqueue("nfr.list", 0, 0);
            } else if (serviceType == NaverBooksServiceType.EBOOK) {
                NClicks.getInstance().enqueue("bfr.list", 0, 0);
            }
        } else if (tabIndex == 5) {
            if (categoryType != null && categoryType == OnlineStoreCategoryDetailType.HASH_TAG) {
                if (serviceType == NaverBooksServiceType.COMIC) {
                    NClicks.getInstance().enqueue("cmt.contents", 0, 0);
                } else if (serviceType == NaverBooksServiceType.NOVEL) {
                    NClicks.getInstance().enqueue("nvt.contents", 0, 0);
                }
            } else if (categoryType != null && categoryType == OnlineStoreCategoryDetailType.EVENT) {
                if (serviceType == NaverBooksServiceType.COMIC) {
                    NClicks.getInstance().enqueue("cel.list", 0, 0);
                } else if (serviceType == NaverBooksServiceType.NOVEL) {
                    NClicks.getInstance().enqueue("nel.list", 0, 0);
                }
            } else if (categoryType != null && categoryType == OnlineStoreCategoryDetailType.TIME_DEAL) {
                if (serviceType == NaverBooksServiceType.COMIC) {
                    NClicks.getInstance().enqueue("cfe*n.list", 0, 0);
                } else if (serviceType == NaverBooksServiceType.NOVEL) {
                    NClicks.getInstance().enqueue("nfe*n.list", 0, 0);
                }
            } else if (categoryType != null && categoryType == OnlineStoreCategoryDetailType.FREE_FROM_TODAY) {
                if (serviceType == NaverBooksServiceType.COMIC) {
                    NClicks.getInstance().enqueue("cfe*t.list", 0, 0);
                } else if (serviceType == NaverBooksServiceType.NOVEL) {
                    NClicks.getInstance().enqueue("nfe*t.list", 0, 0);
                }
            } else {
                if (serviceType == NaverBooksServiceType.COMIC) {
                    NClicks.getInstance().enqueue("ccl.list", 0, 0);
                } else if (serviceType == NaverBooksServiceType.NOVEL) {
                    NClicks.getInstance().enqueue("ncl.list", 0, 0);
                }
            }
        }
    }

    /**
     * Sends the collection code and forwards both rank and value to enqueue unchanged. A type not
     * in the switch returns early.
     */
    public static void listCategoryCollection(NaverBooksServiceType serviceType, int rank, int value) {
        if (serviceType == null) {
            return;
        }

        String nclicksCode = null;

        switch (serviceType) {
            case COMIC:
                nclicksCode = "ccl.collect";
                break;

            case NOVEL:
                nclicksCode = "ncl.collect";
                break;

            case EBOOK:
                nclicksCode = "bcl.collect";
                break;

            case CATALOG:
                nclicksCode = "ccr.collect";
                break;

            case MAGAZINE:
                nclicksCode = "mcl.collect";
                break;

            default:
                return;
        }

        NClicks.getInstance().enqueue(nclicksCode, rank, value);
    }

    /**
     * Only COMIC and NOVEL get a .special code. EBOOK, CATALOG and MAGAZINE break out with the
     * code still null, so they reach enqueue with a null code and the given rank. Only an unlisted
     * constant takes the default branch and returns.
     */
    public static void listCategorySpecial(NaverBooksServiceType serviceType, int rank) {
        if (serviceType == null) {
            return;
        }

        String nclicksCode = null;

        switch (serviceType) {
            case COMIC:
                nclicksCode = "ccl.special";
                break;

            case NOVEL:
                nclicksCode = "ncl.special";
                break;
            case EBOOK:
            case CATALOG:
            case MAGAZINE:
                break;

            default:
                return;
        }

        NClicks.getInstance().enqueue(nclicksCode, rank, 0);
    }

    /**
     * Forwards rank and value with a code chosen by tab. Tab 2 uses the .select suffix instead of
     * .list, and tab 5 moves to the category-detail prefix. Ebook has no tab 4, so listEbook(4, r,
     * v) sends nothing.
     */
    public static void listEbook(int tabIndex, int rank, int value) {
        String nclicksCode = null;

        switch (tabIndex) {
            case 1:
                nclicksCode = "bkt.list";
                break;

            case 2:
                nclicksCode = "bcl.select";
                break;

            case 3:
                nclicksCode = "bkf.list";
                break;

            case 5:
                nclicksCode = "bkc.list";
                break;

            default:
                return;
        }

        NClicks.getInstance().enqueue(nclicksCode, rank, value);
    }

    /**
     * Comic covers tabs 1 to 5, for example listComic(5, 3, 0) enqueues cmc.list with rank 3 and
     * value 0.
     */
    public static void listComic(int tabIndex, int rank, int value) {
        String nclicksCode = null;

        switch (tabIndex) {
            case 1:
                nclicksCode = "cmt.list";
                break;

            case 2:
                nclicksCode = "ccl.select";
                break;

            case 3:
                nclicksCode = "cmf.list";
                break;

            case 4:
                nclicksCode = "cms.list";
                break;

            case 5:
                nclicksCode = "cmc.list";
                break;

            default:
                return;
        }

        NClicks.getInstance().enqueue(nclicksCode, rank, value);
    }

    /**
     * Novel covers tabs 1 to 5 in the same layout as comics.
     */
    public static void listNovel(int tabIndex, int rank, int value) {
        String nclicksCode = null;

        switch (tabIndex) {
            case 1:
                nclicksCode = "nvt.list";
                break;

            case 2:
                nclicksCode = "ncl.select";
                break;

            case 3:
                nclicksCode = "nvf.list";
                break;

            case 4:
                nclicksCode = "nvs.list";
                break;

            case 5:
                nclicksCode = "ncc.list";
                break;

            default:
                return;
        }

        NClicks.getInstance().enqueue(nclicksCode, rank, value);
    }

    /**
     * Catalog covers tabs 1, 2 and 5; tabs 3 and 4 return without enqueuing.
     */
    public static void listCatalog(int tabIndex, int rank, int value) {
        String nclicksCode = null;

        switch (tabIndex) {
            case 1:
                nclicksCode = "cgt.list";
                break;

            case 2:
                nclicksCode = "ccr.select";
                break;

            case 5:
                nclicksCode = "cgc.list";
                break;

            default:
                return;
        }

        NClicks.getInstance().enqueue(nclicksCode, rank, value);
    }

    /**
     * Magazine covers tabs 1, 2 and 5; tabs 3 and 4 return without enqueuing.
     */
    public static void listMagazine(int tabIndex, int rank, int value) {
        String nclicksCode = null;

        switch (tabIndex) {
            case 1:
                nclicksCode = "mzt.list";
                break;

            case 2:
                nclicksCode = "mcl.select";
                break;

            case 5:
                nclicksCode = "mzc.list";
                break;

            default:
                return;
        }

        NClicks.getInstance().enqueue(nclicksCode, rank, value);
    }

    /**
     * Sends a .filter code. Comics choose by tab alone. Novels first check the category detail
     * type: SERIAL_HOT and SERIAL_FREE choose by genre string, and every other type falls back to
     * the tab. For example, freePassFilter(NOVEL, 5, SERIAL_FREE, "MYSTERY") gives nmh*f.filter.
     * Service types other than COMIC and NOVEL enqueue null.
     */
    public static void freePassFilter(NaverBooksServiceType type, int tabIndex, OnlineStoreCategoryDetailType categoryDetailType, String filterTypeValue) {
        if (type == null) {
            return;
        }

        String nclicksCode = null;

        switch (type) {
            case COMIC:
                nclicksCode = freePassComic(tabIndex);
                break;

            case NOVEL:
                if (categoryDetailType != null && categoryDetailType == OnlineStoreCategoryDetailType.SERIAL_HOT) {
                    nclicksCode = freePassNovelSerialHot(filterTypeValue);
                } else if (categoryDetailType != null && categoryDetailType == OnlineStoreCategoryDetailType.SERIAL_FREE) {
                    nclicksCode = freePassNovelSerialFree(filterTypeValue);
                } else {
                    nclicksCode = freePassNovel(tabIndex);
                }
                break;
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }
    
    /**
     * Same routing as freePassFilter but with the .filtercom codes. Here the tab-based helpers
     * return null for any tab other than 3 and 5, so more inputs end in a null enqueue.
     */
    public static void terminationFilter(NaverBooksServiceType type, int tabIndex, OnlineStoreCategoryDetailType categoryDetailType, String filterTypeValue) {
        if (type == null) {
            return;
        }

        String nclicksCode = null;

        switch (type) {
            case COMIC:
                nclicksCode = terminationComic(tabIndex);
                break;

            case NOVEL:
                if (categoryDetailType != null && categoryDetailType == OnlineStoreCategoryDetailType.SERIAL_HOT) {
                    nclicksCode = terminationNovelSerialHot(filterTypeValue);
                } else if (categoryDetailType != null && categoryDetailType == OnlineStoreCategoryDetailType.SERIAL_FREE) {
                    nclicksCode = terminationNovelSerialFree(filterTypeValue);
                } else {
                    nclicksCode = terminationNovel(tabIndex);
                }
                break;
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Never returns null: tab 3 and tab 4 have their own codes, and every other tab, including 5,
     * falls to ccl.filter.
     */
    private static String freePassComic(int tabIndex) {
        String nclicksCode;

        if (tabIndex == 3) {
            nclicksCode = "cfr.filter";
        } else if (tabIndex == 4) {
            nclicksCode = "csl.filter";
        } else {
            nclicksCode = "ccl.filter";
        }

        return nclicksCode;
    }
    
    /**
     * Only tabs 3 and 5 have a code; every other tab returns null.
     */
    private static String terminationComic(int tabIndex) {
        String nclicksCode = null;

        if (tabIndex == 3) {
            nclicksCode = "cfr.filtercom";
        } else if (tabIndex == 5) {
            nclicksCode = "ccl.filtercom";
        }

        return nclicksCode;
    }
    
    /**
     * Novel counterpart of terminationComic, with the same two tabs.
     */
    private static String terminationNovel(int tabIndex) {
        String nclicksCode = null;

        if (tabIndex == 3) {
            nclicksCode = "nfr.filtercom";
        } else if (tabIndex == 5) {
            nclicksCode = "ncl.filtercom";
        }

        return nclicksCode;
    }

    /**
     * TextUtils.equals compares exactly and case-sensitively and also accepts null. A null or
     * lower-case genre such as "romance" matches nothing and returns null.
     */
    private static String terminationNovelSerialHot(String filterTypeValue) {
        String nclicksCode = null;

        if (TextUtils.equals("ROMANCE", filterTypeValue)) {
            nclicksCode = "nrh*h.filtercom";
        } else if (TextUtils.equals("FANTASY", filterTypeValue)) {
            nclicksCode = "nfh*h.filtercom";
        } else if (TextUtils.equals("CHIVALRY", filterTypeValue)) {
            nclicksCode = "nwh*h.filtercom";
        } else if (TextUtils.equals("MYSTERY", filterTypeValue)) {
            nclicksCode = "nmh*h.filtercom";
        }

        return nclicksCode;
    }
    
    /**
     * Same genre strings as the hot version, but the codes carry the *f form.
     */
    private static String terminationNovelSerialFree(String filterTypeValue) {
        String nclicksCode = null;

        if (TextUtils.equals("ROMANCE", filterTypeValue)) {
            nclicksCode = "nrh*f.filtercom";
        } else if (TextUtils.equals("FANTASY", filterTypeValue)) {
            nclicksCode = "nfh*f.filtercom";
        } else if (TextUtils.equals("CHIVALRY", filterTypeValue)) {
            nclicksCode = "nwh*f.filtercom";
        } else if (TextUtils.equals("MYSTERY", filterTypeValue)) {
            nclicksCode = "nmh*f.filtercom";
        }

        return nclicksCode;
    }

    /**
     * Never returns null: tab 3 and tab 4 have their own codes, and every other tab falls to
     * ncl.filter.
     */
    private static String freePassNovel(int tabIndex) {
        String nclicksCode;

        if (tabIndex == 3) {
            nclicksCode = "nfr.filter";
        } else if (tabIndex == 4) {
            nclicksCode = "nsr.filter";
        } else {
            nclicksCode = "ncl.filter";
        }

        return nclicksCode;
    }

    /**
     * Maps the four genre strings to the hot serial .filter codes; any other string, or null,
     * returns null.
     */
    private static String freePassNovelSerialHot(String filterTypeValue) {
        String nclicksCode = null;

        if (TextUtils.equals("ROMANCE", filterTypeValue)) {
            nclicksCode = "nrh*h.filter";
        } else if (TextUtils.equals("FANTASY", filterTypeValue)) {
            nclicksCode = "nfh*h.filter";
        } else if (TextUtils.equals("CHIVALRY", filterTypeValue)) {
            nclicksCode = "nwh*h.filter";
        } else if (TextUtils.equals("MYSTERY", filterTypeValue)) {
            nclicksCode = "nmh*h.filter";
        }

        return nclicksCode;
    }

    /**
     * Maps the same four genre strings to the free serial .filter codes.
     */
    private static String freePassNovelSerialFree(String filterTypeValue) {
        String nclicksCode = null;

        if (TextUtils.equals("ROMANCE", filterTypeValue)) {
            nclicksCode = "nrh*f.filter";
        } else if (TextUtils.equals("FANTASY", filterTypeValue)) {
            nclicksCode = "nfh*f.filter";
        } else if (TextUtils.equals("CHIVALRY", filterTypeValue)) {
            nclicksCode = "nwh*f.filter";
        } else if (TextUtils.equals("MYSTERY", filterTypeValue)) {
            nclicksCode = "nmh*f.filter";
        }

        return nclicksCode;
    }
  
    /**
     * Sends a .select code. Only the comic helper reads categoryType; novel and ebook choose from
     * the tab alone. Types other than the three handled enqueue null.
     */
    public static void select(NaverBooksServiceType type, int tabIndex, OnlineStoreCategoryDetailType categoryType) {
        if (type == null) {
            return;
        }

        String nclicksCode = null;

        switch (type) {
            case COMIC:
                nclicksCode = selectComic(tabIndex, categoryType);
                break;

            case NOVEL:
                nclicksCode = selectNovel(tabIndex);
                break;

            case EBOOK:
                nclicksCode = selectEbook(tabIndex);
                break;
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Sends a .genres code chosen by tab. Each helper covers only some tabs and returns null for
     * the rest, and that null is still enqueued.
     */
    public static void selectGeneres(NaverBooksServiceType type, int tabIndex) {
        if (type == null) {
            return;
        }

        String nclicksCode = null;

        switch (type) {
            case COMIC:
                nclicksCode = selectComicGeneres(tabIndex);
                break;

            case NOVEL:
                nclicksCode = selectNovelGeneres(tabIndex);
                break;

            case EBOOK:
                nclicksCode = selectEbookGeneres(tabIndex);
                break;
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Tab 3 gives the free-list code; every other tab, including invalid ones, gives bkc.select.
     */
    private static String selectEbook(int tabIndex) {
        String nclicksCode;

        if (tabIndex == 3) {
            nclicksCode = "bfr.select";
        } else {
            nclicksCode = "bkc.select";
        }

        return nclicksCode;
    }

    /**
     * Tabs 3, 4 and 5 have codes, and on tab 5 only EVENT switches to cel.select. Tabs 1, 2 and
     * anything else return null.
     */
    private static String selectComic(int tabIndex, OnlineStoreCategoryDetailType categoryType) {
        String nclicksCode = null;
        if (tabIndex == 3) {
            nclicksCode = "cfr.select";
        } else if (tabIndex == 4) {
            nclicksCode = "csl.select";
        } else if (tabIndex == 5){
            if (categoryType == OnlineStoreCategoryDetailType.EVENT) {
                nclicksCode = "cel.select";
            } else {
                nclicksCode = "ccl.select";
            }
        }

        return nclicksCode;
    }

    /**
     * Tabs 3 and 4 have their own codes; every other tab falls back to ncc.select.
     */
    private static String selectNovel(int tabIndex) {
        String nclicksCode;

        if (tabIndex == 3) {
            nclicksCode = "nfr.select";
        } else if (tabIndex == 4) {
            nclicksCode = "nsr.select";
        } else {
            nclicksCode = "ncc.select";
        }

        return nclicksCode;
    }

    /**
     * Only tab 3 has an ebook genres code.
     */
    private static String selectEbookGeneres(int tabIndex) {
        String nclicksCode = null;

        if (tabIndex == 3) {
            nclicksCode = "bfr.genres";
        }

        return nclicksCode;
    }

    /**
     * Tabs 1, 3, 4 and 6 have codes. Tab 6 appears only in these genre helpers; tab 2 and tab 5
     * return null.
     */
    private static String selectComicGeneres(int tabIndex) {
        String nclicksCode = null;

        if (tabIndex == 1) {
            nclicksCode = "ctp.genres";
        } else if (tabIndex == 3) {
            nclicksCode = "cfr.genres";
        } else if (tabIndex == 4) {
            nclicksCode = "csl.genres";
        } else if (tabIndex == 6) {
            nclicksCode = "cev.genres";
        }

        return nclicksCode;
    }

    /**
     * Novel version, covering the same tabs 1, 3, 4 and 6 as the comic version.
     */
    private static String selectNovelGeneres(int tabIndex) {
        String nclicksCode = null;

        if (tabIndex == 1) {
            nclicksCode = "ntp.genres";
        } else if (tabIndex == 3) {
            nclicksCode = "nfr.genres";
        } else if (tabIndex == 4) {
            nclicksCode = "nsr.genres";
        } else if (tabIndex == 6) {
            nclicksCode = "nev.genres";
        }

        return nclicksCode;
    }

    /**
     * Sends a .new code. Position 4 is handled first and only for COMIC and NOVEL, giving the cms
     * and nvs codes. Every other position goes to per-type helpers, except CATALOG and MAGAZINE,
     * which use a fixed code whatever the position.
     */
    public static void recent(NaverBooksServiceType serviceType, int position) {
        String nclicksCode = null;

        if (serviceType == null) {
            return;
        }

        // At position 4, EBOOK, CATALOG and MAGAZINE leave the code null, and that null is still
        // enqueued.
        if (position == 4) {
            switch (serviceType) {
                case COMIC:
                    nclicksCode = "cms.new";
                    break;

                case NOVEL:
                    nclicksCode = "nvs.new";
                    break;

                case EBOOK:
                case CATALOG:
                case MAGAZINE:
                    // Do nothing.
                    break;
            }
        } else {
            switch (serviceType) {
                case COMIC:
                    nclicksCode = recentComic(position);
                    break;

                case NOVEL:
                    nclicksCode = recentNovel(position);
                    break;

                case EBOOK:
                    nclicksCode = recentEbook(position);
                    break;

                case CATALOG:
                    nclicksCode = "cgc.new";
                    break;

                // MAGAZINE is the last case, so the missing break has no effect.
                case MAGAZINE:
                    nclicksCode = "mzc.new";
            }
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Position 3 selects the bkf code; every other position except 4, which the caller handles,
     * selects bkc.new.
     */
    private static String recentEbook(int position) {
        String nclicksCode;

        if (position == 3) {
            nclicksCode = "bkf.new";
        } else {
            nclicksCode = "bkc.new";
        }

        return nclicksCode;
    }

    /**
     * Position 3 gives cmf.new, and any other position gives cmc.new.
     */
    private static String recentComic(int position) {
        String nclicksCode;

        if (position == 3) {
            nclicksCode = "cmf.new";
        } else {
            nclicksCode = "cmc.new";
        }

        return nclicksCode;
    }

    /**
     * Position 3 gives nvf.new, and any other position gives ncc.new.
     */
    private static String recentNovel(int position) {
        String nclicksCode;

        if (position == 3) {
            nclicksCode = "nvf.new";
        } else {
            nclicksCode = "ncc.new";
        }

        return nclicksCode;
    }

    /**
     * Same two-step routing as recent, with .hot codes. For example, hot(COMIC, 3) goes through
     * hotComic and gives cmf.hot, while hot(EBOOK, 4) enqueues null.
     */
    public static void hot(NaverBooksServiceType serviceType, int position) {
        String nclicksCode = null;

        if (serviceType == null) {
            return;
        }

        if (position == 4) {
            switch (serviceType) {
                case COMIC:
                    nclicksCode = "cms.hot";
                    break;

                case NOVEL:
                    nclicksCode = "nvs.hot";
                    break;

                case EBOOK:
                case CATALOG:
                case MAGAZINE:
                    // Do nothing.
                    break;
            }
        } else {
            switch (serviceType) {
                case COMIC:
                    nclicksCode = hotComic(position);
                    break;

                case NOVEL:
                    nclicksCode = hotNovel(position);
                    break;

                case EBOOK:
                    nclicksCode = hotEbook(position);
                    break;

                case CATALOG:
                    nclicksCode = "cgc.hot";
                    break;

                case MAGAZINE:
                    nclicksCode = "mzc.hot";
                    break;
            }
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Only position 4 yields a code, and only for COMIC and NOVEL. Every other position, and every
     * other type, reaches enqueue with a null code.
     */
    public static void update(NaverBooksServiceType serviceType, int position) {
        String nclicksCode = null;

        if (serviceType == null) {
            return;
        }

        if (position == 4) {
            switch (serviceType) {
                case COMIC:
                    nclicksCode = "cms.update";
                    break;

                case NOVEL:
                    nclicksCode = "nvs.update";
                    break;

                case EBOOK:
                case CATALOG:
                case MAGAZINE:
                    // Do nothing.
                    break;
            }
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Positions here are 0-based, from 0 to 3, unlike the 1-based tabs elsewhere. Positions
     * outside that range, and service types other than COMIC and NOVEL, enqueue null.
     */
    public static void serialSubTitle(NaverBooksServiceType serviceType, int position) {
        String nclicksCode = null;

        if (serviceType == null) {
            return;
        }

        if (serviceType == NaverBooksServiceType.COMIC) {
            switch (position) {
                case 0:
                    nclicksCode = "cms.general";
                    break;

                case 1:
                    nclicksCode = "cms.webtoon";
                    break;

                case 2:
                    nclicksCode = "cms.best";
                    break;

                case 3:
                    nclicksCode = "cms.completed";
                    break;
            }
        } else if (serviceType == NaverBooksServiceType.NOVEL) {
            switch (position) {
                case 0:
                    nclicksCode = "nvs.general";
                    break;

                case 1:
                    nclicksCode = "nvs.webtoon";
                    break;

                case 2:
                    nclicksCode = "nvs.best";
                    break;

                case 3:
                    nclicksCode = "nvs.completed";
                    break;
            }
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Position 3 gives bkf.hot; every other position gives bkc.hot.
     */
    private static String hotEbook(int position) {
        String nclicksCode;

        if (position == 3) {
            nclicksCode = "bkf.hot";
        } else {
            nclicksCode = "bkc.hot";
        }

        return nclicksCode;
    }

    /**
     * Position 3 gives cmf.hot; every other position gives cmc.hot.
     */
    private static String hotComic(int position) {
        String nclicksCode;

        if (position == 3) {
            nclicksCode = "cmf.hot";
        } else {
            nclicksCode = "cmc.hot";
        }

        return nclicksCode;
    }

    /**
     * Position 3 gives nvf.hot; every other position gives ncc.hot.
     */
    private static String hotNovel(int position) {
        String nclicksCode;

        if (position == 3) {
            nclicksCode = "nvf.hot";
        } else {
            nclicksCode = "ncc.hot";
        }

        return nclicksCode;
    }

    /**
     * Same routing as hot with .lowprice codes: position 4 for COMIC and NOVEL only, helpers for
     * the other positions, and fixed codes for CATALOG and MAGAZINE.
     */
    public static void lowprice(NaverBooksServiceType serviceType, int position) {
        String nclicksCode = null;

        if (serviceType == null) {
            return;
        }

        if (position == 4) {
            switch (serviceType) {
                case COMIC:
                    nclicksCode = "cms.lowprice";
                    break;

                case NOVEL:
                    nclicksCode = "nvs.lowprice";
                    break;

                case EBOOK:
                case CATALOG:
                case MAGAZINE:
                    // Do nothing.
                    break;
            }
        } else {
            switch (serviceType) {
                case COMIC:
                    nclicksCode = lowpriceComic(position);
                    break;

                case NOVEL:
                    nclicksCode = lowpriceNovel(position);
                    break;

                case EBOOK:
                    nclicksCode = lowpriceEbook(position);
                    break;

                case CATALOG:
                    nclicksCode = "cgc.lowprice";
                    break;

                case MAGAZINE:
                    nclicksCode = "mzc.lowprice";
                    break;
            }
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Position 3 gives the bkf code; every other position gives the bkc code.
     */
    private static String lowpriceEbook(int position) {
        String nclicksCode;

        if (position == 3) {
            nclicksCode = "bkf.lowprice";
        } else {
            nclicksCode = "bkc.lowprice";
        }

        return nclicksCode;
    }

    /**
     * Position 3 gives cmf.lowprice; every other position gives cmc.lowprice.
     */
    private static String lowpriceComic(int position) {
        String nclicksCode;

        if (position == 3) {
            nclicksCode = "cmf.lowprice";
        } else {
            nclicksCode = "cmc.lowprice";
        }

        return nclicksCode;
    }

    /**
     * Position 3 gives nvf.lowprice; every other position gives ncc.lowprice.
     */
    private static String lowpriceNovel(int position) {
        String nclicksCode;

        if (position == 3) {
            nclicksCode = "nvf.lowprice";
        } else {
            nclicksCode = "ncc.lowprice";
        }

        return nclicksCode;
    }

    /**
     * Same routing as lowprice with .highprice codes.
     */
    public static void highprice(NaverBooksServiceType serviceType, int position) {
        String nclicksCode = null;

        if (serviceType == null) {
            return;
        }

        if (position == 4) {
            switch (serviceType) {
                case COMIC:
                    nclicksCode = "cms.highprice";
                    break;

                case NOVEL:
                    nclicksCode = "nvs.highprice";
                    break;

                case EBOOK:
                case CATALOG:
                case MAGAZINE:
                    // Do nothing.
                    break;
            }
        } else {
            switch (serviceType) {
                case COMIC:
                    nclicksCode = highpriceComic(position);
                    break;

                case NOVEL:
                    nclicksCode = highpriceNovel(position);
                    break;

                case EBOOK:
                    nclicksCode = highpriceEbook(position);
                    break;

                case CATALOG:
                    nclicksCode = "cgc.highprice";
                    break;

                case MAGAZINE:
                    nclicksCode = "mzc.highprice";
                    break;
            }
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Position 3 gives bkf.highprice; every other position gives bkc.highprice.
     */
    private static String highpriceEbook(int position) {
        String nclicksCode;

        if (position == 3) {
            nclicksCode = "bkf.highprice";
        } else {
            nclicksCode = "bkc.highprice";
        }

        return nclicksCode;
    }

    /**
     * Position 3 gives cmf.highprice; every other position gives cmc.highprice.
     */
    private static String highpriceComic(int position) {
        String nclicksCode;

        if (position == 3) {
            nclicksCode = "cmf.highprice";
        } else {
            nclicksCode = "cmc.highprice";
        }

        return nclicksCode;
    }

    /**
     * Position 3 gives nvf.highprice; every other position gives ncc.highprice.
     */
    private static String highpriceNovel(int position) {
        String nclicksCode;

        if (position == 3) {
            nclicksCode = "nvf.highprice";
        } else {
            nclicksCode = "ncc.highprice";
        }

        return nclicksCode;
    }

    /**
     * Sends a .cancel code. COMIC and NOVEL depend on position, CATALOG and MAGAZINE use a fixed
     * code, and EBOOK enqueues null.
     */
    public static void cancel(NaverBooksServiceType serviceType, int position) {
        String nclicksCode = null;

        if (serviceType == null) {
            return;
        }

        switch (serviceType) {
            case COMIC:
                nclicksCode = cancelComic(position);
                break;

            case NOVEL:
                nclicksCode = cancelNovel(position);
                break;

            case CATALOG:
                nclicksCode = "cgc.cancel";
                break;

            case MAGAZINE:
                // This case has no break and falls into the EBOOK label, which only breaks, so
                // mzc.cancel is kept.
                nclicksCode = "mzc.cancel";
            case EBOOK:
                break;

        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Position 3 returns null; every other position returns cmc.cancel.
     */
    private static String cancelComic(int position) {
        String nclicksCode = null;

        if (position != 3) {
            nclicksCode = "cmc.cancel";
        }

        return nclicksCode;
    }

    /**
     * Position 3 returns null; every other position returns ncc.cancel.
     */
    private static String cancelNovel(int position) {
        String nclicksCode = null;

        if (position != 3) {
            nclicksCode = "ncc.cancel";
        }

        return nclicksCode;
    }

    /**
     * Sends a .top code through per-type helpers keyed by the 1-based tab position. Unlisted tabs
     * give null, which is still enqueued.
     */
    public static void top(NaverBooksServiceType type, int tabPosition) {
        if (type == null) {
            return;
        }

        String nclicksCode = null;

        switch (type) {
            case COMIC:
                nclicksCode = getTopComicCode(tabPosition);
                break;

            case NOVEL:
                nclicksCode = getTopNovelCode(tabPosition);
                break;

            case EBOOK:
                nclicksCode = getTopEbookCode(tabPosition);
                break;

            case CATALOG:
                nclicksCode = getTopCatalogCode(tabPosition);
                break;

            case MAGAZINE:
                nclicksCode = getTopMagazineCode(tabPosition);
                break;
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Tab 1 gives bct.top, which uses a different prefix from the tab-1 ebook codes in
     * getMoreListEbookCode. Tabs 2 and 3 give the bcl and bfr codes.
     */
    private static String getTopEbookCode(int tabPosition) {
        String nclicksCode = null;

        switch (tabPosition) {
            case 1:
                nclicksCode = "bct.top";
                break;

            case 2:
                nclicksCode = "bcl.top";
                break;

            case 3:
                nclicksCode = "bfr.top";
                break;
        }

        return nclicksCode;
    }

    /**
     * Tab 2 gives cct.top here, while the same tab in the novel helper gives ncl.top.
     */
    private static String getTopComicCode(int tabPosition) {
        String nclicksCode = null;

        switch (tabPosition) {
            case 1:
                nclicksCode = "ctp.top";
                break;

            case 2:
                nclicksCode = "cct.top";
                break;

            case 3:
                nclicksCode = "cfr.top";
                break;

            case 4:
                nclicksCode = "csl.top";
                break;
        }

        return nclicksCode;
    }

    /**
     * Novel tabs 1 to 4; other tabs return null.
     */
    private static String getTopNovelCode(int tabPosition) {
        String nclicksCode = null;

        switch (tabPosition) {
            case 1:
                nclicksCode = "ntp.top";
                break;

            case 2:
                nclicksCode = "ncl.top";
                break;

            case 3:
                nclicksCode = "nfr.top";
                break;

            case 4:
                nclicksCode = "nsr.top";
                break;
        }

        return nclicksCode;
    }

    /**
     * Catalog has only tab 1; every other position returns null.
     */
    private static String getTopCatalogCode(int tabPosition) {
        String nclicksCode = null;

        switch (tabPosition) {
            case 1:
                nclicksCode = "cgt.top";
                break;
        }

        return nclicksCode;
    }

    /**
     * Magazine has only tab 1; every other position returns null.
     */
    private static String getTopMagazineCode(int tabPosition) {
        String nclicksCode = null;

        switch (tabPosition) {
            case 1:
                nclicksCode = "mzt.top";
                break;
        }

        return nclicksCode;
    }

    /**
     * Sends one fixed .top code per service type on the category detail screen.
     */
    public static void categoryDetailTop(NaverBooksServiceType type) {
        if (type == null) {
            return;
        }

        String nclicksCode = null;

        switch (type) {
            case COMIC:
                nclicksCode = "cmc.top";
                break;

            case NOVEL:
                nclicksCode = "ncc.top";
                break;

            case EBOOK:
                nclicksCode = "bkc.top";
                break;

            case CATALOG:
                nclicksCode = "cgc.top";
                break;

            case MAGAZINE:
                nclicksCode = "mzc.top";
                break;
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Sends a .more code chosen by service type and tab. The parameter is called position here but
     * is the same 1-based tab index the helpers switch on.
     */
    public static void moreList(NaverBooksServiceType type, int position) {
        if (type == null) {
            return;
        }

        String nclicksCode = null;

        switch (type) {
            case COMIC:
                nclicksCode = getMoreListComicCode(position);
                break;

            case NOVEL:
                nclicksCode = getMoreListNovelCode(position);
                break;

            case EBOOK:
                nclicksCode = getMoreListEbookCode(position);
                break;

            case CATALOG:
                nclicksCode = getMoreListCatalogCode(position);
                break;

            case MAGAZINE:
                nclicksCode = getMoreListMagazineCode(position);
                break;
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Ebook tabs 1 to 3 map to .more codes; other tabs return null.
     */
    private static String getMoreListEbookCode(int tabIndex) {
        String nclicksCode = null;

        switch (tabIndex) {
            case 1:
                nclicksCode = "btp.more";
                break;

            case 2:
                nclicksCode = "bcl.more";
                break;

            case 3:
                nclicksCode = "bfr.more";
                break;
        }

        return nclicksCode;
    }

    /**
     * Comic has no tab 2 case, so moreList(COMIC, 2) enqueues null.
     */
    private static String getMoreListComicCode(int tabIndex) {
        String nclicksCode = null;

        switch (tabIndex) {
            case 1:
                nclicksCode = "ctp.more";
                break;

            case 3:
                nclicksCode = "cfr.more";
                break;

            case 4:
                nclicksCode = "csl.more";
                break;
        }

        return nclicksCode;
    }

    /**
     * Novel covers tabs 1 to 4.
     */
    private static String getMoreListNovelCode(int tabIndex) {
        String nclicksCode = null;

        switch (tabIndex) {
            case 1:
                nclicksCode = "ntp.more";
                break;

            case 2:
                nclicksCode = "ncl.more";
                break;

            case 3:
                nclicksCode = "nfr.more";
                break;

            case 4:
                nclicksCode = "nsr.more";
                break;
        }

        return nclicksCode;
    }

    /**
     * Only tab 1 has a code; every other tab returns null.
     */
    private static String getMoreListMagazineCode(int tabIndex) {
        String nclicksCode = null;

        switch (tabIndex) {
            case 1:
                nclicksCode = "mzt.more";
                break;
        }

        return nclicksCode;
    }

    /**
     * Only tab 1 has a code; every other tab returns null.
     */
    private static String getMoreListCatalogCode(int tabIndex) {
        String nclicksCode = null;

        switch (tabIndex) {
            case 1:
                nclicksCode = "cgt.more";
                break;
        }

        return nclicksCode;
    }

    /**
     * Sends one fixed .more code per service type on the category detail screen.
     */
    public static void categoryDetailMoreList(NaverBooksServiceType type) {
        if (type == null) {
            return;
        }

        String nclicksCode = null;

        switch (type) {
            case COMIC:
                nclicksCode = "cmc.more";
                break;

            case NOVEL:
                nclicksCode = "ncc.more";
                break;

            case EBOOK:
                nclicksCode = "bkc.more";
                break;

            case CATALOG:
                nclicksCode = "cgc.more";
                break;

            case MAGAZINE:
                nclicksCode = "mzc.more";
                break;
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Tabs 1 to 4 map to .series codes; any other value returns without enqueuing.
     */
    public static void serialComic(int position) {
        String nclicksCode = null;

        switch (position) {
            case 1:
                nclicksCode = "cmt.series";
                break;
            case 2:
                nclicksCode = "ccl.series";
                break;
            case 3:
                nclicksCode = "cmf.series";
                break;
            case 4:
                nclicksCode = "cms.series";
                break;
            default:
                return;
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Novel tabs 1 to 4 map to .series codes, in the same layout as serialComic.
     */
    public static void serialNovel(int position) {
        String nclicksCode = null;

        switch (position) {
            case 1:
                nclicksCode = "nvt.series";
                break;
            case 2:
                nclicksCode = "ncl.series";
                break;
            case 3:
                nclicksCode = "nvf.series";
                break;
            case 4:
                nclicksCode = "nvs.series";
                break;
            default:
                return;
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Builds a code from two 0-based tab positions: prePosition picks the prefix and newPosition
     * picks the suffix. For example, domainTabNovel(2, 4) gives nfr.cate. A newPosition outside 0
     * to 4 returns without enqueuing, but a prePosition outside 0 to 4 skips every branch and
     * enqueues null.
     */
    public static void domainTabNovel(int prePosition, int newPosition) {
        String nclicksCode = null;

        if (prePosition == 0) {
            switch (newPosition) {
                case 0:
                    nclicksCode = "ntp.top100";
                    break;

                case 1:
                    nclicksCode = "ntp.series";
                    break;

                case 2:
                    nclicksCode = "ntp.free";
                    break;

                case 3:
                    nclicksCode = "ntp.event";
                    break;

                case 4:
                    nclicksCode = "ntp.cate";
                    break;

                default:
                    return;
            }
        } else if (prePosition == 1) {
            switch (newPosition) {
                case 0:
                    nclicksCode = "nsr.top100";
                    break;

                case 1:
                    nclicksCode = "nsr.series";
                    break;

                case 2:
                    nclicksCode = "nsr.free";
                    break;

                case 3:
                    nclicksCode = "nsr.event";
                    break;

                case 4:
                    nclicksCode = "nsr.cate";
                    break;

                default:
                    return;
            }
        } else if (prePosition == 2) {
            switch (newPosition) {
                case 0:
                    nclicksCode = "nfr.top100";
                    break;

                case 1:
                    nclicksCode = "nfr.series";
                    break;

                case 2:
                    nclicksCode = "nfr.free";
                    break;

                case 3:
                    nclicksCode = "nfr.event";
                    break;

                case 4:
                    nclicksCode = "nfr.cate";
                    break;

                default:
                    return;
            }
        } else if (prePosition == 3) {
            switch (newPosition) {
                case 0:
                    nclicksCode = "nev.top100";
                    break;

                case 1:
                    nclicksCode = "nev.series";
                    break;

                case 2:
                    nclicksCode = "nev.free";
                    break;

                case 3:
                    nclicksCode = "nev.event";
                    break;

                case 4:
                    nclicksCode = "nev.cate";
                    break;

                default:
                    return;
            }
        } else if (prePosition == 4) {
            switch (newPosition) {
                case 0:
                    nclicksCode = "nct.top100";
                    break;

                case 1:
                    nclicksCode = "nct.series";
                    break;

                case 2:
                    nclicksCode = "nct.free";
                    break;

                case 3:
                    nclicksCode = "nct.event";
                    break;

                case 4:
                    nclicksCode = "nct.cate";
                    break;

                default:
                    return;
            }
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Same grid as domainTabNovel with comic prefixes. Each row maps newPosition 0 to 4 onto the
     * same five suffixes, except that row 4, column 4 is written as cct.cat.
     */
    public static void domainTabComic(int prePosition, int newPosition) {
        String nclicksCode = null;

        if (prePosition == 0) {
            switch (newPosition) {
                case 0:
                    nclicksCode = "ctp.top100";
                    break;

                case 1:
                    nclicksCode = "ctp.series";
                    break;

                case 2:
                    nclicksCode = "ctp.free";
                    break;

                case 3:
                    nclicksCode = "ctp.event";
                    break;

                case 4:
                    nclicksCode = "ctp.cate";
                    break;

                default:
                    return;
            }
        }
        else if (prePosition == 1) {
            switch (newPosition) {
                case 0:
                    nclicksCode = "csr.top100";
                    break;

                case 1:
                    nclicksCode = "csr.series";
                    break;

                case 2:
                    nclicksCode = "csr.free";
                    break;

                case 3:
                    nclicksCode = "csr.event";
                    break;

                case 4:
                    nclicksCode = "csr.cate";
                    break;

                default:
                    return;
            }
        } else if (prePosition == 2) {
            switch (newPosition) {
                case 0:
                    nclicksCode = "cfr.top100";
                    break;

                case 1:
                    nclicksCode = "cfr.series";
                    break;

                case 2:
                    nclicksCode = "cfr.free";
                    break;

                case 3:
                    nclicksCode = "cfr.event";
                    break;

                case 4:
                    nclicksCode = "cfr.cate";
                    break;

                default:
                    return;
            }
        } else if (prePosition == 3) {
            switch (newPosition) {
                case 0:
                    nclicksCode = "cev.top100";
                    break;

                case 1:
                    nclicksCode = "cev.series";
                    break;

                case 2:
                    nclicksCode = "cev.free";
                    break;

                case 3:
                    nclicksCode = "cev.event";
                    break;

                case 4:
                    nclicksCode = "cev.cate";
                    break;

                default:
                    return;
            }
        } else if (prePosition == 4) {
            switch (newPosition) {
                case 0:
                    nclicksCode = "cct.top100";
                    break;

                case 1:
                    nclicksCode = "cct.series";
                    break;

                case 2:
                    nclicksCode = "cct.free";
                    break;

                case 3:
                    nclicksCode = "cct.event";
                    break;

                case 4:
                    nclicksCode = "cct.cat";
                    break;

                default:
                    return;
            }
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }
    
    /**
     * Ebooks have four tabs, 0 to 3, and no series tab, so newPosition 1 is .free here instead of
     * .series. Out-of-range handling matches the other two methods: a bad newPosition returns, and
     * a bad prePosition enqueues null.
     */
    public static void domainTabEbook(int prePosition, int newPosition) {
        String nclicksCode = null;
        
        if (prePosition == 0) {
            switch (newPosition) {
                case 0:
                    nclicksCode = "btp.top100";
                    break;

                case 1:
                    nclicksCode = "btp.free";
                    break;
                    
                case 2:
                    nclicksCode = "btp.event";
                    break;
                    
                case 3:
                    nclicksCode = "btp.cate";
                    break;

                default:
                {
                    return;
                }
            }
        } else if (prePosition == 1) {
            switch (newPosition) {
                case 0:
                    nclicksCode = "bfr.top100";
                    break;

                case 1:
                    nclicksCode = "bfr.free";
                    break;

                case 2:
                    nclicksCode = "bfr.event";
                    break;
                    
                case 3:
                    nclicksCode = "bfr.cate";
                    break;

                default:
                {
                    return;
                }
            }
        } else if (prePosition == 2) {
            switch (newPosition) {
                case 0:
                    nclicksCode = "bev.top100";
                    break;

                case 1:
                    nclicksCode = "bev.free";
                    break;

                case 2:
                    nclicksCode = "bev.event";
                    break;
                    
                case 3:
                    nclicksCode = "bev.cate";
                    break;

                default:
                {
                    return;
                }
            }
        } else if (prePosition == 3) {
            switch (newPosition) {
                case 0:
                    nclicksCode = "bct.top100";
                    break;

                case 1:
                    nclicksCode = "bct.free";
                    break;

                case 2:
                    nclicksCode = "bct.event";
                    break;
                    
                case 3:
                    nclicksCode = "bct.cate";
                    break;

                default:
                {
                    return;
                }
            }
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Maps an exact, case-sensitive category string to a code. Note that "Complete" is matched
     * with only its first letter upper-case, and "THU" maps to nsr.thurs. A null or unmatched
     * value enqueues null.
     */
    public static void domainNovelSerialTab(String categoryTypeValue) {
        String nclicksCode = null;
        if (TextUtils.equals(categoryTypeValue, "MON")) {
            nclicksCode = "nsr.mon";
        } else if (TextUtils.equals(categoryTypeValue, "TUE")) {
            nclicksCode = "nsr.tue";
        } else if (TextUtils.equals(categoryTypeValue, "WED")) {
            nclicksCode = "nsr.wed";
        } else if (TextUtils.equals(categoryTypeValue, "THU")) {
            nclicksCode = "nsr.thurs";
        } else if (TextUtils.equals(categoryTypeValue, "FRI")) {
            nclicksCode = "nsr.fri";
        } else if (TextUtils.equals(categoryTypeValue, "SAT")) {
            nclicksCode = "nsr.sat";
        } else if (TextUtils.equals(categoryTypeValue, "SUN")) {
            nclicksCode = "nsr.sun";
        } else if (TextUtils.equals(categoryTypeValue, "Complete")) {
            nclicksCode = "nsr.completed";
        }
        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * The category value is compared as text against fixed strings, so a value such as "0201" or
     * one with surrounding spaces matches nothing and enqueues null.
     */
    public static void novelCategoryGenre(String categoryTypeValue) {
        String nclicksCode = null;
        if (TextUtils.equals(categoryTypeValue, "201")) {
            nclicksCode = "nct.romance";
        } else if (TextUtils.equals(categoryTypeValue, "202")) {
            nclicksCode = "nct.sfantasy";
        } else if (TextUtils.equals(categoryTypeValue, "203")) {
            nclicksCode = "nct.horror";
        } else if (TextUtils.equals(categoryTypeValue, "204")) {
            nclicksCode = "nct.history";
        } else if (TextUtils.equals(categoryTypeValue, "205")) {
            nclicksCode = "nct.lightnovel";
        } else if (TextUtils.equals(categoryTypeValue, "206")) {
            nclicksCode = "nct.heroic";
        } else if (TextUtils.equals(categoryTypeValue, "ALL")) {
            nclicksCode = "nct.all";
        }
        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Three special category strings are recognised; anything else enqueues null.
     */
    public static void novelCategorySpecial(String categoryTypeValue) {
        String nclicksCode = null;
        if (TextUtils.equals(categoryTypeValue, "NEW")) {
            nclicksCode = "nct.spnew";
        } else if (TextUtils.equals(categoryTypeValue, "FREETICKET")) {
            nclicksCode = "nct.spfree";
        } else if (TextUtils.equals(categoryTypeValue, "ADULT")) {
            nclicksCode = "nct.spadult";
        }
        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Same text comparison against fixed numeric strings, plus "ALL". The order of the checks does
     * not matter because each string is distinct.
     */
    public static void comicCategoryGenre(String categoryTypeValue) {
        String nclicksCode = null;

        if (TextUtils.equals(categoryTypeValue, "99")) {
            nclicksCode = "cct.krromance";
        } else if (TextUtils.equals(categoryTypeValue, "105")) {
            nclicksCode = "cct.jpromance";
        } else if (TextUtils.equals(categoryTypeValue, "93")) {
            nclicksCode = "cct.drama";
        } else if (TextUtils.equals(categoryTypeValue, "90")) {
            nclicksCode = "cct.comic";
        } else if (TextUtils.equals(categoryTypeValue, "88")) {
            nclicksCode = "cct.chivalry";
        } else if (TextUtils.equals(categoryTypeValue, "100")) {
            nclicksCode = "cct.school";
        } else if (TextUtils.equals(categoryTypeValue, "103")) {
            nclicksCode = "cct.fantasy";
        } else if (TextUtils.equals(categoryTypeValue, "106")) {
            nclicksCode = "cct.mystery";
        } else if (TextUtils.equals(categoryTypeValue, "104")) {
            nclicksCode = "cct.sports";
        } else if (TextUtils.equals(categoryTypeValue, "ALL")) {
            nclicksCode = "cct.all";
        }
        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Eight special category strings map to cct.sp codes; any other value enqueues null.
     */
    public static void comicCategorySpecial(String categoryTypeValue) {
        String nclicksCode = null;

        if (TextUtils.equals(categoryTypeValue, "NEW")) {
            nclicksCode = "cct.spnew";
        } else if (TextUtils.equals(categoryTypeValue, "COMIC_MAGAZINE")) {
            nclicksCode = "cct.spmagazine";
        } else if (TextUtils.equals(categoryTypeValue, "JAPAN")) {
            nclicksCode = "cct.spjapan";
        } else if (TextUtils.equals(categoryTypeValue, "WEBTOON")) {
            nclicksCode = "cct.spwebtoon";
        } else if (TextUtils.equals(categoryTypeValue, "HARLEQUIN")) {
            nclicksCode = "cct.spharlequin";
        } else if (TextUtils.equals(categoryTypeValue, "FREETICKET")) {
            nclicksCode = "cct.spfree";
        } else if (TextUtils.equals(categoryTypeValue, "HIGH_DEFINITION")) {
            nclicksCode = "cct.sphd";
        } else if (TextUtils.equals(categoryTypeValue, "ADULT")) {
            nclicksCode = "cct.spadult";
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Serial category strings map to csr codes. comicSerialList below uses the same strings with
     * the csl prefix, so a new category has to be added to both.
     */
    public static void comicSerial(String categoryTypeValue) {
        String nclicksCode = null;

        if (TextUtils.equals(categoryTypeValue, "COMIC_NORMAL")) {
            nclicksCode = "csr.normal";
        } else if (TextUtils.equals(categoryTypeValue, "CHAMPD")) {
            nclicksCode = "csr.champD";
        } else if (TextUtils.equals(categoryTypeValue, "ISSUE")) {
            nclicksCode = "csr.issue";
        } else if (TextUtils.equals(categoryTypeValue, "JUMP")) {
            nclicksCode = "csr.jump";
        } else if (TextUtils.equals(categoryTypeValue, "WINK")) {
            nclicksCode = "csr.wink";
        } else if (TextUtils.equals(categoryTypeValue, "CHANCE")) {
            nclicksCode = "csr.chance";
        } else if (TextUtils.equals(categoryTypeValue, "PARTY")) {
            nclicksCode = "csr.party";
        } else if (TextUtils.equals(categoryTypeValue, "WEBTOON")) {
            nclicksCode = "csr.webtoon";
        } else if (TextUtils.equals(categoryTypeValue, "BEST_CHALLENGE")) {
            nclicksCode = "csr.best";
        } else if (TextUtils.equals(categoryTypeValue, "COMPLETE")) {
            nclicksCode = "csr.completed";
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * List-screen counterpart of comicSerial; it must be kept in step with that method's strings.
     */
    public static void comicSerialList(String categoryTypeValue) {
        String nclicksCode = null;

        if (TextUtils.equals(categoryTypeValue, "COMIC_NORMAL")) {
            nclicksCode = "csl.normal";
        } else if (TextUtils.equals(categoryTypeValue, "CHAMPD")) {
            nclicksCode = "csl.champD";
        } else if (TextUtils.equals(categoryTypeValue, "ISSUE")) {
            nclicksCode = "csl.issue";
        } else if (TextUtils.equals(categoryTypeValue, "JUMP")) {
            nclicksCode = "csl.jump";
        } else if (TextUtils.equals(categoryTypeValue, "WINK")) {
            nclicksCode = "csl.wink";
        } else if (TextUtils.equals(categoryTypeValue, "CHANCE")) {
            nclicksCode = "csl.chance";
        } else if (TextUtils.equals(categoryTypeValue, "PARTY")) {
            nclicksCode = "csl.party";
        } else if (TextUtils.equals(categoryTypeValue, "WEBTOON")) {
            nclicksCode = "csl.webtoon";
        } else if (TextUtils.equals(categoryTypeValue, "BEST_CHALLENGE")) {
            nclicksCode = "csl.best";
        } else if (TextUtils.equals(categoryTypeValue, "COMPLETE")) {
            nclicksCode = "csl.completed";
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Sort indexes 0 to 5 follow the order marked in the comments below. Any other value enqueues
     * null rather than failing.
     */
    public static void novelSerialSort(int sortValue) {
        String nclicksCode = null;

        switch (sortValue) {
            case 0:
                //NewSort
                nclicksCode = "nsr.new";
                break;

            case 1:
                //UpdateSort
                nclicksCode = "nsr.update";
                break;

            case 2:
                //HotSort
                nclicksCode = "nsr.hot";
                break;

            case 3:
                //LowPriceSort
                nclicksCode = "nsr.lowprice";
                break;

            case 4:
                //highPriceSort
                nclicksCode = "nsr.highprice";
                break;

            case 5:
                //RateSort
                nclicksCode = "nsr.rate";
                break;
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Uses the same six-entry sort order as novelSerialSort.
     */
    public static void comicSerialSort(int sortValue) {
        String nclicksCode = null;

        switch (sortValue) {
            case 0:
                //NewSort
                nclicksCode = "csl.new";
                break;

            case 1:
                //UpdateSort
                nclicksCode = "csl.update";
                break;

            case 2:
                //HotSort
                nclicksCode = "csl.hot";
                break;

            case 3:
                //LowPriceSort
                nclicksCode = "csl.lowprice";
                break;

            case 4:
                //highPriceSort
                nclicksCode = "csl.highprice";
                break;

            case 5:
                //RateSort
                nclicksCode = "csl.rate";
                break;
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * The free lists have no update sort, so every index after 0 shifts down by one: 1 is hot and
     * 4 is rate.
     */
    public static void novelFreeSort(int sortValue) {
        String nclicksCode = null;

        switch (sortValue) {
            case 0:
                //NewSort
                nclicksCode = "nfr.new";
                break;

            case 1:
                //HotSort
                nclicksCode = "nfr.hot";
                break;

            case 2:
                //LowPriceSort
                nclicksCode = "nfr.lowprice";
                break;

            case 3:
                //highPriceSort
                nclicksCode = "nfr.highprice";
                break;

            case 4:
                //RateSort
                nclicksCode = "nfr.rate";
                break;
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Uses the same five-entry order as novelFreeSort.
     */
    public static void comicFreeSort(int sortValue) {
        String nclicksCode = null;

        switch (sortValue) {
            case 0:
                //NewSort
                nclicksCode = "cfr.new";
                break;

            case 1:
                //HotSort
                nclicksCode = "cfr.hot";
                break;

            case 2:
                //LowPriceSort
                nclicksCode = "cfr.lowprice";
                break;

            case 3:
                //highPriceSort
                nclicksCode = "cfr.highprice";
                break;

            case 4:
                //RateSort
                nclicksCode = "cfr.rate";
                break;
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Ebook free sort has only three entries, so index 2 is rate here.
     */
    public static void ebookFreeSort(int sortValue) {
        String nclicksCode = null;

        switch (sortValue) {
            case 0:
                //NewSort
                nclicksCode = "bfr.new";
                break;

            case 1:
                //HotSort
                nclicksCode = "bfr.hot";
                break;

            case 2:
                //RateSort
                nclicksCode = "bfr.rate";
                break;
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Event lists start at a recommend sort and have four entries, 0 to 3.
     */
    public static void novelEventSort(int sortValue) {
        String nclicksCode = null;

        switch (sortValue) {
            case 0:
                //RecommendSort
                nclicksCode = "nel.recommend";
                break;

            case 1:
                //HotSort
                nclicksCode = "nel.hot";
                break;

            case 2:
                //LowPriceSort
                nclicksCode = "nel.lowprice";
                break;

            case 3:
                //highPriceSort
                nclicksCode = "nel.highprice";
                break;
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Novel category sort stops at index 3 with no rate entry, so index 4 enqueues null.
     * comicCategorySort and ebookCategorySort both accept index 4.
     */
    public static void novelCategorySort(int sortValue) {
        String nclicksCode = null;

        switch (sortValue) {
            case 0:
                //NewSort
                nclicksCode = "ncl.new";
                break;

            case 1:
                //HotSort
                nclicksCode = "ncl.hot";
                break;

            case 2:
                //LowPriceSort
                nclicksCode = "ncl.lowprice";
                break;

            case 3:
                //highPriceSort
                nclicksCode = "ncl.highprice";
                break;
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Five entries, 0 to 4, ending in rate.
     */
    public static void comicCategorySort(int sortValue) {
        String nclicksCode = null;

        switch (sortValue) {
            case 0:
                //NewSort
                nclicksCode = "ccl.new";
                break;

            case 1:
                //HotSort
                nclicksCode = "ccl.hot";
                break;

            case 2:
                //LowPriceSort
                nclicksCode = "ccl.lowprice";
                break;

            case 3:
                //highPriceSort
                nclicksCode = "ccl.highprice";
                break;

            case 4:
                //RateSort
                nclicksCode = "ccl.rate";
                break;
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Five entries, 0 to 4, in the same order as comicCategorySort.
     */
    public static void ebookCategorySort(int sortValue) {
        String nclicksCode = null;

        switch (sortValue) {
            case 0:
                //NewSort
                nclicksCode = "bcl.new";
                break;

            case 1:
                //HotSort
                nclicksCode = "bcl.hot";
                break;

            case 2:
                //LowPriceSort
                nclicksCode = "bcl.lowprice";
                break;

            case 3:
                //highPriceSort
                nclicksCode = "bcl.highprice";
                break;

            case 4:
                //RateSort
                nclicksCode = "bcl.rate";
                break;
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Four entries, 0 to 3, starting with recommend.
     */
    public static void comicEventSort(int sortValue) {
        String nclicksCode = null;

        switch (sortValue) {
            case 0:
                //RecommendSort
                nclicksCode = "cel.recommend";
                break;

            case 1:
                //HotSort
                nclicksCode = "cel.hot";
                break;

            case 2:
                //LowPriceSort
                nclicksCode = "cel.lowprice";
                break;

            case 3:
                //highPriceSort
                nclicksCode = "cel.highprice";
                break;
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Four entries, 0 to 3, starting with recommend.
     */
    public static void ebookEventSort(int sortValue) {
        String nclicksCode = null;

        switch (sortValue) {
            case 0:
                //RecommendSort
                nclicksCode = "bel.recommend";
                break;

            case 1:
                //HotSort
                nclicksCode = "bel.hot";
                break;

            case 2:
                //LowPriceSort
                nclicksCode = "bel.lowprice";
                break;

            case 3:
                //highPriceSort
                nclicksCode = "bel.highprice";
                break;
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Tag lists start at update instead of new, so index 0 here is not the same sort as index 0 in
     * the serial lists.
     */
    public static void comicTagListSort(int sortValue) {
        String nclicksCode = null;

        switch (sortValue) {
            case 0:
                //UpdateSort
                nclicksCode = "cmt.update";
                break;

            case 1:
                //HotSort
                nclicksCode = "cmt.hot";
                break;

            case 2:
                //LowPriceSort
                nclicksCode = "cmt.lowprice";
                break;

            case 3:
                //highPriceSort
                nclicksCode = "cmt.highprice";
                break;

            case 4:
                //RateSort
                nclicksCode = "cmt.rate";
                break;
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Selects the genre array first and then indexes it, so sortValue is only checked when the
     * genre matches. For example, ("FANTASY", 2) gives nfh*h.rate, while ("FANTASY", 4) throws
     * ArrayIndexOutOfBoundsException. An unknown genre with any sortValue enqueues null without
     * throwing.
     */
    public static void novelSerialHotListSort(String categoryTypeValue, int sortValue) {
        String nclicksCode = null;
        if (TextUtils.equals("ROMANCE", categoryTypeValue)) {
            nclicksCode = novelSerialHotRomanceSortCodes[sortValue];
        } else if (TextUtils.equals("FANTASY", categoryTypeValue)) {
            nclicksCode = novelSerialHotFantasySortCodes[sortValue];
        } else if (TextUtils.equals("CHIVALRY", categoryTypeValue)) {
            nclicksCode = novelSerialHotChivalrySortCodes[sortValue];
        } else if (TextUtils.equals("MYSTERY", categoryTypeValue)) {
            nclicksCode = novelSerialHotMysterySortCodes[sortValue];
        }
        
        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }
    
    /**
     * COMIC and NOVEL each index their own three-entry period array. Any other type, including
     * null, enqueues null, and for those types the index is never read.
     */
    public static void novelComicPeriodSort(NaverBooksServiceType type, int sortValue) {
        String nclicksCode = null;
        
        if (NaverBooksServiceType.COMIC == type) {
            nclicksCode = comicPeriodNClicksCode[sortValue];
        } else if (NaverBooksServiceType.NOVEL == type) {
            nclicksCode = novelPeriodNClicksCode[sortValue];
        }

        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }
    
    /**
     * Same shape as novelSerialHotListSort, but the arrays have three entries. For example,
     * ("ROMANCE", 0) gives nrh*f.hot, while an index of 3 throws.
     */
    public static void novelSerialFreeListSort(String categoryTypeValue, int sortValue) {
        String nclicksCode = null;
        if (TextUtils.equals("ROMANCE", categoryTypeValue)) {
            nclicksCode = novelSerialFreeRomanceSortCodes[sortValue];
        } else if (TextUtils.equals("FANTASY", categoryTypeValue)) {
            nclicksCode = novelSerialFreeFantasySortCodes[sortValue];
        } else if (TextUtils.equals("CHIVALRY", categoryTypeValue)) {
            nclicksCode = novelSerialFreeChivalrySortCodes[sortValue];
        } else if (TextUtils.equals("MYSTERY", categoryTypeValue)) {
            nclicksCode = novelSerialFreeMysterySortCodes[sortValue];
        }
        
        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    public static void novelTimeDealListSort(int sortValue) {
        // There is no branch or guard, so a sortValue outside 0 to 2 throws
        // ArrayIndexOutOfBoundsException before enqueue is reached.
        String nclicksCode = novelTimeDealSortCodes[sortValue];
        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }
    
    public static void comicTimeDealListSort(int sortValue) {
        // Same direct indexing as the novel version; the valid range is 0 to 2.
        String nclicksCode = comicTimeDealSortCodes[sortValue];
        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }
    
    /**
     * Uses the same five-entry order as comicTagListSort, starting at update.
     */
    public static void novelTagListSort(int sortValue) {
        String nclicksCode = null;
        
        switch (sortValue) {
        case 0:
            //UpdateSort
            nclicksCode = "nvt.update";
            break;
            
        case 1:
            //HotSort
            nclicksCode = "nvt.hot";
            break;
            
        case 2:
            //LowPriceSort
            nclicksCode = "nvt.lowprice";
            break;
            
        case 3:
            //highPriceSort
            nclicksCode = "nvt.highprice";
            break;
            
        case 4:
            //RateSort
            nclicksCode = "nvt.rate";
            break;
        }
        
        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Compares the new tab position with the previous one: moving to a higher position sends the
     * .lfl code for the service type, and moving to a lower one sends the .rfl code. Equal
     * positions, or a type other than the three listed, enqueue null.
     */
    public static void onDomainTabPageScrolled(int newPosition, int preTabPosition, NaverBooksServiceType type) {
        String nclicksCode = null;
        
        if (newPosition > preTabPosition) {
            if (type == NaverBooksServiceType.NOVEL) {
                nclicksCode = "nsc.lfl";
            } else if (type == NaverBooksServiceType.COMIC) {
                nclicksCode = "csc.lfl";
            } else if (type == NaverBooksServiceType.EBOOK) {
                nclicksCode = "bsc.lfl";
            }
        } else if (newPosition < preTabPosition) {
            if (type == NaverBooksServiceType.NOVEL) {
                nclicksCode = "nsc.rfl";
            } else if (type == NaverBooksServiceType.COMIC) {
                nclicksCode = "csc.rfl";
            } else if (type == NaverBooksServiceType.EBOOK) {
                nclicksCode = "bsc.rfl";
            }
        }
        
        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    /**
     * Delegates code lookup to the shared QuickmenuNClickCodeGetter, with a fixed key string
     * naming the action, and enqueues whatever it returns. The three methods below differ only in
     * that key.
     */
    public static void quickMenu(String type, int tabPosition, OnlineStoreCategoryDetailType categoryType, String categoryTypeValue) {
        String nclicksCode = QuickmenuNClickCodeGetter.getInstance().getNClickCode("QuickmenuNClick", type, tabPosition, categoryType, categoryTypeValue);
        
        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }
    
    public static void quickMenuFavoriteAdd(String type, int tabPosition, OnlineStoreCategoryDetailType categoryType, String categoryTypeValue) {
        // Same lookup as quickMenu with the favorite-add key.
        String nclicksCode = QuickmenuNClickCodeGetter.getInstance().getNClickCode("QuickmenuFavoriteAdd", type, tabPosition, categoryType, categoryTypeValue);
            
        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }
    
    public static void quickMenuFavoriteRemove(String type, int tabPosition, OnlineStoreCategoryDetailType categoryType, String categoryTypeValue) {
        // Same lookup as quickMenu with the favorite-remove key.
        String nclicksCode = QuickmenuNClickCodeGetter.getInstance().getNClickCode("QuickmenuFavoriteRemove", type, tabPosition, categoryType, categoryTypeValue);
            
        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }
    
    public static void quickMenuPreview(String type, int tabPosition, OnlineStoreCategoryDetailType categoryType, String categoryTypeValue) {
        // Same lookup as quickMenu with the preview key.
        String nclicksCode = QuickmenuNClickCodeGetter.getInstance().getNClickCode("QuickmenuPreview", type, tabPosition, categoryType, categoryTypeValue);
            
        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }
    
    /**
     * Needs no null guard because the == comparisons accept null. A null type, or any type other
     * than NOVEL and COMIC, enqueues null.
     */
    public static void categoryListHashTag(NaverBooksServiceType type) {
        
        String nclicksCode = null;
        
        if (type == NaverBooksServiceType.NOVEL) {
            nclicksCode = "ncl.tag";
        } else if (type == NaverBooksServiceType.COMIC) {
            nclicksCode = "ccl.tag";
        } 
        
        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    public static void novelFreeFromTodayListSort(int sortValue) {
        // Indexes the three-entry array directly; a sortValue outside 0 to 2 throws before
        // anything is enqueued.
        String nclicksCode = novelFreeFromTodaySortCodes[sortValue];
        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }

    public static void comicFreeFromTodayListSort(int sortValue) {
        // Comic counterpart of the novel free-from-today sort, with the same 0 to 2 range.
        String nclicksCode = comicFreeFromTodaySortCodes[sortValue];
        NClicks.getInstance().enqueue(nclicksCode, 0, 0);
    }
    
    
}
