/*
 * Callback contract for a Retrofit call returning ScrapDataSyncResponse, with one method for a
 * received response and one for a failure.
 */
package old.com.nhn.android.nbooks.api.utils;

import old.com.nhn.android.nbooks.api.model.response.ScrapDataSyncResponse;

import retrofit2.Call;
import retrofit2.Response;

public interface ISyncListListenerWithRetrofit {
	
	public void onListCompleted(Call<ScrapDataSyncResponse> call, Response<ScrapDataSyncResponse> responseData);
	public void onListFailed(Call<ScrapDataSyncResponse> call, Throwable t);
}
