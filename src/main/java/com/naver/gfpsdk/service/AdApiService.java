/*
 * Declares the ad request endpoint as a Retrofit interface: a GET to /adcall with user, device and
 * location fields as short query parameters, answered with a WaterfallResponse decoded by the
 * converter that ServiceGenerator installs.
 */
package com.naver.gfpsdk.service;

import com.naver.gfpsdk.model.WaterfallResponse;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AdApiService {

    /**
     * Retrofit leaves any parameter passed as null out of the query string, so callers may pass
     * null for a field they do not know.
     */
    @GET("/adcall")
    Call<WaterfallResponse> getWaterfallResponse(
            @Query("u") String cuid,
            @Query("yob") Integer userBirthYear,
            @Query("g") String userGender,
            @Query("uct") String userCountry,
            @Query("dl") String deviceLocale,
            @Query("ult") Double userLatitude,
            @Query("uln") Double userLongitude,
            @Query("dlt") Double deviceLatitude,
            @Query("dln") Double deviceLongitude,
            @Query("dct") String deviceCountry,
            @Query("dip") String deviceIp,
            @Query("uid") String Uid,
            @Query("ai") String googleAdId,
            @Query("oo") Integer os,
            @Query("r") String referrer,
            @Query("c") String clientVersion,
            @Query("p") String platform);

}
