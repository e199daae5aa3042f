/*
 * Turns an incoming deep-link URI into a launch of the matching app screen, then finishes itself.
 * onCreate reads the URI host as a page name. A few pages are dispatched at once; the rest wait
 * for login, after which parseUri checks the version parameter and runPage picks the screen. Login
 * results come back through loginListener or onActivityResult, which re-read the same intent data
 * and branch on the pageName field. Each launching method validates query parameters, builds an
 * Intent, logs it through startActivityWithLcs and finishes; errors show a toast and finish, and
 * account mismatches show dialogs built in onCreateDialog.
 */
package com.nhn.android.nbooks.activities;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import com.facebook.FacebookSdk;
import com.naver.android.books.v2.dialog.AlertDialogFactory;
import com.naver.android.books.v2.main.MainActionBarActivity;
import com.naver.android.books.v2.urischeme.URISchemePageName;
import com.naver.android.books.v2.urischeme.URISchemeVersionChecker;
import com.naver.android.books.v2.urischeme.URIStringUtil;
import com.naver.android.books.v2.urischeme.exception.NotYetSupportedSchemeException;
import com.naver.android.books.v2.urischeme.exception.SchemeVersionNotFoundException;
import com.naver.android.books.v2.urischeme.market.NaverBooksAppMarketMover;
import com.nhn.android.nbooks.ActivityStack;
import com.nhn.android.nbooks.NaverBooksApplication;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.controller.AceClientHelper;
import com.nhn.android.nbooks.controller.ContentDownloadController;
import old.com.nhn.android.nbooks.controller.DialogHelper;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.controller.MyInfoHelperDelegator;
import old.com.nhn.android.nbooks.controller.PreferenceHelper;
import old.com.nhn.android.nbooks.data.MyLibraryData;
import old.com.nhn.android.nbooks.data.MyLibraryList;
import com.nhn.android.nbooks.deviceid.RegisterDeviceIdBaseHelper;
import com.nhn.android.nbooks.deviceid.RegisterMultiDeviceIdHelper;
import com.nhn.android.nbooks.entry.MyLoginInfoDataAdapter;
import com.nhn.android.nbooks.favorite.activities.FavoriteActivity;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.listener.ILoginListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.LoginInfoWorker;
import com.nhn.android.nbooks.model.MyInfoWorker;
import com.nhn.android.nbooks.model.handler.HandlerLifeCycleManager;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.onlinestore.activities.OnlineStoreWebViewActivity;
import com.nhn.android.nbooks.pushnoti.PushNotificationManager;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.titleend.ContentsTypeCode;
import com.nhn.android.nbooks.titleend.TitleEndActivity;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.OldThumbnailDiskCacheDeleter;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;
import old.com.nhn.android.nbooks.utils.StringUtils;
import old.com.nhn.android.nbooks.utils.ViewerUtil;
import com.nhn.android.nbooks.view.SplashLayout;
import com.nhn.android.nbooks.viewer.activities.ViewerDownloadActivity;

import java.util.List;

/**
 * Its only UI is an optional splash layout shown while a login, dialog or network request is
 * pending.
 */
public class UriSchemeActivity extends Activity {
    private static final String TAG = "UriSchemeActivity";

    /**
     * Values returned by URIStringUtil.getGroupType; in isValidOnlineStoreUri only COLLECTION
     * requires extra query parameters.
     */
    public enum OnlineStoreGroupType {
        RECOM, TOP100, CATEGORY, FREE, COLLECTION, SPECIAL, SERIAL
    }

    /**
     * Values returned by URIStringUtil.getTabType; a COLLECTION link that carries a valid tabType
     * passes validation even without collectionSequence or genreNo.
     */
    public enum OnlineStoreTabType {
        // 성인도서탭
        ADULT("ADULT"),
        // 전체도서탭
        ALL("ALL"),
        // 신작도서탭
        NEW("NEW"),
        // 시리즈탭
        SERIES("SERIES"),
        // 웹툰/잡지탭
        COMIC_MAGAZINE("COMIC_MAGAZINE"),
        // 일본어권탭
        JAPAN("JAPAN"),
        // 웹툰탭
        WEBTOON("WEBTOON"),
        HARLEQUIN("HARLEQUIN"),
        /*
         * 고선명 탭
         */
        HIGH_DEFINITION("HIGH_DEFINITION"),

        /*
         * 무료이용권 탭
         */
        FREETICKET("FREETICKET");

        /**
         * Text returned by toString; for every constant here it equals the constant's own name.
         */
        private final String text;

        private OnlineStoreTabType(String str) {
            text = str;
        }

        /**
         * Overrides the default enum toString so the stored text is returned; since each text
         * matches its name, the result is the same as name() for all ten constants.
         */
        public String toString() {
            return text;
        }
    }

    /**
     * Cached login singleton, read by equalLoginNaverId and by the positive button of dialog 802.
     */
    private LogInHelper loginHelper;
    /**
     * Page being handled; onCreate and runPage overwrite it from the URI host, and
     * onActivityResult branches on it after login, so it must still name the page that was waiting
     * for login.
     */
    private URISchemePageName pageName = URISchemePageName._default;
    /**
     * Created on first use and reused, so repeated splash requests do not build new layouts.
     */
    private SplashLayout splashLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	// Runs before super.onCreate, so the handler lifecycle and thumbnail cache cleanup happen
    	// on every deep-link launch, including ones that end in an error.
    	HandlerLifeCycleManager.appStarted();
    	new OldThumbnailDiskCacheDeleter().deleteOldThumbnailDiskCache();
        // Clears the first-run flag so later launches are no longer treated as the first run.
        if (NaverBooksApplication.isFirstRunning()) {
            PreferenceHelper.getInstance().setFirstRunning(false);
        }

        super.onCreate(savedInstanceState);

        // 초기화 작업
        loginHelper = LogInHelper.getInstance();
        // Refreshes the login state before any dispatch branch below reads isLoggedIn.
        loginHelper.forceLoginStateCheck(this);

        // Created before dispatch so onCreateDialog can hand dialog ids to this helper first.
        deviceIdRegister = new RegisterMultiDeviceIdHelper(this);

        // 실행을 위한 처리
        final String pageNameString = getIntent().getData().getHost();
        if (TextUtils.isEmpty(pageNameString)) {
            showErrorMessage("URL Scheme error. pageName is empty.");
        } else {
            // An unknown host yields null, which shows the splash and dialog 801 instead of an
            // error toast.
            pageName = URISchemePageName.valueOfString(pageNameString);

            if (pageName == null) {
            	displaySplashImage();
            	new AlertDialogFactory(this).getDialog(801).show();
            } else if (pageName == URISchemePageName._default) {
                runDefault();
            } else if (pageName == URISchemePageName.onlineStore) {
            	runOnlineStore(getIntent().getData());
            } else if (pageName == URISchemePageName.myLibrary) {
            	runMyLibrary(getIntent().getData(), URIStringUtil.getQueryParameterInt(getIntent().getData(), "version"));
            } else if (pageName == URISchemePageName.webview) {
                runInappWebView(getIntent().getData());
            } else if (!requestLogin(loginListener)) {
                parseUri();
            } else {
                displaySplashImage();
            }

            FacebookSdk.sdkInitialize(getApplicationContext());

            // Passes the resolved page name, which is null for an unknown host, so the widget
            // click code is logged only for recognized pages.
            requestNClick(getIntent(), pageName);
        }
    }

    @Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Only logs clicks: setIntent is not called, so getIntent() elsewhere still returns the
		// first launch intent, and the null page name means only the push marker can be logged.
		requestNClick(intent, null);
	}

    /**
     * A pushMessage extra takes precedence; the appWidgetNClicks code is logged only when there is
     * no push marker, a page name is given and the code is non-empty.
     */
    private void requestNClick(Intent intent, URISchemePageName pageName) {

        final Bundle bundle = intent.getExtras();
        if (bundle != null) {
            if (bundle.containsKey("pushMessage")) {
                NClicks.getInstance().enqueue("eno.ok", 0, 0);
            } else if (pageName != null
                    && !TextUtils.isEmpty(bundle.getString("appWidgetNClicks", ""))) {
                final String nClicksCode = bundle.getString("appWidgetNClicks", "");
                NClicks.getInstance().enqueue(nClicksCode, 0, 0);
            }
        }
    }

    private void displaySplashImage() {
    	if (splashLayout == null) {
    		splashLayout = new SplashLayout(getApplicationContext());
    	}
    	setContentView(splashLayout);
    }

    @Override
    protected void onResume() {
    	super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Logs, shows a long toast and finishes; callers put it in an else branch so nothing else runs
     * afterwards.
     */
    private void showErrorMessage(String errorMessage) {
        DebugLogger.e(TAG, errorMessage);
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * Second dispatch stage, reached after the login gate in onCreate or from
     * loginListener.onLoginSuccess; it always reads the current intent's URI.
     */
    public void parseUri() {
    	final Uri uri = getIntent().getData();

    	URISchemeVersionChecker schemeVersionChecker = new URISchemeVersionChecker(uri);
    	try {
            // When check() returns false, no branch runs and the activity stays open.
            if (schemeVersionChecker.check()) {
                runPage(uri, schemeVersionChecker.getVersion());
            }
        } catch (SchemeVersionNotFoundException e) {
            // A missing or unparsable version parameter ends with an error toast.
            showErrorMessage("URL Scheme error. version query parameter error.");
        } catch (NotYetSupportedSchemeException e) {
        	// A scheme too new for this build gets the same splash and dialog 801 as an unknown
        	// page name.
        	displaySplashImage();
        	new AlertDialogFactory(this).getDialog(801).show();
        }

    }

    /**
     * False when no user is logged in, because the user id is then empty; true when the URI has no
     * naverId; otherwise true only on an exact match, e.g. naverId=abc against user abc.
     */
    private boolean equalLoginNaverId() {
    	final String currentLoginNaverId = loginHelper.getUserId();
    	boolean result = false;

    	if (!TextUtils.isEmpty(currentLoginNaverId)) {
    		final String queryNaverId = getIntent().getData().getQueryParameter("naverId");
    		if (TextUtils.isEmpty(queryNaverId)) {
    			result = true;
    		} else {
    			result = queryNaverId.equals(currentLoginNaverId);
    		}
    	}

    	return result;
    }

    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only results for request codes 1021 and 1022 re-dispatch; every other result goes
		// straight to the superclass.
		if (requestCode == 1021 || requestCode == 1022) {
			// If the user is still logged out after returning, the deep link is abandoned.
			if (LogInHelper.getInstance().isLoggedIn()) {
				LogInHelper.getInstance().updateNavigation();

				// The viewer page skips the version check that favorite, myLibrary and coupon
				// perform below.
				if (pageName == URISchemePageName.viewer) {
					if (equalLoginNaverId() == true) {
						runViewerActivity(getIntent().getData());
					} else {
						displaySplashImage();
						showAlertDialog(802);
					}
				}

				else if (pageName == URISchemePageName.titleEnd || pageName == URISchemePageName.kakaolink) {
					runTitleEnd(getIntent().getData());
				}

                else if (pageName == URISchemePageName.onlineStore) {
                    runOnlineStore(getIntent().getData());
                }

				else if (pageName == URISchemePageName.favorite) {
					if (equalLoginNaverId() == true) {
						final Uri uri = getIntent().getData();

						// -1 is the value this class treats as a missing or invalid version, as in
						// the other version checks.
						int version = URIStringUtil.getQueryParameterInt(uri, "version");
						if (version == -1) {
							showErrorMessage("URL Scheme error. version query parameter error.");
							return;
						} else {
							runFavorite(uri, version);
						}
					} else {
						displaySplashImage();
						showAlertDialog(802);
					}
				}
				else if (pageName == URISchemePageName.myLibrary) {
                    if (equalLoginNaverId() == true) {
                        final Uri uri = getIntent().getData();
                        int version = URIStringUtil.getQueryParameterInt(uri, "version");

                        if (version == -1) {
                            showErrorMessage("URL Scheme error. version query parameter error.");
                            return;
                        } else {
                            runMyLibrary(uri, version);
                        }
                    } else {
                        displaySplashImage();
                        showAlertDialog(802);
                    }
				}
				else if (pageName == URISchemePageName.coupon) {
					if (equalLoginNaverId() == true) {
						final Uri uri = getIntent().getData();
						int version = URIStringUtil.getQueryParameterInt(uri, "version");

						if (version == -1) {
							showErrorMessage("URL Scheme error. version query parameter error.");
							return;
						} else {
							runInappCouponWebView(uri);
						}
					} else {
						displaySplashImage();
						showAlertDialog(802);
					}
				}
			} else {
				finish();
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Used when dialog 802 logs out a mismatched account: it stops downloads and push
	 * registration, then opens the login screen again for the same URI.
	 */
	private ILoginListener runLoginActivityLogoutListener = new ILoginListener() {
		@Override
		public void onLoginSuccess() {
		}

		@Override
		public void onLoginFailed() {
		}

		@Override
		public void onLogout() {
			ProgressDialogHelper.dismiss();
			PushNotificationManager.unregisterPushNotification(UriSchemeActivity.this);
			doCancelAllDownload();
			runLoginActivity();
		}
	};

	/**
	 * Set in onCreate and consulted first by onCreateDialog.
	 */
	private RegisterDeviceIdBaseHelper deviceIdRegister;

	/**
	 * If the device-id helper returns a dialog for an id, that dialog wins, even for 801, 802 and
	 * 103; only a null return falls through to the switch.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;

		if (deviceIdRegister != null) {
			dialog = deviceIdRegister.onCreateDialog(id);
			if (dialog != null) {
				return dialog;
			}
		}

		switch (id) {
		// Positive button: a logged-in user is logged out first, and the logout listener then
		// opens login; a logged-out user goes straight to login. Negative button and cancel
		// finish.
		case 802:
			dialog = DialogHelper.createDialogByCodeWithCancel(id,
					UriSchemeActivity.this,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
					        if (loginHelper.isLoggedIn()) {
			                    ProgressDialogHelper.show(UriSchemeActivity.this);
			                    loginHelper.logout(UriSchemeActivity.this, runLoginActivityLogoutListener);
                            } else {
                                runLoginActivity(getIntent().getData());
                            }
						}
					},
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					},
					null,
					new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							finish();
						}
					});
			break;
		// Positive button opens the app market through NaverBooksAppMarketMover, then finishes;
		// negative button and cancel just finish.
		case 801:
			dialog = DialogHelper.createDialogByCodeWithCancel(id,
					UriSchemeActivity.this,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							final NaverBooksAppMarketMover naverBooksMarketMover = new NaverBooksAppMarketMover(UriSchemeActivity.this);
							naverBooksMarketMover.move();
							finish();
						}
					},
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					},
					null,
					new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							finish();
						}
					});
			break;
		// The single button and cancel both finish, so a user who fails the age check in
		// runTitleEnd leaves without reaching the title page.
		case 103:
			dialog = DialogHelper.createDialogByCodeWithCancel(id,
					this,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					},
					null,
					null,
					new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							finish();
						}
					});
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}

		return dialog;
	}

    /**
     * A BadTokenException from showDialog is logged and swallowed, so the activity stays on the
     * splash with no dialog.
     */
    private void showAlertDialog(final int dialogId) {
        try {
            showDialog(dialogId);
        } catch (WindowManager.BadTokenException e) {
            DebugLogger.e(getClass().getName(), "showAlertDialog(" + dialogId + ")" + e.getMessage());
        }
    }

	/**
	 * Returns silently for a null URI or a version of 0 or below; the checked version is passed on
	 * only to runFavorite and runMyLibrary.
	 */
	private void runPage(Uri uri, int version) {
		if (uri == null) {
			return;
		}

		if (version <= 0) {
			return;
		}

		String pageNameString = uri.getHost();

		if (TextUtils.isEmpty(pageNameString)) {
			DebugLogger.e(TAG, "pageNameString is empty.");
		} else {
			pageName = URISchemePageName.valueOfString(pageNameString);

			if (pageName == null) {
				DebugLogger.e(TAG, "pageName is empty.");
			} else {
				// titleEnd and kakaolink share runTitleEnd; any page without its own case, such as
				// webview here, falls to runDefault.
				switch (pageName) {
				case _default: // scheme://_default/
					runDefault();
					break;
				case titleEnd: // scheme://titleEnd/
				case kakaolink:
					runTitleEnd(uri);
					break;
				case viewer: // scheme://viewer/
					runViewer(uri);
					break;
                case onlineStore: // scheme://onlineStore/
                    runOnlineStore(uri);
                    break;
				case favorite: // scheme://favorite/
					runFavorite(uri, version);
					break;
				case myLibrary: // scheme://myLibrary/
					runMyLibrary(uri, version);
					break;
				case coupon: // scheme://coupon/
					runInappCouponWebView(uri);
					break;
                default:
                    runDefault();
                    break;
				}
			}
		}
	}

    /**
     * Starts as valid: a URI whose serviceType is missing skips every check and passes. With a
     * serviceType, groupType is required, and COLLECTION also needs collectionSequence ≥ 0,
     * genreNo ≥ 0 or a tabType, e.g. groupType=COLLECTION&genreNo=36 passes.
     */
    private boolean isValidOnlineStoreUri(Uri uri) {
        boolean retValue = true;

        NaverBooksServiceType serviceType = URIStringUtil.getServiceType(uri);
        // serviceType query parameter check
        if (serviceType != null) {
            // groupType query parameter check
            OnlineStoreGroupType groupType = URIStringUtil.getGroupType(uri);
            if (groupType == null) {
                retValue = false;
            } else {
                // groupType에 따른 추가 parameter check
                switch (groupType) {
                    case COLLECTION:
                        int collectionSequence = URIStringUtil.getQueryParameterInt(uri, "collectionSequence");
                        int genereNo = URIStringUtil.getQueryParameterInt(uri, "genreNo");
                        OnlineStoreTabType tabType = URIStringUtil.getTabType(uri);
                        if (collectionSequence < 0 && genereNo < 0 && tabType == null) {
                            retValue = false;
                        }
                        break;
                    case CATEGORY:
                    case RECOM:
                    case TOP100:
                    case FREE:
                    case SPECIAL:
                    case SERIAL:
                    default:
                        break;
                }
            }
        }

        return retValue;
    }


    /**
     * 온라인 스토어 페이지로 접속
     * scheme://[onlineStore]/?serviceType=ebook&groupType=[COLLECTION]&[collectionSequence=36], [genreNo=36], [tabType=ADULT]
     */
    private void runOnlineStore(Uri uri) {
        if (isValidOnlineStoreUri(uri) == false) {
            showErrorMessage("URL Scheme error. viewer query parameter error.");
        } else {
            // Closes the activities in ActivityStack before the main screen is brought up with
            // CLEAR_TOP and SINGLE_TOP.
            finishRunningViewer();

            final Intent intent = new Intent(UriSchemeActivity.this, MainActionBarActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("needSsoLogin", true);
            intent.putExtra("tabName", 0);
            // The whole URI is handed to MainActionBarActivity as data, so it can read the group
            // and tab parameters itself; tabName 0 is used here and 1 for the library.
            intent.setData(uri);
            startActivityWithLcs(intent);
            finish();
        }
    }

    private void runInappWebView(Uri uri) {
        // Only a missing url parameter is rejected; an empty value is passed on as is.
        String linkUrl = uri.getQueryParameter("url");

        if (linkUrl == null) {
            showErrorMessage("URL Scheme error. viewer query parameter error.");
        } else {
            final Intent intent = new Intent(this, OnlineStoreWebViewActivity.class);
            intent.putExtra("url", linkUrl);

            startActivityWithLcs(intent);
            finish();
        }
    }

    /**
     * Logged-in users trigger a my-info request and the coupon page opens from its callback;
     * logged-out users are sent to login, and onActivityResult re-runs the coupon branch.
     */
    private void runInappCouponWebView(final Uri uri) {
        if(LogInHelper.getInstance().isLoggedIn()) {
            MyInfoHelperDelegator.getInstance().requestMyInfoData(new IContentListListener() {

                @Override
                public void onListFailed(AbstractContentListWorker abstractContentListWorker) {
                    finish();
                }

                @Override
                public void onListCompleted(AbstractContentListWorker abstractContentListWorker, ContentListRequest contentListRequest) {
                    // Only results from MyInfoWorker or LoginInfoWorker open the coupon page;
                    // other workers' completions are ignored.
                    if (abstractContentListWorker instanceof MyInfoWorker
                            || abstractContentListWorker instanceof LoginInfoWorker) {
                        // A null result only logs and returns, so this activity is not finished on
                        // that path.
                        if(contentListRequest.getResult() == null) {
                            DebugLogger.e(TAG, "MyLoginInfoData is null");
                            return;
                        }

                        MyLoginInfoDataAdapter myLoginInfoDataAdapter = new MyLoginInfoDataAdapter(contentListRequest.getResult());

                        Intent intent = new Intent(UriSchemeActivity.this, CouponWebView.class);
                        // NEW_TASK is set because this launch happens in an asynchronous callback,
                        // after the request started.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("title", getResources().getString(R.string.coupon_box));
                        intent.putExtra("url", myLoginInfoDataAdapter.getCouponUrl());
                        intent.putExtra("run_by", RunBy.COUPON_WEBVIEW_ACTIVITY.toString());
                        startActivityWithLcs(intent);

                        finish();
                    }
                }
            });
        } else {
            // 로그인
            runLoginActivity(uri);
        }
    }

    /**
     * 내 서재 상세 탭으로
     * scheme://myLibrary/?serviceType=magazine&contentId=4127&volumeNo=44
     */
    private void runMyLibrary(Uri uri) {
        // contentId and volumeNo are forwarded as raw strings under content_Id and volume, while
        // runMyLibraryWithVolumePage sends content_Id as an int.
        final Intent intent = new Intent(this, MainActionBarActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("needSsoLogin", true);
        intent.putExtra("tabName", 1);

        String contentIds = uri.getQueryParameter("contentId");
        if (TextUtils.isEmpty(contentIds)) {
            DebugLogger.w(TAG, "runMyLibrary() contentId is null");
        } else {
            intent.putExtra("content_Id", contentIds);
        }
        String volumeNos = uri.getQueryParameter("volumeNo");
        if (TextUtils.isEmpty(volumeNos)) {
            DebugLogger.w(TAG, "runMyLibrary() volumeNo is null");
        } else {
            intent.putExtra("volume", volumeNos);
        }

        startActivityWithLcs(intent);
        finish();
    }




    /**
     * Opens the favorites screen, marked with the URI_SCHEME_ACTIVITY run_by value.
     */
    private void runFavorite(Uri uri, int version) {
        final Intent intent = new Intent(this, FavoriteActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("run_by", RunBy.URI_SCHEME_ACTIVITY.toString());
        startActivityWithLcs(intent);
        finish();
    }

    private void runMyLibrary(Uri uri, int version) {
    	System.out.println("myLib check: " + uri + " version: " + version);

    	// Version 4 and above adds the allVolumeYn choice and the account check; e.g.
    	// version=4&allVolumeYn=1 with a matching or absent naverId opens the volume page, while
    	// version=3 goes straight to runMyLibrary(uri).
    	if (version >= 4) {
            boolean isAllVolumeYn = URIStringUtil.getQueryParameterIntBoolean(uri, "allVolumeYn");

            if (LogInHelper.getInstance().isLoggedIn()) {
            	String mobileWebNaverId = uri.getQueryParameter("naverId");

            	if (!TextUtils.isEmpty(mobileWebNaverId)) {
            		final String currentLoginNaverId = LogInHelper.getInstance().getUserId();
            		if (currentLoginNaverId.equals(mobileWebNaverId)) {
            			runMyLibrary(uri, isAllVolumeYn);
            		} else {
            			displaySplashImage();
                		showAlertDialog(802);
            		}
            	} else {
            		runMyLibrary(uri, isAllVolumeYn);
            	}
            } else {
            	// Not logged in: after login, onActivityResult calls this method again with the
            	// freshly parsed version.
            	runLoginActivity(uri);
            }
    	} else {
    		runMyLibrary(uri);
    	}
    }

    /**
     * Routes to the volume page when allVolumeYn is true, otherwise to the plain library tab.
     */
    private void runMyLibrary(Uri uri, boolean isAllVolumeYn) {
        if (isAllVolumeYn) {
            runMyLibraryWithVolumePage(uri);
        } else {
            runMyLibrary(uri);
        }
    }

    /**
     * 단권 페이지로 접속
     * scheme://myLibrary/?version=4&contentId=1347&allVolumeYn=1 ,[&naverId=...]
     */
    private void runMyLibraryWithVolumePage(Uri uri) {
        // -1 from getQueryParameterInt marks a missing or invalid contentId, and the link then
        // ends without launching anything.
        final int contentId = URIStringUtil.getQueryParameterInt(uri, "contentId");
        if (contentId == -1) {
            DebugLogger.e(TAG, "runMyLibraryWithVolumePage(). contentId is -1.");
            finish();
        } else {
            final Intent intent = new Intent(this, MainActionBarActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("tabName", 1);
            intent.putExtra("content_Id", contentId);
            intent.putExtra("allVolumeYn", true);
            intent.putExtra("run_by", RunBy.URI_SCHEME_ACTIVITY.toString());
            startActivityWithLcs(intent);
            finish();
        }
    }

    /**
	 * 작품 상세(타이틀앤드) 페이지로이동. 
	 * scheme://titleEnd/?serviceType=magazine&contentId=4777&volumeNo=123 , [&adultContentYn=1], [&naverId=...]
     * adultContentYn=1 로그인 안된 상태일 경우 로그인 창 띄우고 로그인 창 닫으면 작품 상세로 넘어감.
	 */
	private void runTitleEnd(Uri uri) {
		// For adult content, a logged-out user is sent to login and onActivityResult re-runs this
		// method; a logged-in user aged 19 or more sees the title page, and a younger one gets
		// dialog 103.
		if (isValidTitleEndUri(uri) == false) {
			showErrorMessage("URL Scheme error. titleEnd query parameter error.");
		} else {
			boolean adultContentYn = URIStringUtil.getQueryParameterIntBoolean(uri, "adultContentYn");
			
			if (adultContentYn) {
                if (LogInHelper.getInstance().isLoggedIn()) {
                    if (MyInfoHelperDelegator.getInstance().getUserAge() >= 19) {
                        runTitleEndActivity(uri);
                    } else {
                        displaySplashImage();
                        showDialog(103);
                    }
                } else {
                    displaySplashImage();
                    runLoginActivity(uri);
                }
			} else {
				runTitleEndActivity(uri);
			}
		}
	}

	/**
	 * Requires a serviceType and a contentId of 0 or more; volumeNo is optional here.
	 */
	private boolean isValidTitleEndUri(Uri uri) {
		boolean retValue = false;
		
		NaverBooksServiceType serviceType = URIStringUtil.getServiceType(uri);
		// serviceType query parameter check
		if (serviceType != null) {
			// contentId query parameter check
			int contentId = URIStringUtil.getQueryParameterInt(uri, "contentId");
			if (contentId >= 0) {
				retValue = true;
			}
		}
		
		return retValue;
	}

	private void runTitleEndActivity(Uri uri) {
		final int contentId = URIStringUtil.getQueryParameterInt(uri, "contentId");
		if (contentId == -1) {
			DebugLogger.e(TAG, "runTitleEndActivity(). contentId is -1.");
			finish();
		} else {
			// volumeNo is optional, so -1 is passed on when it is absent; serviceType cannot be
			// null here because isValidTitleEndUri has already required it.
			final int selectedVolume = URIStringUtil.getQueryParameterInt(uri, "volumeNo");
			TitleEndActivity.runTitleEndActivity(this, contentId, URIStringUtil.getServiceType(uri).toString(), selectedVolume, false, false, RunBy.URI_SCHEME_ACTIVITY, ContentsTypeCode.CONTENTS);
			finish();
		}
	}

	/**
	 * All four must hold: serviceType present, contentId ≥ 0, volumeNo ≥ 0 and a non-empty decoded
	 * title, e.g. a URI without a title fails even with valid ids.
	 */
	private boolean isValidViewerUri(Uri uri) {
		boolean retValue = false;

		NaverBooksServiceType serviceType = URIStringUtil.getServiceType(uri);
		// serviceType query parameter check
		if (serviceType != null) {
			// contentId query parameter check
			int contentId = URIStringUtil.getQueryParameterInt(uri, "contentId");
			if (contentId >= 0) {
				// volumeNo query parameter check
				int volumeNo = URIStringUtil.getQueryParameterInt(uri, "volumeNo");
				if (volumeNo >= 0) {
					// title query parameter check
					String title = getQueryTitleParameter(uri);
					if (!TextUtils.isEmpty(title)) {
						retValue = true;
					}
				}
			}
		}

		return retValue;
	}

    private void runViewer(Uri uri) {
    	if (isValidViewerUri(uri) == false) {
			showErrorMessage("URL Scheme error. viewer query parameter error.");
		} else {
            // Closes the activities in ActivityStack before any login or network step, so this
            // happens even when the user then has to log in.
            finishRunningViewer();

            if (LogInHelper.getInstance().isLoggedIn()) {
            	// User info is fetched before the naverId comparison; a failed request just
            	// finishes the activity.
            	MyInfoHelperDelegator.getInstance().requestMyInfoData(new IContentListListener() {
					@Override
					public void onListFailed(AbstractContentListWorker	abstractContentListWorker) {
						finish();
					}

					@Override
					public void onListCompleted(AbstractContentListWorker abstractContentListWorker, ContentListRequest contentListRequest) {
			            if (abstractContentListWorker instanceof MyInfoWorker
			            		|| abstractContentListWorker instanceof LoginInfoWorker) {

			            	// 받고자 하는 아이디가 있으면 확인
			            	String mobileWebNaverId = uri.getQueryParameter("naverId");

			            	if (!TextUtils.isEmpty(mobileWebNaverId)){
			            		// 현재 로그인된 아이디 정보 가져오기
			            		final String currentLoginNaverId = LogInHelper.getInstance().getUserId();

			            		// 가져온 아이디와 로그인된 아이디를 비교
			            		if (currentLoginNaverId.equals(mobileWebNaverId)){
                                    runViewerActivity(uri);
			            		} else {
			            			displaySplashImage();
                					showAlertDialog(802);
			            		}
			            	} else {
			            		// 받고자 하는 아이디 정보가 없으면 그대로 동작 진행
                                runViewerActivity(uri);
			            	}
		            	}
					}
				});
            } else {
    			// 로그인
            	runLoginActivity(uri);
            }
    	}
    }

	/**
	 * Login outcome for pages gated in onCreate: success re-runs parseUri on the same intent,
	 * failure opens the login screen, and logout finishes.
	 */
	private ILoginListener loginListener = new ILoginListener() {
		@Override
		public void onLoginSuccess() {
				parseUri();
		}

		@Override
		public void onLoginFailed() {
			runLoginActivity();
		}

		@Override
		public void onLogout() {
			UriSchemeActivity.this.finish();
		}
	};

	private void runLoginActivity() {
		runLoginActivity(getIntent().getData());
	}

    /**
     * Starts login for a result; the outcome comes back through onActivityResult, which
     * re-dispatches using pageName.
     */
    private void runLoginActivity(Uri uri) {
        String mobileWebNaverId = uri.getQueryParameter("naverId");
        if (!TextUtils.isEmpty(mobileWebNaverId)) {
        }
        LogInHelper.getInstance().startLoginActivityForResult(this);
    }

	/**
	 * Short-circuits when already logged in; otherwise the return value from
	 * LogInHelper.requestLogin decides whether onCreate waits or calls parseUri at once.
	 */
	private boolean requestLogin(ILoginListener l) {
		return LogInHelper.getInstance().isLoggedIn() ? false : LogInHelper.getInstance().requestLogin(this, l);
	}

    /**
     * Every launch from this class goes through here so the exe.uri click and the EXE site log are
     * recorded once per launch.
     */
    private void startActivityWithLcs(Intent intent) {
        DebugLogger.i(TAG, ">> startActivityWithLcs()");

        NClicks.getInstance().enqueue("exe.uri", 0, 0);
        AceClientHelper.getInstance().getAceClient().logSite("EXE");

        startActivity(intent);
    }

	/**
	 * Opens a local copy directly when one is found for contentId, volumeNo and naverId with a
	 * file path, not expired, and previewYn not set; otherwise it starts ViewerDownloadActivity.
	 */
	private void runViewerActivity(Uri uri) {
		// Clears the stored viewer page number before either launch path runs.
		PreferenceHelper.getInstance().setViewerPageNumber("");
		final NaverBooksServiceType serviceType = URIStringUtil.getServiceType(uri);
		final int contentId = URIStringUtil.getQueryParameterInt(uri, "contentId");
		if (contentId == -1) {
			DebugLogger.e(TAG, "runViewerActivity() contentId is -1");
			finish();
		} else {
			final int volumeNo = URIStringUtil.getQueryParameterInt(uri, "volumeNo");
			if (volumeNo == -1) {
				DebugLogger.e(TAG, "runViewerActivity() volumeNo is -1");
				finish();
			} else {
				String naverId = uri.getQueryParameter("naverId");
				if (TextUtils.isEmpty(naverId)) {
					// An absent naverId becomes an empty string before the MyLibraryList lookup.
					naverId = "";
				}
				final boolean downloadAllYn = URIStringUtil.getQueryParameterIntBoolean(uri, "downloadAllYn");
				final boolean previewYn = URIStringUtil.getQueryParameterIntBoolean(uri, "previewYn");

				MyLibraryData myLibraryData = MyLibraryList.getInstance().findItem(contentId, volumeNo, naverId);
				if (!previewYn && myLibraryData != null && !TextUtils.isEmpty(myLibraryData.getContentFilePath()) && !myLibraryData.isExpired()) {
					Intent intent = new Intent(this, ViewerUtil.getViewerActivityClass(myLibraryData.getServiceContentsFileType()));
					intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					myLibraryData.fillIntentData(intent, 1, RunBy.URI_SCHEME_ACTIVITY);
					startActivityWithLcs(intent);
					finish();
				} else {
					final String serviceTypeStr = serviceType.toString();
					final Intent intent = new Intent(this, ViewerDownloadActivity.class);
					intent.putExtra("content_Id", contentId);
					intent.putExtra("volume", volumeNo);
					intent.putExtra("service_type", serviceType.toString());

					// Preview links set is_preview true with open_mode 5; other links set false
					// with 4, e.g. previewYn=1 gives true and 5.
					if (previewYn) {
						intent.putExtra("is_preview", true);
						intent.putExtra("open_mode", 5);
					} else {
						intent.putExtra("is_preview", false);
						intent.putExtra("open_mode", 4);
					}

					intent.putExtra("downloadAllYn", downloadAllYn);
					intent.putExtra("run_by", RunBy.URI_SCHEME_ACTIVITY.toString());
                    intent.putExtra("gotoPrevious", 1);

					// The first service-type test that matches picks the view_type: ebook 5, comic
					// 0, magazine 1, catalog 2, otherwise 3.
					int viewType = 0;

					if (StringUtils.isEbookServiceType(serviceTypeStr)) {
						viewType = 5;
					} else if (StringUtils.isComicServiceType(serviceTypeStr)) {
						viewType = 0;
					} else if (StringUtils.isMagazineServiceType(serviceTypeStr)) {
						viewType = 1;
					} else if (StringUtils.isCatalogServiceType(serviceTypeStr)) {
						viewType = 2;
					} else {
						viewType = 3;
					}
					intent.putExtra("view_type", viewType);

					startActivityWithLcs(intent);
					finish();
				}
			}
		}
	}

    /**
     * Finishes every activity in ActivityStack, then blocks the calling thread, here the UI
     * thread, for 200 ms; an interrupt is only printed.
     */
    private void finishRunningViewer() {
        ActivityStack.finishAllActivities();
        try {
			Thread.sleep(200);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

	/**
	 * Returns an empty string for a missing or empty title; e.g. title=hello+world gives "hello
	 * world".
	 */
	public String getQueryTitleParameter(Uri uri) {
		String title = uri.getQueryParameter("title");
		if (TextUtils.isEmpty(title)) {
			return "";
		} else {
			// 플러스(+) 문자 디코딩이 안됨. 따라서 플러스(+) 문자를 스페이스로 변경한 후 디코딩해야 함.
			return Uri.decode(title.replace('+', ' '));
		}
	}

	/**
	 * 기본 페이지로 접속
	 * scheme://_default/
	 */
    private void runDefault() {
        // Scans running tasks for the first whose top activity belongs to this package; if none is
        // found, mainActivityNew stays false.
        final ActivityManager activityManager = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
        final List<ActivityManager.RunningTaskInfo> taskInfos = activityManager.getRunningTasks(Integer.MAX_VALUE);

        boolean mainActivityNew = false;

        for (final ActivityManager.RunningTaskInfo task : taskInfos) {

        	final String packageName = task.topActivity.getPackageName();

        	if (!packageName.equals(getPackageName()))
        		continue;

        	// 이 앱의 태스크에 실행 중인 액티비티가 1개 이하이면 새 태스크로 IntroActivity 실행
        	if (task.numRunning <= 1) {
        		mainActivityNew = true;
        	} else {
        		mainActivityNew = false;
        	}

        	break;
        }

        final Intent intent = new Intent(this, IntroActivity.class);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        // NEW_TASK and LAUNCHED_FROM_HISTORY are set on both paths; only MULTIPLE_TASK depends on
        // the scan above.
        final int launchFlags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY;

        if (mainActivityNew) {
        	intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | launchFlags);
        } else {
        	intent.setFlags(launchFlags);
        }

        startActivityWithLcs(intent);
        finish();
    }

    /**
     * Cancels downloads only when one is in progress, and shows the cancel toast only in that
     * case.
     */
    private void doCancelAllDownload() {
        ContentDownloadController downloader = ContentDownloadController.getInstance();
        if (downloader.isInProcessGoingOn()) {
            downloader.cancelAllDownload();
            Toast.makeText(this, R.string.toast_message_download_cancel, Toast.LENGTH_SHORT).show();
        }
    }
}
