/*
 * Holds one process-wide terminated flag behind class-synchronized methods; isAlive is true from
 * start until appTerminated, and again after appStarted.
 */
package old.com.nhn.android.nbooks.model.handler;

import androidx.annotation.Keep;

@Keep
public class HandlerLifeCycleManager {
	private static boolean isTerminated = false;

	public static synchronized void appStarted() {
		isTerminated = false;
	}

	public static synchronized void appTerminated() {
		isTerminated = true;
	}

	public static synchronized boolean isAlive() {
		return !isTerminated;
	}

}
