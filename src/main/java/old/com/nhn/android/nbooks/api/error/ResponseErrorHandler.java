/*
 * Classifies a Retrofit response as an HTTP failure, a successful response carrying an Apigw-Error
 * header, or a body whose getError is set, and records the code and message in fields for the
 * getters. The gateway header is checked before the body error. When a context is present, each
 * error is logged, reported through NeloLog and shown in the form chosen by notiType.
 */
package old.com.nhn.android.nbooks.api.error;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.naver.epub.R;
import com.naver.series.extension.android.ContextExtensionKt;
import com.nhncorp.nelo2.android.NeloLog;

import old.com.nhn.android.nbooks.api.model.response.common.ErrorGettable;
import old.com.nhn.android.nbooks.utils.CommonServerErrorAlertManager;
import old.com.nhn.android.nbooks.utils.CommonServerErrorToastManager;
import old.com.nhn.android.nbooks.utils.CommonServerErrorViewManager;
import old.com.nhn.android.nbooks.utils.DebugLogger;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

/**
 * 응답 오류 처리를 위한 핸들러
 */
public class ResponseErrorHandler<T extends ErrorGettable> implements ErrorHandler<T> {
    private static final String logTag = "ResponseErrorHandler";
    /**
     * errorCode and errorMessage are overwritten on each error but not cleared on success, so
     * after a successful call they still hold the previous error.
     */
    private int errorCode;
    private String errorMessage;
    private boolean gatewayError;
    private Context context;
    private ErrorNotiType notiType;

    public ResponseErrorHandler(Context context, ErrorNotiType notiType) {
        this.context = context;
        this.notiType = notiType;
    }

    /**
     * With no context, errors are only recorded: message strings stay empty and showError is never
     * reached.
     */
    public ResponseErrorHandler() {
    }

    /**
     * The only caller shown always passes true for reportNelo.
     */
    private void showError(String url, String msg, int code, boolean reportNelo, View layout) {
        DebugLogger.error(logTag, "url=" + url + "\nerrorMsg="+msg+"\nerrorCode="+code);

        if (reportNelo == true) {
            NeloLog.j(new ApiResponseException(url + ":" + msg + "[" + code + "]"), String.valueOf(code), url + ":" + msg + "[" + code + "]");
        }

        switch (notiType) {
            case NONE :
                break;
            case TOAST:
                new CommonServerErrorToastManager(context).showError(code, msg);
                break;
            case TOAST_ONLY_MESSAGE:
                ContextExtensionKt.showToast(context, msg, Toast.LENGTH_SHORT);
                break;
            case DIALOG:
                new CommonServerErrorAlertManager(context).showError(code, msg);
                break;
            case VIEW:
                // Shows nothing when layout is null, which is always the case when handleResponse
                // is called.
                if (layout != null)
                    new CommonServerErrorViewManager(layout).showError(code,msg);
                break;
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Passes a null layout, so the VIEW notification type displays nothing.
     */
    public boolean handleResponse(Call<T> call, Response<T> response) {
        return handleResponseInView(call, response, null);
    }

    public boolean handleResponseInView(Call<T> call, Response<T> response, View layout) {
        boolean hasError = false;

        // isSuccessful means a 2xx status; any other code takes the else branch.
        if (response.isSuccessful()) { // 서버 응답 정상
            T res = response.body();
            okhttp3.Headers headers = response.headers();
            String errorCode_str = headers.get("Apigw-Error");// API GW Error

            if (errorCode_str != null) {
                gatewayError = true;
                errorMessage = (context != null) ? context.getResources().getString(R.string.server_error_message) : "";
                // The header value must be a decimal integer, or Integer.valueOf throws
                // NumberFormatException.
                errorCode = Integer.valueOf(errorCode_str);
                Timber.w( "API GW Error. " + errorCode_str );
                hasError = true;
            } else if (res.getError() != null) {
                gatewayError = false;
                errorMessage = res.getError().msg;
                errorCode = res.getError().code;
                Timber.w( "API Server Error. " + errorCode + ":" + errorMessage);
                hasError = true;
            }
        } else { // 서버 응답에러
            // Any non-2xx status, such as 404, sets errorCode to that status with the generic
            // 400-class message string.
            errorMessage = (context != null) ? context.getResources().getString(R.string.server_error_400_message) : "";
            errorCode = response.code();
            Timber.w( "Response Error. " + errorCode );
            hasError = true;
        }

        // Without a context the error is recorded and returned, but not logged, reported or
        // displayed.
        if (hasError && context != null) {
            String url = call.request().url().toString();
            showError(url, errorMessage, errorCode, true, layout);
        }

        // true tells the caller to treat the call as failed.
        return hasError;
    }
}
