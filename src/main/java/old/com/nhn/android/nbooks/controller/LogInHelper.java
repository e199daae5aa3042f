package old.com.nhn.android.nbooks.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.naver.series.auth.SLoginManager;
import com.navercorp.nid.login.NLoginConfigurator;
import com.navercorp.nid.login.NidLoginManager;
import com.navercorp.nid.login.api.model.LoginResult;
import com.navercorp.nid.login.callback.LogoutEventCallback;
import com.navercorp.nid.login.callback.SSOLoginCallback;
import com.nhn.android.nbooks.listener.ILoginListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import old.com.nhn.android.nbooks.ActivityStack;
import old.com.nhn.android.nbooks.constants.NaverBooksBuild;

/**
 * Eagerly created singleton; the private constructor blocks other instances.
 */
public class LogInHelper {
	
	private static LogInHelper instance = new LogInHelper();
	
	/**
	 * In milliseconds (20 s). It is posted when an SSO login starts and removed when the login
	 * finishes; if no finish arrives in time, the runnable below cancels the request and logs out.
	 */
	private static final int RESPONSE_WAIT_TIME = 20000;
	
	private Handler handler = new Handler(Looper.getMainLooper());
	
	/**
	 * Add and remove go through the synchronized wrapper; null and duplicate listeners are
	 * ignored by addLoginListener.
	 */
	private List<ILoginListener> listenerList = Collections.synchronizedList(new ArrayList<ILoginListener>());
	
	private ILoginListener listenerForNavigation;
	
	/**
	 * When the app last went to the background; zero until setAppPauseTime runs.
	 */
	private long appPauseTime;
	
	private Runnable loginResponseWaitCallback = new Runnable() {
		
		@Override
		public void run() {
			cancelRequest();
			requestLogout(null, false);
		}
	};
	
	private LogInHelper() {}
	
	
	public static String getLoginCookie(){
		return NidLoginManager.INSTANCE.getCookie();
	}
	
	public static LogInHelper getInstance() {
		return instance;
	}
	
	public String getUserId() {
		return SLoginManager.INSTANCE.getUserId();
	}
	
	/**
	 * Same source as getUserId.
	 */
	public String getLoginUserId() {
		return SLoginManager.INSTANCE.getUserId();
	}
	
	public boolean isLoggedIn() {
		// In debug mode this reports logged in regardless of the real session.
		if (NaverBooksBuild.debugMode) {
			return true;
		} else {
			return NidLoginManager.INSTANCE.isLoggedIn();
		}
	}

	/**
	 * Same instance as getInstance.
	 */
	public static LogInHelper getSingleton() {
		return instance;
	}
	
	public static String getCookie() {
		return NidLoginManager.INSTANCE.getCookie();
	}
	
	public void addLoginListener(ILoginListener listener) {
		if (listener != null && listenerList.contains(listener) == false) {
			listenerList.add(listener);
		}
	}
	
	public void removeLoginListener(ILoginListener loginListener) {
		if (loginListener != null) {
			listenerList.remove(loginListener);
		}
	}
	
	/**
	 * Starts the login screen; reqCode comes back to the activity's onActivityResult.
	 */
	public void startLoginActivityForResult(Activity activity, int reqCode) {
		NidLoginManager.INSTANCE.startLoginActivityForResult(activity, reqCode);
	}
	
	public void startLoginActivityForResult(Activity activity) {
		startLoginActivityForResult(activity, 1021);
	}
	
	public void startLoginActivityForMovingCouponBoxResult(Activity activity) {
		NidLoginManager.INSTANCE.startLoginActivityForResult(activity, 1029);
	}
	
	public void startLoginInfoActivityForResult(Activity activity) {
		NidLoginManager.INSTANCE.startLoginInfoActivityForResult(activity, 1022);
	}
	
	/**
	 * Already logged in: the listener is called at once and the method returns false. Otherwise
	 * the listener joins the running login or a new SSO login starts; returns true then.
	 */
	public boolean requestLogin(Activity activity, ILoginListener loginListener) {
		boolean started = false;
		if (isLoginState()) {
			if (loginListener != null) {
				loginListener.onLoginSuccess();
			}
		} else if (activity != null) {
			if (loginListener != null) {
				addLoginListener(loginListener);
			}
			if (NidLoginManager.INSTANCE.isBusy()) {
				started = true;
			} else {
				doNonBlockingSsoLogin(activity);
				handler.postDelayed(loginResponseWaitCallback, RESPONSE_WAIT_TIME);
				started = true;
			}
		}
		return started;
	}
	
	public void doNonBlockingSsoLogin(Activity activity) {
		doNonBlockingSsoLogin(activity, null);
	}
	
	/**
	 * On a finished login the listeners hear success or failure; the given listener is added to
	 * them first.
	 */
	public void doNonBlockingSsoLogin(final Activity activity, final ILoginListener loginListener) {
		addLoginListener(loginListener);
		NidLoginManager.INSTANCE.nonBlockingSsoLogin(activity, new SSOLoginCallback() {
			
			@Override
			public void onSSOLoginStarted() {
			}
			
			@Override
			public void onSSOLoginFinished(boolean successFlag, LoginResult loginRes) {
				handler.removeCallbacks(loginResponseWaitCallback);
				if (isLoginState()) {
					postListenerOnLoginSuccess();
				} else {
					postListenerOnLoginFailed();
				}
			}
		});
	}
	
	public void requestLogout(Activity activity, boolean completeUI) {
		NidLoginManager.INSTANCE.nonBlockingLogout(activity, completeUI, new LogoutEventCallback() {
			
			@Override
			public void onLogoutStart() {
			}
			
			@Override
			public void onLogoutResult(boolean isSuccess) {
				// Listeners hear about it only when the session is really gone.
				if (!NidLoginManager.INSTANCE.isLoggedIn()) {
					postListenerOnLogout();
				}
			}
		});
	}
	
	/**
	 * Always returns true; the listener hears about the outcome later through onLogout.
	 */
	public boolean logout(Activity activity, ILoginListener loginListener) {
		addLoginListener(loginListener);
		requestLogout(activity, false);
		return true;
	}
	
	public void cancelRequest() {
		NidLoginManager.INSTANCE.cancelRequest();
	}
	
	/**
	 * Listeners are one-shot: after any success, failure or logout dispatch the list is emptied.
	 */
	private void postListenerOnLoginSuccess() {
		for (ILoginListener listener : new ArrayList<ILoginListener>(listenerList)) {
			listener.onLoginSuccess();
		}
		listenerList.clear();
	}
	
	private void postListenerOnLoginFailed() {
		for (ILoginListener listener : new ArrayList<ILoginListener>(listenerList)) {
			listener.onLoginFailed();
		}
		listenerList.clear();
	}
	
	private void postListenerOnLogout() {
		for (ILoginListener listener : new ArrayList<ILoginListener>(listenerList)) {
			listener.onLogout();
		}
		listenerList.clear();
	}
	
	public boolean isLogining() {
		return NidLoginManager.INSTANCE.isBusy();
	}
	
	/**
	 * Same answer as isLoggedIn.
	 */
	public boolean isLoginState() {
		return isLoggedIn();
	}
	
	public void setLoginListenerForNavigation(ILoginListener loginListener) {
		listenerForNavigation = loginListener;
	}
	
	public void updateNavigation() {
		if (listenerForNavigation != null) {
			listenerForNavigation.onLoginSuccess();
		}
	}
	
	/**
	 * 500 ms is the refresh timeout passed to the login library; its result is returned unchanged.
	 */
	public boolean forceLoginStateCheck(Context context) {
		return NidLoginManager.INSTANCE.refreshCookie(context, 500);
	}

	/**
	 * Configures the login library for the older app (service "naverbooks", code "009").
	 */
	public static void initialize(Context context) {
		NLoginConfigurator.setConfiguration(context, "naverbooks", "009", true, false, null);
	}
	
	public void setAppPauseTime() {
		appPauseTime = CurrentTimeHelper.getInstance().getCurrentMillis();
	}
	
	/**
	 * A null activity falls back to the top of the activity stack. No member info is requested
	 * after a login here, so notRequestMyInfo changes nothing.
	 */
	public boolean requestLogin(Activity activity, boolean notRequestMyInfo, ILoginListener loginListener) {
		if (activity == null) {
			return requestLogin(ActivityStack.getTopActivity(), loginListener);
		}
		return requestLogin(activity, loginListener);
	}
	
	/**
	 * Never null; no id gives an empty string.
	 */
	public String getNaverId() {
		String id = NidLoginManager.INSTANCE.getEffectiveId();
		if (id == null || id.length() == 0) {
			id = "";
		}
		return id;
	}
}
