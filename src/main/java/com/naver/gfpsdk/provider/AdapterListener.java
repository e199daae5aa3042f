package com.naver.gfpsdk.provider;

import androidx.annotation.NonNull;

/**
 * Status 전달을 위한 AdAdapter Listener
 */
public interface AdapterListener {
    /**
     * Adapters report every status change through this single callback, and both arguments are
     * required.
     */
    void onChangedStatus(@NonNull GfpAdAdapter adAdapter, @NonNull GfpAdAdapter.CommonStatusLog logData);
}
