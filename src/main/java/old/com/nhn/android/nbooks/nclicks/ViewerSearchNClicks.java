/*
 * Queues NClick codes for the viewer search buttons on the NClicks singleton. Each static method
 * tests the service type with NaverBooksServiceType, novel before ebook, and sends an nvv*r or
 * bov*r code ending in the action's suffix. Any other service type leaves the code null, and
 * enqueue is still called with it.
 */
package old.com.nhn.android.nbooks.nclicks;

import old.com.nhn.android.nbooks.constants.NaverBooksServiceType;

public class ViewerSearchNClicks {

    public static void clickDelete(String serviceType) {
        String code = null;
        if (NaverBooksServiceType.isNovelService(serviceType)) {
            code = "nvv*r.del";
        } else if (NaverBooksServiceType.isEbookService(serviceType)) {
            code = "bov*r.del";
        }
        NClicks.getInstance().enqueue(code, 0, 0);
    }

    public static void clickViewerList(String serviceType) {
        String code = null;
        if (NaverBooksServiceType.isNovelService(serviceType)) {
            code = "nvv*r.list";
        } else if (NaverBooksServiceType.isEbookService(serviceType)) {
            code = "bov*r.list";
        }
        NClicks.getInstance().enqueue(code, 0, 0);
    }

    /**
     * The suffix here is "nx", so an ebook service queues "bov*r.nx".
     */
    public static void clickNext(String serviceType) {
        String code = null;
        if (NaverBooksServiceType.isNovelService(serviceType)) {
            code = "nvv*r.nx";
        } else if (NaverBooksServiceType.isEbookService(serviceType)) {
            code = "bov*r.nx";
        }
        NClicks.getInstance().enqueue(code, 0, 0);
    }

    public static void clickSearch(String serviceType) {
        String code = null;
        if (NaverBooksServiceType.isNovelService(serviceType)) {
            code = "nvv*r.search";
        } else if (NaverBooksServiceType.isEbookService(serviceType)) {
            code = "bov*r.search";
        }
        NClicks.getInstance().enqueue(code, 0, 0);
    }

}
