/*
 * Maps service-type strings to constants that each answer isServiceEnable: EBOOK, COMIC and NOVEL
 * return true, and MAGAZINE, CATALOG and UNKNOWN return false. Lookups go through
 * getNaverBooksServiceType, which turns null or any unmatched string into UNKNOWN. The isXService
 * helpers compare that result by identity, so bad input makes them return false instead of
 * throwing.
 */
package old.com.nhn.android.nbooks.constants;

public enum NaverBooksServiceType {


    EBOOK("EBOOK") {
        @Override
        public boolean isServiceEnable() {
            return true;
        }
    },
    COMIC("COMIC") {
        @Override
        public boolean isServiceEnable() {
            return true;
        }
    },
    NOVEL("NOVEL") {
        @Override
        public boolean isServiceEnable() {
            return true;
        }
    },
    MAGAZINE("MAGAZINE") {
        @Override
        public boolean isServiceEnable() {
            return false;
        }
    },
    CATALOG("CATALOG") {
        @Override
        public boolean isServiceEnable() {
            return false;
        }
    },
    UNKNOWN("UNKNOWN") {
        @Override
        public boolean isServiceEnable() {
            return false;
        }
    };


    private final String text;

    NaverBooksServiceType(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }

    /**
     * Abstract, so every constant body must override it, and a new constant cannot compile without
     * stating whether it is enabled.
     */
    public abstract boolean isServiceEnable();


    /**
     * valueOf is case-sensitive and throws on null or unmatched text, so "ebook" gives UNKNOWN;
     * each text equals its name, so toString output parses back.
     */
    public static NaverBooksServiceType getNaverBooksServiceType(String string) {

        try {
            return NaverBooksServiceType.valueOf(string);
        } catch (Exception e) {
            return UNKNOWN;
        }
    }

    /**
     * Example: "NOVEL" gives true, while "novel" maps to UNKNOWN and gives false.
     */
    public static boolean isNovelService(String string) {
        return getNaverBooksServiceType(string) == NOVEL;
    }

    public static boolean isComicService(String string) {
        return getNaverBooksServiceType(string) == COMIC;
    }

    public static boolean isMagazineService(String string) {
        return getNaverBooksServiceType(string) == MAGAZINE;
    }

    public static boolean isEbookService(String string) {
        return getNaverBooksServiceType(string) == EBOOK;
    }

    public static boolean isCatalogService(String string) {
        return getNaverBooksServiceType(string) == CATALOG;
    }

}
