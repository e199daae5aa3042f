/*
 * Retrofit callback base that re-enqueues a clone of its call after a failure. It passes itself as
 * the callback, so retryCount carries across attempts.
 */
package old.com.nhn.android.nbooks.api.utils;

import retrofit2.Call;
import retrofit2.Callback;

public abstract class CallbackWithRetry<T> implements Callback<T> {
    private final Call call;
    private int retryCount = 0;
    protected RequestType requestType;

    public CallbackWithRetry(final Call call, RequestType requestType) {
        this.call = call;
        this.requestType = requestType;
    }

    private void retry() {
        if (!call.isCanceled()) {
            final Call clone = call.clone();
            ApiCallManager.getInstance().addCall(requestType, clone);
            clone.enqueue(this);
        }
    }

    public boolean canRetry() {
        return retryCount > 2;
    }

    @Override
    public void onFailure(final Call call, final Throwable throwable) {
        // Post-increment means counts 0 and 1 trigger a retry, so at most two retries follow the
        // first failure; a canceled original call is not retried.
        if ((retryCount++) < 2) {
            retry();
            return;
        }
    }
}
