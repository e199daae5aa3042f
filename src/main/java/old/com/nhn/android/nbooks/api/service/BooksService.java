/*
 * Retrofit interface for the books API. Scrap data is fetched and posted at full URLs supplied by
 * the caller. The last-update check and the recent-page lookup use paths relative to the Retrofit
 * base URL, with query parameters.
 */
package old.com.nhn.android.nbooks.api.service;

import old.com.nhn.android.nbooks.LastUpdateResponse;
import old.com.nhn.android.nbooks.api.model.response.RecentPageResponse;
import old.com.nhn.android.nbooks.api.model.response.ScrapDataSyncResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface BooksService {

	@GET
	Call<ScrapDataSyncResponse> getScrapData(@Url String url);

	@FormUrlEncoded
	@POST
	Call<ScrapDataSyncResponse> postScrapData(@Url String url, @Field(value="scrapList") String scrapList);

	@GET("scrapLastUpdate")
	Call<LastUpdateResponse> getScrapLastUpdate(@Query(value="contentId") int contentId, @Query(value="volume") int volume, @Query(value="lastUpdate") String lastUpdate);

	@GET("recentPageInfo")
	Call<RecentPageResponse> getRecentPage(@Query(value="contentId") int contentId, @Query("volume") int volume, @Query("serviceType") String serviceType);

}
