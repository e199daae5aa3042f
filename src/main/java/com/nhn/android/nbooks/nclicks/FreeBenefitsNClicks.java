package com.nhn.android.nbooks.nclicks;

import old.com.nhn.android.nbooks.nclicks.NClicks;

import com.nhn.android.nbooks.constants.NaverBooksServiceType;

/**
 * 무료 혜택 nclick
 * 
 */
public class FreeBenefitsNClicks {
    
    /**
     * Only NOVEL has a code here; COMIC and other types send nothing.
     */
    public static void more(NaverBooksServiceType type) {
        String clickcr = null;
        if (type == NaverBooksServiceType.NOVEL) {
            clickcr = "nfr.tdmore";//타임딜 영역 [무료혜택 탭에서 더보기]
        } else if (type == NaverBooksServiceType.COMIC) {
            
        }
        
        if (clickcr != null) {
            NClicks.getInstance().enqueue(clickcr, 0, 0);
        }
    }

    public static void timeDealClickArea(NaverBooksServiceType type) {
        String clickcr = null;
        // NOVEL and COMIC use their own prefixes; any other type sends nothing. The methods below
        // follow the same rule.
        if (type == NaverBooksServiceType.NOVEL) {
            clickcr = "nfr.time";//[서브탭 타임딜 영역 클릭 시]-[무료혜택 서브탭]
        } else if (type == NaverBooksServiceType.COMIC) {
            clickcr = "cfr.time";//[서브탭 타임딜 영역 클릭 시]-[무료혜택 서브탭]
        }
        
        if (clickcr != null) {
            NClicks.getInstance().enqueue(clickcr, 0, 0);
        }
    }
    
    public static void freeFromTodayClickArea(NaverBooksServiceType type) {
        String clickcr = null;
        if (type == NaverBooksServiceType.NOVEL) {
            clickcr = "nfr.tfree";//[서브탭 오늘의 무료 영역 클릭 시]-[무료혜택서브탭]
        } else if (type == NaverBooksServiceType.COMIC) {
            clickcr = "cfr.tfree";//[서브탭 오늘의 무료 영역 클릭 시]-[무료혜택서브탭]
        }
        
        if (clickcr != null) {
            NClicks.getInstance().enqueue(clickcr, 0, 0);
        }
    }

    /**
     * NOVEL and COMIC map to different viewer prefixes; other types send nothing.
     */
    public static void timeDealItem(NaverBooksServiceType type) {
        String clickcr = null;
        if (type == NaverBooksServiceType.NOVEL) {
            clickcr = "nvv*r.del";//[서브탭 타임딜 영역 클릭 시]-[뷰어*r시작하기(소장or대여)]
        } else if (type == NaverBooksServiceType.COMIC) {
            clickcr = "bov*r.del";//[서브탭 타임딜 영역 클릭 시]-[뷰어*r시작하기(소장or대여)]
        }
        
        if (clickcr != null) {
            NClicks.getInstance().enqueue(clickcr, 0, 0);
        }
    }
    
    public static void freeFromTodayItem(NaverBooksServiceType type) {
        String clickcr = null;
        if (type == NaverBooksServiceType.NOVEL) {
            clickcr = "nfr.tflist";//[서브탭 오늘의 무료영역- 리스트 클릭 시]-[작품상세 서브탭]
        } else if (type == NaverBooksServiceType.COMIC) {
            clickcr = "cfr.tflist";//[서브탭 오늘의 무료영역- 리스트 클릭 시]-[작품상세 서브탭]
        }
        
        if (clickcr != null) {
            NClicks.getInstance().enqueue(clickcr, 0, 0);
        }
    }

    /**
     * tabIndex 0 is the time deal tab and 1 the today's free tab. Other indexes, and types other
     * than NOVEL or COMIC, send nothing. Each branch passes a literal code, so no null check is
     * needed before calling NClicks.
     */
    public static void tab(NaverBooksServiceType type, int tabIndex) {
        if (tabIndex == 0) {
            if (type == NaverBooksServiceType.NOVEL) {
                NClicks.getInstance().enqueue("nfe.time", 0, 0);//타임딜탭[서브탭 클릭 시]-[무료혜택 서브탭]
            } else if (type == NaverBooksServiceType.COMIC) {
                NClicks.getInstance().enqueue("cfe.time", 0, 0);//타임딜탭[서브탭 클릭 시]-[무료혜택 서브탭]
            }
        } else if (tabIndex == 1) {
            if (type == NaverBooksServiceType.NOVEL) {
                NClicks.getInstance().enqueue("nfe.today", 0, 0);//오늘의무료탭[서브탭 클릭 시]-[무료혜택 서브탭]
            } else if (type == NaverBooksServiceType.COMIC) {
                NClicks.getInstance().enqueue("cfe.today", 0, 0);//오늘의무료탭[서브탭 클릭 시]-[무료혜택 서브탭]
            }
        }
    }
}
