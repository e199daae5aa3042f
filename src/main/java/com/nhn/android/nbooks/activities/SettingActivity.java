/*
 * Presents the settings screen as a list built from a fixed table of headers and entries, and
 * sends each tap either to another screen or back into the list adapter, which holds the on/off
 * states. Stored preferences are loaded into the adapter in onResume and written back in onPause
 * and on back. On pause, if automatic deletion is checked, expired library items are sent to the
 * server for removal, and the reply decides whether they are also removed locally. Facebook
 * profile changes, Twitter login dialog results, activity results and the inherited login
 * callbacks all end in a list refresh.
 */
package com.nhn.android.nbooks.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.naver.android.books.v2.setting.activity.DeviceRegistrationInfoActivity;
import com.nhn.android.navernotice.NaverNoticeArchiveActivity;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.adapters.SettingAdapter;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import old.com.nhn.android.nbooks.controller.DialogHelper;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import old.com.nhn.android.nbooks.controller.PreferenceHelper;
import com.nhn.android.nbooks.controller.RequestHelper;
import old.com.nhn.android.nbooks.data.MyLibraryData;
import old.com.nhn.android.nbooks.data.MyLibraryList;
import com.nhn.android.nbooks.entry.OnlineLibraryRemoveMsgData;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.OnlineLibraryRemoveWorker;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.pushnoti.ui.PushNotiSettingActivity;
import com.nhn.android.nbooks.request.ContentListRequest;
import old.com.nhn.android.nbooks.sns.DialogError;
import com.nhn.android.nbooks.sns.activities.SNSLoginInfoActivity;
import old.com.nhn.android.nbooks.sns.controller.SNSDialogListener;
import old.com.nhn.android.nbooks.sns.controller.TwitterHelper;
import com.naver.series.SeriesApplication;
import com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.NetworkStater;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;

import java.util.ArrayList;

/**
 * 설정 액티비티<BR>
 * 기타 부가기능들의 설정을 담당하는 액티비티<BR>
 * 
 */
public class SettingActivity extends BaseActivity implements SettingAdapter.ISettingListener, IContentListListener, OnActivityCloseButtonClickListener {
	private static final String TAG = "SettingActivity";
	
	private SettingAdapter settingAdapter;
	private ListView listView;
	
	private View itemView = null; 			// 클릭한 아이템의 뷰
	private int itemPosition = 0; 			// 클릭한 아이템의 포지션
	private int itemViewType = 0;			// 클릭한 아이템의  View Type
	
	private boolean isPerformLoginVerifyCheck = false; // 개인정보 유효기간 확인하기를 수행했는지 여부

	// Activity Request Code
	public static final int REQUEST_TWITTER_LOGOUT = 2008;
    public static final int REQUEST_FACEBOOK_LOGOUT = 2009;

    // WebView resume/pause 시키기 위한 WebView
    private WebView webViewForResumePause;
    
	// [[ twitter
	private TwitterHelper mTwHelper = TwitterHelper.Companion.getInstance(SeriesApplication.appContext);
	// ]] twitter
	
	// [[ Facebook
	private String snsUserName;					// 페이스북 연동시 사용자 이름
	/**
	 * Follows the current Facebook profile so the displayed name changes with it; tracking is
	 * restarted in onResume and stopped in onDestroy.
	 */
	private ProfileTracker facebookProfileTracker;
	
	// ]] Facebook

	// model
	private Handler mHandler = new Handler();
	
	// 로그인 타입 (6: 트위터, 7: 페이스북)
	private int mLoginType = 7;
	
	/**
	 * 페이스북 다이얼로그 퍼미션
	 * 
	 */
	String[] mPermissions  = new String[] {
			"offline_access",
			"publish_stream",
			"user_photos",
			"publish_checkins",
			"photo_upload"
				
	};
	
	/**
	 * 설정 항목들
	 * 
	 */
	private SettingItem[] items = {
			new SettingItem(0, SettingItemType.NONE, R.string.setting_header_login),											// 로그인
			new SettingItem(1, SettingItemType.LOGIN, R.string.setting_text_naver),
			
			new SettingItem(0, SettingItemType.LICENSE_UPDATE, R.string.setting_header_license_update),		// 라이선스 갱신
			new SettingItem(3, SettingItemType.LICENSE_UPDATE, R.string.setting_button_license_update),
			
			new SettingItem(0, SettingItemType.NONE, R.string.setting_header_sns_interworking),                                // SNS 연동하기
			new SettingItem(1, SettingItemType.SNS_LOGIN_FACEBOOK, R.string.sns_name_facebook),                                 // 페이스북
			new SettingItem(1, SettingItemType.SNS_LOGIN_TWITTER, R.string.sns_name_twitter),                                   // 트위터
			
			new SettingItem(0, SettingItemType.NONE, R.string.push_setting),                                                    // 푸시 알림 설정
			new SettingItem(1, SettingItemType.PUSH_NOTI, R.string.push_setting_receive_noti),                                  // 푸시 설정

			new SettingItem(0, SettingItemType.NONE, R.string.setting_header_wireless_network_noti),                             // 무선네트워크 사용 설정
			new SettingItem(2, SettingItemType._3G_POPUP, R.string.setting_text_3g_network_confirm),
			
			new SettingItem(0, SettingItemType.NONE, R.string.setting_header_auto_delete),				 // 지난 대여도서 자동삭제
			new SettingItem(2, SettingItemType.AUTO_DEL, R.string.setting_text_use_info_auto_delete),
		
			new SettingItem(0, SettingItemType.NONE, R.string.setting_header_help),
			new SettingItem(1, SettingItemType.SERVICE_HELP, R.string.setting_text_service_help),                                // 고객센터 (서비스 도움말)
			new SettingItem(1, SettingItemType.SERVICE_REPORT, R.string.setting_text_service_report),                           // 고객센터 (서비스 신고)
			new SettingItem(1, SettingItemType.NOTICE, R.string.title_notice),
			
			new SettingItem(0,SettingItemType.NONE , R.string.setting_header_program_info),     // 프로그램 정보
			new SettingItem(1, SettingItemType.DEVICE_REG_INFO, R.string.setting_text_device_reg_info),                          // 단말 등록 정보
			new SettingItem(1, SettingItemType.PROGRAM_INFO, R.string.setting_text_program_info)                                // 프로그램 정보
	};

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);

    	setContentView(R.layout.main_setting);
    	
    	// This WebView is used only for its resumeTimers call before a Facebook login. WebView
    	// timers are process-wide, so that call resumes them for every WebView in the app.
    	webViewForResumePause = new WebView(this);

    	initializeFacebookConnection();
    	    	
    	TextView tv = (TextView)findViewById(R.id.title);
        tv.setText(getResources().getString(R.string.title_setting));

    	settingAdapter = new SettingAdapter(this);
    	// Row table: view type 0 is a section header, 1 a row that opens something, 2 a row the
    	// adapter handles in place, and 3 the license update row. Array order is list order, which
    	// is why callNClicks can index this same array by list position.
    	settingAdapter.setContentList(items);
    	settingAdapter.setISettingListener(this);
    	
        listView = (ListView)findViewById(R.id.SettingListView);
        listView.setAdapter(settingAdapter);
        
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 네이버클릭
				callNClicks(position);
				
				// 1: 일반 항목, 3: 라이선스 갱신 항목
				int viewType = settingAdapter.getItemViewType(position);
				// The statistics event above is queued before the tap is dispatched, so toggle
				// events see the state from before the tap. Types 1 and 3 go to launchActivity;
				// headers and toggle rows go to the adapter together with the tapped view.
				if (viewType == 1 || viewType == 3) {
					launchActivity(position);
				} else {
					settingAdapter.deliveryItemClick(view, position, viewType);
				}
			}
		});
    }
    
    private void initializeFacebookConnection() {
		facebookProfileTracker = new ProfileTracker() {
			
			@Override
			protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
				DebugLogger.d("facebookLogin", "setProfile will be called..[1]");
				setProfile(currentProfile);
			}
		};
		
		// The loaded profile arrives through the tracker's onCurrentProfileChanged, which calls
		// setProfile.
		Profile.fetchProfileForCurrentAccessToken();
		
		// Login results are delivered through the callback manager kept by the base activity
		// delegate. These callbacks only log, so the displayed name is updated by the profile
		// tracker and onResume.
		LoginManager.getInstance().registerCallback(getBaseActivityDelegator().getFacebookCallbackManager(), 
				new FacebookCallback<LoginResult>() {

					@Override
					public void onSuccess(LoginResult loginResult) {
						DebugLogger.d("facebookLogin", "onSuccess..");
					}

					@Override
					public void onCancel() {
						DebugLogger.d("facebookLogin", "onCancel..");
					}

					@Override
					public void onError(FacebookException exception) {
						DebugLogger.d("facebookLogin", "onError..exception=" + exception.getMessage());
						
					}
				});	
	}
    
    /**
     * Keeps the name both for the adapter row and for the extra passed to the Facebook info screen
     * in launchActivity. A null profile leaves the previously stored name unchanged.
     */
    private void setProfile(Profile currentProfile) {
		if (currentProfile != null) {
			DebugLogger.d("facebookLogin", "setProfile Profile.getName()=" + currentProfile.getName());
			snsUserName = currentProfile.getName();
			settingAdapter.setFacebookName(currentProfile.getName());
			settingAdapter.notifyDataSetChanged();
		}		
	}
    
    /**
     * 개인정보 유효기간 확인하기 진행
     * 
     * 로그인 성공하면 개인정보 유효기간 확인까지 진행
     */
	private void performLoginVerifyCheck() {
		// Android calls onActivityResult before onResume, so this flag is already true when
		// onResume runs. It stops onResume from overwriting the adapter's login-verify checkbox
		// with the stored preference.
		isPerformLoginVerifyCheck = true;
		// Replays the click stored in itemView, itemPosition and itemViewType through the adapter.
		settingAdapter.deliveryItemClick(itemView, itemPosition, itemViewType);
	}
    
    /**
     * 설정 항목별 네이버클릭 호출
     * 
     * @param position
     */
    private void callNClicks(int position) {
    	// The bounds check ignores positions outside the table. Types not listed below queue no
    	// event.
    	if (position >= 0 && items.length > position) {
    		switch (items[position].type) {
    		case LOGIN:
    			NClicks.getInstance().enqueue("set.login", 0, 0);
    			break;
    		case SNS_LOGIN_FACEBOOK:
    			NClicks.getInstance().enqueue("set.facebook", 0, 0);
    			break;
    		case SNS_LOGIN_TWITTER:
    			NClicks.getInstance().enqueue("set.twitter", 0, 0);
    			break;
    		case _3G_POPUP:
    			// A popup that is currently allowed is logged as being switched off, because the
    			// tap has not been applied yet. The auto-delete case follows the same rule.
    			if (settingAdapter.isAllow3gPopup()) {
    				NClicks.getInstance().enqueue("set.3goff", 0, 0);
    			} else {
    				NClicks.getInstance().enqueue("set.3gon", 0, 0);
    			}
    			break;
    		case AUTO_DEL:
    			if (settingAdapter.isAutoDeleteChecked()) {
    				NClicks.getInstance().enqueue("set.autodeloff", 0, 0);
    			} else {
    				NClicks.getInstance().enqueue("set.autodelon", 0, 0);
    			}
    			break;
    		case DEVICE_REG_INFO:
    			NClicks.getInstance().enqueue("set.devicesel", 0, 0);
    			break;
    		case SERVICE_HELP:
    			NClicks.getInstance().enqueue("set.help", 0, 0);
    			break;
    		default:
    			break;
    		}
    	}
    }
    
    /**
     * Saves the toggles first. Then, while automatic deletion is checked, asks the server to
     * remove last month's expired items. This runs on every pause, not only when the screen is
     * closed.
     */
    @Override
    protected void onPause() {
        super.onPause();
        
        savePreferences();
        
        // 네이버 온라인 열람실 - 자동삭제 요청이라면
        if (settingAdapter.isAutoDeleteChecked()) {
        	ArrayList<MyLibraryData> dataList = MyLibraryList.getInstance().getExpiredContentsLastMonth();
        	requestDeleteDownloadItem(dataList);
        }
    }
    
	/**
	 * 지난 대여 기간 1달짜리 네이버 온라인 열람실 도서 삭제 요청
	 * 
	 * @param itemList
	 */
	private void requestDeleteDownloadItem(ArrayList<MyLibraryData> itemList){
		
		// A null or empty list sends nothing.
		if (itemList != null && itemList.size() > 0) {
			StringBuilder contentIds = new StringBuilder();
			for (MyLibraryData item : itemList) {
				// contentId 값이 있는 도서만 처리함
				if (item.getContentId() > 0) {
					// Each item with a positive content id adds "content=<id>,<volume>&". For ids
					// 12 (volume 3), 0 and 45 (volume 1), the builder holds
					// "content=12,3&content=45,1&".
					contentIds.append("content=");
					contentIds.append(item.getContentId());
					contentIds.append(",");
					contentIds.append(item.getVolume());
					contentIds.append("&");
				}
			}
			// If no item had a positive id, the builder stays empty and no request is made.
			// Otherwise the final "&" is cut, giving "content=12,3&content=45,1".
			if (!TextUtils.isEmpty(contentIds.toString())) {
				String removeDownloadIds = contentIds.substring(0, contentIds.lastIndexOf("&"));
				
				// Any exception while building the URL or sending the request is logged, and the
				// pause continues.
				try{
					String url = ServerAPIConstants.getUrl(ServerAPIConstants.APItype.myLibraryRemove);
					String body = removeDownloadIds;
					// The reply returns to onListCompleted or onListFailed on this activity.
					RequestHelper.requestOnlineLibraryRemove(url, body, this);
					
				}catch(Exception e){
					DebugLogger.e(getClass().getName(), "requestDownloadListRemove() "+e.getMessage());
				}
			}
		}
	}
	
	@Override
	public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
		// Results from other workers are ignored, and a reply with an error code changes nothing.
		if (worker instanceof OnlineLibraryRemoveWorker) {

			if (TextUtils.isEmpty(request.errorCode)){
				OnlineLibraryRemoveMsgData result = (OnlineLibraryRemoveMsgData)request.getResult();

				// 결과가 없거나 code값이 0이 아니면 클라이언트에서 지난 대여도서를 삭제한다.
				if (result == null || result.code != 0){
					MyLibraryList.getInstance().deleteExpiredContentsLastMonth();
				}
			}
		}
	}
	
	/**
	 * Failures are ignored, so the local list keeps its expired items.
	 */
	@Override
	public void onListFailed(AbstractContentListWorker downloadWorker) {
	}
    
    /**
     * Called from both onBackPressed and onPause, so a back press stores the same three values
     * twice.
     */
    private void savePreferences() {
    	PreferenceHelper helper = PreferenceHelper.getInstance();
    	
  		// 3G 셋팅 저장
  		helper.setAllow3gPopup(settingAdapter.isAllow3gPopup());
  		// 지난 대여도서 자동삭제 여부 설정을 저장한다.
  		helper.setAutoDelete(settingAdapter.isAutoDeleteChecked());
    	// 로그인 요청 사용 설정을 저장한다.
  		helper.setLoginCheck(settingAdapter.isLoginVerifyChecked());
    }
    
    
    /**
     * Copies each stored setting into the adapter only when it differs. It then resets the notice
     * count and rows, redraws, and shows the current Facebook profile.
     */
    @Override 
    protected void onResume() {
    	super.onResume();

    	PreferenceHelper helper = PreferenceHelper.getInstance();

    	// 지난 대여도서 자동삭제 여부 설정을 갱신한다.
    	boolean bAutoDelete = helper.isAutoDelete();
    	if(settingAdapter.isAutoDeleteChecked() != bAutoDelete) {
    		settingAdapter.setAutoDeleteChecked(bAutoDelete);
    	}
    	
    	// 3G 셋팅을 갱신한다.
    	boolean bAllow3gPopup = helper.isAllow3gPopup();
    	if(settingAdapter.isAllow3gPopup() != bAllow3gPopup) {
    		settingAdapter.setAllow3GPopup(bAllow3gPopup);
    	}
    	
    	// 로그인 요청 사용 설정을 갱신한다.
    	if (!isPerformLoginVerifyCheck) {
    		boolean bLoginCheck = helper.isLoginCheck();
    		if(settingAdapter.isLoginVerifyChecked() != bLoginCheck) {
    			settingAdapter.setLoginVerifyChecked(bLoginCheck);
    		}
    	}

    	settingAdapter.setNewNoticeCount(getNewNoticeCount());
    	settingAdapter.setContentList(items);
    	settingAdapter.notifyDataSetChanged();
    	isPerformLoginVerifyCheck = false;
    	
    	DebugLogger.d("facebookLogin", "setProfile will be called..[2]");
    	// Tracking restarts on every resume. The direct setProfile call shows the current profile
    	// at once instead of waiting for a change event.
    	facebookProfileTracker.startTracking();
    	setProfile(Profile.getCurrentProfile());
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	
    	facebookProfileTracker.stopTracking();
    }
    
	/**
	 * Saves settings before finishing. executeFinish also ends up here.
	 */
	@Override
	public void onBackPressed() {
		savePreferences();
		
		finish();
	}
    
    /**
     * 선택항목에 따라 화면 이동 처리
     * 
     * @param position     선택한 항목의 index
     */
    private void launchActivity(int position) {
    	// The adapter maps the tapped position to a launch code. Codes 0 to 8 open the screens
    	// below; any other value does nothing.
    	int type = settingAdapter.getLaunchActivityType(position);
    	
		switch (type) {
			case 0:		// 로그인
				// showNetworkPopup returns true after showing the offline dialog, and the screen
				// is then not opened. Codes 8, 1 and 5 skip this check.
				if(!showNetworkPopup()){
					LogInHelper helper = LogInHelper.getInstance();
					if (helper.isLoggedIn()) {
						helper.startLoginInfoActivityForResult(this);
					} else {
						helper.startLoginActivityForResult(this);
					}
				}
				break;

			case 6:		// 트위터 연동
				DebugLogger.i(TAG, "++ SNS_LOGIN_TWITTER_ACTIVITY_TYPE");

				if(!showNetworkPopup()){

					// Read later by LoginDialogListener to treat the dialog result as a Twitter
					// login. Only this branch assigns the field.
					mLoginType = 6;

					// When already logged in, the info screen opens for a result with TYPE 6, so a
					// logout comes back through onActivityResult. Otherwise the helper's login
					// dialog reports to LoginDialogListener.
					if (mTwHelper.isLogin(this)) {
						Intent intent = new Intent(this, SNSLoginInfoActivity.class);

						intent.putExtra("TYPE", 6);
						startActivityForResult(intent, REQUEST_TWITTER_LOGOUT);

					} else {
						mTwHelper.login(this, new LoginDialogListener());
					}
				}
				break;

			case 7:		// 페이스북 연동
				DebugLogger.i(TAG, "++ SNS_LOGIN_FACEBOOK_ACTIVITY_TYPE");

				if(!showNetworkPopup()){
					// A non-null access token counts as logged in. The info screen receives the
					// stored user name.
					if (AccessToken.getCurrentAccessToken() != null) {
						Intent intent = new Intent(this, SNSLoginInfoActivity.class);

						intent.putExtra("TYPE", 7);
						intent.putExtra("SNS_USER_NAME", snsUserName);
						startActivityForResult(intent, REQUEST_FACEBOOK_LOGOUT);
					} else {
						webViewForResumePause.resumeTimers();	 
						// The Facebook login itself is started by the adapter.
						settingAdapter.onClickFacebookLoginButton();						
					}
				}
				break;

			case 2:		// 고객센터 - 서비스 도움말
				if(!showNetworkPopup()){
					Intent intent = new Intent(this, HelperWebView.class);
					intent.putExtra("url", "https://m.help.example/support/service/main.nhn?serviceNo=5629");
					startActivity(intent);
				}
				break;

			case 3:		// 고객센터 - 서비스 신고
				if(!showNetworkPopup()){
					Intent intent = new Intent(this, HelperWebView.class);
					intent.putExtra("url", "https://m.help.example/support/issue/report.nhn?serviceNo=5629");
					startActivity(intent);
				}
				break;
			case 8:		// 단말기 등록 정보
				Intent intent = new Intent(this, DeviceRegistrationInfoActivity.class);
				 startActivity(intent);
				break;
			case 1:		// 프로그램 정보
				intent = new Intent(this, ProgramInfoActivity.class);
				startActivity(intent);
				break;

			case 4:		// 공지사항
				// 새 공지 개수 표시 초기화
				onNewNoticeCount(0);
				settingAdapter.setNewNoticeCount(0);
				
				if(!showNetworkPopup()){
					intent = new Intent(this, NaverNoticeArchiveActivity.class);
					startActivity(intent);
				}
				break;
				
			case 5:		// 푸시 설정
				LogInHelper helper = LogInHelper.getInstance();
				// 로그인 상태라면 푸시설정화면으로 연결
				if (helper.isLoggedIn()) {
					intent = new Intent(this, PushNotiSettingActivity.class);
					startActivity(intent);
				} else {
					// 로그인 상태가 아니라면 로그인을 요청하도록 다이얼로그 표출
					showDialog(902);
				}
				break;
		}
    }
    
    /**
     * UI 갱신하기.
     * 
     */
    private void notifyDataSetChanged() {
		// Posts to the Handler created with the activity, so dismissing the progress dialog and
		// redrawing run on the main thread's queue.
		mHandler.post(new Runnable() {

			@Override
			public void run() {
				// 로딩바를 제거하고 UI를 갱신한다.
				ProgressDialogHelper.dismiss();
				settingAdapter.notifyDataSetChanged();
			}
		});
	}
    
    /**
     * 네트워크 연결 상태를 확인하고 팝업 표출
     * 
     * @return 네트워크 미연결로 팝업을 표출했으면 true
     */
    private boolean showNetworkPopup() {
    	// Callers open network-dependent screens only when this returns false.
    	if(!NetworkStater.getInstance().isMobileConnected2()) {
			showAlertDialog(106);
			return true;
		}
		
		return false;
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	
    	// Canceled results are ignored for every request code.
    	if(resultCode != RESULT_CANCELED) {
			switch(requestCode) {
				case REQUEST_TWITTER_LOGOUT:
				case REQUEST_FACEBOOK_LOGOUT:
					// Result code 100 from either info screen shows a progress dialog.
					// notifyDataSetChanged dismisses it, and onLogout triggers that call.
					if (resultCode == 100) {
						//로그아웃시 로딩바를 여기서 보여주도록 한다.

						ProgressDialogHelper.show(SettingActivity.this);
					}
					break;

				// 로그인 성공후 개인정보 유효기간 확인하기까지 수행하도록 한다.
				case 1003:
					// Only RESULT_OK replays the saved click through performLoginVerifyCheck.
					if (resultCode == RESULT_OK) {
						performLoginVerifyCheck();
					}
					break;
			}
    	}
    }
    
    /**
     * Each login-state callback runs the base activity's handling first, then refreshes the list
     * on the main thread.
     */
    @Override
    public void onLoginSuccess() {
    	super.onLoginSuccess();
    	
    	notifyDataSetChanged();
    }
    
    @Override
    public void onLoginFailed() {
    	super.onLoginFailed();
    	
    	notifyDataSetChanged();
    }
    
    @Override
    public void onLogout() {
    	super.onLogout();
    	
    	notifyDataSetChanged();
    }
    
    /**
     * Dialogs 905 and 10000 get no click listeners. Dialog 902 gets one that starts the login
     * screen for a result. Any other id is built by the base activity.
     */
    @Override
	protected Dialog onCreateDialog(int id) {
    	Dialog dialog = null;
    	switch (id){
    	case 905:
		case 10000:
    		dialog = DialogHelper.createDialogByCodeWithCancel(id, this, null, null, null, null);
    		break;
    	case 902:
    		dialog = DialogHelper.createDialogByCodeWithCancel(id, this, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					LogInHelper.getInstance().startLoginActivityForResult(SettingActivity.this);
				}
			}, null, null, null);
    	    		
    	    		break;
    	default:
    		dialog = super.onCreateDialog(id);
    	}
    	
    	return dialog;
	}

    
    /**
     * Lets code outside the click flow update the new-notice badge and redraw at once.
     */
    public void updateNewNoticeCount(int newNoticeCount) {
    	settingAdapter.setNewNoticeCount(newNoticeCount);
    	settingAdapter.notifyDataSetChanged();
    }
    

	/**
	 * Receives Twitter login dialog results. Each callback acts only when mLoginType is 6.
	 */
	private final class LoginDialogListener implements SNSDialogListener {
		@Override
		public void onComplete(Bundle values) {
	    	DebugLogger.i(TAG, ">> onComplete()");
			
	    	switch (mLoginType) {
			case 6:		// 트위터
				// A completed login redraws the list and dismisses any progress dialog.
				notifyDataSetChanged();
				break;

			default:
				break;
	    	}
		}
		
		@Override
		public void onError(DialogError error) {
	    	DebugLogger.i(TAG, ">> onError() error=" + error.getMessage());
			
	    	switch (mLoginType) {
			case 6:		// 트위터
				// An error logs out of Twitter through the helper.
				mTwHelper.logout(SettingActivity.this);
				break;

			default:
				break;
	    	}
		}

		@Override
		public void onCancel() {
			DebugLogger.i(TAG, ">> onCancel()");
			
			switch (mLoginType) {
			case 6:		// 트위터
				// The old/ helper keeps no login state between its login flows: nothing to forget.
				break;

			default:
				break;
	    	}
		}
	}
	
    /**
     * Row kinds; callNClicks switches on them to choose the statistics event.
     */
    public enum SettingItemType {
    	NONE, LOGIN, _3G_POPUP, AUTO_DEL, SERVICE_HELP, SERVICE_REPORT, NOTICE, PROGRAM_INFO, DEVICE_REG_INFO, PUSH_NOTI, SNS_LOGIN_TWITTER, SNS_LOGIN_FACEBOOK, LICENSE_UPDATE
    }
    
    /**
     * One row of the table. viewType picks the row layout and click route, type names the setting,
     * and resId is the string resource shown.
     */
    public static class SettingItem {
    	public final int viewType;
    	public final SettingItemType type;
    	public final int resId;
    	
    	public SettingItem(int viewType, SettingItemType type, int resId) {
    		this.viewType = viewType;
    		this.type = type;
    		this.resId = resId;
    	}
    }

	/**
	 * Toasts and dialogs requested by the adapter are shown by this activity.
	 */
	@Override
	public void onToastOpen(String toastMsg) {
		Toast.makeText(this, toastMsg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * The close button goes through onBackPressed, so settings are saved before the screen
	 * finishes.
	 */
	@Override
	public void executeFinish(View v) {
		onBackPressed();
	}

	@Override
	public void onDialogOpen(int dialogId) {
		showDialog(dialogId);
	}
}
