/*
 * Process-wide registry of in-flight Retrofit calls, grouped by request type. CallUtils and
 * CallbackWithRetry add a call when they enqueue it and remove one when a result arrives. Every
 * method is synchronized on the single instance, so callbacks on different threads see a
 * consistent map.
 */
package old.com.nhn.android.nbooks.api.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import old.com.nhn.android.nbooks.utils.DebugLogger;

import retrofit2.Call;

/**
 * 네트워크 전문 콜들 관리 싱글톤 클래스
 */
public class ApiCallManager {
    private static final String TAG = ApiCallManager.class.getSimpleName();

    private static ApiCallManager instance;

    private ApiCallManager() {
    }

    public static synchronized ApiCallManager getInstance() {
        if (instance == null) {
            instance = new ApiCallManager();
        }
        return instance;
    }

    private Map callMap = new HashMap();

    //==============================================================================================
    // 콜 관리
    //==============================================================================================

    public synchronized void addCall(RequestType requestType, Call call) {
        // Null and DONTCARE requests are never tracked, so a later removeCall for them finds no
        // list and only logs.
        if (null == requestType || requestType == RequestType.DONTCARE) {
            return;
        }
        List<Call> callList = (List<Call>) callMap.get(requestType);
        if (null == callList) {
            callList = new ArrayList<Call>();
        }
        callList.add(call);
        callMap.put(requestType, callList);
        DebugLogger.verbose(TAG, "addCall::" + requestType);
    }

    public synchronized void removeCall(RequestType requestType) {
        List<Call> callList = (List<Call>) callMap.get(requestType);
        if (callList != null && !callList.isEmpty()) {
            // Removes by position, taking the earliest added entry rather than a particular call.
            // The key is dropped once its list is empty, so an absent key means no tracked calls.
            callList.remove(0);
            if (callList.isEmpty()) {
                callMap.remove(requestType);
            }
        }
        DebugLogger.verbose(TAG, "removeCall::" + requestType);
    }
}
