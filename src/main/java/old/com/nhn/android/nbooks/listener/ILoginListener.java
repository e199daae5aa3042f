package old.com.nhn.android.nbooks.listener;

/**
 * Login state changes a screen may want to hear; a screen overrides only the ones it needs.
 */
public interface ILoginListener {
	default void onLoginSuccess() {
	}

	default void onLoginFailed() {
	}

	default void onLogout() {
	}
}
