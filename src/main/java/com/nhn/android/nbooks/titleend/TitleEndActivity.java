/*
 * Shared base for the title-end screens. Static launchers pick the list or non-list subclass by
 * service type and put content id, service type, volume and launch source into the intent;
 * onCreate reads them back. Server results arrive through onListCompleted and onListFailed, which
 * turn error codes into error views or numbered dialogs. An error "200" parks the failed worker
 * and request until a login callback re-sends or drops them. Button callbacks for download and
 * cancel keep their arguments in fields that dialog listeners read later, and subclasses supply
 * the content, the error view and the download, cancel and refresh actions.
 */
package com.nhn.android.nbooks.titleend;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.naver.android.books.v2.dialog.AlertDialogFactory;
import com.naver.android.books.v2.main.MainActionBarActivity;
import com.nhn.android.nbooks.ActivityStack;
import com.nhn.android.nbooks.NaverBooksApplication;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.BaseActivity;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.controller.ContentDownloadController;
import old.com.nhn.android.nbooks.controller.DialogHelper;
import com.nhn.android.nbooks.controller.HttpHeader;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.controller.MyInfoHelperDelegator;
import old.com.nhn.android.nbooks.controller.PreferenceHelper;
import com.nhn.android.nbooks.controller.TitleEndStatusManager;
import old.com.nhn.android.nbooks.data.MyLibraryData;
import old.com.nhn.android.nbooks.data.MyLibraryList;
import com.nhn.android.nbooks.entry.DetailContent;
import com.nhn.android.nbooks.listener.IContentDownloadListener;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.listener.ITitleEndBtnClickListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.AuthorOtherContentsListWorker;
import com.nhn.android.nbooks.model.DetailContentWorker;
import com.nhn.android.nbooks.model.DownloadCouponWorker;
import com.nhn.android.nbooks.model.FreeCompositelyPayWorker;
import com.nhn.android.nbooks.nclicks.TitleEndNClicks;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.titleend.filter.SelfAuthFilter;
import com.nhn.android.nbooks.titleend.filter.SelfAuthFilterCallbackForTitleEnd;
import com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.NetworkStater;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;
import old.com.nhn.android.nbooks.utils.ViewerUtil;

import java.util.ArrayList;

/**
 * Subclasses implement six abstract methods. The base calls five of them from lifecycle,
 * server-result, login and dialog paths: doResumeAction, getDetailContent, showErrorView,
 * handleDownloadBtnClick and doCancelContentDownload. getSelectedItemList is not called here.
 */
public abstract class TitleEndActivity extends BaseActivity implements IContentListListener, IContentDownloadListener,
    ITitleEndBtnClickListener {
    static final String TAG = "TitleEndActivity";

    /**
     * Intent extra key written by runTitleEndActivity for both screens; onCreate reads it with a
     * default of true when the extra is absent.
     */
    public static final String EXTRA_INFO_IS_SHOW_OPTIONMENU = "isShowOptionMenu";
    /**
     * Written by runTitleEndActivity only for the list screen (NOVEL, COMIC, EBOOK); nothing in
     * this class reads it back.
     */
    public static final String EXTRA_INFO_IS_EVERLASTING = "isEverlasting";

    /**
     * Fully qualified names used to count, locate and finish the two title-end screens through
     * ActivityStack. They must keep matching the real class names of TitleEndListActivity and
     * TitleEndNotListActivity, or the one-screen limit stops finding them.
     */
    private static final String TITLE_END_LIST_ACTIVIT_CLASS_NAME = "com.nhn.android.nbooks.titleend.TitleEndListActivity";
    private static final String TITLE_END_NOT_LIST_ACTIVIT_CLASS_NAME = "com.nhn.android.nbooks.titleend.TitleEndNotListActivity";

    /**
     * onCreate starts every screen at TITLE_END_VIEW. While the value is NETWORK_ERROR_VIEW,
     * onListCompleted ignores server error codes.
     */
    public static enum CurrentView {
        TITLE_END_VIEW, SYNOPSYS_VIEW, NETWORK_ERROR_VIEW
    }

    protected int contentId;
    protected String serviceType;
    protected boolean isShowOptionMenu;
    protected CurrentView currentView;
    /**
     * When false, the next onResume skips doResumeAction once and sets this back to true. Clearing
     * it therefore suppresses exactly one refresh.
     */
    protected boolean isNeedRefresh = true;
    /**
     * Age limit last read by checkRestrict15Age. onPrepareDialog formats it into the message of
     * dialog 116, so it must be set before that dialog is shown.
     */
    protected int mAgeRestrictionType;

    /**
     * Launch source parsed in onCreate. It decides whether onCreate destroys TitleEndStatusManager
     * and whether a back press starts the main screen first.
     */
    private RunBy runBy;

    // request retried once login finishes
    private AbstractContentListWorker autoLoginWorker;
    /**
     * Set together with autoLoginWorker only in the "200" error path, and cleared together by each
     * of the three login callbacks. onLoginSuccess dereferences it whenever the worker is
     * non-null, so the two must stay paired.
     */
    private ContentListRequest autoLoginRequest;

    /**
     * Arguments of the last cancel-button click, held until the user confirms dialog 102. The
     * confirm listener runs the cancel and then resets these to zero and null.
     */
    private int cancelDownloadContentId;
    private int cancelDownloadVolume;
    private View cancelDownloadView;

    /**
     * Created at the end of onCreate, after super.onCreate, so it is still null while the
     * superclass is being created.
     */
    protected TitleEndNClicks nClicks;

    /**
     * Casts the context to Activity, so a non-Activity context throws ClassCastException.
     * serviceType must name a NaverBooksServiceType constant or valueOf throws. Whether and how
     * the screen opens is left to the callback handed to the filter.
     */
    public static void runTitleEndActivityWithSelfAuth(Context context, int contentId, String serviceType, int volume,
            int ageRestrictType, ContentsTypeCode contentTypeCode) {
        SelfAuthFilter selfAuthFilter = new SelfAuthFilter((Activity) context, ageRestrictType);
        selfAuthFilter.isAccessible(new SelfAuthFilterCallbackForTitleEnd((Activity) context, contentId, volume,
                NaverBooksServiceType.valueOf(serviceType), contentTypeCode));
    }

    /**
     * Skips the age filter and launches with isEverlasting false, the option menu shown and
     * RunBy.UNKNOWN as the source.
     */
    public static void runTitleEndActivityWithoutSelfAuth(Context context, int contentId, String serviceType, int volume,
            final ContentsTypeCode type) {
        runTitleEndActivity(context, contentId, serviceType, volume, false, true, RunBy.UNKNOWN, type);
    }

    /**
     * Only ContentsTypeCode.CONTENTS opens a screen; any other type code shows dialog 801 instead.
     * Example: serviceType "COMIC" with volume 3 starts TitleEndListActivity carrying volume 3 and
     * isEverlasting, while a service outside NOVEL, COMIC and EBOOK starts TitleEndNotListActivity
     * with no volume extra.
     */
    public static void runTitleEndActivity(final Context context, final int contentId, String serviceType, int volume,
            boolean isEverlasting, boolean isShowOptionMenu, final RunBy runBy, ContentsTypeCode type) {
        // A null serviceType falls back to NOVEL so valueOf below does not throw on null. An
        // unknown non-null name still throws IllegalArgumentException.
        if (serviceType == null) {
            DebugLogger.e(TAG, "runTitleEndActivity(). serviceType is null. Set as default value");
            serviceType = NaverBooksServiceType.NOVEL.toString();
        }
        final Intent intent;
        final NaverBooksServiceType service = NaverBooksServiceType.valueOf(serviceType);
        if (type == ContentsTypeCode.CONTENTS) {
            switch (service) {
                case NOVEL:
                case COMIC:
                case EBOOK:
                    intent = new Intent(context, TitleEndListActivity.class);
                    // The string is used as-is as the extra key. Any reader must use the same
                    // literal text.
                    intent.putExtra("volume=%d", volume);
                    intent.putExtra(TitleEndActivity.EXTRA_INFO_IS_EVERLASTING, isEverlasting);
                    break;
                default:
                    intent = new Intent(context, TitleEndNotListActivity.class);
                    break;
            }
            // Extras shared by both screens; onCreate reads these keys back. runBy must be
            // non-null because toString is called on it, and the text is turned back into the enum
            // by RunBy.getEnum.
            intent.putExtra(TitleEndActivity.EXTRA_INFO_IS_SHOW_OPTIONMENU, isShowOptionMenu);
            intent.putExtra("contentId=%d", contentId);
            intent.putExtra("serviceType=%s", serviceType);
            intent.putExtra("run_by", runBy.toString());
            context.startActivity(intent);
        } else {
            new AlertDialogFactory(context).getDialog(801).show();
        }
    }

    /**
     * Counts both screen classes in ActivityStack. When more than one is open, it finishes one
     * class by name: if only one class has an index, that class is finished; otherwise the class
     * with the smaller index is finished. Called first in onCreate, before the intent is read.
     */
    protected void maintainTheNumberOfTitleEnd() {
        int activityCount = 0;
        activityCount += ActivityStack.getActivityCount(TITLE_END_LIST_ACTIVIT_CLASS_NAME);
        activityCount += ActivityStack.getActivityCount(TITLE_END_NOT_LIST_ACTIVIT_CLASS_NAME);
        // 타이틀 엔드 화면은 1개로 제한.

        if (activityCount > 1) {
            String finishActivityName = "";
            // A negative index is taken to mean that class is absent. Example: list at index 2 and
            // non-list at index 5 finishes the list class; list at -1 finishes the non-list class.
            int index_list = ActivityStack.getActivityIndex(TITLE_END_LIST_ACTIVIT_CLASS_NAME);
            int index_notList = ActivityStack.getActivityIndex(TITLE_END_NOT_LIST_ACTIVIT_CLASS_NAME);
            if (index_list < 0) {
                finishActivityName = TITLE_END_NOT_LIST_ACTIVIT_CLASS_NAME;
            } else if (index_notList < 0) {
                finishActivityName = TITLE_END_LIST_ACTIVIT_CLASS_NAME;
            } else if (index_list < index_notList) {
                finishActivityName = TITLE_END_LIST_ACTIVIT_CLASS_NAME;
            } else {
                finishActivityName = TITLE_END_NOT_LIST_ACTIVIT_CLASS_NAME;
            }

            ActivityStack.finishActivity(finishActivityName);
        }
    }

    /**
     * Extras are read before super.onCreate, so contentId, serviceType, isShowOptionMenu and runBy
     * are already set while the superclass creates the screen. A missing contentId becomes 0 and a
     * missing serviceType stays null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        maintainTheNumberOfTitleEnd();
        Intent intent = getIntent();
        contentId = intent.getIntExtra("contentId=%d", 0);
        serviceType = intent.getStringExtra("serviceType=%s");
        isShowOptionMenu = intent.getBooleanExtra(TitleEndActivity.EXTRA_INFO_IS_SHOW_OPTIONMENU, true);
        runBy = RunBy.getEnum(intent.getStringExtra("run_by"));
        super.onCreate(savedInstanceState);

        // Launches from the app widget or the online-store list page keep the existing
        // TitleEndStatusManager; every other source, including UNKNOWN, destroys it.
        if (runBy != RunBy.APPWIDGET && runBy != RunBy.ONLINESTORE_LIST_PAGE_VIEW) {
            TitleEndStatusManager.destroy();
        }
        currentView = CurrentView.TITLE_END_VIEW;

        nClicks = new TitleEndNClicks();
    }

    /**
     * Returns true when it has shown a dialog, in which case the caller should not continue on its
     * own. When isMobileConnected2 is false, a download request cancels all downloads through
     * ContentDownloadController and shows dialog 106, while a non-download request returns false.
     * Otherwise, when isWifiConnected2 is false and the 3G popup preference is on, it shows dialog
     * 120.
     */
    protected boolean checkShowPreview3GAlertDialog(DialogInterface.OnClickListener yesListener,
            DialogInterface.OnClickListener noListener, boolean isDownload) {

        boolean isShow = false;
        NetworkStater networkStater = NetworkStater.getInstance();
        if (!networkStater.isMobileConnected2()) {
            if (isDownload) {
                ContentDownloadController.getInstance().cancelAllDownload();
                showAlertDialog(106);
                isShow = true;
            }
        } else {
            boolean bAllow3gPopup = PreferenceHelper.getInstance().isAllow3gPopup();
            if (!networkStater.isWifiConnected2() && bAllow3gPopup) {
                // The listeners are stored before showAlertDialog because onCreateDialog fetches
                // them back from the superclass when it builds dialog 120.
                super.setDownloadOnClickPositiveListener(yesListener);
                super.setDownloadOnClickNegativeListener(noListener);
                showAlertDialog(120);
                isShow = true;
            }
        }
        return isShow;
    }

    /**
     * While a login is in progress, only the progress dialog is shown. The login callbacks later
     * dismiss it and refresh if the screen is not paused. Otherwise the refresh runs unless
     * isNeedRefresh was cleared.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (isLogining()) {
            ProgressDialogHelper.show(this);
        } else {
            DebugLogger.v(TAG, "onResume() isNeedRefresh=" + isNeedRefresh);

            if (isNeedRefresh) {
                doResumeAction();
            } else {
                isNeedRefresh = true;
            }
        }
    }

    protected abstract void doResumeAction();

    /**
     * True when the content is rated 19 or higher and the user is either logged out or under 19 by
     * MyInfoHelperDelegator. False whenever the detail or its content is missing. Example: rating
     * 19, logged in, age 17 gives true; age 20 gives false.
     */
    protected boolean checkUserAge() {
        return getDetailContent() != null
                && getDetailContent().content != null
                && getDetailContent().content.ageRestrictionType >= 19
                && (!LogInHelper.getInstance().isLoggedIn() || MyInfoHelperDelegator.getInstance().getUserAge() < 19);
    }

    protected abstract DetailContent getDetailContent();

    protected abstract void showErrorView(int error, String message);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);
    }

    /**
     * Dismisses the progress dialog before any check, so it closes even for results that are then
     * ignored. Results are dropped for null arguments, a finishing screen or a network error view.
     * An empty error code ends here. Only DetailContentWorker and FreeCompositelyPayWorker errors
     * go on to onReceiveErrorCode.
     */
    @Override
    public void onListCompleted(final AbstractContentListWorker worker, final ContentListRequest request) {
        ProgressDialogHelper.dismiss();

        if (worker == null || request == null) {
            return;
        }

        if (isFinishing()) {
            DebugLogger.e(TAG, "isFinishing() is true.");
            return;
        }

        if (currentView == CurrentView.NETWORK_ERROR_VIEW) {
            return;
        }

        String errorCode = request.errorCode;
        if (TextUtils.isEmpty(errorCode)) {
            // error code가 없으면 정상응답
            return;
        }

        if (worker instanceof DetailContentWorker || worker instanceof FreeCompositelyPayWorker) {
            onReceiveErrorCode(worker, request, errorCode);
        }
    }

    /**
     * "200" goes through login and "500" shows dialog 113, whose confirm and cancel both finish
     * the screen. Every other code ends in showErrorView, except "930" from a detail request.
     */
    private void onReceiveErrorCode(final AbstractContentListWorker worker, ContentListRequest request, String errorCode) {
        DebugLogger.e(TAG, "reponse error from server.");
        DebugLogger.e(TAG, request.toString());

        int code = -1;
        switch (errorCode) {
            case "200":
                // If a login is already running, the request is parked and this activity listens
                // for its end. If doLoginForServerError200 returns true, the request is parked
                // behind a progress dialog. Otherwise the login screen opens and nothing is
                // parked, so that request is not re-sent.
                if (isLogining()) {
                    LogInHelper.getInstance().addLoginListener(this);
                    autoLoginWorker = worker;
                    autoLoginRequest = request;
                } else if (doLoginForServerError200()) {
                    ProgressDialogHelper.show(this);
                    autoLoginWorker = worker;
                    autoLoginRequest = request;
                } else {
                    LogInHelper.getInstance().startLoginActivityForResult(this);
                }
                break;
            case "500":
                showAlertDialog(113);
                break;
            default:
                // "930" is tested before the inner mapping only for DetailContentWorker. The same
                // code from FreeCompositelyPayWorker reaches the default branch and is shown as
                // error view 930.
                if (worker instanceof DetailContentWorker && errorCode.equals("930")) {
                    showAlertDialog(136);

                    return;
                }
                // Known codes map to 0 through 3, then to fixed error view ids. "201" and "300"
                // pass the server message; "100" and "400" pass an empty one.
                switch (errorCode) {
                    case "100":
                        code = 0;
                        break;
                    case "201":
                        code = 1;
                        break;
                    case "300":
                        code = 2;
                        break;
                    case "400":
                        code = 3;
                        break;
                }
                switch (code) {
                    case 0: // 100:
                        showErrorView(102, "");
                        break;
                    case 1: // 201:
                        showErrorView(106, request.errorMsg);
                        break;
                    case 2: // 300:
                        showErrorView(104, request.errorMsg);
                        break;
                    case 3: // 400:
                        showErrorView(105, "");
                        break;
                    // Any other code is passed on as its own number; for example, "404" becomes
                    // showErrorView(404, errorMsg). A non-numeric code makes Integer.valueOf throw
                    // NumberFormatException, and the screen falls back to error view 101 with an
                    // empty message.
                    default:
                        try {
                            showErrorView(Integer.valueOf(errorCode), request.errorMsg);
                        } catch (NumberFormatException e1) {
                            showErrorView(101, "");
                        }
                }
                break;
        }
    }

    /**
     * Detail failures close the progress dialog and show error view 101 or 100, depending on
     * isMobileConnected2. Coupon and author-list failures are only logged. Any other worker gets
     * dialog 140 or 106 by the same test, and the progress dialog is left as it is. Dialog 140
     * finishes the screen on confirm or cancel.
     */
    @Override
    public void onListFailed(AbstractContentListWorker worker) {
        DebugLogger.e(TAG, "onListFailed() worker=" + worker);

        if (isFinishing()) {
            DebugLogger.e(TAG, "isFinishing() is true.");
            return;
        }

        if (worker instanceof DetailContentWorker) {
            ProgressDialogHelper.dismiss();

            NetworkStater networkStater = NetworkStater.getInstance();
            if (networkStater.isMobileConnected2()) {
                showErrorView(101, "");
            } else {
                showErrorView(100, "");
            }
        } else if (worker instanceof DownloadCouponWorker) {
            DebugLogger.d(TAG, "onListFailed.. here1");
        } else if (worker instanceof AuthorOtherContentsListWorker) {
            DebugLogger.d(TAG, "onListFailed.. here1");
        } else {
            NetworkStater networkStater = NetworkStater.getInstance();
            if (networkStater.isMobileConnected2()) {
                DebugLogger.d(TAG, "onListFailed.. here2");
                showAlertDialog(140);
            } else {
                DebugLogger.d(TAG, "onListFailed.. here3");
                showAlertDialog(106);
            }
        }
    }

    @Override
    public void onPriceBtnClick(View view, int contentId, int volume) {
        // nothing to do.
    }

    /**
     * Returns false when no detail is loaded. Returns true for unrestricted content (type 0) or
     * when getUserAge meets the restriction. Otherwise the restriction stays in
     * mAgeRestrictionType and dialog 116 is shown. Example: restriction 15 and age 12 shows dialog
     * 116 with 15 in its message.
     */
    protected boolean checkRestrict15Age() {
        if (getDetailContent() == null || getDetailContent().content == null)
            return false;
        mAgeRestrictionType = getDetailContent().content.ageRestrictionType;

        if (mAgeRestrictionType == 0)
            return true;
        else if (MyInfoHelperDelegator.getInstance().getUserAge() >= getDetailContent().content.ageRestrictionType)
            return true;
        mAgeRestrictionType = getDetailContent().content.ageRestrictionType;
        showAlertDialog(116);
        return false;

    }

    // download btn click delegation
    private int mContentId;
    /**
     * Arguments of the last download click. The 3G dialog's confirm listener reads these fields
     * when the user answers, so a newer click made before confirming replaces them.
     */
    private int mVolume;;
    private View mView;

    /**
     * Shows dialog 130 and stops when isMediaUnmounted is true. Otherwise checkShow3GAlertDialog
     * receives a confirm listener and a decline listener. The confirm listener downloads with
     * is3GDownload false, and the decline listener only dismisses. When no dialog was shown, the
     * download runs at once with is3GDownload true.
     */
    @Override
    public void onDownloadBtnClick(View view, int contentId, int volume, String serviceType) {
        mContentId = contentId;
        mVolume = volume;
        mView = view;

        if (NaverBooksApplication.isMediaUnmounted()) {
            showAlertDialog(130);
            return;
        }

        boolean isShow3gDialog = checkShow3GAlertDialog(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                handleDownloadBtnClick(mView, mContentId, mVolume, false);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, true);

        if (!isShow3gDialog) {
            handleDownloadBtnClick(mView, mContentId, mVolume, true);
        }
    }

    protected abstract void handleDownloadBtnClick(View view, int contentId, int volume, boolean is3GDownload);

    /**
     * Runs each time a managed dialog is shown, so text built here reflects current values such as
     * mAgeRestrictionType. Dialogs 213 and 214 format one template with the serial or plain volume
     * word and the lend or buy label. With no detail loaded, they keep their previous message.
     * Other ids go to the superclass.
     */
    @Override
    protected void onPrepareDialog(int dialogId, Dialog dialog) {

        DetailContent detailContent = getDetailContent();
        switch (dialogId) {
            case 108:
                String downloadRetryFormat = getResources().getString(R.string.preview_download_retry_msg_fmt);
                DialogHelper.setDialogMessage(dialog, downloadRetryFormat);
                break;
            case 116:
                String dialogMsg = String.format(getResources().getString(R.string.dialog_msg_age_restrict),
                        mAgeRestrictionType);
                DialogHelper.setDialogMessage(dialog, dialogMsg);
                break;
            case 124:
                DialogHelper.setDialogMessage(dialog, getResources().getString(R.string.http_error_400_message));
                break;
            case 213:
                if (detailContent != null) {
                    if (detailContent.serialYn) {
                        DialogHelper.setDialogMessage(dialog,
                                String.format(getResources().getString(R.string.dlgmsg_buy_all_fmt), getResources()
                                        .getText(R.string.volume_serial).toString(), getResources().getString(
                                        R.string.dialog_btn_lend)));
                    } else {
                    DialogHelper.setDialogMessage(dialog,
                            String.format(getResources().getString(R.string.dlgmsg_buy_all_fmt),
                                getResources().getText(R.string.volume).toString(),
                                getResources().getString(R.string.dialog_btn_lend)));
                    }
                }
                break;
            case 214:
                if (detailContent != null) {
                    if (detailContent.serialYn) {
                        DialogHelper.setDialogMessage(dialog,
                                String.format(getResources().getString(R.string.dlgmsg_buy_all_fmt), getResources()
                                        .getText(R.string.volume_serial).toString(), getResources().getString(
                                        R.string.dialog_btn_buy)));
                    } else {
                    DialogHelper.setDialogMessage(dialog,
                            String.format(getResources().getString(R.string.dlgmsg_buy_all_fmt),
                                getResources().getText(R.string.volume).toString(),
                                getResources().getString(R.string.dialog_btn_buy)));
                    }
                }
                break;
            default:
                super.onPrepareDialog(dialogId, dialog);
                break;
        }
    }

    /**
     * Builds the cancel-download dialog, the age dialog and the dialogs that end this screen on
     * confirm or cancel. Returns null for any other id, so onCreateDialog can try its own list and
     * then the superclass.
     */
    private Dialog onCreateDialog1(int dialogId) {
        Dialog dialog = null;

        switch (dialogId) {
            case 102:
                dialog = getContentDownloadCancelDialog();
                break;

            case 103:
                dialog = DialogHelper.createDialogByCodeWithCancel(dialogId, this, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }, null, null, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        finish();
                    }
                });
                break;
            case 113:
                dialog = DialogHelper.createDialogByCodeWithCancel(dialogId, this, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }, null, null, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        finish();
                    }
                });
                break;

            case 116:
                // Created without listeners; its message is filled in by onPrepareDialog each time
                // it is shown.
                dialog = DialogHelper.createDialogByCodeWithCancel(dialogId, this, null, null, null, null);
                break;
            case 124:
            case 140:
                dialog = DialogHelper.createDialogByCodeWithCancel(dialogId, this, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }, null, null, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        finish();
                    }
                });
                break;

            case 136:
                dialog = DialogHelper.createNotServiceContent(this, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        finish();
                    }
                });
                break;
            case 2390:
                dialog = DialogHelper.createNoMoreServiceContents(this, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        finish();
                    }
                });
                break;
            case 2391:
                dialog = DialogHelper.createOnlyFullVersionContents(this, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the full-install URL from ServerAPIConstants with ACTION_VIEW,
                        // then finishes this screen.
                        Intent marketLaunch = new Intent(Intent.ACTION_VIEW);
                        marketLaunch.setData(Uri.parse(ServerAPIConstants.getNaverBooksFullInstallUrl()));
                        startActivity(marketLaunch);
                        finish();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        finish();
                    }
                });
                break;
            default:
                break;
        }

        return dialog;
    }

    /**
     * Tries onCreateDialog1 first, and only a null result reaches the switch below, so an id
     * handled there cannot be redefined here. Dialog 120 is built with the listeners that
     * checkShowPreview3GAlertDialog stored just before showing it.
     */
    @Override
    protected Dialog onCreateDialog(int dialogId) {
        Dialog dialog = onCreateDialog1(dialogId);

        if (dialog != null) {
            return dialog;
        }

        switch (dialogId) {
            case 120:
                dialog = DialogHelper.createDialogByCode(dialogId, this, super.getDownloadOnClickPositiveListener(),
                        super.getDownloadOnClickNegativeListener(), null);
                break;

            case 131:
            case 134:
            case 210:
                dialog = DialogHelper.createDialogByCode(dialogId, this, null, null, null);
                break;
            default: {
                dialog = super.onCreateDialog(dialogId);
                break;
            }
        }
        return dialog;
    }

    /**
     * Confirm calls doCancelContentDownload with the values saved by onCancelBtnClick, then clears
     * them. When cancelDownloadView is null, confirm does nothing.
     */
    private Dialog getContentDownloadCancelDialog() {
        return DialogHelper.createDialogByCode(102, this, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (cancelDownloadView != null) {
                    doCancelContentDownload(cancelDownloadView, cancelDownloadContentId, cancelDownloadVolume);
                    cancelDownloadView = null;
                    cancelDownloadContentId = 0;
                    cancelDownloadVolume = 0;
                }
            }

        }, null, null);
    }

    protected abstract void doCancelContentDownload(View view, int contentId, int volume);

    /**
     * Stores the target before showing dialog 102, because the dialog's listener reads these
     * fields rather than receiving arguments.
     */
    @Override
    public void onCancelBtnClick(View view, int contentId, int volume) {
        cancelDownloadView = view;
        cancelDownloadContentId = contentId;
        cancelDownloadVolume = volume;
        showAlertDialog(102);
    }

    /**
     * Needs mounted media and a logged-in user; otherwise it shows dialog 130 or opens login. The
     * library entry is looked up by content, volume and user id, and nothing happens when none is
     * found. A missing file type is filled in through MyLibraryList before the viewer class is
     * chosen. Dialog 131 replaces the launch when checkSDCard rejects the file path.
     */
    @Override
    public void onSeeBtnClick(View view, int contentId, int volume) {
        if (NaverBooksApplication.isMediaUnmounted()) {
            showAlertDialog(130);
            return;
        }

        LogInHelper logInHelper = LogInHelper.getInstance();
        if (!logInHelper.isLoggedIn()) {
            runLoginActivity(null);
            return;
        }

        MyLibraryData data = MyLibraryList.getInstance().findItem(contentId, volume,
                logInHelper.getUserId());
        if (data != null) {
            String serviceContentsFileType = data.getServiceContentsFileType();
            if (TextUtils.isEmpty(serviceContentsFileType))
                serviceContentsFileType = MyLibraryList.getInstance().updateServiceContentsFileType(data);
            Intent runIntent = new Intent(this, ViewerUtil.getViewerActivityClass(serviceContentsFileType));
            if (!checkSDCard(data.getContentFilePath())) {
                showAlertDialog(131);
            } else {
                // FLAG_ACTIVITY_SINGLE_TOP reuses a viewer already on top of the task instead of
                // stacking another. fillIntentData receives 2 and TITLE_END_ACTIVITY as the launch
                // source.
                runIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                data.fillIntentData(runIntent, 2, RunBy.TITLE_END_ACTIVITY);
                startActivity(runIntent);
            }
        }
    }

    // ///////////////////////////////////////////////////////////////
    // Login event handling
    @Override
    public void onLoginSuccess() {
        // If an error "200" parked a request, it is re-sent with the current HttpHeader
        // properties, and both fields are cleared so the retry happens once. Otherwise the screen
        // refreshes unless paused.
        super.onLoginSuccess();
        ProgressDialogHelper.dismiss();

        if (autoLoginWorker != null) {
            // use user info from header
            autoLoginRequest.setHeaderProperty(HttpHeader.getProperty());
            ProgressDialogHelper.show(this);
            autoLoginWorker.request(autoLoginRequest);
            autoLoginWorker = null;
            autoLoginRequest = null;
        } else if (!isPaused()) {
            doResumeAction();
        }
    }

    @Override
    public void onLoginFailed() {
        // A parked request is dropped and the login screen is opened instead of retrying. With
        // nothing parked, the screen refreshes unless paused.
        super.onLoginFailed();

        ProgressDialogHelper.dismiss();
        if (autoLoginWorker != null) {
            LogInHelper.getInstance().startLoginActivityForResult(this);

            autoLoginWorker = null;
            autoLoginRequest = null;
        } else if (!isPaused()) {
            DebugLogger.v(TAG, "onLoginFailed() doResumeAction");
            doResumeAction();
        }
    }

    @Override
    public void onLogout() {
        // Handled like onLoginFailed: a parked request is dropped in favor of the login screen, or
        // the screen refreshes when not paused.
        super.onLogout();

        ProgressDialogHelper.dismiss();
        if (autoLoginWorker != null) {
            LogInHelper.getInstance().startLoginActivityForResult(this);
            autoLoginWorker = null;
            autoLoginRequest = null;
        } else if (!isPaused()) {
            doResumeAction();
        }
    }

    @Override
    protected void notifyUpdate() {
        // Refreshes the subclass content before the superclass handles the update.
        doResumeAction();
        super.notifyUpdate();
    }

    @Override
    public void onBackPressed() {
        // For launches from a URI scheme, the store list page or the widget, when ActivityStack
        // has no previous activity, the main screen is started before this one closes. The result
        // is set to RESULT_CANCELED in every case.
        if (runBy == RunBy.URI_SCHEME_ACTIVITY || runBy == RunBy.ONLINESTORE_LIST_PAGE_VIEW
                || runBy == RunBy.APPWIDGET) {
            if (ActivityStack.getPrevActivity() == null) {
                goHome(runBy);
            }
        }
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    private void goHome(RunBy runBy) {
        // CLEAR_TOP with SINGLE_TOP brings an existing main screen to the front and closes the
        // activities above it, instead of creating another. Tab 0 and the launch source go along
        // as extras.
        Intent intent = new Intent(this, MainActionBarActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("tabName", 0);
        intent.putExtra("run_by", runBy.toString());
        startActivity(intent);
    }

    /**
     * Declared for subclasses; nothing in this class calls it.
     */
    protected abstract ArrayList<TitleEndItem> getSelectedItemList();
}
