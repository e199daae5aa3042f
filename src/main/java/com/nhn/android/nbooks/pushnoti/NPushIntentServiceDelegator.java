/*
 * Handles push-service callbacks for the app. On registration it sends the device id, a push-type
 * string and the enabled categories to the server, and stores the registration id and device type
 * only after the server confirms. On unregistration it clears the stored id. For each incoming
 * message it extracts the payload from the intent according to the stored device type and parses
 * it. It then filters the message by app id, the full version's settings, the per-category user
 * settings and the logged-in user, and shows a system notification and sometimes a popup activity.
 * Nudging messages hold a CPU wake lock while a server request fetches the notification content;
 * the listener releases it through the shared Handler.
 */
package com.nhn.android.nbooks.pushnoti;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Patterns;

import com.naver.api.security.client.MACManager;
import com.nhn.android.nbooks.NaverBooksApplication;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.CouponWebView;
import com.nhn.android.nbooks.activities.UriSchemeActivity;
import com.nhn.android.nbooks.constants.PushAppId;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.controller.HttpHeader;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import old.com.nhn.android.nbooks.controller.PreferenceHelper;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.deviceid.DeviceIdRepository;
import com.nhn.android.nbooks.entry.NudgingNotification;
import com.nhn.android.nbooks.entry.PushNotification;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.listener.IPushNotiNudgingListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.PushNotiNudgingWorker;
import com.nhn.android.nbooks.model.PushNotificationWorker;
import com.nhn.android.nbooks.pushnoti.ui.PushNotiCouponMessagePopupActivity;
import com.nhn.android.nbooks.pushnoti.ui.PushNotiMessagePopupActivity;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.request.PushNotiNudgingRequest;
import com.nhn.android.nbooks.titleend.TitleEndListActivity;
import com.nhn.android.nbooks.utils.ActivityUtil;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.MsgHandler;
import com.nhn.android.nbooks.utils.WakeLock;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class NPushIntentServiceDelegator implements NPushIntentServiceManagable {

    public static final String TAG = "NPushIntentServiceDelegator";

    /**
     * Fixed notification ids. Favorite, nudging and URI-move notifications are all posted under
     * 1101, so each new one replaces the previous one. Coupons use 1102.
     */
    private static final int NOTIFICATION_ID_PUSH_NUDGING_MESSAGE = 1101;
    private static final int NOTIFICATION_ID_PUSH_COUPON_MESSAGE = 1102;

	/**
	 * Records whether this instance acquired the CPU wake lock, so the release runnable only
	 * releases a lock taken here. It is set in onReceiveMessage and cleared in
	 * releaseWakeLockRunnable.
	 */
	private boolean isWakeLock = false;
    private EnablePushListener enablePushListener;
	private NudgingNotificationListener nudgingNotificationListener;
	/**
	 * Bound to the Looper of the thread that constructs this object. It is passed to the nudging
	 * request and used to post delayed wake-lock releases.
	 */
	private Handler handler = new Handler();
	
	/**
	 * Captured in onRegistered and persisted only when EnablePushListener reports a server result
	 * code of 0.
	 */
	private String registrationId;
	private int pushDeviceType;
	
	private ContextWrapper contextWrapper;
	private String lastLoginId;
	
	/**
	 * Refreshed from the full version's content provider on every message. When true, messages of
	 * the matching categories that carry no pushAppId are dropped in isNotiExecutable.
	 */
	private boolean isUsedPushNotiAtFullVer = false;
	private boolean isUsedEventPushNotiAtFullVer = false;

	public NPushIntentServiceDelegator(ContextWrapper contextWrapper) {
		this.contextWrapper = contextWrapper;
	}
	
	@Override
	public void onMessage(Context context, Intent intent, String key, int pushDeviceType) {
		// The flags must be refreshed before onReceiveMessage filters the message. If the provider
		// returns nothing, the values from the previous message stay in effect.
		getPushNotiInfoOfFullVer();
		
		String msg = getStringExtra(intent);
		DebugLogger.i(TAG, "msg:" + msg);
		
		onReceiveMessage(context, msg);
	}

	@Override
	public void onUnregistered(Context context, String key, int pushDeviceType) {
		// 해제시 registrationId 를 지운다.
		final PushNotiPreferenceHelper preferenceHelper = PushNotiPreferenceHelper.getInstance();
		preferenceHelper.setRegistrationId("");
		
		// The server-side unregister request is sent only while a user is logged in. The local id
		// is cleared either way.
		if (LogInHelper.getInstance().isLoggedIn()) {
            PushNotificationManager.requestUnregister();
        }
	}
	
	@Override
	public void onRegistered(Context context, String key, int pushDeviceType) {
		// Kept in fields because the server reply arrives later in EnablePushListener, which then
		// stores these values through onEnablePushCompleted.
		this.pushDeviceType = pushDeviceType;
		registrationId = key;
		requestRegister(pushDeviceType, key);         
	}

	@Override
	public void onError(Context context, String key, int errorExType) {
		
	}
	
	/**
	 * Asks the full version for its settings by calling insert with empty values on its content
	 * provider. Path segments 1 and 2 of the returned Uri are read as the favorite and event
	 * flags. Boolean.valueOf yields true only for "true", ignoring case, so a path like
	 * /x/true/false sets favorite on and event off. Any exception, such as the provider being
	 * absent, leaves retUri null and the flags unchanged. The returned Uri must have at least
	 * three path segments.
	 */
	private void getPushNotiInfoOfFullVer(){
		Uri uri = Uri.parse("content://com.nhn.android.nbooks.full.PushNotiInfoProvider/PUSH_NOTI_INFO_GET"); 
        ContentValues values = new ContentValues();
        
        Uri retUri = null;
        
        try{
        	retUri = contextWrapper.getContentResolver().insert(uri, values);
        }catch (Exception e) {
		}
        
		if(retUri != null){
			List<String> retValues = retUri.getPathSegments();
			
			isUsedPushNotiAtFullVer = Boolean.valueOf(retValues.get(1));
			isUsedEventPushNotiAtFullVer = Boolean.valueOf(retValues.get(2));
		}
	}
	
	/**
	 * Maps the message version to its concrete message class to read pushAppId: 1 favorite, 2
	 * nudging, 3 coupon, 4 URI move. Any other version returns null, which isNotiExecutable treats
	 * as a message without an app id.
	 */
	private PushAppId getPushAppId(PushNotiMessage pushNoti){
		int ver = pushNoti.getVersion();
		if(ver == 1){
			return ((PushNotiFavoriteMessage)pushNoti).pushAppId;
		}else if(ver == 2){
			return ((PushNotiNudgingMessage)pushNoti).pushAppId;
		}else if(ver == 3){
			return ((PushNotiCouponMessage)pushNoti).pushAppId;
		}else if(ver == 4){
			return ((PushNotiUriMoveMessage)pushNoti).pushAppId;
		}
		return null;
	}
	
	/**
	 * The message is handled only if isNotiExecutable accepts it. Each version then also requires
	 * its category setting and a userId equal to the logged-in id; otherwise the message is
	 * silently ignored. Favorite and URI-move use the general push setting, while nudging and
	 * coupon use the event setting.
	 */
	protected void onReceiveMessage(Context context, String msg) {
		// 즐겨찾기 메시지가 사용설정이 되어있는지 확인한다.
		PushNotiMessage pushNoti = PushNotiMessageParser.parse(msg);
		
		if(isNotiExecutable(context, pushNoti) == false){
			return;
		}
		
		lastLoginId = LogInHelper.getInstance().getLoginUserId();
		
		switch (pushNoti.getVersion()) {
		case 1: // favorite
			if (PushNotiPreferenceHelper.getInstance().isUsedPushNoti()) {
				if(((PushNotiFavoriteMessage)pushNoti).userId.equals(lastLoginId)){
					displayFavorite(context, msg, (PushNotiFavoriteMessage)pushNoti);
				}
			}
			
			break;
		case 2: // nudging
			if (PushNotiPreferenceHelper.getInstance().isUsedEventPushNoti()) {
				if(((PushNotiNudgingMessage)pushNoti).userId.equals(lastLoginId)){
					// The lock is acquired only when neither WakeLock nor this instance already
					// holds it, so repeated nudges do not stack acquisitions. It stays held until
					// NudgingNotificationListener calls releaseWakeLock on every outcome.
					if (!WakeLock.isWakeLocked() && !isWakeLock) {
		                try {
		                    isWakeLock = true;
		                    WakeLock.acquireCpuWakeLock(contextWrapper, false);
		                } catch (Exception e) {
		                    e.printStackTrace();
		                }
		            }
					
					// The push carries only a sequence. Title, text and image URLs come from the
					// server response, which NudgingNotificationListener then displays.
					requestNudgingNotification(context, ((PushNotiNudgingMessage)pushNoti).sequence);
				}
			}
			break;
		case 3: // coupon
			if (PushNotiPreferenceHelper.getInstance().isUsedEventPushNoti()) {
				if(((PushNotiCouponMessage)pushNoti).userId.equals(lastLoginId)){
					PreferenceHelper preferenceHelper = PreferenceHelper.getInstance();
					
					long couponDate = ((PushNotiCouponMessage)pushNoti).date;
					long prefCouponLastUpdate = preferenceHelper.getCouponLastUpdate();

					// The new badge is set only when the coupon is newer than the last one seen.
					// Example: stored 100 and push 150 stores 150 with badge true; a repeat push
					// dated 150 sets the badge false.
					if(prefCouponLastUpdate < couponDate){
						preferenceHelper.setCouponLastUpdate(couponDate);
						preferenceHelper.setNeedNewBadge(true);
					}else{
						preferenceHelper.setNeedNewBadge(false);
					}
					
					// Coupons always get a system notification. The popup additionally depends on
					// the settings and the screen state checked in displayCouponNotificationPopup.
					displayNotification(context, pushNoti);
					displayCouponNotificationPopup(context, (PushNotiCouponMessage)pushNoti);					
				}
			}
			break;
		case 4: // URI move
			if (PushNotiPreferenceHelper.getInstance().isUsedPushNoti()) {
				if(((PushNotiUriMoveMessage)pushNoti).userId.equals(lastLoginId)){
					displayNotification(context, pushNoti);	
				}
			}
			break;
		}
	}
	
	/**
	 * Checks run in order: null context, unparsable message, full version's app id, then the full
	 * version's flags, which are checked only when the message has no app id. A message with any
	 * other non-null app id passes all checks. Example: a version 2 message without an app id,
	 * while the full version has events enabled, returns false.
	 */
	private boolean isNotiExecutable(Context context, PushNotiMessage pushNoti){
		if(context == null) {
			DebugLogger.e(TAG, "context is null!!");
			return false;
		}
		
		if(pushNoti == null) {
			return false;
		}
		
		//지금은 푸시에 포함된 pushAppId가 "naverbooksfull" 일 경우 처리하지 않는다.
		if(getPushAppId(pushNoti) != null && getPushAppId(pushNoti) == PushAppId.naverbooksfull){
			return false;
		}
		
		if(getPushAppId(pushNoti) == null){
			//풀버전에서 즐겨찾기 또는 URI쏘기가 설정 되어 있고 TYPE이 즐겨찾기 또는 URI쏘기인 경우 푸시를 처리하지 않는다.
			if(((pushNoti.getVersion() == 1) || (pushNoti.getVersion() == 4)) && isUsedPushNotiAtFullVer == true){
				return false;
			}
			
			//풀버전에서 이벤트가 설정되어있고 타입이 NUDGING과 COUPON인 경우 푸시를 처리하지 않는다.
			if((pushNoti.getVersion() == 2 || pushNoti.getVersion() == 3) && isUsedEventPushNotiAtFullVer == true){
				return false;
			}
		}
		
        return true;
	}
	
	/**
	 * Builds a simpleContentList query from serviceType and contentId, encrypts it and fetches it
	 * synchronously on the calling thread. The thumbnail URL is stored on the message before
	 * displayNotification so the favorite notification can load it as its icon. Any exception is
	 * printed and skips both the notification and the popup.
	 */
	private void displayFavorite(Context context, String msg, PushNotiFavoriteMessage pushNoti) {
		
		final StringBuilder request = new StringBuilder();
		request.append(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.simpleContentList));
		request.append("?" + "serviceType=" + pushNoti.serviceType);
		request.append("&" + "contentsNo=" + pushNoti.contentId);
		
		try {
			String encryptedUrl = MACManager.getEncryptUrl(request.toString());
			String imgUrl = getContentInfoFromURL(encryptedUrl);
			pushNoti.thumbnailImageUrl = imgUrl;

			displayNotification(context, pushNoti);
			// Tag-type favorites get only the system notification. Other favorite types also open
			// the popup activity with the raw message.
			if(pushNoti.dataType != PushNotiFavoriteMessage.PushNotiMessageDataType.FavoriteTag){
			    displayNotificationPopup(context, msg, imgUrl);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Maps device type codes to the server's names: 16 to "NNI" and 17 to "GCM". Any other code
	 * falls back to "NNI". These are the same codes that getStringExtra switches on.
	 */
	private String getPushDeviceTypeToString(int pushDeviceType){
		switch(pushDeviceType){
			case 16 :
				return "NNI";
			case 17 :
				return "GCM";
			default :
				return "NNI";
		}
	}
	
	/**
	 * Example: both settings on gives "favorite,event", only events on gives "event", and neither
	 * gives an empty string.
	 */
	private String getPushType(){
		StringBuilder builder = new StringBuilder();
		
		PushNotiPreferenceHelper prefHelper = PushNotiPreferenceHelper.getInstance();
		
		if(prefHelper.isUsedPushNoti()){
			builder.append("favorite");
		}
		
		if(prefHelper.isUsedEventPushNoti()){
			if(builder.length() > 0){
				builder.append(",");
			}
			
			builder.append("event");
		}
		
		return builder.toString();
	}
	

	/**
	 * The listener is created once and reused, so it keeps the context from the first nudging
	 * message.
	 */
	private void requestNudgingNotification(Context context, String sequence) {
		if(nudgingNotificationListener == null) {
			nudgingNotificationListener = new NudgingNotificationListener(context);
		}
		
        RequestHelper.requestNudgingNotification(sequence, nudgingNotificationListener, handler);
	}
	
	/**
	 * The server result reaches EnablePushListener, which decides whether registrationId and
	 * pushDeviceType are persisted.
	 */
	private void requestRegister(int pushDeviceType, String registrationId) {
		if(enablePushListener == null) {
			enablePushListener = new EnablePushListener();
		}
		
		String deviceId = DeviceIdRepository.getDeviceId(NaverBooksApplication.getContext());
		RequestHelper.requestEnablePush(deviceId, getPushDeviceTypeToString(pushDeviceType), registrationId, getPushType(), enablePushListener);
	}

	/**
	 * Chooses the payload format by the device type stored after a confirmed registration, not by
	 * the type passed to onMessage. Any other stored type, or a null intent, yields null, and
	 * parsing then fails in isNotiExecutable.
	 */
	private String getStringExtra(Intent intent) {
		if(intent == null) {
			return null;
		}
		
		String msg = null;

		final PushNotiPreferenceHelper prefHelper = PushNotiPreferenceHelper.getInstance();
		
		switch (prefHelper.getPushDeviceType()) {
			case 16 : // NNI
				String message = intent.getStringExtra("message");
				if(!TextUtils.isEmpty(message)){
					// For NNI, all quotes and braces are stripped and the text after the first
					// colon is kept. Example: {"m":"abc"} becomes m:abc and then abc. Text without
					// a colon yields null.
					message = message.replaceAll("[\"{}]+", "");
					int index = message.indexOf(":");
					if(index >= 0){
						msg = message.substring(index + 1);
					}
				}

				break;
			case 17 : // GCM
				// For GCM, the payload is the "content" entry of the "gcm_bundle" bundle extra.
				msg = intent.getBundleExtra("gcm_bundle").getString("content");
				
				break;
		}

		return msg;
	}
	
	/**
	 * The popup receives the raw message string and the thumbnail URL, and opens only when the
	 * popup setting is on.
	 */
	private void displayNotificationPopup(Context context, String jsonData, String thumbnailImageUrl) {
		PushNotiPreferenceHelper helper = PushNotiPreferenceHelper.getInstance();
		if (helper.isDisplayPopup()) {
			PushNotiMessagePopupActivity.startActivity(context, jsonData, thumbnailImageUrl);
		}
	}
	
	/**
	 * The coupon popup needs three conditions: the popup setting is on, the screen is on or popups
	 * are allowed with the screen off, and the app is in the background or the screen is off.
	 * Example: screen on with the app in the foreground shows no popup, only the system
	 * notification.
	 */
	private void displayCouponNotificationPopup(Context context, PushNotiCouponMessage pushNoti) {
		PushNotiPreferenceHelper helper = PushNotiPreferenceHelper.getInstance();
		
		if (helper.isDisplayPopup()){
			
			PowerManager powerManager = (PowerManager)contextWrapper.getSystemService(Context.POWER_SERVICE);
			boolean isScreenOn = powerManager.isScreenOn();
			
			//화면이 켜져있거나, 화면이 꺼졌을때 팝업 실행 Settings가 enable 상태일 경우 Coupon 팝업 실행
			if(helper.isDisplayPopupInScreenOff() || isScreenOn){
				//백그라운드에 있거나, 화면이 꺼졌을 때만 팝업 실행
				boolean isBackground = ActivityUtil.isApplicationBroughtToBackground(context);
				
				if(isBackground || !isScreenOn){
					PushNotiCouponMessagePopupActivity.startActivity(context, pushNoti.title, pushNoti.defaultMessage, pushNoti.discountType, pushNoti.discountValue, pushNoti.url);
				}
			}
		}
	}
	
	/**
	 * Performs a blocking GET with 5-second timeouts and reads the body in 4096-byte chunks until
	 * read returns -1. The result is the text between the first and last occurrences of
	 * "thumbnailImageURL", skipping one character after the first tag and dropping two characters
	 * before the last one. Returns null for empty or non-URL input or on IOException. A body
	 * without the tag makes substring throw, which reaches the caller's catch.
	 */
	private String getContentInfoFromURL(String url) {
		if (TextUtils.isEmpty(url)) {
			return null;
		}
		
		boolean isUrl = Patterns.WEB_URL.matcher(url).matches();
		String thumbnailImageURL = null;

		try {
			if (isUrl) {
				URL u = new URL(url);
				HttpURLConnection urlConnection = (HttpURLConnection) u.openConnection();
				urlConnection.setConnectTimeout(5000);
				urlConnection.setReadTimeout(5000);
				urlConnection.setDoInput(true);
				urlConnection.addRequestProperty("User-Agent", HttpHeader.getUserAgentValue());
				urlConnection.connect();
				InputStream inputStream = urlConnection.getInputStream();
				StringBuilder sb = new StringBuilder();
				byte[] buffer = null;
				int readCount = 0;
				while ((inputStream.available() >= 0)) {
					buffer = new byte[4096];
					readCount = inputStream.read(buffer);
					if (readCount < 0) {
						break;
					}
					sb.append(new String(buffer, 0, readCount));
				}

				urlConnection.disconnect();
				String result = sb.toString();

				String tag = "thumbnailImageURL";
				int start = result.indexOf(tag);
				int end = result.lastIndexOf(tag);
				thumbnailImageURL = result.substring(start + tag.length() + 1, end - 2);
			}
		} catch (IOException e) {
		}
		
		return thumbnailImageURL;
	}
	
	/**
	 * Image URLs ending in these names are served from bundled drawables instead of being
	 * downloaded.
	 */
	private static final String PUSH_ICON_RECOM = "push_icon_1.png";
	private static final String PUSH_ICON_EVENT = "push_icon_2.png";
	private static final String PUSH_ICON_TOP100 = "push_icon_3.png";

	/**
	 * Receives the loaded bitmap, or null, on the worker thread started by getBitmapFromURL.
	 */
	interface BitmapCallback {
		void onGetBitmap(Bitmap bm);
	}

	/**
	 * Always calls the callback exactly once, on a new thread rather than the caller's. It passes
	 * null when the URL is empty, does not match WEB_URL, fails to download or does not decode.
	 */
	private void getBitmapFromURL(final String strURL, final BitmapCallback bitmapCallback) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				Bitmap myBitmap = null;
				if (!TextUtils.isEmpty(strURL) && Patterns.WEB_URL.matcher(strURL).matches()) {
					if (strURL.endsWith(PUSH_ICON_RECOM)) {
                        BitmapDrawable bitmapDrawable = (BitmapDrawable)contextWrapper.getResources().getDrawable(R.drawable.push_icon_1);
                        myBitmap = bitmapDrawable.getBitmap();
                    } else if (strURL.endsWith(PUSH_ICON_EVENT)) {
                        BitmapDrawable bitmapDrawable = (BitmapDrawable)contextWrapper.getResources().getDrawable(R.drawable.push_icon_2);
                        myBitmap = bitmapDrawable.getBitmap();
                    } else if (strURL.endsWith(PUSH_ICON_TOP100)) {
                        BitmapDrawable bitmapDrawable = (BitmapDrawable)contextWrapper.getResources().getDrawable(R.drawable.push_icon_3);
                        myBitmap = bitmapDrawable.getBitmap();
                    } else {
                        try {
                            URL url = new URL(strURL);
                            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                            connection.setConnectTimeout(5000);
                            connection.setReadTimeout(5000);
                            connection.setDoInput(true);
                            connection.connect();
                            InputStream input = connection.getInputStream();
                            myBitmap = BitmapFactory.decodeStream(input);
                        } catch (IOException e) {
                        }
                    }
				}

				bitmapCallback.onGetBitmap(myBitmap);
			}
		}).start();
	}

	/**
	 * Opens the title end screen when tapped. The volume extra is added only when the first entry
	 * of volumes parses as an integer; a NumberFormatException is printed and the notification
	 * continues without it.
	 */
	private void sendNotification(final Context context, final int defaults, PushNotiFavoriteMessage pushNoti) {
		final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		final Intent intent = new Intent(context, TitleEndListActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra("serviceType=%s", pushNoti.serviceType.toString());
        intent.putExtra("contentId=%d", pushNoti.contentId);
        intent.putExtra("isShowOptionMenu", false);
        intent.putExtra("run_by", RunBy.FAVORITE_PUSH_NOTIFICATION.toString());
        
        try {
			int volume = Integer.valueOf(pushNoti.volumes[0]);
			intent.putExtra("volume=%d", volume);
        } catch (NumberFormatException e) {
			e.printStackTrace();
		}
		
		// Request code 0 with FLAG_UPDATE_CURRENT reuses a matching PendingIntent and replaces its
		// extras with this message's values.
		final PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		
		String contentTitle;
		String contentText;
		
		// Content updates show the volume plus a fixed word as the title. Tag updates name the
		// first volume name when one exists. Any other type shows the author with the title and
		// volume as text.
		if (pushNoti.dataType == PushNotiFavoriteMessage.PushNotiMessageDataType.FavoriteContent) {
			contentTitle = pushNoti.getDisplayPopupVolume(context) + " " + "업데이트";
			contentText = pushNoti.getDisplayPopupTitle(context);
	    } else if(pushNoti.dataType == PushNotiFavoriteMessage.PushNotiMessageDataType.FavoriteTag) {
	    	contentTitle = "태그 작품 업데이트";
	    	
	    	if(pushNoti.volumeNames != null && pushNoti.volumeNames.length > 0){
	    		contentText = pushNoti.volumeNames[0] + "에 새로운 작품이 추가되었습니다.";
	    	}else{
	    		contentText = "새로운 작품이 추가되었습니다.";
	    	}
	    } else {
			contentTitle = pushNoti.author + " " + "신작";
			contentText = pushNoti.getDisplayPopupTitle(context) + " " + pushNoti.getDisplayPopupVolume(context);
		}
    	
		String titleApp = context.getResources().getString(R.string.app_name);
		final String tickerText = "[" + titleApp + "] " + contentText;
		
		final String strTitle = contentTitle;
		final String strMsg = contentText;
		
		// The thumbnail becomes the large icon with no banner image. The notification is posted
		// from the download thread once the bitmap is ready or has failed.
		getBitmapFromURL(pushNoti.thumbnailImageUrl , new BitmapCallback() {
			@Override
			public void onGetBitmap(Bitmap bm) {
                sendNudgingNotificationWithBigPicture(context, defaults, notificationManager, contentIntent, strTitle, strMsg, tickerText, null, bm);
			}
		});
	}

	/**
	 * Two downloads are chained: first the title image, then the push image. The title image
	 * becomes the large icon, falling back to the app icon when it is null. The push image becomes
	 * the big-picture banner when it loads.
	 */
	private void sendNotification(final Context context, final int defaults, final NudgingNotification pushNoti) {
		final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		final Intent intent = new Intent(context, UriSchemeActivity.class);
		intent.setData(Uri.parse(pushNoti.url));
        intent.putExtra("pushMessage", 2);

        final PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		final String title = pushNoti.title;
		final String text = pushNoti.message;
		final String titleApp = context.getResources().getString(R.string.app_name);
		final String tickerText = "[" + titleApp + "] " + text;
		
		getBitmapFromURL(pushNoti.titleImageUrl, new BitmapCallback() {
			@Override
			public void onGetBitmap(final Bitmap bm1) {
                Bitmap defaultIcon = null;
                if (bm1 == null) {
                    defaultIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon);
                }
                final Bitmap largeIcon = defaultIcon;

				getBitmapFromURL(pushNoti.pushImageUrl, new BitmapCallback() {
					@Override
					public void onGetBitmap(Bitmap bm2) {
                        if(bm1 != null) {
                            sendNudgingNotificationWithBigPicture(context, defaults, notificationManager, contentIntent, title, text, tickerText, bm2, bm1);
                        } else {
                            sendNudgingNotificationWithBigPicture(context, defaults, notificationManager, contentIntent, title, text, tickerText, bm2, largeIcon);
                        }
					}
				});
			}
		});
	}
	
	/**
	 * Posted synchronously without images under the coupon id, so coupons never replace nudging
	 * notifications. Its ticker uses the coupon title rather than the app name.
	 */
	private void sendNotification(Context context, final int defaults, PushNotiCouponMessage pushNoti) {
		final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		final Intent intent = new Intent(context, CouponWebView.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra("title", contextWrapper.getResources().getString(R.string.coupon_box));
        intent.putExtra("url", pushNoti.url);
        intent.putExtra("run_by", RunBy.COUPON_PUSH_NOTIFICATION.toString());
		
		final PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		
		String title = pushNoti.title;
		String message = pushNoti.defaultMessage;
		
		String tickerText = "[" + title + "]" + message;

		NotificationCompat.Builder mBuilder =
		        new NotificationCompat.Builder(context)
		        .setSmallIcon(R.drawable.ic_books_48px)
		        .setTicker(tickerText)
		        .setWhen(System.currentTimeMillis())
		        .setContentTitle(title)
		        .setContentText(message);
		
		mBuilder.setContentIntent(contentIntent);
		Notification notification = mBuilder.build();
		notification.defaults = defaults;
		notification.flags = Notification.FLAG_AUTO_CANCEL; 
		notificationManager.notify(NOTIFICATION_ID_PUSH_COUPON_MESSAGE, notification);
	}

	private void sendNotification(final Context context, final int defaults, PushNotiUriMoveMessage pushNoti) {
		final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		final Intent intent = new Intent(context, UriSchemeActivity.class);
		intent.setData(Uri.parse(pushNoti.url));

        final PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		// Carriage returns and newlines are removed from the title. The message text is used
		// unchanged.
		final String title = pushNoti.title.replace("\r", "").replace("\n", "");
		final String text = pushNoti.message;
		final String titleApp = context.getResources().getString(R.string.app_name);
		final String tickerText = "[" + titleApp + "] " + text;
		
		sendNudingNotification(context, defaults, notificationManager, contentIntent, title, text, tickerText);
	}
	
	/**
	 * Builds a plain notification with no images. Assigning flags replaces any flags the builder
	 * set, leaving only auto-cancel.
	 */
	private void sendNudingNotification(final Context context, final int defaults, final NotificationManager notificationManager, final PendingIntent contentIntent, 
			final String title, final String text, final String tickerText) {
		NotificationCompat.Builder mBuilder =
		        new NotificationCompat.Builder(context)
		        .setSmallIcon(R.drawable.ic_books_48px)
		        .setTicker(tickerText)
		        .setWhen(System.currentTimeMillis())
		        .setContentTitle(title)
		        .setContentText(text)
                .setContentIntent(contentIntent);
		
		Notification notification = mBuilder.build();
        notification.defaults = defaults;
		notification.flags = Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(NOTIFICATION_ID_PUSH_NUDGING_MESSAGE, notification);
	}

    /**
     * Without a banner, the standard layout is used; iconBitmap may be null. Auto-cancel is set
     * through the builder here, not through flags.
     */
    private void sendNudgingNotificationWithBigPicture(final Context context, final int defaults, final NotificationManager notificationManager, final PendingIntent contentIntent,
                                                      final String title, final String text, final String tickerText, final Bitmap bannerImage, final Bitmap iconBitmap) {
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.ic_books_48px)
                        .setLargeIcon(iconBitmap)
                        .setWhen(System.currentTimeMillis())
                        .setTicker(tickerText)
                        .setContentTitle(title)
                        .setContentText(text)
                        .setAutoCancel(true);

        if(bannerImage != null) {
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            bigPictureStyle.setBigContentTitle(title);
            bigPictureStyle.setSummaryText(text);
            bigPictureStyle.bigPicture(bannerImage);
            mBuilder.setStyle(bigPictureStyle);
        }

        mBuilder.setContentIntent(contentIntent);
        mBuilder.setDefaults(defaults);

        notificationManager.notify(NOTIFICATION_ID_PUSH_NUDGING_MESSAGE, mBuilder.build());
    }

	/**
	 * Notification defaults follow the ringer mode unless the app's mute setting is on. Normal
	 * mode gives sound, vibrate mode gives vibration, and silent mode, mute or a missing
	 * AudioManager gives 0. Version 2 only arrives here from NudgingNotificationListener with a
	 * server NudgingNotification, never from onReceiveMessage.
	 */
	private void displayNotification(Context context, PushNotiMessage pushNoti) {
		boolean isMuteMode = PushNotiPreferenceHelper.getInstance().isMuteMode();
		
		int defaults = 0;
		
		AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		
		if(audioManager != null && !isMuteMode){
			switch(audioManager.getRingerMode()){
				case AudioManager.RINGER_MODE_NORMAL :
					defaults = NotificationCompat.DEFAULT_SOUND;
					break;
					
				case AudioManager.RINGER_MODE_VIBRATE :
					defaults = NotificationCompat.DEFAULT_VIBRATE;
					break;
					
				case AudioManager.RINGER_MODE_SILENT :
					defaults = 0;
					break;
			}
			
		}
		
		switch(pushNoti.getVersion()) {
		case 1: // favorite
			sendNotification(context, defaults, (PushNotiFavoriteMessage)pushNoti);
			break;
		case 3: // coupon
			sendNotification(context, defaults, (PushNotiCouponMessage)pushNoti);
			break;
		case 4: // URI move
			sendNotification(context, defaults, (PushNotiUriMoveMessage)pushNoti);
			break;
		case 2: // nudging
			sendNotification(context, defaults, (NudgingNotification)pushNoti);
			break;
		}
	}

    /**
     * Every path releases the wake lock taken in onReceiveMessage. Errors and failures release it
     * immediately; success releases it 5000 ms after the notification is requested, while its
     * image downloads run on their own threads.
     */
    private class NudgingNotificationListener implements IPushNotiNudgingListener {
    	private Context context;

        public NudgingNotificationListener(Context context) {
        	this.context = context;
        }
        
		@Override
		public void onListCompleted(PushNotiNudgingWorker worker, PushNotiNudgingRequest request) {
			if(worker == null) {
				DebugLogger.e(TAG, "worker is null");
				DebugLogger.e(TAG, "worker = " + worker);
				
				releaseWakeLock(0);
				return;
			}
			
			final String errCode = request.errorCode;
			// A non-empty error code in the request means failure even though a worker was
			// returned.
			if(!TextUtils.isEmpty(errCode)){
				DebugLogger.e(TAG, request.toString());
				
				releaseWakeLock(0);
				return;
			}
			
			final Object result = request.getResult();
			if(result == null || !(result instanceof NudgingNotification)) {
				DebugLogger.e(TAG, "result is null or result is not instacneof NudgingNotification.");
				DebugLogger.e(TAG, "result = " + result);
				
				releaseWakeLock(0);
				return;
			}
			
			NudgingNotification notification = (NudgingNotification)result;
			displayNotification(context, notification);
			
			releaseWakeLock(5000);
		}

		@Override
		public void onListFailed(PushNotiNudgingWorker worker) {
			releaseWakeLock(0);
		}
    }
	
    /**
     * Handles the server response to requestEnablePush. Only a PushNotification result with code 0
     * counts as success. Other codes and onListFailed report failure; a missing worker, an error
     * code or a bad result only log and report nothing.
     */
    private class EnablePushListener implements IContentListListener {

		@Override
		public void onListCompleted(AbstractContentListWorker worker, ContentListRequest req) {		
			if(worker == null || !(worker instanceof PushNotificationWorker)) {
				DebugLogger.e(TAG, "worker is null or worker is not instacneof PushNotificationWorker.");
				DebugLogger.e(TAG, "worker = " + worker);
				return;
			}   
			
			final String errCode = req.errorCode;
			if(!TextUtils.isEmpty(errCode)){
				DebugLogger.e(TAG, req.toString());
				return;
			}

			final Object result = req.getResult();
			if(result == null || !(result instanceof PushNotification)) {
				DebugLogger.e(TAG, "result is null or result is not instacneof PushNotification.");
				DebugLogger.e(TAG, "result = " + result);
				return;
			}		
			
			PushNotification pushResult = (PushNotification)result;
			int resCode = pushResult.code;
			
			if(resCode == 0) {
				onEnablePushCompleted();
			} else {
				DebugLogger.e(TAG, "code=" + pushResult.code);
				DebugLogger.e(TAG, "msg=" + pushResult.msg);
				onEnablePushFailed();
			}
		}

		@Override
		public void onListFailed(AbstractContentListWorker worker) {
			onEnablePushFailed();
		}

    }
    
    /**
     * Releases the lock only when WakeLock reports it held and this instance acquired it. The flag
     * is cleared even if the release throws.
     */
    private Runnable releaseWakeLockRunnable = new Runnable() {
    	@Override
    	public void run() {
    		if (WakeLock.isWakeLocked() && isWakeLock) {
    			try {
    				WakeLock.releaseCpuLock();
    			} catch (Exception e) {
    				e.printStackTrace();
    			}

    			isWakeLock = false;
    		}
    	}
    };
    
    /**
     * Removing the pending callback first leaves only the latest scheduled release. Example:
     * releaseWakeLock(5000) followed by releaseWakeLock(0) releases at once. Nothing happens if
     * the handler is null.
     */
    private void releaseWakeLock(int delay) {
    	if(handler != null) {
	    	handler.removeCallbacks(releaseWakeLockRunnable);	
	    	handler.postDelayed(releaseWakeLockRunnable, delay);
    	}
    }
    
    /**
     * Forwards a registration result through MsgHandler, using what as the event type and arg1 as
     * the sub-result.
     */
    private void sendEventToHandler(int mainType, int subType) {
 		Message msg = new Message();
 		msg.what = mainType;
 		msg.arg1 = subType;
 		MsgHandler.getInstace().sendMsg(msg);
     }
	
	/**
	 * The stored device type set here is what getStringExtra later uses to pick the payload
	 * format.
	 */
	private void onEnablePushCompleted() {		
		PushNotiPreferenceHelper helper = PushNotiPreferenceHelper.getInstance();
		helper.setRegistrationId(registrationId);
		helper.setPushDeviceType(pushDeviceType);
			
		// push enable result: 0 = success
		sendEventToHandler(6, 0);
	}
	
	private void onEnablePushFailed() {	
		// push enable result: 1 = failure
		sendEventToHandler(6, 1);
	}
}
