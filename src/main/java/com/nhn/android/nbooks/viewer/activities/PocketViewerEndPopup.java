/*
 * Displays the popup that appears when the reader reaches the end of a content item, and returns
 * the reader's choice to the calling viewer through setResult and finish. After onCreate reads the
 * launch intent and inflates the layout, onResume asks the server for the next-volume information.
 * The replies come back through onListCompleted or onListFailed, and they pick one of several
 * content panels: continue reading, payment, the author's other works, or a network error. The
 * field type records which panel is shown, so a panel is rebuilt only when the type changes. The
 * same activity also handles star rating, reviews, SNS sharing, a next-update alarm, and purchases
 * made through a payment web view whose result returns in onActivityResult.
 */
package com.nhn.android.nbooks.viewer.activities;

import old.com.nhn.android.nbooks.viewer.activities.PocketViewerBaseActivity;
import old.com.nhn.android.nbooks.viewer.activities.PocketViewerEpubBaseActivity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.naver.android.books.v2.comment.activities.CommentListActivity;
import com.naver.android.books.v2.customviews.RatioKeepingNetworkImageView;
import com.naver.android.books.v2.util.CommonServerErrorAlertManager;
import com.naver.android.books.v2.util.MACManagerWrapper;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.HelperWebView;
import com.nhn.android.nbooks.activities.PaymentWebViewActivity;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.constants.PurchaseMode;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import old.com.nhn.android.nbooks.controller.CurrentTimeHelper;
import old.com.nhn.android.nbooks.controller.DialogHelper;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.controller.MyInfoHelperDelegator;
import com.nhn.android.nbooks.controller.RequestHelper;
import old.com.nhn.android.nbooks.data.MyLibraryData;
import old.com.nhn.android.nbooks.data.MyLibraryList;
import com.nhn.android.nbooks.entry.ChargePaymentUrl;
import com.nhn.android.nbooks.entry.ContentInfo;
import com.nhn.android.nbooks.entry.ContentsView;
import com.nhn.android.nbooks.entry.DetailContent;
import com.nhn.android.nbooks.entry.MsgData;
import com.nhn.android.nbooks.entry.StarRating;
import com.nhn.android.nbooks.entry.VolumeData;
import com.nhn.android.nbooks.inappwebview.UrlHelper;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.ChargePaymentUrlWorker;
import com.nhn.android.nbooks.model.ContentsViewWorker;
import com.nhn.android.nbooks.model.DetailContentWorker;
import com.nhn.android.nbooks.model.MsgWorker;
import com.nhn.android.nbooks.model.StarRatingWorker;
import old.com.nhn.android.nbooks.nclicks.PocketViewerNClicks;
import com.nhn.android.nbooks.neo.utils.VolleySingleton;
import com.nhn.android.nbooks.pushnoti.PushNotiPreferenceHelper;
import com.nhn.android.nbooks.request.ContentListRequest;
import old.com.nhn.android.nbooks.sns.SNSType;
import old.com.nhn.android.nbooks.sns.data.SNSConstants;
import old.com.nhn.android.nbooks.sns.data.SNSData;
import com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.NetworkStater;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;
import old.com.nhn.android.nbooks.utils.RecycleUtils;
import old.com.nhn.android.nbooks.utils.share.SNSShareUtil;
import com.nhn.android.nbooks.utils.StarRatingBarDialogHelper;
import old.com.nhn.android.nbooks.utils.StringUtils;
import old.com.nhn.android.nbooks.utils.TimeUtility;
import com.nhn.android.nbooks.viewer.activities.custom.PocketViewerEndBaseView;
import com.nhn.android.nbooks.viewer.activities.custom.PocketViewerEndContinuallyView;
import com.nhn.android.nbooks.viewer.activities.custom.PocketViewerEndEBookPaymentView;
import com.nhn.android.nbooks.viewer.activities.custom.PocketViewerEndNetworkErrorView;
import com.nhn.android.nbooks.viewer.activities.custom.PocketViewerEndOtherWorksView;
import com.nhn.android.nbooks.viewer.activities.custom.PocketViewerEndPaymentView;
import com.nhn.android.nbooks.viewer.activities.custom.PocketViewerStarScoreView;
import com.nhn.android.nbooks.viewer.data.PocketViewerNextContentInfo;
import com.nhn.android.nbooks.viewer.entry.NextContentInfo;

import java.util.ArrayList;
import java.util.Date;

/**
 * Listens for every RequestHelper reply (IContentListListener) and for every click
 * (View.OnClickListener), including clicks inside the content panels, because makeContentView
 * registers this activity as their listener.
 */
public class PocketViewerEndPopup extends PocketViewerBaseActivity implements
        IContentListListener, View.OnClickListener {
    private static final String TAG = "PocketViewerEndPopup";
    /**
     * The content panel currently placed in contentLayout. NONE means no panel has been added yet,
     * or that initContentView has reset the type so the next fillContent call rebuilds the panel.
     */
    private static enum ContentType {
        CONTINUALLY, PAYMENT, NETWORK_ERROR, OTHER_WORKS, NONE
    }

    /**
     * Read from the launch intent in initVariables, and -1 when an extra is absent. Open mode 2
     * and view type 5 change which volume is looked up, which panel is built and how the star area
     * is laid out.
     */
    private int mVolume, mContentId, mOpenMode, mViewType;

    private String mServiceType;

    /**
     * Volume name of the current volume from the last ContentsView reply. postSNS uses it when
     * building the share title.
     */
    private String mCurrentVolumeNo;

    /**
     * Set when the payment web view is started. onResume resumes the EPUB viewer timer for novel
     * e-book service types and then clears the flag.
     */
    private boolean webViewLaunched;

    /**
     * Stays 0 unless the intent carries "gotoPrevious". A value of 1 selects the my-library back
     * label and NClicks event. The value is also passed to the payment activity and to
     * fillIntentData.
     */
    private int mGotoPrevious;

    private String mUserId;

    private String mTitle;

    /**
     * For experience editions, requestNextContentInfo asks for the contents view of this id
     * instead of mContentId. A negative value makes it fall back to a detail request.
     */
    private int mOriginalEditionContentId;

    private TextView popupTitle;
    private ImageButton closeBtn, reviewBtn, starScoreBtn;

    private LinearLayout snsShareLayout;
    private ImageView facebookBtn;
    private ImageView kakaoBtn;
    private ImageView twitterBtn;
    private ImageView lineBtn;
    private ImageView bandBtn;
    /**
     * Created on the first successful share and reused for every later share, whatever the SNS
     * type.
     */
    private SNSShareUtil snsShareUtil;

    private boolean mExperienceEditionYn;

    private boolean mIsReserveContents;

    private LinearLayout contentLayout;

    private View additionalBannerView;
    private RatioKeepingNetworkImageView additionalBannerImage;

    private TextView backBtn;

    private RelativeLayout starScoreLayout;

    private PocketViewerStarScoreView starScoreView;

    private TextView starScoreText, starScoreTitle;

    /**
     * Only addContentView assigns a real panel type here. The fillContent variants compare against
     * it so that they skip rebuilding a panel of the same type.
     */
    private ContentType type = ContentType.NONE;

    /**
     * The panel built most recently. Its getContentInfo is what purchase, sharing, rating updates
     * and the age check work from. It stays null until the first panel is built.
     */
    private PocketViewerEndBaseView currentView;

    /**
     * Overwritten only when the intent's "run_by" maps to a known RunBy. It is passed on through
     * fillIntentData when returning library data.
     */
    private RunBy mRunBy = RunBy.UNKNOWN;

    /**
     * Lets the server error "200" login retry for ContentsViewWorker run at most once. Nothing
     * resets it, so a later "200" falls through to the server alert dialog.
     */
    private boolean isRequestLogin = false;

    /**
     * In-flight guards: requestNextContentInfo and requestDetailContent do nothing while their
     * flag is set. The guards are cleared when the matching worker completes or fails.
     */
    private boolean isRequestContentInfo = false;
    private boolean isRequestDetailContentInfo = false;
    /**
     * When true, the next DetailContent reply only updates the next-update alarm state and does
     * not build a panel. The flag is cleared once that reply is consumed.
     */
    private boolean isCallForNextUpdateCheck = false;

    private LinearLayout nextUpdateAlarmLayout;
    /**
     * Starts true, so the alarm layout stays hidden until a DetailContent reply reports that the
     * series has not terminated.
     */
    private boolean terminataionYn = true;
    private boolean isUsedPushNoti;
    private boolean concernContentYn;
    private ImageView nextUpdateNoti;
    private TextView nextUpdateAlarmText;

    /**
     * Holds the server message for dialog 119, and for dialog 124 when it is non-empty. It is read
     * in onPrepareDialog and cleared by clickListener and cancelListener.
     */
    private String serverErrorMsg;

    // ==================== Life cycle ====================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugLogger.i(TAG, "onCreate..");
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // initVariables must run before initUI, because setTitle, setBackKeyTitle and
        // initStarScore read mOpenMode, mViewType, mGotoPrevious, mTitle and mServiceType. No
        // request is sent here; onResume sends it because type starts as NONE.
        initVariables(getIntent());
        initUI();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;

        // Dialogs 106, 119 and 124 finish the popup with result 0 when clicked or cancelled.
        // Dialogs 103 and 906 finish it with result 514. Confirming dialog 2380 sends the favorite
        // request for mContentId. Any other id goes to the base class.
        switch (id) {
            case 106:
                dialog = DialogHelper.createDisconnectedNetworkDialog(this,
                        clickListener, cancelListener);
                break;
            case 119:
                dialog = DialogHelper.createDialogByCodeWithCancel(id, this,
                        clickListener, null, null, cancelListener);

                break;
            case 124:
                dialog = DialogHelper.createDialogByCodeWithCancel(id, this,
                        clickListener, null, null, cancelListener);

                break;
            case 103:
            case 906:
                dialog = DialogHelper.createDialogByCodeWithCancel(id, this,
                        goToPreviousClickListener, null, null, goToPreviousCancelListener);
                break;
            case 2380:
                dialog = DialogHelper.createDialogByCode(id, this,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                requestFavoriteContent(mContentId);
                                dialog.dismiss();
                            }
                        }, null, null);
                break;
            default:
                dialog = super.onCreateDialog(id);
        }
        return dialog;
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        // Dialogs made by onCreateDialog are reused on later showDialog calls, so the message is
        // set again here each time. Dialog 124 falls back to the generic http_error_400_message
        // when no server message was stored.
        switch (id) {
            case 119:
                DialogHelper.setDialogMessage(dialog, serverErrorMsg);
                break;
            case 124:
                if (TextUtils.isEmpty(serverErrorMsg)) {
                    DialogHelper.setDialogMessage(dialog, getResources().getString(
                            R.string.http_error_400_message));
                } else {
                    DialogHelper.setDialogMessage(dialog, serverErrorMsg);
                }
                break;
            default:
                super.onPrepareDialog(id, dialog);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // initUI inflates a fresh layout, which drops the old contentLayout children. The panel
        // therefore has to be rebuilt: from the saved panel data when a panel exists, or else by
        // asking the server again with type reset to NONE.
        initUI();
        if (currentView == null) {
            type = ContentType.NONE;
            requestNextContentInfo();
        } else {
            initContentView();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        DebugLogger.i(TAG, "onResume..");
        if (webViewLaunched && StringUtils.isNovelEbookServiceType(mServiceType)) {
            PocketViewerEpubBaseActivity epubActivity = PocketViewerEpubBaseActivity.getInstance();
            if (epubActivity != null) {
                epubActivity.resumeTimer();
            }
            webViewLaunched = false;
        }
        // The server is asked again each time the activity resumes while a payment panel or no
        // panel is shown. Continue, other-works and error panels are kept as they are.
        if (type == ContentType.PAYMENT || type == ContentType.NONE) {
            requestNextContentInfo();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        DebugLogger.i(TAG, "onPause..");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // 1007 is the request code that runPaymentInAppWebBrowser passes to the payment
            // activity. When the next content is now in the local library with a file path, the
            // popup finishes with result 1 and that library entry. Otherwise it stays open.
            case 1007:
                DebugLogger.d("UserInfoAPI",
                "PaymentWebviewActivity returned: " + resultCode);
                PocketViewerNextContentInfo info = PocketViewerNextContentInfo.getInstance();
                MyLibraryData myLib = getMyLibraryData(info.getContentInfo());
                if (myLib != null && !TextUtils.isEmpty(myLib.getContentFilePath())) {
                    DebugLogger.d("UserInfoAPI", "content is in my library!");
                    setRequestedIntentResult(1, myLib);
                }
                break;
            case 1021:
            // The next content is fetched again only if the user is logged in on return. In the
            // other case the base class handler is not called either.
            case 1022:
                if (LogInHelper.getInstance().isLoggedIn()) {
                    requestNextContentInfo();
                    super.onActivityResult(requestCode, resultCode, data);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }

    }

    @Override
    public void onLoginSuccess() {
        super.onLoginSuccess();
        // While paused no request is sent here.
        if (isActivityPaused()) {
            return;
        }
        requestNextContentInfo();
    }

    // ==================== Listener, Completed, Failed ====================
    @Override
    public void onListCompleted(AbstractContentListWorker worker,
            ContentListRequest request) {
        // The progress dialog is dismissed first, for every reply, including the null ones
        // rejected just below.
        ProgressDialogHelper.dismiss();
        if (worker == null || request == null) {
            return;
        }

        // Failure branch: a non-empty errorCode marks a server-side error. Branches that do not
        // return end with dialog 119 showing request.errorMsg.
        if (!TextUtils.isEmpty(request.errorCode)) { // 실패
            DebugLogger.e(TAG, "reponse error from server.");
            DebugLogger.e(TAG, request.toString());
            if (worker instanceof ContentsViewWorker) {
                isRequestContentInfo = false;
                // A first "200" for the contents view attempts the base class login. If
                // doLoginForServerError200 returns false, or this is a repeat, the code falls
                // through to the alert.
                if (TextUtils.equals(request.errorCode, "200") && !isRequestLogin) {
                    if (doLoginForServerError200()) {
                        isRequestLogin = true;
                        return;
                    }
                } else if (TextUtils.equals(request.errorCode, "931")) {
                    // Codes 930 and 931 switch to a detail request, whose reply builds the
                    // other-works panel without showing an alert.
                    requestDetailContent();
                    return;
                } else if (TextUtils.equals(request.errorCode, "930")) {
                    requestDetailContent();
                    return;
                }
            } else if (worker instanceof DetailContentWorker) {
                isRequestDetailContentInfo = false;
            } else if (worker instanceof MsgWorker) {
                if (TextUtils.equals(request.errorCode, "200")) {
                    LogInHelper.getInstance().startLoginActivityForResult(this);
                    return;
                }
            } else if (worker instanceof ChargePaymentUrlWorker) {
                // Payment URL errors are shown by the common alert manager, which receives
                // errorCode parsed as an integer, instead of dialog 119.
                CommonServerErrorAlertManager serverErrorAlertManager = new CommonServerErrorAlertManager(
                        PocketViewerEndPopup.this);
                serverErrorAlertManager.show(Integer.valueOf(request.errorCode),
                        request.errorMsg);
                return;
            }

            serverErrorMsg = request.errorMsg;
            showAlertDialog(119);
        } else { // 성공
            if (worker instanceof ContentsViewWorker) {
                isRequestContentInfo = false;
                ContentsView content = (ContentsView) request.getResult();
                if (content != null) {
                    // The converted info is stored in the PocketViewerNextContentInfo singleton,
                    // which the continue button and the payment result in onActivityResult later
                    // read. The current volume name is read without a null check on
                    // currentVolumeData.
                    NextContentInfo contentInfo = convertContentInfo(content);
                    mCurrentVolumeNo  = content.currentVolumeData.volumeName;
                    if(contentInfo != null) {
                        PocketViewerNextContentInfo.getInstance().setContentInfo(
                                contentInfo);
                        // A serial novel or comic whose chosen volume is -1 (for example, no next
                        // volume) also triggers a detail request to decide the alarm state.
                        // fillContent then shows the other-works panel, because the volume is
                        // negative.
                        if((TextUtils.equals(contentInfo.serviceType, NaverBooksServiceType.NOVEL.toString())
                                || TextUtils.equals(contentInfo.serviceType, NaverBooksServiceType.COMIC.toString()))
                                && contentInfo.serialYn
                                && contentInfo.volume == -1) {
                            isCallForNextUpdateCheck = true;
                            requestDetailContent();
                        }
                        fillContent(contentInfo);
                    }
                }
            } else if (worker instanceof StarRatingWorker) {
                onReceiveStarRating((StarRating) request.getResult());
            } else if (worker instanceof DetailContentWorker) {
                isRequestDetailContentInfo = false;
                if(request.getResult() != null) {
                    DetailContent detailContent = (DetailContent)request.getResult();
                    // This reply answers the update check sent above. It records the termination,
                    // push setting and concern flags and redraws the alarm text, instead of
                    // replacing the panel.
                    if (isCallForNextUpdateCheck) {
                        terminataionYn = detailContent.terminationYn;
                        isUsedPushNoti = PushNotiPreferenceHelper.getInstance().isUsedPushNoti();
                        concernContentYn = detailContent.concernContentYn;
                        setNextUpdateAlarmText();
                        isCallForNextUpdateCheck = false;
                    } else {
                        fillContent(detailContent);
                    }
                }
            } else if (worker instanceof MsgWorker) {
                // A non-null MsgData reply to the favorite request switches the alarm to its
                // registered, non-clickable state and shows a confirmation toast.
                MsgData msgData = (MsgData)request.getResult();
                if (msgData != null) {
                    nextUpdateNoti.setVisibility(View.GONE);
                    nextUpdateAlarmText.setText(Html.fromHtml(getResources().getString(R.string.viewer_next_update_alarm_text1)));
                    nextUpdateAlarmText.setClickable(false);
                    Toast.makeText(this, getResources().getString(R.string.viewer_next_update_alarm_text4), Toast.LENGTH_LONG).show();
                    concernContentYn = true;
                }
            } else if (worker instanceof ChargePaymentUrlWorker) {
                ChargePaymentUrl chargePaymentUrl = (ChargePaymentUrl) request
                        .getResult();
                if (chargePaymentUrl != null) {
                    // Builds the form body from the shown panel's content, for example
                    // contentsNo=1234&volumeNo=5&contentsPaymentType=BUY. The payment type is LEND
                    // or BUY according to the mode saved by requestPurchase. MACManagerWrapper
                    // then adds store information before the payment web view opens.
                    NextContentInfo content = currentView.getContentInfo();
                    StringBuilder postData = new StringBuilder();
                    postData.append(String.format("contentsNo=%d",
                            content.contentId));
                    postData.append("&"
                            + String.format("volumeNo=%d", content.volume));
                    if (currentPurchaseMode == PurchaseMode.LENDING_MODE) {
                        postData.append("&"
                                + String.format("contentsPaymentType=%s",
                                        "LEND"));
                    } else if (currentPurchaseMode == PurchaseMode.EVERLASTING_MODE) {
                        postData.append("&"
                                + String.format("contentsPaymentType=%s",
                                        "BUY"));
                    }
                    runPaymentInAppWebBrowser(
                            chargePaymentUrl.paymentUrl,
                            MACManagerWrapper.getQueryStringWithStoreInfo(postData
                                    .toString()));
                }
            }
        }
    }

    /**
     * The alarm row is shown only for a series that has not terminated while push notifications
     * are enabled. An already registered series gets static text with the icon hidden. Otherwise
     * the text becomes clickable and routes to the next_update_alarm case in onClick. This method
     * never hides the row, and initUI calls it again so that the stored state survives a new
     * layout.
     */
    private void setNextUpdateAlarmText() {
        if(!terminataionYn &&  isUsedPushNoti) {
            if(concernContentYn) {
                nextUpdateNoti.setVisibility(View.GONE);
                nextUpdateAlarmText.setText(Html.fromHtml(getResources().getString(R.string.viewer_next_update_alarm_text1)));
                nextUpdateAlarmText.setClickable(false);
            } else {
                nextUpdateNoti.setVisibility(View.VISIBLE);
                nextUpdateAlarmText.setText(Html.fromHtml(getResources().getString(R.string.viewer_next_update_alarm_text2)));
                nextUpdateAlarmText.setClickable(true);
                nextUpdateAlarmText.setOnClickListener(this);

            }
            nextUpdateAlarmLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Chooses the purchase/lend volume: the current volume in open mode 2 or for a view-type-5
     * experience edition, otherwise the next volume. The preview volume is the next volume unless
     * the view type is 5, in which case it matches the chosen volume. Returns null when the reply
     * or its contentInfo is null.
     */
    private NextContentInfo convertContentInfo(ContentsView content) {
        NextContentInfo result = null;
        if (content != null && content.contentInfo != null) {
            ContentInfo ci = content.contentInfo;
            VolumeData vd;
            VolumeData previewVd;
            // 구매 or 대여 VolumeInfo
            if (mOpenMode == 2) {
                vd = content.currentVolumeData;
            } else {
                if (mViewType == 5) {
                    if (mExperienceEditionYn) {
                        vd = content.currentVolumeData;
                    } else {
                        vd = content.nextVolumeData;
                    }
                } else {
                    vd = content.nextVolumeData;
                }
            }


            if(mViewType != 5) {
                previewVd = content.nextVolumeData;
            } else {
                previewVd = vd;
            }

            NextContentInfo.Builder builder = new NextContentInfo.Builder();
            builder.setContentId(ci.contentsNo);
            builder.setServiceType(ci.serviceType);
            builder.setTitle(ci.title);
            builder.setAgeRestrictionType(ci.ageRestrictionType);
            builder.setGenreNo(ci.genreNo);
            builder.setVolumeLendingPossibilityYn(ci.volumeLendingPossibilityYn);
            builder.setVolumeLendingFee(ci.volumeLendingFee);
            builder.setEverlastingOwnPossibilityYn(ci.everlastingOwnPossibilityYn);
            builder.setEverlastingOwnFee(ci.everlastingOwnFee);
            builder.setSerialYn(ci.serialYn);
            builder.setIsScrollView(ci.isScrollView);
            builder.setViewerTypeCode(ci.viewerTypeCode);
            builder.setDrmType(ci.drmType);
            builder.setDisplayAuthorName(ci.displayAuthorName);
            builder.setExperienceEditionYn(ci.experienceEditionYn);
            builder.setPremiumYn(ci.premiumYn);
            builder.setPoint(ci.getPoint());
            builder.setPointYn(ci.isPointYn());


            if(ci.authorList != null) {
                // The builder receives a clone of the author list, not the reply's own list
                // object.
                builder.setAuthorList((ArrayList) ci.authorList.clone());
            }

            if (vd != null) {
                builder.setVolume(vd.volumeNo);
                builder.setVolumeName(vd.volumeName);
                builder.setOwnRightEndDate(vd.ownRightEndDate);
                builder.setLendRightEndDate(vd.lendRightEndDate);
                builder.setThumbnailImageURL(vd.thumbnailURL);

                builder.setFreeContentYn(vd.freeContentYn);
                builder.setLendFee(vd.lendFee);
                builder.setBuyFee(vd.buyFee);
                builder.setIsBuyPossible(vd.isBuyPossible);
                builder.setIsLendPossible(vd.isLendPossible);

                builder.setIsBuyPossible(vd.isBuyPossible);
                builder.setIsLendPossible(vd.isLendPossible);
            } else {
                // Without a chosen volume, only the current volume's thumbnail is copied. Volume,
                // fee and license fields are left unset on the builder.
                builder.setThumbnailImageURL(content.currentVolumeData.thumbnailURL);
            }
            if(previewVd != null) {
                builder.setPreviewVolume(previewVd.volumeNo);
                builder.setPreviewVolumeName(previewVd.volumeName);
                builder.setPreviewYn(previewVd.previewYn);
            }
            builder.setAdditionalBannerUrl(content.additionalBannerUrl);

            result = builder.build();
        }

        return result;
    }

    /**
     * Writes the new score and participation flag into the data behind the shown panel, so that a
     * rebuild after rotation in initContentView shows them. For the other-works panel that data is
     * its DetailContent. The star widgets are then redrawn.
     */
    private void onReceiveStarRating(StarRating starRating) {
        if (starRating != null) {
            if (currentView != null) {
                NextContentInfo content = currentView.getContentInfo();
                if (content != null) {
                    content.setPoint(starRating.score);
                    content.setPointYn(starRating.join);
                } else if (currentView instanceof PocketViewerEndOtherWorksView ) {
                    DetailContent detailContent = ((PocketViewerEndOtherWorksView)currentView).getDetailContent();
                    if (detailContent != null && detailContent.content != null) {
                        detailContent.content.setPoint(starRating.score);
                        detailContent.content.setPointYn(starRating.join);
                    }
                }
            }
            setStarScore(starRating.score, starRating.join);
        }
    }

    @Override
    public void onListFailed(AbstractContentListWorker worker) {
        ProgressDialogHelper.dismiss();

        NetworkStater networkStater = NetworkStater.getInstance();
        // When isMobileConnected2 reports true, any failure is shown as dialog 124. Otherwise the
        // contents view falls back to a locally held library copy or to the network error panel.
        if (networkStater.isMobileConnected2()) {
            showAlertDialog(124);
        } else if (worker instanceof ContentsViewWorker) {
            isRequestContentInfo = false;
            // With null info, the library lookup in getMyLibraryData uses mVolume+1 outside open
            // mode 2 and view type 5; for example, volume 3 looks up volume 4.
            MyLibraryData content = getMyLibraryData(null);
            if (content == null) {
                setNetworkErrorView();
            } else {
                fillContent(content);
            }
        } else if(worker instanceof DetailContentWorker) {
            isRequestDetailContentInfo = false;
            setNetworkErrorView();
        } else if (worker instanceof ChargePaymentUrlWorker) {
            CommonServerErrorAlertManager serverErrorAlertManager = new CommonServerErrorAlertManager(
                    PocketViewerEndPopup.this);
            serverErrorAlertManager.showForOnListFailed();
        }
    }

    // ==================== Button listener ====================
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (handleVolumeKey(keyCode)) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // Blocks re-entry while a click is handled, so a second tap does nothing until
        // setClickBlocked(false) runs at the end. Many branches finish the activity before that
        // point.
        if (isClickBlocked()) {
            DebugLogger.w(TAG, "btn already clicked");
            return;
        }
        setClickBlocked(true);
        switch (v.getId()) {
            case R.id.back_btn :
                switch (mGotoPrevious) {
                    case 1 :
                        PocketViewerNClicks.goToMyLibrary(mViewType);
                        break;
                    default:
                        PocketViewerNClicks.goToOnlineStore(mViewType);
                        break;
                }
                // Finishes with result 514 for the back button and result 0 for close, after
                // sending the NClicks event that matches mGotoPrevious.
                setRequestedResult(514);
                break;
            case R.id.close_btn :
                PocketViewerNClicks.cancel(mViewType);
                setRequestedResult(0);
                break;
            case R.id.continually_view_btn :
                PocketViewerNClicks.nextContentsSee(mViewType, mOpenMode, mExperienceEditionYn);
                PocketViewerNextContentInfo info = PocketViewerNextContentInfo.getInstance();
                // A licensed local library copy finishes at once with result 1 and its intent
                // data. Otherwise result 1 is returned without data, and only after the login and
                // age checks pass. This lookup also refreshes isBoughtContent for that check.
                MyLibraryData data = getMyLibraryData(info
                        .getContentInfo());

                DebugLogger.d("UserInfoAPI",
                        "continually_view_btn click..");
                if (data != null) {
                    DebugLogger.d("UserInfoAPI",
                            "content is in my library!");
                    setRequestedIntentResult(1, data);
                } else {
                    if(isValidLoginStateAndRestrictAge()){
                        DebugLogger.d("UserInfoAPI",
                                "pass!");
                        setRequestedResult(1);
                    }
                }
                DebugLogger.d("UserInfoAPI",
                        "end!");

                break;
            case R.id.preview_btn:
            case R.id.followingBooksPreviewBtn:
                PocketViewerNClicks.preview(mViewType);
                DebugLogger.d("UserInfoAPI",
                        "preview_btn click..");
                // Finishes with result 505 only after the login and age checks pass.
                if (isValidLoginStateAndRestrictAge()) {
                    DebugLogger.d("UserInfoAPI", "pass!");
                    setRequestedResult(505);
                }
                DebugLogger.d("UserInfoAPI", "end!");
                  break;
            case R.id.everlasting_btn :
                PocketViewerNClicks.nextContentsBuy(mViewType, mOpenMode, mExperienceEditionYn);
                onClickPriceBtn(v, PurchaseMode.EVERLASTING_MODE);
                break;
            case R.id.writer_other_contents:
                PocketViewerNClicks.authorAnotherContents(mViewType);
                onClickWriterOtherContents(v);
                break;
            case R.id.popular_books_of_this_genre:
                PocketViewerNClicks.genrePopularContents(mViewType);
                onClickPopularBooksOfThisGenre(v);
                break;
            case R.id.lending_btn :
                PocketViewerNClicks.nextContentsLend(mViewType, mOpenMode);
                onClickPriceBtn(v, PurchaseMode.LENDING_MODE);
                break;
            case R.id.review_btn :
                PocketViewerNClicks.review(mViewType);
                // Review and rating both need the isMobileConnected2 check. Otherwise only a
                // network error toast is shown.
                if (NetworkStater.getInstance().isMobileConnected2()) {
                    onClickReviewBtn(v);
                } else {
                    showToast(R.string.network_error_message, Toast.LENGTH_LONG);
                }
                break;
            case R.id.give_star_score_btn:
                PocketViewerNClicks.starRating(mViewType);
                if (NetworkStater.getInstance().isMobileConnected2()) {
                    onClickGiveStarScore(v);
                } else {
                    showToast(R.string.network_error_message, Toast.LENGTH_LONG);
                }
                break;
            case R.id.btn_facebook:
                postSNS(SNSType.FACEBOOK);
                break;
            case R.id.btn_kakao:
                postSNS(SNSType.KAKAO);
                break;
            case R.id.btn_twitter:
                postSNS(SNSType.TWITTER);
                break;
            case R.id.btn_line:
                postSNS(SNSType.LINE);
                break;
            case R.id.btn_band:
                postSNS(SNSType.BAND);
                break;
            case R.id.next_update_alarm:
                PocketViewerNClicks.nextUpdateAlarm(mViewType);
                showAlertDialog(2380);
                break;
            default :
                break;
        }
        setClickBlocked(false);
    }

    /**
     * The first share builds SNSData from the shown panel: from its NextContentInfo, or else from
     * the other-works panel's DetailContent. If neither is available, nothing is shared and
     * snsShareUtil stays null, so the next tap tries again. Later taps reuse the data captured the
     * first time.
     */
    private void postSNS(SNSType snsType) {
        if(snsShareUtil == null) {
            SNSData.Builder snsData = new SNSData.Builder();
            snsData.setId(mContentId);

            if (currentView != null) {
                NextContentInfo contentInfo = currentView.getContentInfo();
                if (contentInfo != null ) {
                    if(contentInfo.authorList != null && !contentInfo.authorList.isEmpty() && contentInfo.authorList.get(0) != null) {
                        snsData.setName(contentInfo.authorList.get(0).name);
                    }
                    // This title uses the activity's own mVolume and mCurrentVolumeNo, whereas the
                    // other-works branch below uses the volume fields of the detail content.
                    snsData.setTitle(StringUtils.buildTitleWithVolume(contentInfo.title, mVolume, mCurrentVolumeNo, contentInfo.serviceType, contentInfo.serialYn));
                    snsData.setServiceType(contentInfo.serviceType);
                    snsData.setDescription("");
                    snsData.setThumbnailUrl(contentInfo.thumbnailImageURL);
                    snsData.setCallType(SNSConstants.CallType.VIEWER_END_POPUP);
                    snsData.setAgeRestrictionType(contentInfo.ageRestrictionType);
                    snsShareUtil = new SNSShareUtil(this, snsData.build());
                    snsShareUtil.share(snsType);
                } else if (currentView instanceof PocketViewerEndOtherWorksView ) {
                    DetailContent detailContent = ((PocketViewerEndOtherWorksView)currentView).getDetailContent();
                    if (detailContent != null && detailContent.content != null) {
                        if(detailContent.content.authorList != null && detailContent.content.authorList.get(0)!= null) {
                            snsData.setName(detailContent.content.authorList.get(0).name);
                        }
                        snsData.setTitle(StringUtils.buildTitleWithVolume(detailContent.content.title, detailContent.content.volume, detailContent.content.volumeName, detailContent.content.serviceType, detailContent.content.serialYn));
                        snsData.setServiceType(detailContent.content.serviceType);
                        snsData.setDescription("");
                        snsData.setThumbnailUrl( detailContent.content.thumbnailImageUrl);
                        snsData.setCallType(SNSConstants.CallType.VIEWER_END_POPUP);
                        snsData.setAgeRestrictionType( detailContent.content.ageRestrictionType);
                        snsShareUtil = new SNSShareUtil(this, snsData.build());
                        snsShareUtil.share(snsType);
                    }
                }
            }
        } else {
            snsShareUtil.share(snsType);
        }
    }

    /**
     * Opens the comment list for this content with volume 0 without finishing the popup.
     * SINGLE_TOP with CLEAR_TOP brings an existing CommentListActivity in the task to the front
     * instead of stacking a new one.
     */
    public void onClickReviewBtn(View v) {
        Intent intent = new Intent(this, CommentListActivity.class);
        intent.putExtra("service_type", mServiceType);
        intent.putExtra("run_by", RunBy.VIEWER_END_ACTIVITY.toString());
        intent.putExtra("title", mTitle);
        intent.putExtra("content_Id", mContentId);
        intent.putExtra("volume", 0);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * The clicked view's tag must be a non-empty String. It is returned as "search_text" with
     * result 512 and the popup finishes. Without such a tag the click does nothing.
     */
    public void onClickWriterOtherContents(View v) {
        if (v != null) {
            String classification = null;
            if (v.getTag() instanceof String) {
                classification = (String) v.getTag();
            }
            if (!TextUtils.isEmpty(classification)) {
                Intent intent = new Intent();
                intent.putExtra("search_text", classification);
                setResult(
                        512,
                        intent);
                finish();
            }
        }
    }

    public void onClickPopularBooksOfThisGenre(View v) {
        if (v != null) {
            int sessionType = -1;
            if (v.getTag() instanceof String) {
                String classification = (String) v.getTag();
                try {
                    sessionType = Integer.valueOf(classification);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            if (sessionType > 0) {
                Intent intent = new Intent();
                intent.putExtra("tabName",
                        0);
                intent.putExtra("run_by",
                        RunBy.VIEWER_END_ACTIVITY.toString());
                String urlStr = String
                        .format("naverbooks://onlineStore?version=5&serviceType=%s&groupType=CATEGORY&genreNo=%d",
                                mServiceType, sessionType);
                intent.setData(Uri.parse(urlStr));
                setResult(
                        513,
                        intent);
                finish();
            }
        }
    }

    /**
     * A logged-out user is sent to login instead of seeing the dialog. The positive button reads
     * the chosen score from the dialog itself and sends the rating request. Cancel only dismisses.
     */
    public void onClickGiveStarScore(View v) {
        if (!isLoginState()) {
            requestRunLoginActivity();
        } else {

            StarRatingBarDialogHelper.Builder builder = new StarRatingBarDialogHelper.Builder(
                    PocketViewerEndPopup.this);
            builder.setPositiveButton(R.string.id_ok,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                int which) {
                            requestGiveStarRating(((StarRatingBarDialogHelper) dialog)
                                    .getScore());
                            dialog.dismiss();
                        }
                    });
            builder.setNegativeButton(R.string.id_cancel,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                int which) {
                            dialog.dismiss();
                        }
                    });
            StarRatingBarDialogHelper dlg = builder.create();
            if (dlg != null) {
                dlg.show();
            }
            setClickBlocked(false);
        }
    }

    public void onClickPriceBtn(View v, PurchaseMode purchaseMode) {
        if (isValidLoginStateAndRestrictAge()) {
            requestPurchase(purchaseMode);
        }
    }

    /**
     * Returns true only when the user is logged in and a panel with content info exists. For
     * content rated 19, a copy found in the library by the most recent getMyLibraryData call is
     * also required, or self-authentication plus a user age of at least 19. When not logged in,
     * login is started; its outcome reaches onActivityResult or onLoginSuccess, which fetch again.
     */
    private boolean isValidLoginStateAndRestrictAge() {
        boolean result = false;
        if (!isLoginState()) {
            requestRunLoginActivity();
        } else if (currentView != null && currentView.getContentInfo() != null) {
            result = true;
            NextContentInfo content = currentView.getContentInfo();
            if (content.ageRestrictionType == 19) {
                if (isBoughtContent) {
                    result = true;
                } else if(!MyInfoHelperDelegator.getInstance().getSelfAuthYnFromPreference()){
                    DebugLogger.e("19+", "Login User Age is: "
                            + MyInfoHelperDelegator.getInstance().getUserAge()
                            + ", isSelfAuth = "
                            + MyInfoHelperDelegator.getInstance()
                                    .getSelfAuthYnFromPreference());
                    Intent intent = new Intent(this, HelperWebView.class);
                    intent.putExtra("url",
                            UrlHelper.getSelfAuthUrl());
                    startActivity(intent);
                    result = false;
                } else if (MyInfoHelperDelegator.getInstance().getUserAge() < content.ageRestrictionType) {
                    DebugLogger.e("19+", "Login User Age is: "
                            + MyInfoHelperDelegator.getInstance().getUserAge());
                    result = false;
                    showDialog(103);
                }
            }
        }
        return result;
    }

    // ==================== Method ====================

    @Override
    public void finishViewer() {
        // The viewer-finishing hook from the base class simply closes the popup with result 0.
        setRequestedResult(0);
    }

    private void initVariables(Intent intent) {
        mContentId = intent.getIntExtra("content_Id", -1);
        mServiceType = intent.getStringExtra("service_type");
        mVolume = intent.getIntExtra("volume", -1);
        mOpenMode = intent.getIntExtra("open_mode", -1);
        mViewType = intent.getIntExtra("view_type", -1);
        mOriginalEditionContentId = intent.getIntExtra(
                "originalEditionId", -1);
        mExperienceEditionYn = intent.getBooleanExtra(
                "experienceYn", false);
        mIsReserveContents = intent.getBooleanExtra(
                "viewer_type_code", false);
        // The login id is captured once here, and every later library lookup in getMyLibraryData
        // uses this value.
        mUserId = LogInHelper.getInstance().getLoginUserId();
        // Passing the field itself as the default keeps 0 when the extra is absent.
        mGotoPrevious = intent.getIntExtra("gotoPrevious",
                mGotoPrevious);
        mTitle = intent.getStringExtra("title");
        RunBy tempRunBy = RunBy.getEnum(intent
                .getStringExtra("run_by"));
        if (tempRunBy != RunBy.UNKNOWN) {
            mRunBy = tempRunBy;
        }
    }

    private void initUI() {
        // Inflates the whole layout again each time, so every view field is looked up anew. The
        // SNS and banner views are looked up only in portrait, and the content panel's own buttons
        // get their listener in makeContentView.
        setContentView(R.layout.viewer_end_page_popup);
        popupTitle = (TextView) findViewById(R.id.viewer_end_popup_title);
        closeBtn = (ImageButton) findViewById(R.id.close_btn);
        reviewBtn = (ImageButton) findViewById(R.id.review_btn);
        starScoreLayout = (RelativeLayout) findViewById(R.id.star_score_layout);
        starScoreTitle = (TextView) findViewById(R.id.star_score_title);
        starScoreBtn = (ImageButton) findViewById(R.id.give_star_score_btn);
        starScoreView = (PocketViewerStarScoreView) findViewById(R.id.star_score_view);
        starScoreText = (TextView) findViewById(R.id.star_score);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            snsShareLayout = (LinearLayout)findViewById(R.id.sns_share_layout);
            facebookBtn =  (ImageView) findViewById(R.id.btn_facebook);
            kakaoBtn =  (ImageView) findViewById(R.id.btn_kakao);
            twitterBtn =  (ImageView) findViewById(R.id.btn_twitter);
            lineBtn =  (ImageView) findViewById(R.id.btn_line);
            bandBtn =  (ImageView) findViewById(R.id.btn_band);

            facebookBtn.setOnClickListener(this);
            kakaoBtn.setOnClickListener(this);
            twitterBtn.setOnClickListener(this);
            lineBtn.setOnClickListener(this);
            bandBtn.setOnClickListener(this);
            snsShareLayout.setVisibility(View.VISIBLE);
            additionalBannerView = findViewById(R.id.additional_banner);
            additionalBannerImage = (RatioKeepingNetworkImageView) findViewById(R.id.additional_banner_image);
        }
        contentLayout = (LinearLayout) findViewById(R.id.content_layout);
        backBtn = (TextView) findViewById(R.id.back_btn);
        nextUpdateAlarmLayout = (LinearLayout)findViewById(R.id.next_update_alarm_layout);
        nextUpdateNoti = (ImageView)findViewById(R.id.next_update_noti);
        nextUpdateAlarmText = (TextView)findViewById(R.id.next_update_alarm);
        starScoreBtn.setOnClickListener(this);
        reviewBtn.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);

        setTitle();
        setBackKeyTitle();

        // The alarm state is applied before initStarScore resets the score area to disabled with
        // "0.0". setStarScore re-enables that area when data arrives.
        setNextUpdateAlarmText();
        initStarScore();
    }

    /**
     * Rebuilds the panel after re-inflation from data the old panel kept. type is saved and reset
     * to NONE so the fillContent call sees a different type and adds a fresh panel to the new
     * contentLayout. A panel built from library data has no content info, so it is looked up in
     * the library again.
     */
    private void initContentView() {
        NextContentInfo content = currentView.getContentInfo();
        ContentType tmpType = type;
        type = ContentType.NONE;
        // The experience-edition score is restored here because fillContent(NextContentInfo) does
        // not set it for experience editions.
        if (mOpenMode != 2 && mExperienceEditionYn && content != null) {
                setStarScore(content.getPoint(), content.isPointYn());
        }
        switch (tmpType) {
            case CONTINUALLY :
                if (content == null) {
                    fillContent(getMyLibraryData(null));
                } else {
                    fillContent(content);
                }
                break;
            case PAYMENT :
                if (content == null) {
                    requestNextContentInfo();
                } else {
                    fillContent(content);
                }
                break;
            case OTHER_WORKS:
                // An other-works panel built from DetailContent is refilled from it. If it has
                // none, the detail request is sent again.
                if (content == null) {
                    if (currentView instanceof PocketViewerEndOtherWorksView) {
                        DetailContent detailContent = ((PocketViewerEndOtherWorksView)currentView).getDetailContent();
                        if (detailContent == null) {
                            requestDetailContent();
                        } else {
                            fillContent(detailContent);
                        }
                    }
                } else {
                    fillContent(content);
                }
                break;
            case NETWORK_ERROR :
                setNetworkErrorView();
                break;
            default :
        }
    }

    /**
     * Open mode 2 hides the star area. The background drawables then join the SNS row and content
     * box in portrait, or use a single box in landscape. In other modes the title is shown, with a
     * right-side box in landscape and a bottom box in portrait.
     */
    private void initStarScore() {
        if (mOpenMode == 2) {
            starScoreLayout.setVisibility(View.GONE);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                snsShareLayout.setBackgroundResource(R.drawable.bg_popup_box_top);
                contentLayout.setBackgroundResource(R.drawable.bg_popup_box_bottom);
            } else {
                contentLayout.setBackgroundResource(R.drawable.bg_popup_box);
            }
        } else {
            starScoreLayout.setVisibility(View.VISIBLE);
            starScoreTitle.setText(mTitle);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                contentLayout.setBackgroundResource(R.drawable.bg_popup_box_right);
            } else {
                contentLayout.setBackgroundResource(R.drawable.bg_popup_box_bottom);
            }
        }
        setStartScoreAreaEnabled(false);
        starScoreText.setText("0.0");
    }

    private void setBackKeyTitle() {
        int resid;
        // The label follows the same mGotoPrevious rule as the back button's NClicks event in
        // onClick.
        switch (mGotoPrevious) {
            case 1 :
                resid = R.string.back_mylibrary;
                break;
            default:
                resid = R.string.back_online_store;
                break;
        }
        if(backBtn != null) {
            backBtn.setText(resid);
        }
    }

    /**
     * Open mode 2 always shows the preview title, and an experience edition in view type 5 shows
     * its own label. The title is hidden in every other case.
     */
    private void setTitle() {
        if(mOpenMode == 2) {
            popupTitle.setVisibility(View.VISIBLE);
            popupTitle.setText(getResources().getString(R.string.end_btn_preview)+ " ");
        } else {
            if(mViewType == 5 && mExperienceEditionYn) {
                popupTitle.setVisibility(View.VISIBLE);
                popupTitle.setText(getResources().getString(R.string.exp_edition) + " ");
            } else {
                popupTitle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Enables the score and review buttons first, then disables the score button with the
     * "participated" background when the user has already rated. An empty or unparseable point
     * shows 0. For example, "3.86" displays as "3.9" through %.1f.
     */
    private void setStarScore(String point, boolean pointYn) {
        setStartScoreAreaEnabled(true);
        if (pointYn) {
            starScoreBtn.setBackgroundResource(R.drawable.viewer_end_popup_participation_complete_btn_selector);
            starScoreBtn.setEnabled(false);
        } else {
            starScoreBtn.setEnabled(true);
        }

        float score = 0f;
        try {
            if(!TextUtils.isEmpty(point)) {
                score = Float.valueOf(point);
            }
        } catch (NumberFormatException e) {
            DebugLogger.w(TAG, "setStarScore() " + e.getMessage());
        }

        starScoreText.setText(String.format("%.1f", score));
        starScoreView.setScore(score);
    }

    private void setStartScoreAreaEnabled(boolean enable) {
        setStartScoreBtnEnabled(enable);
        // Catalog and magazine service types keep the review button disabled no matter which state
        // is requested.
        if (StringUtils.isCatalogMagazineServiceType(mServiceType)) {
            reviewBtn.setEnabled(false);
        } else {
            setReviewBtnEnabled(enable);
        }
    }

    /**
     * The dim background depends on orientation, matching the drawables chosen in initStarScore.
     */
    private void setStartScoreBtnEnabled(boolean enable) {
        int starBtnBGresId = 0;
        if(enable) {
            starBtnBGresId = R.drawable.viewer_end_popup_give_star_btn_selector;
        } else {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                starBtnBGresId = R.drawable.btn_score_hor_dim;
            } else {
                starBtnBGresId = R.drawable.btn_score_dim;
            }
        }
        if(starBtnBGresId > 0) {
            starScoreBtn.setBackgroundResource(starBtnBGresId);
        }
    }

    private void setReviewBtnEnabled(boolean enable) {
        int reviewBtnresId = 0;
        if(enable) {
            reviewBtnresId = R.drawable.viewer_end_popup_review_btn_selector;
        } else {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                reviewBtnresId = R.drawable.btn_review_hor_dim;
            } else {
                reviewBtnresId = R.drawable.btn_review_dim;
            }
        }
        if(reviewBtnresId > 0) {
            reviewBtn.setBackgroundResource(reviewBtnresId);
        }
    }

    /**
     * Picks the panel: a negative volume gives other works, a license gives continue, and a
     * licensed local library copy hands over to the library variant. Everything else gives the
     * payment panel. When the chosen type equals the shown one, the existing panel and its old
     * data stay in place.
     */
    private void fillContent(NextContentInfo content) {
        if (mOpenMode != 2 && !mExperienceEditionYn) {
            setStarScore(content.getPoint(), content.isPointYn());
        }
        // In portrait, a banner URL replaces the SNS row with the banner image. In landscape the
        // banner view is never looked up, so nothing changes.
        if (!TextUtils.isEmpty(content.additionalBannerUrl) && additionalBannerView != null) {
            if (snsShareLayout != null) {
                snsShareLayout.setVisibility(View.GONE);
            }
            additionalBannerView.setVisibility(View.VISIBLE);
            additionalBannerImage.setImageUrl(content.additionalBannerUrl, VolleySingleton.getInstance().getImageLoader());
        }

        ContentType type = ContentType.NONE;

        if (content.volume < 0) {
            type = ContentType.OTHER_WORKS;
        } else if (hasLicense(content)) {
            type = ContentType.CONTINUALLY;
        } else {
            MyLibraryData data = getMyLibraryData(content);
            if (data != null) {
                fillContent(data);
                return;
            } else {
                type = ContentType.PAYMENT;
            }
        }

        if (this.type != type) {
            currentView = makeContentView(type);
            if (currentView != null) {
                ((PocketViewerEndBaseView)currentView).setContentInfo(content);
                addContentView(currentView, type);
            }
        }
    }

    /**
     * Always targets the other-works panel, which is filled from the detail content. The star
     * score is set for every open mode except 2, including experience editions.
     */
    private void fillContent(DetailContent content) {
        if(content == null || content.content == null) {
            return;
        }
        if (mOpenMode != 2) {
            setStarScore(content.content.getPoint(),  content.content.getPointYn());
        }
        ContentType type = ContentType.OTHER_WORKS;
        if (this.type != type) {
            currentView = makeContentView(type);
            if (currentView != null && currentView instanceof PocketViewerEndOtherWorksView) {
                ((PocketViewerEndOtherWorksView) currentView).fillContentByDetailContent(content);
                addContentView(currentView, type);
            }
        }
    }

    /**
     * Library data carries no rating, so the score area is disabled outside open mode 2 before the
     * continue panel is filled from the library entry.
     */
    private void fillContent(MyLibraryData content) {
        if (content != null) {
            if (mOpenMode != 2) {
                setStartScoreAreaEnabled(false);
            }
            ContentType type = ContentType.CONTINUALLY;
            if (this.type != type) {
                currentView = makeContentView(type);
                if (currentView != null && currentView instanceof PocketViewerEndContinuallyView) {
                    ((PocketViewerEndContinuallyView) currentView).fillContentByMyLibraryData(content, mExperienceEditionYn);
                    addContentView(currentView, type);
                }
            }
        }
    }

    /**
     * The star area is disabled only when the error panel actually replaces another panel.
     */
    private void setNetworkErrorView() {
        ContentType type = ContentType.NETWORK_ERROR;
        if (this.type != type) {
            currentView = makeContentView(type);
            addContentView(currentView, type);
            setStartScoreAreaEnabled(false);
        }
    }

    /**
     * The previous children are recycled and removed before the new panel is added. type changes
     * only when contentLayout exists.
     */
    private void addContentView(View view, ContentType type) {
        if (contentLayout != null) {
            recycleContentView();
            contentLayout.addView(view);
            this.type = type;
        }
    }

    private void recycleContentView() {
        if (contentLayout != null) {
            int count = contentLayout.getChildCount();
            // The child count is read once before the loop. Removal happens only after every child
            // has been recycled, so the indexes stay valid.
            for (int i = 0; i < count; i++) {
                RecycleUtils.recycleView(contentLayout.getChildAt(i));
            }
            contentLayout.removeAllViews();
        }
    }

    /**
     * Payment panels for view type 5 use the e-book variant. NONE yields null, which callers check
     * before adding. Each panel sends its clicks to this activity and is given the open mode.
     */
    private PocketViewerEndBaseView makeContentView(ContentType type) {
        PocketViewerEndBaseView view = null;
        switch (type) {
            case CONTINUALLY :
                view = new PocketViewerEndContinuallyView(this);
                break;
            case PAYMENT :
                if (mViewType == 5) {
                    view = new PocketViewerEndEBookPaymentView(this);
                } else {
                    view = new PocketViewerEndPaymentView(this);
                }
                break;
            case OTHER_WORKS:
                view = new PocketViewerEndOtherWorksView(this);
                break;
            case NETWORK_ERROR :
                view = new PocketViewerEndNetworkErrorView(this);
                break;
            default :
                break;
        }

        if (view != null) {
            view.setOnClickListener(this);
            view.setOpenMode(mOpenMode);
        }

        return view;
    }

    /**
     * Free access counts first: a zero lend fee with lending possible, or a zero buy fee with
     * buying possible, since && binds tighter than ||. Any non-empty own-right date then counts
     * without checking the date. A lend-right date counts only while it has not expired.
     */
    private boolean hasLicense(NextContentInfo content) {
        boolean result = false;

        if (content == null) {
            return result;
        }

        DebugLogger.d(
                TAG,
                "hasLicense.. " + "content.volume=" + content.volume
                        + ", content.freeContentYn=" + content.freeContentYn
                        + ", content.ownRightEndDate="
                        + content.ownRightEndDate + ", content.lendRightEndDate="
                        + content.lendRightEndDate + ", content.lendRightEndDate="
                        + content.lendRightEndDate);

        // 무료 정책으로 인한 boolean체크
        if (content.lendFee == 0 && content.isLendPossible || content.buyFee == 0 && content.isBuyPossible) {
            result = true;
        }
        // 비무료 책중 구매해서 OwnRightEndDate를 가지고있거나 lending하여 isLendingExpired가 유효한지 체크
        else if (!TextUtils.isEmpty(content.ownRightEndDate)) {
            result = true;
        } else if (!TextUtils.isEmpty(content.lendRightEndDate)) {
            // 대여 기간 체크
            result = !isLendingExpired(content.lendRightEndDate);
        }
        return result;
    }

    /**
     * A date TimeUtility cannot parse leaves endTime at 0, which is treated as expired. An end
     * time equal to the current time also counts as expired.
     */
    private boolean isLendingExpired(String endDate) {
        boolean result = false;
        if (!TextUtils.isEmpty(endDate)) {
            long endTime = 0;
            long curTime = CurrentTimeHelper.getInstance()
                    .getCurrentMillis();
            Date date = TimeUtility.parseDate(endDate);
            if (date != null) {
                endTime = date.getTime();
            }
            if (endTime <= curTime) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Sends at most one contents request at a time. An experience edition without an original id
     * falls back to the detail request, and the guard then mirrors that request's flag. Experience
     * editions also ask for the star score separately. The progress dialog appears only when a
     * request was really sent and no dialog is showing.
     */
    private void requestNextContentInfo() {
        if (!isRequestContentInfo) {
            boolean result = false;
            if (mExperienceEditionYn) {
                if (mOriginalEditionContentId < 0) {
                    requestDetailContent();
                    result = isRequestDetailContentInfo;
                } else {
                result = RequestHelper.requestContentsView(mOriginalEditionContentId,
                        mVolume, isLoginState(), this);
                }
                requestGetStarScore();
            } else {
                result = RequestHelper.requestContentsView(mContentId,
                        mVolume, isLoginState(), this);
            }

            isRequestContentInfo = result;
            if (result && !ProgressDialogHelper.isShowing()) {
                ProgressDialogHelper.show(this, false, mKeyListener);
            }
        }
    }

    private void requestDetailContent(){
        // Skipped while a detail request is already pending. The flag is set from RequestHelper's
        // return value, so a request that was not sent does not block later ones.
        if (!isRequestDetailContentInfo) {
            boolean result = RequestHelper.requestDetailContent(mContentId,
                    mServiceType, isLoginState(), this);
            isRequestDetailContentInfo = result;
            if (result && !ProgressDialogHelper.isShowing()) {
                ProgressDialogHelper.show(this, false, mKeyListener);
            }
        }
     }

    /**
     * Unlike the content requests, this has no in-flight guard, so each confirm in the rating
     * dialog sends a request.
     */
    private void requestGiveStarRating(int score) {
        boolean result = RequestHelper.requestAddStarRating(mContentId, score,
                mServiceType, this);
        if (result && !ProgressDialogHelper.isShowing()) {
            ProgressDialogHelper.show(this, false, mKeyListener);
        }
    }

    private void requestGetStarScore() {
        boolean result = RequestHelper.requestGetStarScore(mContentId,
                this);
        if (result && !ProgressDialogHelper.isShowing()) {
            ProgressDialogHelper.show(this, false, mKeyListener);
        }
    }

    /**
     * Saved by requestPurchase and read when the payment URL reply arrives, to choose LEND or BUY.
     */
    private PurchaseMode currentPurchaseMode;

    /**
     * Does nothing without panel content info. Otherwise it shows the progress dialog
     * unconditionally, relying on onListCompleted or onListFailed to dismiss it.
     */
    private void requestPurchase(PurchaseMode purchaseMode) {
        if (currentView != null && currentView.getContentInfo() != null) {
            ProgressDialogHelper.show(this);
            currentPurchaseMode = purchaseMode;
            RequestHelper.requestChargePaymentUrl("CONTENTS", this);
        }
    }

    private void runPaymentInAppWebBrowser(String url, String postData) {
        // The flag is set before launching so that onResume knows to resume the EPUB timer.
        // Request code 1007 ties the result to the first case of onActivityResult.
        webViewLaunched = true;
        PaymentWebViewActivity.runPaymentWebViewActivity(this,
                url, postData, true, 1007, 4, mGotoPrevious);
    }

    /**
     * Chooses the lookup: mVolume in open mode 2; volume 1 of the original edition for a
     * view-type-5 experience edition; mVolume+1 for other view-type-5 content or when no info is
     * given; otherwise the info's volume. isBoughtContent is true whenever an entry exists, yet an
     * entry without a valid license is returned as null.
     */
    private MyLibraryData getMyLibraryData(NextContentInfo nextContentInfo) {
        MyLibraryData data = null;
        if (mOpenMode == 2) {
            data = MyLibraryList.getInstance()
                    .findItem(mContentId,
                            mVolume, mUserId);
        } else {
            if (mViewType == 5) {
                if (mExperienceEditionYn) {
                    data = MyLibraryList.getInstance()
                            .findItem(mOriginalEditionContentId,
                                    1, mUserId);
                } else {
                    data = MyLibraryList.getInstance()
                            .findItem(mContentId,
                                    mVolume+1, mUserId);
                }
            } else if(nextContentInfo != null) {
                data = MyLibraryList.getInstance()
                        .findItem(mContentId,
                                nextContentInfo.volume, mUserId);
            } else {
                data = MyLibraryList.getInstance()
                        .findItem(mContentId,
                                mVolume+1, mUserId);
            }
        }
        if (data != null) {
            isBoughtContent = true;
            if (!data.isHaveLicense() || !data.isValidLicense()) {
                data = null;
            }
        } else {
            isBoughtContent = false;
        }

        return data;
    }

    /**
     * Written only by getMyLibraryData. The age check therefore sees the result of whichever
     * lookup ran last.
     */
    private boolean isBoughtContent = false;

    private boolean isLoginState() {
        return LogInHelper.getInstance().isLoggedIn();
    }

    private void requestRunLoginActivity() {
        // No login screen is started while the activity is paused.
        if (isActivityPaused()) {
            return;
        }
        LogInHelper.getInstance().startLoginActivityForResult(PocketViewerEndPopup.this);
    }

    private boolean handleVolumeKey(int keyCode) {
        return false;
    }

    /**
     * Attached to the progress dialogs shown by the request methods. Its return value tells the
     * dialog whether handleVolumeKey consumed the key.
     */
    private DialogInterface.OnKeyListener mKeyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            return handleVolumeKey(keyCode);
        }
    };

    /**
     * Shared by dialogs 106, 119 and 124. Clicking or cancelling clears the stored message and
     * finishes with result 0.
     */
    private DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            setRequestedResult(0);
            serverErrorMsg = null;
        }
    };

    private DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
        public void onCancel(DialogInterface dialog) {
            setRequestedResult(0);
            serverErrorMsg = null;
        }
    };

    /**
     * Used by dialogs 103 and 906. Either clicking or cancelling finishes with result 514.
     */
    private DialogInterface.OnClickListener goToPreviousClickListener =
            new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    setRequestedResult(514);
                }
            };

    private DialogInterface.OnCancelListener goToPreviousCancelListener =
            new DialogInterface.OnCancelListener()
    {
        public void onCancel(DialogInterface dialog) {
            setRequestedResult(514);
        }
    };

    /**
     * Builds the result intent from the library entry with open mode 3. A missing file type is
     * filled in through MyLibraryList. Null data turns into result 0 whatever code was passed, and
     * the popup finishes in both cases.
     */
    private void setRequestedIntentResult(int resultCode, MyLibraryData data) {
        if (data != null) {
            Intent intent = new Intent();
            data.fillIntentData(intent, mGotoPrevious, mRunBy);
            intent.putExtra("open_mode",
                    3);
            String serviceContentsFileType = data.getServiceContentsFileType();
            if (TextUtils.isEmpty(serviceContentsFileType)) {
                serviceContentsFileType = MyLibraryList.getInstance()
                        .updateServiceContentsFileType(data);
            }
            intent.putExtra("serviceContentsFileType",
                    serviceContentsFileType);

            DebugLogger.d(TAG, "mina setRequestedIntentResult resultCode=" + resultCode);
            setResult(resultCode, intent);
        } else {
            setResult(0);
        }
        finish();
    }

    private void setRequestedResult(int resultCode) {
        DebugLogger.d(TAG, "setRequestedResult resultCode=" + resultCode);
        setResult(resultCode);
        finish();
    }

    /**
     * Builds the request as a query string on the favorite-add URL, for example
     * ?contentId=1234&serviceType=COMIC. When the reply arrives as a MsgWorker result,
     * onListCompleted switches the alarm to its registered state, or starts login on error code
     * "200".
     */
    private void requestFavoriteContent(int contentId) {
        String url = ServerAPIConstants
                .getUrl(ServerAPIConstants.APItype.favoriteContentAdd);
        String clientString = "?" + String.format("contentId=%d", contentId);
        String serviceTypeString = "&"
                + String.format("serviceType=%s", mServiceType);

        RequestHelper.requestMsg(url + clientString + serviceTypeString, this);

    }
}
