package old.com.nhn.android.nbooks.controller;

import com.naver.series.auth.SLoginManager;
import com.navercorp.nid.login.NidLoginManager;

import old.com.nhn.android.nbooks.constants.NaverBooksBuild;

/**
 * Eagerly created singleton; the private constructor blocks other instances.
 */
public class LogInHelper {
	
	private static LogInHelper instance = new LogInHelper();
	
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
}
