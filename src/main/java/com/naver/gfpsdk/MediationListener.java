package com.naver.gfpsdk;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.model.AdInfoModel;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.provider.GfpAdAdapter;

/**
 * Callbacks a mediation run reports to its owner, typed by adapter class: status changes, the
 * picked adapter with its auction id, ad info and `EventReporter`, errors while picking or for the
 * whole mediation, and results of event-log calls.
 */
interface MediationListener<T extends GfpAdAdapter> {

    void onChangedStatus(@NonNull MediationProcessor.CommonStatusLog statusLog);

    void onPickedAdapter(@NonNull T pickedAdapter, @NonNull String auctionId,
                         @NonNull AdInfoModel adInfo, @NonNull EventReporter eventReporter);

    void onErrorDuringAdapterPick(@NonNull GfpError error);

    void onFailedToMediate(@NonNull GfpError error);

    void onSuccessToLogEvent(@NonNull String url);

    void onFailedToLogEvent(@NonNull String url, @NonNull String error);
}
