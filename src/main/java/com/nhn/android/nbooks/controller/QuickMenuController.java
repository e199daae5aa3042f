/*
 * Drives a quick menu for one content item: it loads quick-menu data from the server, toggles the
 * favorite state and starts a preview download. Each action first records selectedOption, then
 * requires login and passes the age-restriction check in SelfAuthFilter. After a successful login
 * or self-authentication callback, the same request method runs again, so the flow restarts from
 * the login check. Server replies arrive in onListCompleted, which uses the worker type to tell a
 * favorite result from quick-menu data. setQuickMenuDataInfo must be called before any request,
 * and quick-menu data must have loaded before favorite or preview runs.
 */
package com.nhn.android.nbooks.controller;

import old.com.nhn.android.nbooks.controller.LogInHelper;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.naver.android.books.v2.customviews.OnQuickMenuControllerListener;
import com.naver.android.books.v2.customviews.QuickMenuView;
import com.naver.android.books.v2.main.BaseActivityDelegatorGettable;
import com.naver.android.books.v2.util.CommonServerErrorAlertManager;
import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.data.PreviewDownloadContentData;
import com.nhn.android.nbooks.entry.ContentsListQuickMenuData;
import com.nhn.android.nbooks.entry.IContent;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.listener.ILoginListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.ContentsListQuickMenuWorker;
import com.nhn.android.nbooks.model.MsgWorker;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.titleend.filter.SelfAuthFilter;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;

// QuickMenu 를 이용할 페이지는 해당 Controller가 필요 합니다.
public class QuickMenuController implements IContentListListener, ILoginListener, SelfAuthIntentReceiverListener {
    private final String TAG = "QuickMenuController";

    private Activity activity;
    private IContent iContent;
    private OnQuickMenuControllerListener quickMenuControllerListener;
    private ContentsListQuickMenuData contentsListQuickMenuData;
    /**
     * Points to the same object as quickMenuControllerListener; the constructor assigns both from
     * one view.
     */
    private QuickMenuView quickMenuView;

    // 하기 변수는 QuickMenuView에서 관심콘텐츠 이미지 (별) 클릭시 관심콘텐츠 여부를 판단하여 관심콘텐츠 등록 및 해제 요청 할때 차후 동작 분기를 위해 사용됩니다.
    private boolean isAddFavoriteWork;

    private static final int QUICKMENU_FAVORITE = 0;
    private static final int QUICKMENU_PREVIEW = 1;
    /**
     * Remembered across the login and self-authentication round trips, so the callbacks can resume
     * the action the user chose.
     */
    private int selectedOption;

    public QuickMenuController(Activity activity, QuickMenuView view) {
        this.activity = activity;
        this.quickMenuControllerListener = view;
		this.quickMenuView = view;
    }

    // QuickMenuView에서 iContents를 사용하기 때문에. 정보를 받아 둡니다.
    public void setQuickMenuDataInfo(IContent iContent) {
        this.iContent = iContent;
    }

    /*//////////////// Quick Menu 관련 function *////////////////*/
    public void requestQuickMenuData() {
        // The progress dialog is dismissed in onListCompleted or onListFailed. For a content id of
        // 123, the query becomes "?contentsNo=123".
        ProgressDialogHelper.show(activity, false);
        String baseUrl = ServerAPIConstants.getUrl(ServerAPIConstants.APItype.contentsListQuickMenu);
        String queryString = "?" + String.format("contentsNo=%d", iContent.getContentId());
        RequestHelper.requestContentsListQuickMenu(baseUrl + queryString, this);
    }

    public void requestFavorite() {
        selectedOption = QUICKMENU_FAVORITE;
        checkAgeRestrictionAndRequest();
    }

    public void requestPreview() {
        selectedOption = QUICKMENU_PREVIEW;
        checkAgeRestrictionAndRequest();
    }

    private void requestFavoriteContents() {
        ProgressDialogHelper.show(activity, false);
        // Toggles the favorite state: content that is already a favorite is removed, and any other
        // content is added.
        requestFavoriteAdd(!contentsListQuickMenuData.isConcernContents);
    }

    /**
     * Reads volume data from previewAvailableVolume, which is non-null only when the view was told
     * a preview is available.
     */
    private void requestPreviewContents() {
        PreviewDownloadContentData contentData = new PreviewDownloadContentData();
        contentData.setContentNo(contentsListQuickMenuData.contentsNo);
        contentData.setVolumeNo(contentsListQuickMenuData.previewAvailableVolume.volumeNo);
        contentData.setVolumeNanme(contentsListQuickMenuData.previewAvailableVolume.volumeName);

        contentData.setServiceType(iContent.getServiceType());
        contentData.setTitle(iContent.getTitle());
        contentData.setSerialYn(iContent.getSerialYn());
        contentData.setExperienceEditionYn(iContent.getExperienceEditionYn());

        contentData.setRunby(RunBy.ONLINESTORE_LIST_PAGE_VIEW);
        contentData.setOPEN_MODE(2);
        contentData.setGOTO_PREVIOUS(2);

        // The activity must implement BaseActivityDelegatorGettable, or this cast throws
        // ClassCastException.
        new PreviewDownloadControllerMessenger(activity, ((BaseActivityDelegatorGettable)activity).getBaseActivityDelegator(), contentData);
        ProgressDialogHelper.show(activity, false);

        // Uses the same content and volume numbers that were just placed in contentData.
        PreviewDownloadController.getInstance().requestPreviewContentDownload(contentsListQuickMenuData.contentsNo, contentsListQuickMenuData.previewAvailableVolume.volumeNo);
    }

    private void checkAgeRestrictionAndRequest() {
        // When the user is not logged in, the controller registers itself for the login result and
        // starts login with request code 1031. The activity must implement
        // QuickmenuviewSetterable, and the login callbacks reset the view passed to it back to
        // null.
        if (!LogInHelper.getInstance().isLoggedIn()) {
            LogInHelper.getInstance().addLoginListener(this);
            LogInHelper.getInstance().startLoginActivityForResult(activity, 1031);
            ((QuickmenuviewSetterable)activity).setQuickmenuViewForLoginCancel(quickMenuView);
        } else {
            SelfAuthFilter selfAuthFilter = new SelfAuthFilter(activity, iContent.getAgeRestrictionType());

            // onPass dispatches on selectedOption, and onBan does nothing. Passing this lets
            // onCompletedCheckSelfAuth resume the action after an external self-authentication.
            selfAuthFilter.isAccessible(new SelfAuthFilter.CallbackListener() {
                @Override
                public void onPass() {
                    if (selectedOption == QUICKMENU_FAVORITE) {
                        requestFavoriteContents();
                    } else {
                        requestPreviewContents();
                    }
                }

                @Override
                public void onBan() {

                }
            }, this);
        }
    }

    // 로그인 상태이면 관심콘텐츠 추가/삭제 요청을 한다.
    private void requestFavoriteAdd(boolean isAdd) {
        // Add and remove differ only in the base URL. For content 77, the query becomes
        // "?contentId=77&serviceType=" followed by the content's service type.
        StringBuilder requestUrl = new StringBuilder();
        if(isAdd) {
            requestUrl.append(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.favoriteContentAdd));
            requestUrl.append("?" + String.format("contentId=%d", contentsListQuickMenuData.contentsNo));
            requestUrl.append("&" + String.format("serviceType=%s", iContent.getServiceType()));

        } else {
            requestUrl.append(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.favoriteContentRemove));
            requestUrl.append("?" + String.format("contentId=%d", contentsListQuickMenuData.contentsNo));
            requestUrl.append("&" + String.format("serviceType=%s", iContent.getServiceType()));
        }
        isAddFavoriteWork = isAdd;
        RequestHelper.requestMsg(requestUrl.toString(), this);
    }

    /*//////////////// Callback function for server call *////////////////*/
    @Override
    public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
        ProgressDialogHelper.dismiss();
        // An empty error code or "901" counts as success; "901" shows the already-added toast
        // instead of the add or remove toast.
        if (TextUtils.isEmpty(request.errorCode) || request.errorCode.equals("901")) {
            // 에러가 아닌경우
            if (worker instanceof MsgWorker) {
                if(request.errorCode != null && request.errorCode.equals("901")) {
                    Toast.makeText(activity,
                            activity.getResources().getString(R.string.quick_menu_added_favorite_completed), Toast.LENGTH_SHORT).show();
                } else if(isAddFavoriteWork) {
                    Toast.makeText(activity,
                            activity.getResources().getString(R.string.favorite_work_add_completed_toast_message), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity,
                            activity.getResources().getString(R.string.favorite_work_remove_completed_toast_message), Toast.LENGTH_SHORT).show();
                }
            } else if (worker instanceof ContentsListQuickMenuWorker) {
                contentsListQuickMenuData = (ContentsListQuickMenuData) request.getResult();
                // The favorite flag is reported only when the user is logged in. A preview counts
                // as available exactly when previewAvailableVolume is non-null.
                quickMenuControllerListener.onCompletedRequestQuickMenuData(
                        (LogInHelper.getInstance().isLoggedIn() == true ? (contentsListQuickMenuData.isConcernContents == true) : false),
                        (contentsListQuickMenuData.previewAvailableVolume != null));
            }
        } else {
            try {
                // A non-numeric error code is only logged, so no alert is shown.
                new CommonServerErrorAlertManager(activity).show(Integer.valueOf(request.errorCode), request.errorMsg);
            }
            catch(NumberFormatException ne) {
                DebugLogger.d(TAG, "NumberFormatException");
            }
        }
    }

    @Override
    public void onListFailed(AbstractContentListWorker worker) {
        ProgressDialogHelper.dismiss();
        new CommonServerErrorAlertManager(activity).showForOnListFailed();
    }

    /*//////////////// ILoginListener method *////////////////*/
    @Override
    public void onLoginSuccess() {
        ((QuickmenuviewSetterable)activity).setQuickmenuViewForLoginCancel(null);
        // Re-enters through the public request method, so the age-restriction check still runs
        // after login.
        if (selectedOption == QUICKMENU_FAVORITE) {
            requestFavorite();
        } else {
            requestPreview();
        }
    }

    @Override
    public void onLoginFailed() {
        ((QuickmenuviewSetterable)activity).setQuickmenuViewForLoginCancel(null);
        ProgressDialogHelper.dismiss();
    }

    @Override
    public void onLogout() {
        ((QuickmenuviewSetterable)activity).setQuickmenuViewForLoginCancel(null);
        ProgressDialogHelper.dismiss();
    }

    /**
     * The controller adds itself as a login listener each time login is needed, so the owner must
     * call this when finished with it.
     */
    public void removeLoginListener() {
        LogInHelper.getInstance().removeLoginListener(this);
    }

    @Override
    public void onCompletedCheckSelfAuth() {
        // Unregisters before retrying, so a later self-authentication result does not trigger this
        // action again.
        SelfAuthIntentReceiver.getInstance().removeReceiverListener(this);
        if (selectedOption == QUICKMENU_FAVORITE) {
            requestFavorite();
        } else {
            requestPreview();
        }
    }

    @Override
    public void onFailCheckSelfAuth() {
        SelfAuthIntentReceiver.getInstance().removeReceiverListener(this);
    }
}
