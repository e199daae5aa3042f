/*
 * Fetches a remote list of in-app notices, filters it by stored confirmations, installed app
 * version and OS release, and shows the remaining notices one at a time. requestNaverNotice builds
 * the list URL from static settings written by init and passes it to NaverNoticeRequestHandler.
 * The parsed list arrives through noticeAction, which stores and filters it. onRequestCompleted
 * then either starts the display or, in just-check mode, reports completion and drops the list.
 * Display is a chain: showNextNotice tries types 2, 1, 3 and 4 in that order, and each dialog
 * button confirms its notice and calls showNextNotice again until nothing valid remains.
 * Configuration is static and shared by every instance, while the list, Context and request flag
 * belong to the instance.
 */
package com.nhn.android.navernotice;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.nhn.android.inappwebview.fragment.InAppWebViewFragment;
import com.nhn.android.serviceapi.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.StringTokenizer;

import java.util.Objects;

public class NaverNoticeManager {

	/**
	 * Selects the host in buildNoticeListUrl only while serverBaseUrl is null; any value other
	 * than the alpha and real-test constants gets the same URL as SERVER_TYPE_REAL.
	 */
	static int serverType;

	public static final int SERVER_TYPE_REAL = 0;

	public static final int SERVER_TYPE_REAL_TEST = 1;

	public static final int SERVER_TYPE_ALPHA = 2;

	/**
	 * Written by the five-argument init and reset to null by the four-argument init; when non-null
	 * it replaces the serverType choice, and testMode then adds br=test.
	 */
	static String serverBaseUrl;

	static boolean testMode;

	static String appId;

	static String clientKey;

	static String webViewUserAgentTag;

	static String serviceKey;

	static String language;

	/**
	 * Time of the last new-notice-count request, shared by all instances; 0 means the next
	 * checkNewNoticeCount call is not throttled, which init and setLanguage use to force a fresh
	 * request.
	 */
	private static long lastNoticeCheckTime;

	private static NaverNoticeManager instance = null;

	/**
	 * Set by the update-now button when the notice's required flag is Y, and consumed once by
	 * showUpdateNoticePopup.
	 */
	private static boolean updateRequired = false;

	public static boolean sNeedUpdateBtnHidden;

	static boolean isUpdateRequired() {
		return updateRequired;
	}

	public void setLoginRequestHandler(LoginRequestHandler handler) {
		mLoginRequestHandler = handler;
	}

	public LoginRequestHandler mLoginRequestHandler = null;

	public OnShowNoticeListener mOnShowNoticeListener = null;
	public OnUriLinkListener mOnCustomSchemeListener = null;

	protected Context context;

	protected List<NaverNoticeData> noticeList;

	public interface CompletedNaverNotice {
		public void onCompletedNaverNotice();
	}

	/**
	 * 공지의 URI 링크 요청을 앱에서 처리하기 위한 리스너.
	 */
	public interface OnUriLinkListener {
		public abstract boolean onRequest(String uri, Activity mainActivity);
	}

	/**
	 * 공지를 보여줄 때 앱에서 직접 처리할 수 있도록 하는 리스너.
	 */
	public interface OnShowNoticeListener {
		/**
		 * true를 반환하면 onShowNotice가 호출되고, 해당 종류의 공지는 표시하지 않는다.
		 * 
		 * @param serviceType
		 *            공지 종류
		 */
		public abstract boolean check(int serviceType);

		public abstract void onShowNotice(List<NaverNoticeData> noticeList);
	}

	public interface LoginRequestHandler {
		/**
		 * 로그아웃을 시도할 경우,
		 */
		public abstract void onRequestLogout();

		/**
		 * 로그인을 시도할 경우,
		 */
		public abstract void onRequestLogin();

		public abstract int getSharedAccountCount();
	}

	private CompletedNaverNotice completedNoticeHandler;

	private NewNoticeCountRequestHandler newNoticeCountHandler = null;

	public interface NewNoticeCountRequestHandler {

		public void onNewNoticeCount(int count);

	}

	/**
	 * When true, onRequestCompleted only reports completion and discards the list instead of
	 * showing dialogs; createInstance starts it at false.
	 */
	protected boolean justCheckBrandNewNotice = false;

	/**
	 * Once forceShowNotices sets this, hasBrandNewNotices reports false; nothing in this class
	 * clears it again.
	 */
	private boolean forceShow = false;

	/**
	 * Stops requestNaverNotice from starting overlapping fetches; it is released when the display
	 * chain runs out, when a just-check request completes, or in finish.
	 */
	private boolean requesting = false;

	/**
	 * Built without a Looper argument, so it runs on the looper of the thread that created the
	 * instance; a message with what 0 advances the display chain, and any other value is ignored.
	 */
	private final Handler confirmHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				showNextNotice();
				break;
			default:
				break;
			}
		}
	};

	public void forceShowNotices() {
		forceShow = true;
		showNextNotice();
	}

	/**
	 * Marking the notice invalid makes the running chain skip it, and persisting its seq makes
	 * filterValidNotices skip it on later fetches (due update notices excepted).
	 */
	private void confirmNotice(NaverNoticeData data) {
		data.setValidNotice(false);
		NaverNoticeUtil.addConfirmedNotice(context, data.getSeq(), true);
	}

	/**
	 * Recomputes the valid flag of every notice: each starts invalid and becomes valid only after
	 * it passes the confirmation, close-option, OS and version checks, so a notice that fails any
	 * check stays out of the chain. Duplicate update notices are removed first, so at most one
	 * type 2 notice takes part.
	 */
	private void filterValidNotices() {
		removeDuplicateUpdateNotices();

		if (noticeList == null || noticeList.size() <= 0)
			return;

		if (context == null)
			return;

		for (int i = 0; i < noticeList.size(); i++) {
			NaverNoticeData notice = noticeList.get(i);
			notice.setValidNotice(false);

			int noticeType = notice.getType();
			// Confirmed notices are skipped, except a type 2 notice whose 24-hour postponement
			// from the later button has run out.
			if (noticeType != 4) {
				// 이미 확인한 공지 체크
				if (context == null) {
					return;
				}

				if (NaverNoticeUtil.isConfirmedNotice(context, notice.getSeq())) {
					if (notice.getType() != 2
							|| isUpdateCheckDue() == false) {
						continue;
					}
				}
			} else if (notice.getType() == 4) {
				// 웹 이벤트의 닫기 옵션 체크

				try {
					NaverNoticeUtil.removeEventSaveData(context,
							notice.getSeq());
					long eventOption = NaverNoticeUtil.getSaveCloseOption(
							context, String.valueOf(notice.getSeq()));
					// A stored option above zero is compared with the clock; while it is still
					// ahead of now the web event is skipped. Example: an option 5000 ms in the
					// future gives checkResult -5000, so the notice stays invalid.
					if (eventOption != -1 && eventOption > 0) {
						long checkResult = System.currentTimeMillis()
								- eventOption;
						if (checkResult < 0) {
							continue;
						}
					}
				} catch (Exception e) {
					// If reading the stored event data throws, validity falls back to whether the
					// seq was confirmed.
					if (NaverNoticeUtil.isConfirmedNotice(context,
							notice.getSeq())) {
						notice.setValidNotice(false);
					} else {
						notice.setValidNotice(true);
					}
				}
			}

			// OS 버전 체크
			if (isOsVersionMatch(notice) == false)
				continue;

			// 업데이트 버전의 경우 현재 버전보다 최신버전인지 체크
			if (noticeType == 2
					&& isUpdateVersionNewer(notice) == false) {
				continue;
			}

			// 웹 이벤트는 저장된 닫기 옵션이 있을 때만 노출
			if (notice.getType() == 4) {
				try {
					long eventOption = NaverNoticeUtil
							.getSaveCloseOption(context, String
									.valueOf(notice.getSeq()));
					// A return of -1 from getSaveCloseOption counts as no stored option.
					if (eventOption != -1) {
						notice.setValidNotice(true);
					} else {
						notice.setValidNotice(false);
					}
				} catch (Exception e) {
					if (NaverNoticeUtil.isConfirmedNotice(context,
							notice.getSeq())) {
						notice.setValidNotice(false);
					} else {
						notice.setValidNotice(true);
					}
				}
			} else
				notice.setValidNotice(true);
		}
	}

	/**
	 * Keeps only the type 2 notice with the highest update version parsed as a float and removes
	 * the others by seq. Example: versions 1.2, 1.5 and 1.3 in list order: 1.2 becomes the max,
	 * 1.5 replaces it and queues 1.2, and 1.3 is lower and queued, leaving only 1.5. On equal
	 * versions the later notice is removed. A version that fails to parse aborts the pass before
	 * any removal, leaving the list unchanged.
	 */
	private void removeDuplicateUpdateNotices() {
		try {
			if (noticeList == null || noticeList.size() <= 0)
				return;

			List<Integer> duplicateList = new ArrayList<Integer>();

			NaverNoticeData maxUpdateNotice = null;

			for (int i = 0; i < noticeList.size(); i++) {
				NaverNoticeData notice = noticeList.get(i);
				if (notice.getType() != 2)
					continue;

				float curUpdateVersion = Float.parseFloat(notice
						.getUpdateVersion());

				if (maxUpdateNotice == null) {
					maxUpdateNotice = notice;
					continue;
				}

				float maxUpdateVersion = Float.parseFloat(maxUpdateNotice
						.getUpdateVersion());

				if (maxUpdateVersion < curUpdateVersion) {
					// 현재가 더 크다
					duplicateList.add(maxUpdateNotice.getSeq());
					maxUpdateNotice = notice;
				} else {
					// 기존 최대값이 더 크다
					duplicateList.add(notice.getSeq());
				}
			}

			// Removal runs in a second loop so the first loop walks an unchanged list.
			for (int i = 0; i < duplicateList.size(); i++) {
				removeNoticeBySeq(duplicateList.get(i));
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Creates the shared instance on the first call; later calls return the same object.
	 */
	public static NaverNoticeManager getInstance() {
		if (instance == null) {

			return createInstance();

		} else
			return instance;
	}

	private static NaverNoticeManager createInstance() {

		instance = new NaverNoticeManager();
		instance.setJustCheckBrandNewNotice(false);

		// XMLReaderFactory.createXMLReader, which NaverNoticeRequestHandler calls, reads this
		// property to choose its SAX driver class.
		System.setProperty("org.xml.sax.driver",
				"org.xmlpull.v1.sax2.Driver");
		return instance;
	}

	public NaverNoticeManager() {

	}

	/**
	 * True when no postponement time is stored (0) or more than 24 hours have passed since it; a
	 * saved time ahead of the clock gives false. Example: a time saved 25 hours ago gives a
	 * difference above CHECK_PERIOD, so the result is true.
	 */
	private boolean isUpdateCheckDue() {
		long savedUpdateTime = NaverNoticeUtil.getSavedUpdateTime(context);
		if (savedUpdateTime == 0)
			return true;

		Calendar cal = Calendar.getInstance();
		long currentTime = cal.getTime().getTime();

		long CHECK_PERIOD = 1000L * 60 * 60 * 24;

		long checkResult = currentTime - savedUpdateTime;
		if (checkResult < 0)
			return false;
		else if (checkResult > CHECK_PERIOD)
			return true;
		else
			return false;
	}

	/**
	 * True only when the installed versionCode is below the notice's update version parsed as a
	 * float; a null context, a failed package lookup or an unparsable version gives false.
	 * Example: versionCode 120 with update version 121 gives true, and 121 with 121 gives false.
	 */
	private boolean isUpdateVersionNewer(NaverNoticeData notice) {
		try {
			if (context != null) {
				Objects.requireNonNull(context);

				PackageInfo pkgInfo = context.getPackageManager()
						.getPackageInfo(context.getPackageName(), 0);
				int versionCode = pkgInfo.versionCode;

				float minVersion = Float.parseFloat(notice.getUpdateVersion());

				if (versionCode < minVersion)
					return true;
			}
		} catch (Exception e) {
			return false;
		}

		return false;
	}

	/**
	 * Removes only the first notice with the given seq.
	 */
	private void removeNoticeBySeq(int seq) {
		if (noticeList == null || noticeList.size() <= 0)
			return;

		for (int i = 0; i < noticeList.size(); i++) {
			NaverNoticeData notice = noticeList.get(i);
			if (notice.getSeq() == seq) {
				noticeList.remove(notice);
				return;
			}
		}
	}

	/**
	 * The later button stores the current time as the start of the postponement, so
	 * isUpdateCheckDue keeps this confirmed update notice hidden for the next 24 hours.
	 */
	private void addLaterButton(Builder dialogBuilder,
			final NaverNoticeData data, String btnText) {
		dialogBuilder.setPositiveButton(btnText,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						if (context == null)
							return;

						Calendar cal = Calendar.getInstance();
						long currentTime = cal.getTime().getTime();
						NaverNoticeUtil.setSavedUpdateTime(context,
								currentTime);

						confirmNotice(data);
						showNextNotice();

						NClickSender.send("upd.later");

					}
				});

	}

	private void addUpdateNowButton(Builder dialogBuilder,
			final NaverNoticeData data, String btnText) {

		dialogBuilder.setNeutralButton(btnText,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						if (context == null)
							return;

						// Clearing the saved time makes isUpdateCheckDue true, so if the update is
						// still newer on the next fetch the notice shows again even though it was
						// confirmed.
						NaverNoticeUtil.setSavedUpdateTime(context, 0);

						confirmNotice(data);

						if (data.getRequired() != null
								&& "Y".equals(data.getRequired().trim()))
							updateRequired = true;
						else
							updateRequired = false;

						showNextNotice();

						NaverNoticeUtil.updateApp(context, data);

						if (updateRequired)
							NClickSender.send("upd.mandatory");
						else
							NClickSender.send("upd.update");
					}

				});
	}

	/**
	 * Shows at most one notice per call and returns; dialog buttons and confirmHandler call it
	 * again. When no type yields a notice, the completion handler fires once and is cleared, and
	 * the request guard is released so a new fetch can start.
	 */
	protected void showNextNotice() {
		if (context == null)
			return;

		// 업데이트, 일반, 이벤트, 웹 이벤트 순으로 노출
		boolean isDialogShown = showNoticeOfType(2);

		if (isDialogShown == true)
			return;

		isDialogShown = showNoticeOfType(1);

		if (isDialogShown == true)
			return;

		isDialogShown = showNoticeOfType(3);
		if (isDialogShown == true)
			return;

		isDialogShown = showNoticeOfType(4);
		if (isDialogShown == true)
			return;

		if (completedNoticeHandler != null) {
			completedNoticeHandler.onCompletedNaverNotice();
			completedNoticeHandler = null;
		}
		requesting = false;
	}

	/**
	 * Returns true when it has displayed one notice of the type, and false otherwise so the caller
	 * tries the next type.
	 */
	private boolean showNoticeOfType(int type) {
		if (noticeList == null)
			return false;

		// A listener that claims the type receives the whole list, and false is returned so the
		// chain moves on to the next type without showing this one.
		if (mOnShowNoticeListener != null && mOnShowNoticeListener.check(type)) {
			// 내부 로직이 있는 경우 서비스 단에서 처리
			mOnShowNoticeListener.onShowNotice(noticeList);
			return false;
		}

		for (int i = 0; i < noticeList.size(); i++) {
			NaverNoticeData notice = noticeList.get(i);
			if (notice.getValidNotice() == false || notice.getType() != type) {
				continue;
			}

			// Type 4 opens NaverNoticeBrowser with the seq, close option and event flag as extras
			// rather than a dialog.
			if (type == 4) {
				Uri linkURI = null;
				Intent broweser = new Intent(context, NaverNoticeBrowser.class);
				broweser.putExtra("mode", 2);
				linkURI = Uri.parse(notice.getLinkUrl());
				broweser.setData(linkURI);
				broweser.putExtra("seq", notice.getSeq());
				broweser.putExtra("closeOption", notice.getCloseOPT());
				broweser.putExtra("eventtype", true);
				context.startActivity(broweser);
				notice.setValidNotice(false); // 이벤트가 보여졌을 경우 다시 노출되지 않도록 처리
			} else {
				// A notice without content is never shown as a dialog; for type 2 its data is
				// still saved so getSavedUpdateInfo can return it. It stays valid, so every later
				// pass skips over it the same way.
				if (notice.getContent() == null
						|| "".equals(notice.getContent())) {
					if (type == 2)
						NaverNoticeUtil.saveUpdateNoticeInfo(context, notice); // 업데이트
																				// 공지
																				// 정보
																				// 저장
					continue;
				}

				showNoticeDialog(notice);
			}

			return true;
		}

		return false;
	}

	/**
	 * Builds a non-cancelable dialog whose buttons each confirm the notice and call showNextNotice
	 * again, which keeps the chain moving.
	 */
	private void showNoticeDialog(final NaverNoticeData data) {
		try {
			Builder dialogBuilder = new AlertDialog.Builder(context);

			dialogBuilder.setTitle(data.getTitle());
			dialogBuilder.setMessage(data.getContent());
			dialogBuilder.setCancelable(false);

			Intent linkIntent = null;
			String linkURL = data.getLinkUrl();

			// http, https and javascript links open in NaverNoticeBrowser; any other non-null link
			// becomes a plain ACTION_VIEW intent for the system to resolve.
			if (URLUtil.isHttpUrl(linkURL) || URLUtil.isHttpsUrl(linkURL) || URLUtil.isJavaScriptUrl(linkURL)) {
				linkIntent = new Intent(context, NaverNoticeBrowser.class);
				linkIntent.putExtra("mode", 2);
				linkIntent.setData(Uri.parse(linkURL));
				linkIntent.putExtra("seq", data.getSeq());
			} else if (linkURL != null) {
			linkIntent = new Intent();
			linkIntent.setAction(Intent.ACTION_VIEW);
			linkIntent.setData(Uri.parse(linkURL));
			}

			// With no link (null or empty), only an OK button is offered, whatever the type.
			if (linkURL == null || linkURL.length() == 0) {
				dialogBuilder.setPositiveButton(context.getResources()
						.getString(R.string.notice_popup_ok),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
								confirmNotice(data);
								showNextNotice();

								if (data.getType() == 3)
									NClickSender.send("evt.ok");
								else
									NClickSender.send("nrm.ok");
							}
						});

				dialogBuilder.show();
				return;
			}

			// Types 1 and 3 differ only in button labels and in the names sent to NClickSender.
			if (data.getType() == 1) {
				final Intent innerIntent = linkIntent;

				dialogBuilder.setPositiveButton(context.getResources()
						.getString(R.string.notice_popup_go),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
								// Once finish has cleared the context, the click does nothing
								// more, and the notice is not confirmed either.
								if (context == null)
									return;

								confirmNotice(data);
								showNextNotice();

								// Because showNextNotice runs first, the next dialog is already up
								// when the linked screen opens.
								context.startActivity(innerIntent);
								
								NClickSender.send("nrm.go");

							}
						});

				dialogBuilder.setNeutralButton(context.getResources().getString(
						R.string.notice_popup_cancel),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
								confirmNotice(data);
								showNextNotice();

								NClickSender.send("nrm.cancel");
							}

						});

				dialogBuilder.show();
			} else if (data.getType() == 3) {
				final Intent innerIntent = linkIntent;
				dialogBuilder.setPositiveButton(context.getResources()
						.getString(R.string.notice_popup_event_go),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
								if (context == null)
									return;

								confirmNotice(data);
								showNextNotice();

								context.startActivity(innerIntent);
								
								NClickSender.send("evt.go");

							}
						});

				dialogBuilder.setNeutralButton(context.getResources().getString(
						R.string.notice_popup_cancel),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
								confirmNotice(data);
								showNextNotice();

								NClickSender.send("evt.cancel");

							}

						});

				dialogBuilder.show();
			} else if (data.getType() == 2) {
				NaverNoticeUtil.saveUpdateNoticeInfo(context, data); // 업데이트 공지
																		// 정보 저장

				if (data.getRequired() != null
						&& "Y".equals(data.getRequired().trim())) {
					// A required update (flag Y after trimming) gets only the update-now button;
					// since the dialog cannot be cancelled, the user has no other way to close it.
					addUpdateNowButton(dialogBuilder, data, context
							.getResources().getString(
									R.string.notice_popup_update_now));
				} else {
					addLaterButton(dialogBuilder, data, context.getResources()
							.getString(R.string.notice_popup_later));
					addUpdateNowButton(dialogBuilder, data, context
							.getResources().getString(
									R.string.notice_popup_update_now));
				}

				dialogBuilder.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// On any failure the notice is dropped from this run and the chain goes on, so one bad
			// notice does not block the ones after it.
			data.setValidNotice(false);
			showNextNotice();
		}
	}

	/**
	 * 새 공지 개수를 확인한다. 서버 요청은 한 시간에 한 번만 보낸다.
	 */
	public boolean checkNewNoticeCount(Context context,
			NewNoticeCountRequestHandler handler) {
		// Returns false only for a missing appId or handler; a throttled call still returns true
		// and stores the handler without contacting the server.
		boolean checkSuccess = true;

		if (appId == null || handler == null)
			checkSuccess = false;

		if (checkSuccess == false)
			return false;

		this.newNoticeCountHandler = handler;

		boolean validTime = false;

		long currentTime = Calendar.getInstance().getTimeInMillis();

		if (lastNoticeCheckTime <= 0)
			validTime = true;

		if (validTime == false) {
			// Example: a last check at 10:00 and a call at 10:59 give a difference below 3,600,000
			// ms, so no request is sent.
			if (currentTime - lastNoticeCheckTime >= 60 * 60 * 1000)
				validTime = true;
		}

		if (validTime) {
			// The time is recorded before the request is sent, so a request that fails still
			// counts toward the hour.
			lastNoticeCheckTime = currentTime;
			NewNoticeCountHandler countHandler = new NewNoticeCountHandler();
			countHandler.checkNewNoticeCount(newNoticeCountHandler, context);
		}
		return true;
	}

	void notifyNewNoticeCount() {
		// 항상 0을 전달한다.
		if (newNoticeCountHandler != null)
			newNoticeCountHandler.onNewNoticeCount(0);
	}

	/**
	 * InAppWebViewFragment의 WebView 타이머 제어를 켜거나 끈다.
	 */
	public void enableWebViewTimerControl(boolean enable) {
		InAppWebViewFragment.enableWebViewTimerControl(enable);
	}

	/**
	 * 공지 목록을 비우고 요청 상태와 Context를 해제한다.
	 */
	public void finish() {
		if (noticeList != null) {
			noticeList.clear();
		}
		requesting = false;
		if (context != null) {
			// Callbacks that check for a null context do nothing after this.
			context = null;
		}
	}

	/**
	 * Exposes confirmHandler so other components can post what 0 to advance the chain.
	 */
	public Handler getConfirmHandler() {
		return confirmHandler;
	}

	/**
	 * 설정된 공지 언어를 반환한다.
	 */
	public String getLanguage() {
		return language;
	}

	/**
	 * Returns the stored update notice only while it is still newer than the installed version;
	 * with no context it returns null.
	 */
	public NaverNoticeData getSavedUpdateInfo() {
		if (context != null) {
			Objects.requireNonNull(context);

			NaverNoticeData notice = NaverNoticeUtil
					.getSavedUpdateNoticeInfo(context);

			if (notice != null) {
				Objects.requireNonNull(notice);

				if (isUpdateVersionNewer(notice))
					return notice;
			}
		}

		return null;
	}

	/**
	 * Scheme and host of the notice server: the system property navernotice.host when set (tests
	 * point it at this machine), else the given one.
	 */
	static String noticeHost(String host) {
		return System.getProperty("navernotice.host", host);
	}

	protected String buildNoticeListUrl() {
		String url;
		// Example: base B, testMode on, appId a, versionCode 12 and language ko give
		// B/moaNotice/moa/list.xml?os=android&br=test&app=a&ver=3.0&appVer=12&language=ko.
		if (serverBaseUrl != null) {
			url = serverBaseUrl + "/moaNotice/moa/list.xml?os=android";
			if (testMode)
				url += "&br=test";
		} else {
			switch (serverType) {
			case SERVER_TYPE_REAL_TEST:
				url = noticeHost("https://api.appnotice.naver.com") + "/notice/list.naver?os=android&br=test";
				break;
			case SERVER_TYPE_ALPHA:
				url = noticeHost("http://alpha.api.appnotice.naver.com") + "/notice/list.naver?os=android";
				break;
			case SERVER_TYPE_REAL:
			default:
				url = noticeHost("https://api.appnotice.naver.com") + "/notice/list.naver?os=android";
				break;
			}
		}

		StringBuilder sb = new StringBuilder(url);

		sb.append("&app=" + appId);
		sb.append("&ver=" + "3.0");

		// xxx is sent when no context is set or the package lookup fails.
		String appVer = "xxx";
		try {
			if (context != null)
				appVer = String.valueOf(context.getPackageManager()
						.getPackageInfo(context.getPackageName(), 0).versionCode);
		} catch (PackageManager.NameNotFoundException e) {
		}
		sb.append("&appVer=" + appVer);

		// Custom Language 설정 추가
		if (language != null) {
			sb.append("&language=" + language);
		}

		return sb.toString();
	}

	/**
	 * Returns false while forceShow is set; otherwise true if any notice still has its valid flag,
	 * which after filtering means it is waiting to be shown.
	 */
	public boolean hasBrandNewNotices() {
		if (forceShow)
			return false;

		boolean hasNotices = false;

		if (noticeList != null && noticeList.size() > 0) {
			for (int i = 0; i < noticeList.size(); i++) {
				if (noticeList.get(i).getValidNotice()) {
					hasNotices = true;
					break;
				}
			}
		}

		return hasNotices;
	}

	/**
	 * 서버 종류와 앱 정보로 초기화한다.
	 * 
	 * @param serverType
	 *            SERVER_TYPE_* 값
	 */
	public void init(int serverType, String appId, String clientKey,
			String serviceKey) {
		NaverNoticeManager.serverType = serverType;
		// Clearing the base URL lets serverType decide the host; the throttle reset lets the next
		// count check run at once.
		NaverNoticeManager.serverBaseUrl = null;
		NaverNoticeManager.appId = appId;
		NaverNoticeManager.clientKey = clientKey;
		NaverNoticeManager.serviceKey = serviceKey;
		lastNoticeCheckTime = 0;
	}

	/**
	 * Shortens the OS release to major.minor, keeping four characters when the fourth is a digit,
	 * and matches it exactly against the notice's comma-separated list, where ALL matches any
	 * release. Example: 4.4.2 has '.' as its fourth character and becomes 4.4; 4.10 stays 4.10; 10
	 * is left as is because it has no more than three characters.
	 */
	protected boolean isOsVersionMatch(NaverNoticeData notice) {
		String curVersion = Build.VERSION.RELEASE;
		if (curVersion.length() > 3) {
			String temp = curVersion.substring(3, 4);
			try {
				Integer.parseInt(temp);
				curVersion = curVersion.substring(0, 4);
			} catch (Exception e) {
				curVersion = curVersion.substring(0, 3);
			}
		}

		StringTokenizer st = new StringTokenizer(notice.getOsVersion(), ",");

		while (st.hasMoreTokens()) {
			String nVersion = st.nextToken();

			if (nVersion.equalsIgnoreCase("ALL"))
				return true;
			else if (curVersion.equalsIgnoreCase(nVersion))
				return true;
		}

		return false;
	}

	/**
	 * In just-check mode it reports completion, discards the list and releases the request guard
	 * without showing anything; otherwise it starts the display chain.
	 */
	void onRequestCompleted() {

		if (justCheckBrandNewNotice == false) {
			showNextNotice();
		} else {
			if (completedNoticeHandler != null) {
				completedNoticeHandler.onCompletedNaverNotice();
				completedNoticeHandler = null;
			}
			noticeList = null;
			requesting = false;
		}
	}

	/**
	 * Replaces the list and recomputes validity at once; onRequestCompleted later decides whether
	 * to show it.
	 */
	public void noticeAction(List<NaverNoticeData> result) {

		this.noticeList = result;
		filterValidNotices();
	}

	/**
	 * The context is stored before the checks, so even a rejected call replaces the one used for
	 * dialogs. Returns false for a null context, a missing appId or a fetch that is already
	 * running.
	 */
	public boolean requestNaverNotice(Context context) {

		if (context == null)
			return false;
		this.context = context;

		boolean checkSuccess = true;

		if (appId == null)
			checkSuccess = false;

		if (checkSuccess == false)
			return false;

		if (requesting)
			return false;

		requesting = true;

		String noticeUrl = buildNoticeListUrl();
		NaverNoticeRequestHandler noticeHandler = new NaverNoticeRequestHandler();
		noticeHandler.requestNaverNotice(noticeUrl, context, this);

		return true;
	}

	public void setCompletedNaverNoticeHandler(CompletedNaverNotice handler) {
		this.completedNoticeHandler = handler;
	}

	public void setJustCheckBrandNewNotice(boolean check) {
		this.justCheckBrandNewNotice = check;
	}

	/**
	 * 공지 목록 요청에 사용할 언어를 설정한다. 빈 값이면 설정을 해제한다.
	 */
	public void setLanguage(String language) {
		// Language 설정
		NaverNoticeManager.language = (TextUtils.isEmpty(language)) ? null
				: language;

		// Resetting the throttle makes the next checkNewNoticeCount call send a request.
		lastNoticeCheckTime = 0;
	}

	/**
	 * WebView User-Agent에 붙일 태그를 설정한다.
	 */
	public void setWebViewUserAgentTag(String webViewUserAgentTag) {
		NaverNoticeManager.webViewUserAgentTag = webViewUserAgentTag;
	}

	/**
	 * Shows a required-update dialog only when updateRequired was set by an update-now click on a
	 * required notice. The saved update notice must also still be newer and have the flag Y. The
	 * flag is cleared before showing, so the dialog appears once.
	 */
	public void showUpdateNoticePopup(Context context) {
		if (context == null)
			return;

		if (updateRequired == false)
			return;

		this.context = context;

		NaverNoticeData notice = getSavedUpdateInfo();
		if (notice == null || "Y".equals(notice.getRequired()) == false) {
			// Without a qualifying notice, the context set above is released again.
			this.context = null;
			return;
		}

		Builder dialogBuilder = new AlertDialog.Builder(context);

		dialogBuilder.setTitle(notice.getTitle());
		dialogBuilder.setMessage(notice.getContent());
		dialogBuilder.setCancelable(false);

		updateRequired = false;
		Intent browser = new Intent(context, NaverNoticeBrowser.class);
		browser.putExtra("mode", 2);
		browser.putExtra("seq", notice.getSeq());
		browser.setData(Uri.parse(notice.getLinkUrl()));

		addUpdateNowButton(dialogBuilder, notice, context.getResources()
				.getString(R.string.notice_popup_update_now));

		try {
			dialogBuilder.show();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 서버 주소와 앱 정보로 초기화한다.
	 * 
	 * @param testMode
	 *            true이면 테스트 목록을 요청한다.
	 */
	public void init(String serverBaseUrl, String appId, String clientKey,
			String serviceKey, boolean testMode) {
		// A non-null serverBaseUrl takes precedence over serverType in buildNoticeListUrl;
		// serverType keeps its previous value.
		NaverNoticeManager.serverBaseUrl = serverBaseUrl;
		NaverNoticeManager.appId = appId;
		NaverNoticeManager.clientKey = clientKey;
		NaverNoticeManager.serviceKey = serviceKey;
		NaverNoticeManager.testMode = testMode;
		lastNoticeCheckTime = 0;
	}
}
