/*
 * Listener for a server sync done with Retrofit: it is told when the call starts and given the
 * response.
 */
package old.com.nhn.android.nbooks.api.utils;

import retrofit2.Call;
import retrofit2.Response;

public interface IServerSyncListenerWithRetrofit {
	public void onStart(Call call);
	public void onResponse2(Call call, Response response);
}
