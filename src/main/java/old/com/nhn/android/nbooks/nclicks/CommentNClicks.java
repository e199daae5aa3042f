/*
 * Maps the viewer's service type to a click-log code, for example COMIC to "cmv.comment". It
 * enqueues that code with NClicks, passing zero for both numeric arguments.
 */
package old.com.nhn.android.nbooks.nclicks;

import old.com.nhn.android.nbooks.constants.NaverBooksServiceType;

public class CommentNClicks {
    public static void viewerComment(NaverBooksServiceType serviceType) {
        String code = null;
        if (serviceType == NaverBooksServiceType.NOVEL) {
            code = "nvv.comment";
        } else if (serviceType == NaverBooksServiceType.COMIC) {
            code = "cmv.comment";
        } else if (serviceType == NaverBooksServiceType.EBOOK) {
            code = "bov.comment";
        }

        NClicks.getInstance().enqueue(code, 0, 0);
    }
}
