/*
 * Turns a search-result click into a log code and queues it through the NClicks class imported
 * from old.com.nhn.android.nbooks.nclicks, forwarding the click's position and id. The serviceType
 * argument selects which list code is used, and clickType selects between a list click and a
 * "more" click.
 */
package com.nhn.android.nbooks.nclicks;

import old.com.nhn.android.nbooks.nclicks.NClicks;

public class SearchNClicks {

    /**
     * These are the only clickType values result recognises; any other value logs nothing.
     */
    public static final int SEARCH_RESULT_TYPE = 0;
    public static final int SEARCH_RESULT_MORE_TYPE = 1;

    /**
     * For SEARCH_RESULT_TYPE, serviceType 0 to 3 map to rst.clist, rst.nlist, rst.mlist and
     * rst.glist, while SEARCH_RESULT_MORE_TYPE gives rst.more for all four. A serviceType outside
     * 0 to 3 leaves the code null and nothing is enqueued. For example, result(2, 0, 5, 42)
     * enqueues rst.mlist with 5 and 42.
     */
    public static void result(int serviceType, int clickType, int position, int id) {
        String nClickLog = null;
        if (serviceType == 0) {
            switch (clickType) {
                case SEARCH_RESULT_TYPE:
                    nClickLog = "rst.clist";
                    break;
                case SEARCH_RESULT_MORE_TYPE:
                    nClickLog = "rst.more";
                    break;
            }
        } else if (serviceType == 1) {
            switch (clickType) {
                case SEARCH_RESULT_TYPE:
                    nClickLog = "rst.nlist";
                    break;
                case SEARCH_RESULT_MORE_TYPE:
                    nClickLog = "rst.more";
                    break;
            }
        } else if (serviceType == 2) {
            switch (clickType) {
                case SEARCH_RESULT_TYPE:
                    nClickLog = "rst.mlist";
                    break;
                case SEARCH_RESULT_MORE_TYPE:
                    nClickLog = "rst.more";
                    break;
            }
        } else if (serviceType == 3) {
            switch (clickType) {
                case SEARCH_RESULT_TYPE:
                    nClickLog = "rst.glist";
                    break;
                case SEARCH_RESULT_MORE_TYPE:
                    nClickLog = "rst.more";
                    break;
            }
        }

        if (nClickLog != null) {
            // Unlike the SNS logging calls, position and id are passed through here instead of
            // fixed zeros.
            NClicks.getInstance().enqueue(nClickLog, position, id);
        }
    }

}
