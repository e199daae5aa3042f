/*
 * Persists AceClient's last event time under the key time in the private preferences file
 * ace-param-repo; reads return -1 when nothing was saved.
 */
package com.nhncorp.nstatlog.ace;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class SharedPrefParamRepository implements ParamRepository {

	private SharedPreferences prefs;

	public SharedPrefParamRepository(Context context) {
		prefs = context.getSharedPreferences("ace-param-repo", Context.MODE_PRIVATE);
	}

	public long getLastEventTime() {
		return prefs.getLong("time", -1);
	}

	public void saveLastEventTime(long eventTime) {
		// commit writes synchronously on the calling thread.
		prefs.edit().putLong("time", eventTime).commit();

		if (Log.isLoggable("aceClient", Log.DEBUG)) {
			Log.d("aceClient", "startTime saved in SharedPreferences: " + eventTime);
		}
	}

}
