/*
 * Enqueues Retrofit calls through a retrying callback, registering each call with ApiCallManager
 * first. One registration is removed every time a result or failure comes back. The caller's
 * callback runs only when the call isn't canceled and HandlerLifeCycleManager.isAlive() is true.
 * Failures reach the caller only after the retries are used up.
 */
package old.com.nhn.android.nbooks.api.utils;

import old.com.nhn.android.nbooks.model.handler.HandlerLifeCycleManager;
import old.com.nhn.android.nbooks.utils.DebugLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallUtils {
    private static final String TAG = CallUtils.class.getSimpleName();

    //==============================================================================================
    // API 서비스 콜
    //==============================================================================================
	private static void enqueueWithRetry(final Call call, final Callback callback, RequestType requestType) {
        DebugLogger.verbose(TAG, "[enqueue] call is canceled ? " + call.isCanceled() + " : url=" + call.request().url().toString());

        //매니저에 콜 추가
        ApiCallManager.getInstance().addCall(requestType, call);
		call.enqueue(new CallbackWithRetry<Object>(call, requestType) {
			@Override
			public void onFailure(final Call call, final Throwable throwable) {
				super.onFailure(call, throwable);
				DebugLogger.verbose(TAG, "[onFailure] call is canceled ? " + call.isCanceled() + " : url=" + call.request().url().toString());
				DebugLogger.verbose(TAG, "[onFailure].. err=" + throwable.getMessage());

				// canRetry() is true only after the third failure. Failures one and two are
				// retried by the superclass and not passed on; the third leaves retryCount at 3
				// and is forwarded.
				if(canRetry()) {
					if (!call.isCanceled()) {
						if (HandlerLifeCycleManager.isAlive()) {
							callback.onFailure(call, throwable);
						}
					}
				}
				// Runs on every failure, retried or not. Each retry adds a clone first, so across
				// three failures the list size goes 1, 2, 1, 2, 1, 0.
				ApiCallManager.getInstance().removeCall(requestType);
			}

			@Override
			public void onResponse(final Call call, final Response response) {
				DebugLogger.verbose(TAG, "[onResponse] call is canceled ? " + call.isCanceled() + " : url=" + call.request().url().toString());

				if (!call.isCanceled()) {
					if (HandlerLifeCycleManager.isAlive()) {
						callback.onResponse(call, response);
					}
				}
				ApiCallManager.getInstance().removeCall(requestType);
			}
		});
	}

    public static void enqueue(final Call call, final Callback callback) {
        enqueueWithType(call, callback, RequestType.DONTCARE);
    }

    public static void enqueueWithType(final Call call, final Callback callback, RequestType type) {
        enqueueWithRetry(call, callback, type);
	}
}
