/*
 * Loads home contents for a service type and reports progress to a HomeContentsListener.
 * requestContents signals the start, reads the genre personal data for the type, marks the log
 * page and starts the request with itself as list listener. onListCompleted or onListFailed then
 * closes the log mark and reports the contents or a failure code. The listener is the only shared
 * state and can be replaced at any time; with no listener, no request starts and results are
 * dropped. It also hands a section to ListHandlerExecutor to turn it into view lists.
 */
package com.naver.android.books.v2.home.contents;

import com.naver.android.books.v2.home.contents.handler.ListHandleListener;
import com.naver.android.books.v2.home.contents.handler.ListHandler;
import com.naver.android.books.v2.home.contents.handler.ListHandlerExecutor;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.entry.home.HomeCardType;
import com.nhn.android.nbooks.entry.home.HomeContents;
import com.nhn.android.nbooks.entry.home.Section;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.HomeContentsWorker;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;
import com.nhn.android.nbooks.neo.home.content.exception.ContentsLoadingException;
import com.nhn.android.nbooks.neo.home.content.exception.ExceptionCode;
import com.nhn.android.nbooks.neo.personalization.PersonalDataKey;
import com.nhn.android.nbooks.neo.personalization.PersonalizationManager;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.splog.SPLogManager;

public class HomeContentsProvider implements ContentProvidable, IContentListListener, ListHandler {
    /**
     * May be null; every callback path checks it before use.
     */
    private HomeContentsListener requestListener;
    private PersonalizationManager personalizationManager;
    private int appVersionCode;

    public HomeContentsProvider(HomeContentsListener requestListener, PersonalizationManager personalizationManager, int appVersionCode) {
        this.requestListener = requestListener;
        this.personalizationManager = personalizationManager;
        this.appVersionCode = appVersionCode;
    }

    public void setRequestListener(HomeContentsListener requestListener) {
        this.requestListener = requestListener;
    }

    @Override
    public void requestContents(ContentServiceType contentsType) {
        // Without a listener the whole request is skipped, so there is no start callback and no
        // network call.
        if (requestListener != null) {
            requestListener.onStartHomeContentsRequest();

            // contentsType must not be null, since switching on a null enum throws
            // NullPointerException. Any type other than the three listed uses the novel genre key.
            switch (contentsType) {
                case NOVEL:
                    personalizationManager.getPersonalData(PersonalDataKey.NOVEL_GENRE); break;
                case COMIC:
                    personalizationManager.getPersonalData(PersonalDataKey.COMIC_GENRE); break;
                case EBOOK:
                    personalizationManager.getPersonalData(PersonalDataKey.EBOOK_GENRE); break;
                default:
                    personalizationManager.getPersonalData(PersonalDataKey.NOVEL_GENRE);
            }

            SPLogManager.getInstance().setCurPage(getClass());
            // Paired with didLoadDataWith("OPEN") in both result callbacks.
            SPLogManager.getInstance().willLoadDataWith("OPEN");
            RequestHelper.requestHomeContents(contentsType.toString(), -1, this, appVersionCode);
        }
    }

    @Override
    public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
        // Closed before the listener check, so the log mark ends even when no listener is set.
        SPLogManager.getInstance().didLoadDataWith("OPEN");
        if (requestListener != null) {
            // Success needs a HomeContentsWorker and a result holding at least one section; a null
            // or empty section list, or any other worker, is reported as a PARSING failure.
            if(worker != null && request != null && (worker instanceof HomeContentsWorker)){
                HomeContents contents = (HomeContents)request.getResult();
                if (contents == null || contents.sectionList == null || contents.sectionList.size() == 0) {
                    ContentsLoadingException exception = new ContentsLoadingException(ExceptionCode.PARSING);
                    requestListener.onFailHomeContentsRequest(exception);
                } else {
                    requestListener.onEndHomeContentsRequest(contents);
                }
            }else{
                ContentsLoadingException exception = new ContentsLoadingException(ExceptionCode.PARSING);
                requestListener.onFailHomeContentsRequest(exception);
            }
        }
    }

    @Override
    public void onListFailed(AbstractContentListWorker worker) {
        SPLogManager.getInstance().didLoadDataWith("OPEN");
        // Any failed request is reported with the NETWORK code.
        ContentsLoadingException exception = new ContentsLoadingException(ExceptionCode.NETWORK);
        if (requestListener != null) {
            requestListener.onFailHomeContentsRequest(exception);
        }
    }

    @Override
    public void handleListForView(Section section, ListHandleListener listHandleListener) {
        HomeCardType type = section.cardType;
        ListHandlerExecutor handler = new ListHandlerExecutor(section, type, listHandleListener);
        handler.execute();
    }
}
