/*
 * Shows a download progress screen for one content item. It fetches the item's metadata when none
 * is cached, runs a free-claim or free-pass payment first when needed, and then starts a full
 * download, a preview download or a download of every volume. onCreate reads the intent, shows any
 * progress already queued and calls requestDownload. When PocketViewerNextContentInfo holds no
 * info, that call does nothing, and onListCompleted converts the server reply and resumes the same
 * path. Progress arrives through the IContentDownloadListener callbacks, or through a messenger
 * listener for previews. On completion it either opens the viewer itself or hands the content back
 * to the caller as RESULT_FIRST_USER.
 */
package com.nhn.android.nbooks.viewer.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;
import android.content.DialogInterface.OnDismissListener;
import android.content.DialogInterface.OnKeyListener;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.nhn.android.nbooks.NaverBooksApplication;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.BaseActivity;
import com.nhn.android.nbooks.constants.PurchaseMode;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.controller.ContentDownloadController;
import old.com.nhn.android.nbooks.controller.CurrentTimeHelper;
import old.com.nhn.android.nbooks.controller.DialogHelper;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.controller.MyInfoHelperDelegator;
import old.com.nhn.android.nbooks.controller.PreferenceHelper;
import com.nhn.android.nbooks.controller.PreviewDownloadController;
import com.nhn.android.nbooks.controller.PreviewDownloadControllerMessenger;
import com.nhn.android.nbooks.controller.PreviewDownloadControllerMessengerListener;
import com.nhn.android.nbooks.controller.PreviewDownloadService;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.data.DownloadedContentList.DownloadItemData;
import old.com.nhn.android.nbooks.data.MyLibraryData;
import old.com.nhn.android.nbooks.data.MyLibraryList;
import com.nhn.android.nbooks.data.PreviewDownloadContentData;
import com.nhn.android.nbooks.database.DBUtil;
import com.nhn.android.nbooks.deviceid.RegisterDeviceIdBaseHelper;
import com.nhn.android.nbooks.deviceid.RegisterMultiDeviceIdHelper;
import com.nhn.android.nbooks.entry.ContentData;
import com.nhn.android.nbooks.entry.ContentInfo;
import com.nhn.android.nbooks.entry.ContentsView;
import com.nhn.android.nbooks.entry.DetailContent;
import com.nhn.android.nbooks.entry.FreeCompositelyPay;
import com.nhn.android.nbooks.entry.FreePassPurchasePay;
import com.nhn.android.nbooks.entry.VolumeData;
import com.nhn.android.nbooks.listener.IContentDownloadListener;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.ContentsViewWorker;
import com.nhn.android.nbooks.model.DetailContentWorker;
import com.nhn.android.nbooks.model.FreeCompositelyPayWorker;
import com.nhn.android.nbooks.model.FreePassPurchasePayWorker;
import com.nhn.android.nbooks.pushnoti.PushNotiPreferenceHelper;
import com.nhn.android.nbooks.pushnoti.PushNotificationManager;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.DiskMemoryEnvironment;
import old.com.nhn.android.nbooks.utils.NetworkStater;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;
import old.com.nhn.android.nbooks.utils.StringUtils;
import com.nhn.android.nbooks.utils.TimeStampLog;
import old.com.nhn.android.nbooks.utils.TimeUtility;
import old.com.nhn.android.nbooks.utils.ViewerUtil;
import com.nhn.android.nbooks.viewer.data.PocketViewerNextContentInfo;
import com.nhn.android.nbooks.viewer.entry.NextContentInfo;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;

/**
 * Serves both as the download listener for ContentDownloadController and as the list listener for
 * the info and payment requests it issues. The progress, completion and failure callbacks
 * therefore filter events through isRequestDownloadContents.
 */
public class ViewerDownloadActivity extends BaseActivity implements IContentDownloadListener,
        IContentListListener {

	private static final String TAG = "ViewerDownloadActivity";

	private ProgressBar progBar;
	private TextView progText;
	/**
	 * contentId and volume come from the intent and default to 0. They identify the queue item in
	 * update, the requests in requestContentInfo, the library lookup in
	 * isValidLoginStateAndRestrictAge and the event match in isRequestDownloadContents.
	 */
	private int contentId;
	private int volume;
	private String serviceType;
	private boolean mIsPreview;
	/**
	 * Defaults to -1. A value of 5 gives previews open mode 2, and any other value gives 6. A
	 * value of 4 opens the viewer directly on completion, while other values return the result
	 * with open_mode 3. A value of 2 also picks the current volume in convertContentInfo.
	 */
	private int mOpenMode;
	private boolean mDownloadAll;
	/**
	 * A value of 5 makes convertContentInfo use the current volume for both the download and the
	 * preview.
	 */
	private int mViewType;
	private RunBy mRunBy = RunBy.UNKNOWN;
	private String mPageNum;
	/**
	 * Defaults to -1 when the intent has no "gotoPrevious" extra. It is forwarded into the preview
	 * data and into the result intent.
	 */
	private int mGotoPrevious = -1;
	/**
	 * Shared with the PocketViewerNextContentInfo singleton. It stays null until the ContentsView
	 * reply arrives whenever init found nothing cached, so the download entry points check it
	 * before use.
	 */
	private NextContentInfo mContentInfo;
	private OnClickListener clickListener;
	private OnKeyListener keyListener;
	private OnCancelListener cancelListener;
	private OnDismissListener dismissListener;
	private PreviewDownloadControllerMessenger previewDownloadControllerMessenger;
	/**
	 * Holds the last request that came back with an unrecognised error code. onPrepareDialog reads
	 * it to choose the message for dialog 124.
	 */
	private ContentListRequest errorRequest;
	/**
	 * Set only by a DetailContentWorker reply. The download-all path needs it for the volume list
	 * and for content-level fields.
	 */
	private DetailContent detailContent;
	/**
	 * Either "LEND" or "BUY", decided in requestDownload. It is sent with the free-claim and
	 * free-pass requests, and read again after a successful free claim to choose the toast's
	 * purchase mode.
	 */
	private String contentsPaymentType;

	/**
	 * Copies the preview volume number and name, not the regular volume, because this data drives
	 * only preview downloads.
	 */
	private void setPreviewDownloadContentData(PreviewDownloadContentData previewDownloadContentData,
	        NextContentInfo nextContentInfo) {
		previewDownloadContentData.setContentNo(nextContentInfo.contentId);
		previewDownloadContentData.setVolumeNo(nextContentInfo.previewVolume);
		previewDownloadContentData.setVolumeNanme(nextContentInfo.previewVolumeName);
		previewDownloadContentData.setServiceType(nextContentInfo.serviceType);
		previewDownloadContentData.setTitle(nextContentInfo.title);
		previewDownloadContentData.setSerialYn(nextContentInfo.serialYn);

		// Open mode 5 on this screen maps to preview open mode 2, and every other mode maps to 6.
		if (mOpenMode == 5) {
			previewDownloadContentData.setOPEN_MODE(2);
		} else {
			previewDownloadContentData.setOPEN_MODE(6);
		}

		// Run-by and go-to-previous are forwarded only for these four launch sources. For any
		// other source the data object keeps its own defaults.
		if (mRunBy == RunBy.URI_SCHEME_ACTIVITY || mRunBy == RunBy.ONLINESTORE_LIST_PAGE_VIEW
		        || mRunBy == RunBy.MY_LIBRARY_ACTIVITY || mRunBy == RunBy.APPWIDGET) {
			previewDownloadContentData.setRunby(mRunBy);
			previewDownloadContentData.setGOTO_PREVIOUS(mGotoPrevious);
		}
	}

	/**
	 * Creates a new messenger on each call, including each retry through reStartPreviewDownload.
	 * The field holds only the most recent one, and that is the one onDestroy unregisters.
	 */
	private void addPreviewDownloadControllerMessenger() {
		PreviewDownloadContentData contentData = new PreviewDownloadContentData();
		setPreviewDownloadContentData(contentData, mContentInfo);

		previewDownloadControllerMessenger = new PreviewDownloadControllerMessenger(this,
		        baseActivityDelegator, contentData);

		previewDownloadControllerMessenger
		        .setPreviewDownloadControllerMessengerListener(new PreviewDownloadControllerMessengerListener() {
			        @Override
			        public void onSuccessPreviewDownload() {
				        finish();
				        PocketViewerNextContentInfo.getInstance().onDestroy();
			        }

			        @Override
			        public void onDownloadPreviewProgress(int progress) {
				        // The progress value is shown as given, so a value of 42 displays as
				        // "42%".
				        progBar.setProgress(progress);
				        progText.setText(String.valueOf(progress) + "%");
			        }
		        });
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		DebugLogger.d(TAG, "onCreate()");
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, otherwise Android throws.
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.viewer_download_layout);

		// init must run before update and requestDownload, because both read the views and fields
		// it fills in.
		init();
		update();

		// This call does nothing when init found no cached info. In that case the download starts
		// from onListCompleted after the server replies.
		requestDownload();
	}

	/**
	 * Returning false keeps the options menu from being shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return false;
	}

	@Override
	protected void onDestroy() {
		// The messenger exists only on the preview path. This unregisters it and stops the preview
		// service when both are present, and leaves regular downloads untouched.
		if (PreviewDownloadService.getInstance() != null && previewDownloadControllerMessenger != null) {
            PreviewDownloadController.getInstance().removeMessenger(previewDownloadControllerMessenger.getMessenger());
            PreviewDownloadService.getInstance().stopSelf();
        }

		// Clears the shared next-content info on every exit, whether the download succeeded or
		// not.
		PocketViewerNextContentInfo.getInstance().onDestroy();

		super.onDestroy();
	}

	private void init() {
		Intent intent = getIntent();
		// Missing extras fall back to 0, false, -1 or null, and later branches compare against
		// those defaults.
		contentId = intent.getIntExtra("content_Id", 0);
		volume = intent.getIntExtra("volume", 0);
		serviceType = intent.getStringExtra("service_type");
		mIsPreview = intent.getBooleanExtra("is_preview", false);
		mOpenMode = intent.getIntExtra("open_mode", -1);
		mDownloadAll = intent.getBooleanExtra("downloadAllYn", false);
		mPageNum = intent.getStringExtra("page_num");
		mViewType = intent.getIntExtra("view_type", -1);

		// mRunBy is replaced only by a recognised value, so an absent or unknown "run_by" extra
		// leaves it at UNKNOWN.
		RunBy tempRunBy = RunBy.getEnum(intent.getStringExtra("run_by"));
		if (tempRunBy != RunBy.UNKNOWN) {
			mRunBy = tempRunBy;
		}

		mGotoPrevious = intent.getIntExtra("gotoPrevious", mGotoPrevious);

		initDialogListener();
		progBar = (ProgressBar) findViewById(R.id.viewer_download_progress_bar);
		progText = (TextView) findViewById(R.id.viewer_download_percent);

		// A cached value here means no network request is needed, and requestDownload can proceed
		// at once.
		mContentInfo = PocketViewerNextContentInfo.getInstance().getContentInfo();

		if (mContentInfo == null) {
			// The reply comes back asynchronously in onListCompleted or onListFailed.
			requestContentInfo();
		}
	}

	private void initDialogListener() {
		clickListener = new OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();

				setResult(Activity.RESULT_CANCELED);
				finish();
			}
		};

		keyListener = new OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				boolean returnVal = true;
				// Only the release of the back key is consumed to close the screen. The key-down
				// event and all other keys return false so the dialog handles them normally.
				if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
					dialog.dismiss();

					setResult(Activity.RESULT_CANCELED);
					finish();
				} else {
					returnVal = false;
				}

				return returnVal;
			}
		};

		cancelListener = new OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				dialog.dismiss();

				setResult(Activity.RESULT_CANCELED);
				finish();
			}
		};

		dismissListener = new OnDismissListener() {
			// No dismiss call is needed here, because the dialog is already being dismissed when
			// this runs.
			public void onDismiss(DialogInterface dialog) {
				setResult(Activity.RESULT_CANCELED);
				finish();
			}
		};
	}

	/**
	 * Reads the queue entry for the intent's contentId and volume. A percentage is computed only
	 * when its status is 200, and the bar shows 0 otherwise.
	 */
	private void update() {
		DownloadItemData item = ContentDownloadController.getInstance().get(contentId, volume);

		if (item != null && item.getDownloadStatus() == 200) {
			long downloadSize = item.getDownloadSize();
			long contentLength = item.getContentLength();

			// This guard prevents a division by zero when the total length is not yet known.
			if (downloadSize == 0 || contentLength == 0) {
				setProgressBar(0);
			} else {
				// The multiplication happens in long before the division, so large files neither
				// overflow nor truncate to 0. Example: 3,000,000 of 12,000,000 bytes gives
				// 300,000,000 / 12,000,000 = 25.
				int progress = (int) (downloadSize * 100 / contentLength);
				setProgressBar(progress);
			}
		} else {
			setProgressBar(0);
		}
	}

	private void setProgressBar(int value) {
		progBar.setProgress(value);
		progText.setText(String.valueOf(value) + "%");
	}

	private void requestContentInfo() {
		// Download-all needs the full volume list from the detail request, while a single download
		// needs only the contents view.
		if (mDownloadAll) {
			RequestHelper.requestDetailContent(contentId, serviceType, LogInHelper.getInstance()
			        .isLoginState(), this);
		} else {
			RequestHelper.requestContentsView(contentId, volume, LogInHelper.getInstance()
			        .isLoginState(), this);
		}
	}

	private void requestDownload() {
		// Without content info nothing happens here, and onListCompleted takes over once the info
		// arrives.
		if (mContentInfo != null) {
			// 기본값 대여
			contentsPaymentType = "LEND";
			// Example: buy possible with a fee of 0 gives "BUY". Buy possible with a fee of 500
			// and lend possible with a fee of 0 gives "LEND". Anything else stays "LEND".
			if (mContentInfo.isBuyPossible && mContentInfo.buyFee == 0) { // 구매타입 최우선이고, 금액이 0원이라면
				contentsPaymentType = "BUY";
			} else if (mContentInfo.isLendPossible && mContentInfo.lendFee == 0) { // 대여타입으로 우선이고, 금액이 0원이라면
				contentsPaymentType = "LEND";
			}

			// Previews skip every right and payment check and go straight to the preview download.
			if (mIsPreview) {
				addPreviewDownloadControllerMessenger();
				requestPreviewContentDownload();
			} else {
                if(checkFreePass()) { // 무료이용권 사용가능 상태
                    
                    if(mContentInfo.freeContentYn) { // 무료 컨텐츠
                        
                        // An existing right lets the download start directly. Otherwise the free
                        // claim runs first, with this activity as the listener, and its success in
                        // onListCompleted calls handleRequestContentDownload.
                        if(existRight()) { // 컨텐츠 사용이 가능한 상태
                            handleRequestContentDownload();
                        } else {
                            requestFreeCompositelyPay(mContentInfo.contentId, new int[] {mContentInfo.volume}, 
                                    false, contentsPaymentType, this);
                        }
                    } else {
                        if(existRight()) { // 컨텐츠 사용이 가능한 상태
                            handleRequestContentDownload();
                        } else {
                            
                            // Content that can only be bought with a positive fee is not spent
                            // against the free pass, and goes straight to the download attempt.
                            if(isBuyOnly()) { // 구매만 가능한 경우
                                handleRequestContentDownload();
                            } else {
                                
                                // Spends the free pass only on lendable content that has a
                                // positive fee. A successful reply in onListCompleted then starts
                                // the download.
                                if(mContentInfo.isLendPossible && mContentInfo.lendFee > 0) { // 대여가능하고 0원 이상이면 대여
                                    requestFreePassPurchasePay(mContentInfo.contentId, new int[] {mContentInfo.volume}, 
                                            false, contentsPaymentType, this);
                                }
                            }
                        }
                    }
                    
                } else { // 무료이용권 사용불가능 상태
                    
                    if(mContentInfo.freeContentYn) { // 무료 컨텐츠
                        
                        if(existRight()) { // 컨텐츠 사용이 가능한 상태
                            handleRequestContentDownload();
                        } else {
                            requestFreeCompositelyPay(mContentInfo.contentId, new int[] {mContentInfo.volume}, 
                                    false, contentsPaymentType, this);
                        }
                    } else {
                        // Without a usable free pass, paid content goes straight to the download
                        // attempt, and the right checks are left to the later steps.
                        handleRequestContentDownload();
                    }
                }
			}
		}
	}

	/**
	 * True when lending is not offered, buying is, and the buy fee is above 0.
	 */
	private boolean isBuyOnly() {
	    return !mContentInfo.isLendPossible && mContentInfo.isBuyPossible && mContentInfo.buyFee > 0;
    }
    
    /**
     * A lend right counts only while its end date is non-empty and still in the future. Any
     * non-empty own-right end date counts, whatever its value.
     */
    private boolean existRight() {
        return (!TextUtils.isEmpty(mContentInfo.lendRightEndDate) && !isLendingExpired(mContentInfo.lendRightEndDate))
                || !TextUtils.isEmpty(mContentInfo.ownRightEndDate);
    }

    /**
     * The free pass counts only for comic or novel service types whose matching free-pass end date
     * is non-empty. Only emptiness is checked, not whether that date has passed. Any other service
     * type, a missing service type and premium content all return false.
     */
    private boolean checkFreePass() {
	    if(mContentInfo == null || TextUtils.isEmpty(mContentInfo.serviceType)) {
	        return false;
	    } else if(StringUtils.isComicServiceType(mContentInfo.serviceType)) {
	        if(TextUtils.isEmpty(MyInfoHelperDelegator.getInstance().getComicFreepassEndDate())) {
	            return false;
	        }
	    } else if(StringUtils.isNovelServiceType(mContentInfo.serviceType)) {
	        if(TextUtils.isEmpty(MyInfoHelperDelegator.getInstance().getNovelFreepassEndDate())) {
                return false;
            }
	    } else {
	        return false;
	    }
	    
	    // 프리미엄 컨텐츠
        if (mContentInfo.premiumYn) {
            return false;
        }
        
        return true;
    }

    private void handleRequestContentDownload() {
		// When the item is already queued, only the progress display is refreshed, so no duplicate
		// request is queued.
		if (checkDownloadQueue()) {
			update();
		} else {
			requestContentDownload();
		}
	}

	private boolean checkDownloadQueue() {
		boolean result = false;
		DownloadItemData item = ContentDownloadController.getInstance().get(mContentInfo.contentId,
		        mContentInfo.volume);
		if (item != null) {
			int downloadStatus = item.getDownloadStatus();

			// Statuses 1, 100 and 200 count as already in the queue, and 1 is the status
			// createDownloadItemData gives every new item. Any other status, or no entry at all,
			// allows a new request.
			switch (downloadStatus) {
			case 1:
			case 100:
			case 200:
				result = true;
				break;
			default:
				break;
			}
		}

		return result;
	}

	private void requestContentDownloadAll() {
		if (detailContent != null) {
			// Dialog 130 is shown instead of starting the download while external media is
			// unmounted.
			if (NaverBooksApplication.isMediaUnmounted()) {
				showAlertDialog(130);
			} else if (!checkShow3GAlertDialog(
			        new android.content.DialogInterface.OnClickListener() {
				        public void onClick(DialogInterface dialog, int which) {
					        // 확인클릭
					        handleDownloadAll(false);
				        }
			        }, clickListener, true)) {
				// No prompt was needed, so the download starts at once with true. After a
				// confirmed prompt, the positive listener starts it with false instead.
				handleDownloadAll(true);
			}
		}
	}

	/**
	 * Queues every volume of detailContent except those isExist finds still usable in the library.
	 * The whole batch goes to the controller in one call with the value 5.
	 */
	private void requestContentDownloadAll(boolean isShow3gAlert) throws MalformedURLException {
		ArrayList<DownloadItemData> itemList = new ArrayList<DownloadItemData>();
		String userId = LogInHelper.getInstance().getUserId();

		for (ContentData contentData : detailContent.contentDataList) {
			if (!isExist(contentData.id, contentData.volume, userId)) {
				itemList.add(createDownloadItemData(contentData, isShow3gAlert));
			}
		}

		if (itemList != null) {
			ContentDownloadController.getInstance().requestDownloadAll(itemList, 5);
		}
	}

	private void requestPreviewContentDownload() {
		if (mContentInfo != null) {
			// Follows the same media and network gate as the regular download, but uses the
			// preview network check and the preview handler.
			if (NaverBooksApplication.isMediaUnmounted()) {
				showAlertDialog(130);
			} else if (!checkShowPreview3GAlertDialog(
			        new android.content.DialogInterface.OnClickListener() {
				        public void onClick(DialogInterface dialog, int which) {
					        // 확인클릭
					        handlePreviewDownload(mContentInfo, false);
				        }
			        }, clickListener, true)) {
				handlePreviewDownload(mContentInfo, true);
			}
		}
	}

	private void requestContentDownload() {
		// Always passes clickListener as the negative action, so declining the prompt closes the
		// screen with RESULT_CANCELED.
		if (NaverBooksApplication.isMediaUnmounted()) {
			showAlertDialog(130);
		} else if (!checkShow3GAlertDialog(new android.content.DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// 확인클릭
				handleDownload(mContentInfo, false);
			}
		}, clickListener, true)) {
			handleDownload(mContentInfo, true);
		}
	}

	/**
	 * 네트워크 미연결 또는 3G 상태일 때 알림을 띄우고 true를 반환한다.
	 */
	private boolean checkShowPreview3GAlertDialog(OnClickListener positiveListener,
	        OnClickListener negativeListener, boolean checkNetworkConnection) {
		boolean result = false;
		NetworkStater networkStater = NetworkStater.getInstance();

		// When this check fails, dialog 106 is shown only if checkNetworkConnection is set. The
		// retry dialog passes false here, so the caller restarts the download without a network
		// prompt.
		if (!networkStater.isMobileConnected2()) {
			if (checkNetworkConnection) {
				showAlertDialog(106);
				result = true;
			}
		} else {
			boolean bAllow3gPopup = PreferenceHelper.getInstance().isAllow3gPopup();
			// On a connection other than Wi-Fi, and only while the user preference allows the
			// popup, the positive listener is stored on the base class. onCreateDialog attaches it
			// to dialog 120 from there.
			if (!networkStater.isWifiConnected2() && bAllow3gPopup) {
				super.setDownloadOnClickPositiveListener(positiveListener);
				showAlertDialog(120);
				result = true;
			}
		}

		return result;
	}

	private void handleDownloadAll(boolean isShow3gAlert) {

		TimeStampLog.actionStamp("DOWNLOADALL");
        try {
            // Only comic and novel service types, taken from the intent's serviceType, are
            // batch-downloaded. For other types this method does nothing.
            if (StringUtils.isComicNovelServiceType(serviceType)) {
                requestContentDownloadAll(isShow3gAlert);
            }
        } catch (MalformedURLException e) {
            DebugLogger.e(TAG, "handleDownloadAllBtnClick error:" + e.getMessage());
            showAlertDialog(123);
        }
	}

	private void handlePreviewDownload(NextContentInfo contentInfo, boolean isShow3gAlert) {
		// Login and the age gate must pass before the preview request is sent for the preview
		// volume. A pending self-auth check resumes the request from its own callback.
		if ((contentInfo != null)
		        && (isValidLoginStateAndRestrictAge(contentInfo.ageRestrictionType, contentInfo, true,
		                isShow3gAlert))) {
			PreviewDownloadController.getInstance().requestPreviewContentDownload(
			        contentInfo.contentId, contentInfo.previewVolume);
		}
	}

	private void handleDownload(NextContentInfo contentInfo, boolean isShow3gAlert) {
		if ((contentInfo != null)
		        && (isValidLoginStateAndRestrictAge(contentInfo.ageRestrictionType, contentInfo,
		                false, isShow3gAlert)))
			requestContentDownload(contentInfo, isShow3gAlert);
	}

	/**
	 * Runs the queue request after the login and age checks. It also warns the user when another
	 * item is already downloading.
	 */
	private void requestContentDownload(NextContentInfo contentInfo, boolean isShow3gAlert) {
		ContentDownloadController dnCtrl = ContentDownloadController.getInstance();

		if (dnCtrl != null) {
			try {
				// 다운로딩중인 컨텐츠가 있으면
				// 대기안내문구를 활성화 시킨다
				int contentId = dnCtrl.getCurrentDownloadingContentId();
				// A positive current id means another item is in progress. The toast names both
				// that item and the one being queued, and the new request is still queued
				// afterwards with the value 10.
				if (contentId > 0) {
					MyLibraryData data = dnCtrl
					        .get(contentId, dnCtrl.getCurrentDownloadingVolume()).getData();
					if (data != null)
						showDownloadWaitToast(contentInfo, data);
				}

				dnCtrl.requestDownload(this, createDownloadItemData(contentInfo, isShow3gAlert), 10);
			} catch (MalformedURLException e) {
				DebugLogger.e(TAG, "requestContentDownload error:" + e.getMessage());
				showAlertDialog(123);
			}
		}
	}

	/**
	 * Cancels the queue entry unless it is missing or has status 300, and reports whether it
	 * cancelled. onBackPressed finishes only on true.
	 */
	private boolean cancelContentDownload() {
		boolean result = false;

		if (mContentInfo != null) {
			DownloadItemData downloadItem = ContentDownloadController.getInstance().get(
			        mContentInfo.contentId, mContentInfo.volume);

			if (downloadItem != null
			        && downloadItem.getDownloadStatus() != 300) {
				ContentDownloadController.getInstance().cancelDownload(mContentInfo.contentId,
				        mContentInfo.volume);
				result = true;
			}
		}

		return result;
	}

	private void reStartPreviewDownload() {
		if (mContentInfo != null) {
			addPreviewDownloadControllerMessenger();
			requestPreviewContentDownload();
		}
	}

	/**
	 * Returns true only when the download may start right now. A user who is not logged in is sent
	 * to the login screen. Content already in the library skips the age check. Age type 19 without
	 * stored self-auth starts an asynchronous info request and returns false, and that request's
	 * callback resumes the download itself.
	 */
	private boolean isValidLoginStateAndRestrictAge(int ageType, NextContentInfo contentInfo,
	        boolean isPreview, boolean isShow3gAlert) {
		boolean result = false;

		if (!LogInHelper.getInstance().isLoggedIn()) {
			LogInHelper.getInstance().startLoginActivityForResult(this);
		} else {
			String userId = LogInHelper.getInstance().getUserId();
			MyLibraryData data = MyLibraryList.getInstance()
			        .findItem(contentId, volume, userId);

			if (data != null) {
				result = true;
			} else {
				// Example: age type 19 with stored self-auth and a user age of 17 shows dialog
				// 103. A user age of 19 or more passes.
				if (ageType == 19) {
					if (!MyInfoHelperDelegator.getInstance().getSelfAuthYnFromPreference()) {
						MyInfoHelperDelegator.getInstance().requestMyInfoData(
						        new IContentListListener() {

							        public void onListFailed(AbstractContentListWorker worker) {
								        DebugLogger.w(TAG, "requestMyInfoData.. onListFailed..");

								        showAlertDialog(124);
							        }

							        public void onListCompleted(AbstractContentListWorker worker,
							                ContentListRequest request) {
								        // The fresh info is stored before getSelfAuthYn is read,
								        // so the check sees the server's current answer.
								        Object result = request.getResult();
								        if (result != null) {
									        MyInfoHelperDelegator.getInstance().setResultData(result);
									        if (MyInfoHelperDelegator.getInstance().getSelfAuthYn()) {
										        DebugLogger
										                .w(TAG,
										                        "requestMyInfoData.. reset selfAuth data..");

										        // Resumes on whichever path started the check: the
										        // preview request for the preview volume, or the
										        // full queue request.
										        if (isPreview) {
											        PreviewDownloadController.getInstance()
											                .requestPreviewContentDownload(
											                        contentInfo.contentId,
											                        contentInfo.previewVolume);
										        } else {
											        requestContentDownload(contentInfo, isShow3gAlert);
										        }
									        } else {
										        showAlertDialog(906);
									        }
								        } else {
									        DebugLogger.w(TAG,
									                "requestMyInfoData.. result is null..");

									        // A reply with no result shows dialog 123, and a
									        // failed request shows dialog 124.
									        showAlertDialog(123);
								        }
							        }
						        });
					} else {
						if (MyInfoHelperDelegator.getInstance().getUserAge() < ageType) {
							DebugLogger.e("19+",
							        "Login User Age is: "
							                + MyInfoHelperDelegator.getInstance().getUserAge());
							showAlertDialog(103);
						} else {
							result = true;
						}
					}
				} else {
					result = true;
				}
			}
		}

		return result;
	}

	/**
	 * Matches an event first against the intent's contentId and volume, and then against
	 * mContentInfo. That second check uses the regular volume, or the preview volume when
	 * isPreView is set.
	 */
	private boolean isRequestDownloadContents(int contentId, int volume, boolean isPreView) {
		boolean result = false;

		if ((this.contentId == contentId) && (this.volume == volume)) {
			result = true;
		} else if (mContentInfo != null) {
			if ((mContentInfo.contentId == contentId)
			        && ((!isPreView && mContentInfo.volume == volume) || (isPreView && mContentInfo.previewVolume == volume))) {
				result = true;
			}
		}

		return result;
	}

	/**
	 * True when the library holds the item for this user and it either never expires, because its
	 * expired date is 0, or getRemainingTimeText returns non-null for its expiry date.
	 */
	private boolean isExist(int contentId, int volume, String userId) {
		MyLibraryData data = MyLibraryList.getInstance()
		        .findItem(contentId, volume, userId);
		return (data != null)
		        && ((data.getExpiredDate() == 0) || (StringUtils.getRemainingTimeText(DBUtil
		                .longToDateString(data.getExpiredDate())) != null));
	}

	private void showDownloadWaitToast(NextContentInfo contentInfo, MyLibraryData item) {
		String downloadingContent = setDownloadingContentText(item);
		String waitingContent = setWaitingContentText(contentInfo);

		String text = getResources().getString(R.string.viewer_toast_message_download_wait_2,
		        downloadingContent, waitingContent);

		showToast(text, Toast.LENGTH_LONG);
	}

	private String setDownloadingContentText(MyLibraryData item) {
		String strText;

		// Comic and novel items use the volume name when there is one, and otherwise a serial or
		// separate-volume format with the volume number. Other service types show only the title.
		if (StringUtils.isComicNovelServiceType(item.getServiceType())) {
			if (TextUtils.isEmpty(item.getVolumeName())) {
				if (item.isSerial()) {
					strText = getResources().getString(
					        R.string.viewer_toast_message_serial_content, item.getTitle(),
					        item.getVolume());
				} else {
					strText = getResources().getString(
					        R.string.viewer_toast_message_separate_content, item.getTitle(),
					        item.getVolume());
				}
			} else {
				strText = getResources().getString(
				        R.string.viewer_toast_message_display_volume_content, item.getTitle(),
				        item.getVolumeName());
			}
		} else {
			strText = item.getTitle();
		}

		return strText;
	}

	private String setWaitingContentText(NextContentInfo contentInfo) {
		String strText;

		// Uses the same format choice as setDownloadingContentText but skips the service-type
		// check, so every item gets a volume label.
		if (TextUtils.isEmpty(contentInfo.volumeName)) {
			if (contentInfo.serialYn) {
				strText = getResources().getString(R.string.viewer_toast_message_serial_content,
				        contentInfo.title, contentInfo.volume);
			} else {
				strText = getResources().getString(
				        R.string.viewer_toast_message_separate_content, contentInfo.title,
				        contentInfo.volume);
			}
		} else {
			strText = getResources().getString(
			        R.string.viewer_toast_message_display_volume_content, contentInfo.title,
			        contentInfo.volumeName);
		}

		return strText;
	}

	/**
	 * Called only while paused, where the on-screen bar cannot be seen. It also clears the shared
	 * next-content info whether or not a record exists.
	 */
	private void showDownloadCompletedToast(MyLibraryData myLibraryData) {
		if (myLibraryData != null) {
			String text = getDownloadCompleteTitleText(myLibraryData);
			showToast(text, Toast.LENGTH_SHORT);
		}

		PocketViewerNextContentInfo.getInstance().onDestroy();
	}

	private String getDownloadCompleteTitleText(MyLibraryData myLibraryData) {
		String text;

		// Comic and novel items without a volume name show the volume number. Other service types
		// show only the title unless a volume name exists.
		if (StringUtils.isComicNovelServiceType(myLibraryData.getServiceType())) {
			if (TextUtils.isEmpty(myLibraryData.getVolumeName())) {
				if (myLibraryData.isSerial()) {
					text = getResources().getString(
					        R.string.viewer_toast_message_serial_download_complete,
					        myLibraryData.getTitle(), myLibraryData.getVolume());
				} else {
					text = getResources().getString(
					        R.string.viewer_toast_message_download_complete1,
					        myLibraryData.getTitle(), myLibraryData.getVolume());
				}
			} else {
				text = getResources().getString(
				        R.string.viewer_toast_message_download_complete_display_volume,
				        myLibraryData.getTitle(), myLibraryData.getVolumeName());
			}
		} else {
			if (TextUtils.isEmpty(myLibraryData.getVolumeName())) {
				text = getResources().getString(R.string.viewer_toast_message_download_complete2,
				        myLibraryData.getTitle());
			} else {
				text = getResources().getString(
				        R.string.viewer_toast_message_download_complete_display_volume,
				        myLibraryData.getTitle(), myLibraryData.getVolumeName());
			}
		}

		return text;
	}

	private void showToast(String msg, int duration) {
		Toast.makeText(this, msg, duration).show();
	}

	private void showToast(int resId, int duration) {
		Toast.makeText(this, resId, duration).show();
	}

	/**
	 * An empty date counts as not expired. A date that fails to parse leaves endTime at 0 and so
	 * counts as expired. An end time equal to the current time also counts as expired.
	 */
	public boolean isLendingExpired(String endDate) {
		boolean result = false;

		if (!TextUtils.isEmpty(endDate)) {
			long endTime = 0;
			long curTime = CurrentTimeHelper.getInstance().getCurrentMillis();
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

	private DownloadItemData createDownloadItemData(ContentData contentData, boolean isShow3gAlert)
	        throws MalformedURLException {
		// Fills content-level fields from detailContent and volume-level fields from contentData,
		// so detailContent must already be set.
		MyLibraryData myLibraryData = new MyLibraryData();

		myLibraryData.setContentId(detailContent.content.id);
		myLibraryData.setVolume(contentData.volume);
		myLibraryData.setVolumeName(contentData.volumeName);
		myLibraryData.setTitle(detailContent.content.title);
		myLibraryData.setServiceType(detailContent.content.serviceType);
		myLibraryData.setDisplayAuthorName(detailContent.displayAuthorName);
		// The expiry saved with the item is the latest of its three right end dates, as returned
		// by getRemainingPeriod.
		myLibraryData.setDownloadExpiredDate(getRemainingPeriod(contentData.rightEndDate,
		        contentData.ownRightEndDate, contentData.lendRightEndDate));
		myLibraryData.setThumbnailUrl(contentData.originalThumbnailImageURL);
		myLibraryData.setAgeRestrictionType(detailContent.content.ageRestrictionType);
		myLibraryData.setUserId(LogInHelper.getInstance().getUserId());
		myLibraryData.setSerial(detailContent.serialYn);
		myLibraryData.setExperienceEditionYn(detailContent.experienceEditionYn);
		// TALSARA DRM content that is an experience edition or free is marked free in the library
		// entry.
		if ("TALSARA".equals(detailContent.drmType)
		        && (detailContent.experienceEditionYn || contentData.freeContentYn)) {
			myLibraryData.setFreeContentYn(true);
		}

		DownloadItemData downloadItem = new DownloadItemData();
		downloadItem.setData(myLibraryData);
		// new URL throws MalformedURLException for a bad address, and the callers turn that into
		// dialog 123.
		downloadItem.setDrmFileUrl(new URL(contentData.drmFileUrl));
		downloadItem.setRequestDate(CurrentTimeHelper.getInstance().getCurrentMillis());
		// Status 1 makes checkDownloadQueue treat the item as already queued on later calls.
		downloadItem.setDownloadStatus(1);
		downloadItem.setShow3gAlert(isShow3gAlert);

		return downloadItem;
	}

	private DownloadItemData createDownloadItemData(NextContentInfo contentInfo,
	        boolean isShow3gAlert) throws MalformedURLException {
		MyLibraryData myLibraryData = new MyLibraryData();

		// An existing library record supplies identity and view settings, which keeps the fixed
		// view type it already has. Otherwise these values come from contentInfo.
		MyLibraryData data = MyLibraryList.getInstance().findByKey(
		        contentInfo.contentId, contentInfo.volume);

		if (data != null) {
			myLibraryData.setContentId(data.getContentId());
			myLibraryData.setVolume(data.getVolume());
			myLibraryData.setVolumeName(data.getVolumeName());
			myLibraryData.setTitle(data.getTitle());
			myLibraryData.setServiceType(data.getServiceType());
			myLibraryData.setDisplayAuthorName(data.getDisplayAuthorName());
			myLibraryData.setIsScrollView(data.isScrollView());
			myLibraryData.setViewTypeFixed(data.isViewTypeFixed());
		} else {
			myLibraryData.setContentId(contentInfo.contentId);
			myLibraryData.setVolume(contentInfo.volume);
			myLibraryData.setVolumeName(contentInfo.volumeName);
			myLibraryData.setTitle(contentInfo.title);
			myLibraryData.setServiceType(contentInfo.serviceType);
			myLibraryData.setDisplayAuthorName(contentInfo.displayAuthorName);
			myLibraryData.setIsScrollView(contentInfo.isScrollView);
		}

		// Passes no overall right end date, so only the own and lend dates decide the saved
		// expiry.
		myLibraryData.setDownloadExpiredDate(getRemainingPeriod(null, contentInfo.ownRightEndDate,
		        contentInfo.lendRightEndDate));
		myLibraryData.setThumbnailUrl(contentInfo.thumbnailImageURL);
		myLibraryData.setUserId(LogInHelper.getInstance().getUserId());
		myLibraryData.setAgeRestrictionType(contentInfo.ageRestrictionType);
		myLibraryData.setSerial(contentInfo.serialYn);
		myLibraryData.setExperienceEditionYn(contentInfo.experienceEditionYn);
		if ("TALSARA".equals(contentInfo.drmType)
		        && (contentInfo.experienceEditionYn || contentInfo.freeContentYn)) {
			myLibraryData.setFreeContentYn(true);
		}

		DownloadItemData downloadItem = new DownloadItemData();
		downloadItem.setData(myLibraryData);
		downloadItem.setRequestDate(CurrentTimeHelper.getInstance().getCurrentMillis());
		downloadItem.setDownloadStatus(1);
		downloadItem.setShow3gAlert(isShow3gAlert);

		return downloadItem;
	}

	/**
	 * Returns the latest of the three end times as epoch millis, not as a length of time, or 0
	 * once that moment has passed. Example: own end in the past and lend end two days ahead gives
	 * the lend end. Two ends both in the past give 0.
	 */
	private long getRemainingPeriod(String rightEndDate, String ownRightEndDate,
	        String lendRightEndDate) {
		long rightEndTime = TimeUtility.parseTimeMillis(rightEndDate);
		long ownRightEndTime = TimeUtility.parseTimeMillis(ownRightEndDate);
		long lendRightEndTime = TimeUtility.parseTimeMillis(lendRightEndDate);
		long curTime = CurrentTimeHelper.getInstance().getCurrentMillis();

		long endTime = Math.max(Math.max(rightEndTime, ownRightEndTime), lendRightEndTime);

		if ((endTime - curTime) <= 0) {
			endTime = 0;
		}

		return endTime;
	}

	@Override
	public void onBackPressed() {
		// A preview is cancelled for its preview volume and the screen always closes.
		if (mIsPreview) {
			PreviewDownloadController controller = PreviewDownloadController.getInstance();
			if (mContentInfo != null) {
				controller.cancelPreviewContentDownload(mContentInfo.contentId, mContentInfo.previewVolume);
			}

			setResult(Activity.RESULT_CANCELED);
			finish();
		} else {
			// A regular download closes the screen only when a queued item was actually cancelled.
			// Otherwise back does nothing here.
			if (cancelContentDownload()) {
				setResult(Activity.RESULT_CANCELED);
				finish();
			}
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;

		// Builds the dialogs for this screen. Most of them close it through clickListener or
		// cancelListener, and any other id falls through to the base class.
		switch (id) {
		case 106:
			dialog = DialogHelper.createDisconnectedNetworkDialog(this, clickListener, cancelListener);
			break;
		case 120:
			dialog = DialogHelper.createDialogByCode(id, this,
			        super.getDownloadOnClickPositiveListener(), clickListener, keyListener);
			break;
		case 906:
			dialog = DialogHelper.createDialogByCodeWithCancel(id, this, clickListener, null, null, cancelListener);
			break;
		case 127:
			dialog = DialogHelper.createDialogByCodeWithCancel(id, this, clickListener, null, null, cancelListener);
			break;
		case 103:
			dialog = DialogHelper.createDialogByCodeWithCancel(id, this, clickListener, null, null, cancelListener);
			break;
		case 124:
			dialog = DialogHelper.createDialogByCodeWithCancel(id, this,
			        clickListener, clickListener, keyListener, cancelListener);
			break;
		case 134:
			dialog = DialogHelper.createDialogByCode(id, this, clickListener, clickListener, keyListener);
			break;
		case 113:
			dialog = DialogHelper.createDialogByCodeWithCancel(id, this,
			        clickListener, clickListener, keyListener, cancelListener);
			break;
		case 136:
			dialog = DialogHelper.createNotServiceContent(this, clickListener, cancelListener);
			break;
		case 108:
			dialog = getPreviewDownloadRetryDialog();
			break;

		case 172:
			dialog = DialogHelper.createDialogByCode(id, this, new OnClickListener() {
				// 확인: 기기 등록을 확인한 뒤 다운로드를 다시 요청한다.
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Confirming checks device registration. After that it re-registers push
					// notifications when either push setting is on, and then reruns
					// requestDownload from the start.
					RegisterMultiDeviceIdHelper deviceIdRegister = new RegisterMultiDeviceIdHelper(
					        ViewerDownloadActivity.this);

					deviceIdRegister
					        .checkAfterLogin(new RegisterDeviceIdBaseHelper.IAfterLoginListener() {
						        @Override
						        public void onAfterLoginEvent(int requestType) {
							        PushNotiPreferenceHelper pushNotiPreferenceHelper = PushNotiPreferenceHelper
							                .getInstance();

							        if (pushNotiPreferenceHelper.isUsedPushNoti()
							                || pushNotiPreferenceHelper.isUsedEventPushNoti()) {
								        PushNotificationManager
								                .registerPushNotification(NaverBooksApplication
								                        .getContext());
							        }

							        requestDownload();
						        }
					        });
				}
			}, new OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Declining device registration closes the screen without setting a result.
					finish();
				}
			}, null);
			break;

		default:
			dialog = super.onCreateDialog(id);
			break;
		}

		return dialog;
	}

	private Dialog getPreviewDownloadRetryDialog() {
		return DialogHelper.createPreviewDownlaodRetryDialog(this,
		        new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int which) {
				        // 재시도
				        if (!checkShowPreview3GAlertDialog(
				                new android.content.DialogInterface.OnClickListener() {
					                public void onClick(DialogInterface dialog, int which) {
						                // 확인클릭
						                reStartPreviewDownload();
					                }
				                }, new android.content.DialogInterface.OnClickListener() {
					                public void onClick(DialogInterface dialog, int which) {
						                if (mContentInfo != null) {
											PreviewDownloadController controller = PreviewDownloadController
									                .getInstance();
							                controller.cancelPreviewContentDownload(
							                        mContentInfo.contentId, mContentInfo.volume);
						                }
					                }
				                }, false)) {
					        reStartPreviewDownload();
				        }
			        }
		        }, clickListener, cancelListener);
	}

	/**
	 * Runs every time a managed dialog is shown, so dialog 124's message follows the latest
	 * errorRequest rather than the first one.
	 */
	protected void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {
		case 124:
			if (errorRequest == null) {
				DialogHelper.setDialogMessage(dialog,
				        getResources().getString(R.string.http_error_400_message));
			} else {
				// Codes "100" and "400" get fixed local messages. Any other code shows the
				// server's own message, and no stored request gives the generic 400 text.
				if (errorRequest.errorCode.equals("100")) {
					DialogHelper.setDialogMessage(dialog,
					        getResources().getString(R.string.server_error_100_message));
				} else if (errorRequest.errorCode.equals("400")) {
					DialogHelper.setDialogMessage(dialog,
					        getResources().getString(R.string.server_error_400_message));
				} else {
					DialogHelper.setDialogMessage(dialog, errorRequest.errorMsg);
				}
			}
			break;
		case 134:
			final long extraSize = DiskMemoryEnvironment.getExtraSize();
			// Formats the extra free space from DiskMemoryEnvironment into the storage message
			// each time the dialog is shown.
			DialogHelper.setDialogMessage(dialog, String.format(
			        getResources().getString(R.string.preview_not_enough_storage_msg), extraSize));
			break;
		default:
			super.onPrepareDialog(id, dialog);
			break;
		}
	};

	public void downloadStarted(int contentId, int volume) {
	}

	public void downloadProgress(int contentId, int volume, int percentage) {
		// Updates are skipped while paused and ignored for items this screen did not request.
		if (!isPaused()) {
			if (isRequestDownloadContents(contentId, volume, false)) {
				setProgressBar(percentage);
			}
		}
	}

	public void downloadCompleted(int contentId, int volume) {
		MyLibraryData myLibraryData = MyLibraryList.getInstance().findByKey(
		        contentId, volume);

		// Only while paused does the user get a toast, since the screen itself cannot show the
		// result.
		if (isPaused()) {
			showDownloadCompletedToast(myLibraryData);
		}

		if (isRequestDownloadContents(contentId, volume, false)) {
			if (myLibraryData == null) {
				PocketViewerNextContentInfo.getInstance().onDestroy();
			} else {
				// 파일 타입이 비어 있으면 MyLibraryList에서 갱신해서 가져온다.
				String serviceContentsFileType = myLibraryData
				        .getServiceContentsFileType();

				// Library records can lack a file type. The refreshed type is needed to choose the
				// viewer class.
				if (TextUtils.isEmpty(serviceContentsFileType)) {
					serviceContentsFileType = MyLibraryList.getInstance()
					        .updateServiceContentsFileType(myLibraryData);
				}

				Intent intent;

				// Open mode 4 launches the viewer from here. Other modes build a bare result
				// intent with open_mode 3 for the caller.
				if (mOpenMode == 4) {
					intent = new Intent(this, ViewerUtil.getViewerActivityClass(serviceContentsFileType));
				} else {
					intent = new Intent();
					intent.putExtra("open_mode", 3);
				}

				// Fills the intent with run-by UNKNOWN. A run_by extra is then added only for
				// URI-scheme launches, and a page number only when one was passed in.
				myLibraryData.fillIntentData(intent, mGotoPrevious, RunBy.UNKNOWN);

				if (mRunBy == RunBy.URI_SCHEME_ACTIVITY) {
					intent.putExtra("run_by", mRunBy.toString());
				}
				if (!TextUtils.isEmpty(mPageNum)) {
					intent.putExtra("page_num", mPageNum);
				}

				if (mOpenMode == 4) {
					startActivity(intent);
				} else {
					setResult(Activity.RESULT_FIRST_USER, intent);
				}
				finish();
				PocketViewerNextContentInfo.getInstance().onDestroy();
			}
		}
	}

	@Override
	public void downloadListLoaded() {
		super.downloadListLoaded();
	}

	public void downloadFailed(int contentId, int volume, int failedResult, String errorMsg) {
		if (isRequestDownloadContents(contentId, volume, false)) {
			// A 404 closes the screen quietly with RESULT_CANCELED. Failure 923 opens the
			// device-registration dialog, and any other failure goes to the base class after this
			// activity's cancel and dismiss listeners are installed.
			if (failedResult != 404) {
				setDialogCancelListener(cancelListener);
				setDialogDismissListener(dismissListener);

				if (failedResult == 923) {
					showDialog(172);
				} else {
					super.downloadFailed(contentId, volume, failedResult, errorMsg);
				}
			} else {
				setResult(Activity.RESULT_CANCELED);
				finish();
			}
		}
	}

	@Override
	public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
		// Dismisses the shared progress dialog before handling any reply, so it never stays up
		// over an error dialog.
		if (ProgressDialogHelper.isShowing()) {
			ProgressDialogHelper.dismiss();
		}

		if (worker != null && request != null) {
			// Any non-empty error code is handled before the worker type. "500" maps to dialog
			// 113, "930" to dialog 136, and the rest are stored for dialog 124.
			if (!TextUtils.isEmpty(request.errorCode)) {
				DebugLogger.e(TAG, "reponse error from server.");
				DebugLogger.e(TAG, request.toString());

				if (request.errorCode.equals("500")) {
					showDialog(113);
				} else if (request.errorCode.equals("930")) {
					showDialog(136);
				} else {
					errorRequest = request;
					showDialog(124);
				}
			} else if (worker instanceof FreeCompositelyPayWorker) {
				FreeCompositelyPay freeCompositelyPay = (FreeCompositelyPay) request.getResult();
				// An empty payment status counts as success, just as "DONE" does. Any other status
				// leaves the screen waiting without starting a download.
				if (freeCompositelyPay != null
				        && (TextUtils.isEmpty(freeCompositelyPay.paymentStatus) || freeCompositelyPay.paymentStatus
				                .equals("DONE"))) {

					// 구매인 경우
					if ("BUY".equals(contentsPaymentType)) {
						showSelectFreeContentToast(PurchaseMode.EVERLASTING_MODE);
					} else {
						showSelectFreeContentToast(PurchaseMode.LENDING_MODE);
					}
					// After the claim, handleRequestContentDownload is called directly instead of
					// requestDownload, so the right and free-pass checks are not run again.
					handleRequestContentDownload();
				}
			} else if (worker instanceof FreePassPurchasePayWorker) {
				FreePassPurchasePay freePassPurchasePay = (FreePassPurchasePay) request.getResult();

				if (freePassPurchasePay != null
				        && (TextUtils.isEmpty(freePassPurchasePay.paymentStatus) || freePassPurchasePay.paymentStatus
				                .equals("DONE"))) {
					handleRequestContentDownload();
				}

			} else if (worker instanceof DetailContentWorker) {

				if (request.getResult() != null) {
					// Caches the detail in the shared singleton. A download-all launch starts its
					// batch only once this reply has arrived.
					detailContent = (DetailContent) request.getResult();

					PocketViewerNextContentInfo.getInstance().setDetailContentData(detailContent);

					if (mDownloadAll) {
						requestContentDownloadAll();
					}
				}
			} else if (worker instanceof ContentsViewWorker) {
				if (request.getResult() != null) {
					ContentsView content = (ContentsView) request.getResult();
					// Converts the reply and caches it. It then goes straight to the preview or
					// the queue request, without the right and payment checks in requestDownload.
					mContentInfo = convertContentInfo(content);
					if (mContentInfo != null) {
						PocketViewerNextContentInfo.getInstance().setContentInfo(mContentInfo);
						if (mIsPreview) {
							addPreviewDownloadControllerMessenger();
							requestPreviewContentDownload();
						} else {
							requestContentDownload();
						}
					}
				}
			}
		}
	}

	@Override
	public void onListFailed(AbstractContentListWorker worker) {
		// Only the two info requests report failure here. Dialog 124 is shown when connected and
		// 106 otherwise. Failed payment requests show nothing.
		if (worker instanceof DetailContentWorker || worker instanceof ContentsViewWorker) {
			NetworkStater networkStater = NetworkStater.getInstance();

			if (networkStater.isMobileConnected2()) {
				showDialog(124);
			} else {
				showDialog(106);
			}
		}
	}

	private void showServerErrorMessage(ContentListRequest request) {
		String msg = String.format(
		        getResources().getString(R.string.server_error_msg_fmt), request.errorCode,
		        request.errorMsg);
		showToast(msg, Toast.LENGTH_LONG);
	}

	private NextContentInfo convertContentInfo(ContentsView content) {
		NextContentInfo nextContentInfo;

		if (content != null && content.contentInfo != null) {
			ContentInfo contentInfo = content.contentInfo;
			VolumeData volume;
			VolumeData previewVolume;

			// Launches from the title end, URI scheme or payment web view use the current volume
			// for both the download and the preview.
			if ((mRunBy == RunBy.TITLE_END_ACTIVITY) || (mRunBy == RunBy.URI_SCHEME_ACTIVITY)
			        || (mRunBy == RunBy.PAYMENT_WEBVIEW_ACTIVITY)) {
				volume = content.currentVolumeData;
				previewVolume = content.currentVolumeData;
			} else {
				// In all other cases the download volume is current for open mode 2 or view type
				// 5, and next otherwise. The preview is current only for view type 5. Example:
				// open mode 2 with view type -1 downloads the current volume and previews the next
				// one.
				if (((mOpenMode == 2)
				        || (mViewType == 5))) {
					volume = content.currentVolumeData;
				} else {
					volume = content.nextVolumeData;
				}

				if (mViewType == 5) {
					previewVolume = content.currentVolumeData;
				} else {
					previewVolume = content.nextVolumeData;
				}
			}

			NextContentInfo.Builder builder = new NextContentInfo.Builder();

			builder.setContentId(contentInfo.contentsNo);
			builder.setServiceType(contentInfo.serviceType);
			builder.setTitle(contentInfo.title);
			builder.setAgeRestrictionType(contentInfo.ageRestrictionType);
			builder.setGenreNo(contentInfo.genreNo);
			builder.setVolumeLendingPossibilityYn(contentInfo.volumeLendingPossibilityYn);
			builder.setVolumeLendingFee(contentInfo.volumeLendingFee);
			builder.setEverlastingOwnPossibilityYn(contentInfo.everlastingOwnPossibilityYn);
			builder.setEverlastingOwnFee(contentInfo.everlastingOwnFee);
			builder.setSerialYn(contentInfo.serialYn);
			builder.setIsScrollView(contentInfo.isScrollView);
			builder.setViewerTypeCode(contentInfo.viewerTypeCode);
			builder.setDrmType(contentInfo.drmType);
			builder.setDisplayAuthorName(contentInfo.displayAuthorName);
			builder.setExperienceEditionYn(contentInfo.experienceEditionYn);
            builder.setPremiumYn(contentInfo.premiumYn);
            builder.setPoint(contentInfo.getPoint());
            builder.setPointYn(contentInfo.isPointYn());

			if (contentInfo.authorList != null) {
				// Passes a clone of the author list, so the built info does not hold the reply's
				// own list object.
				builder.setAuthorList((ArrayList) contentInfo.authorList.clone());
			}

			// A missing volume or preview volume leaves those builder fields at their defaults.
			if (volume != null) {
				builder.setVolume(volume.volumeNo);
				builder.setVolumeName(volume.volumeName);
				builder.setOwnRightEndDate(volume.ownRightEndDate);
				builder.setLendRightEndDate(volume.lendRightEndDate);
				builder.setThumbnailImageURL(volume.thumbnailURL);
				builder.setFreeContentYn(volume.freeContentYn);
			}

			if (previewVolume != null) {
				builder.setPreviewVolume(previewVolume.volumeNo);
				builder.setPreviewVolumeName(previewVolume.volumeName);
				builder.setPreviewYn(previewVolume.previewYn);
			}

			nextContentInfo = builder.build();
		} else {
			// A null result makes onListCompleted skip the download, so the screen stays open with
			// its bar at 0.
			nextContentInfo = null;
		}

		return nextContentInfo;
	}
}
