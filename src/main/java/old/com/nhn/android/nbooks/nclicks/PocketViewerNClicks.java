package old.com.nhn.android.nbooks.nclicks;

/**
 * 뷰어 화면의 NClick Code. 코드 접두어는 mediaType 에 따라 정해지며, 해당하지 않는 mediaType 이면 null 코드를 보낸다.
 */
public class PocketViewerNClicks {

    /**
     * Code is the mediaType prefix plus "marktop" when isTop, else "mark". For example, mediaType
     * 3 with isTop true gives "nvv.marktop". Types 0 and 4 share the "cmv" prefix, so their clicks
     * cannot be told apart in the statistics.
     */
    public static void clickMark(int mediaType, boolean isTop) {
        String code = null;
        // Prefix table used by this class: 0 and 4 to "cmv", 3 to "nvv", 5 to "bov", 6 to "cdv".
        // Any other mediaType leaves code null.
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
        // Enqueued even when no case matched, so an unknown mediaType still sends a null code.
        // Both numeric arguments are always 0 for viewer clicks.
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
     * Page navigation clicks cover all five media types with the same prefix table, e.g. mediaType
     * 6 gives "cdv.pnext".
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
     * Rotation codes exist only for types 0, 3, 4 and 5. mediaType 6 reaches enqueue with a null
     * code.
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

    /**
     * Same coverage as clickRotationOff: mediaType 6 has no rotation code and sends null.
     */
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
     * Sync has no case for mediaType 4, so a type 4 viewer sends a null code even though type 0
     * with the same "cmv" prefix is counted.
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
     * As in clickSync, mediaType 4 is not covered and sends null.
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
     * All four volume clicks cover types 0, 3, 4, 5 and 6. For example, mediaType 5 gives
     * "bov.voldown".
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

}
