/*
 * Builds and hands out one shared Retrofit client for the comment API. The private constructor
 * builds a ReqEnvironment for the comment service type and takes the base URL, timeouts and header
 * values from it. It then wires an OkHttp client with a cookie jar and three interceptors, and
 * creates the CommentService proxy. getInstance creates the instance lazily under a static lock.
 * expire drops the instance under the same lock, so the next getInstance rebuilds everything,
 * while callers still holding the old service keep using it.
 */
package old.com.nhn.android.nbooks.api;

import com.naver.series.repository.remote.interceptor.HMACInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import old.com.nhn.android.nbooks.api.cookie.WebCookieJar;
import old.com.nhn.android.nbooks.api.environment.ReqEnvironment;
import old.com.nhn.android.nbooks.api.interceptor.CommentRequestIntercepter;
import old.com.nhn.android.nbooks.api.service.ApiServiceType;
import old.com.nhn.android.nbooks.api.service.CommentService;
import old.com.nhn.android.nbooks.api.utils.BooksHttpLoggingInterceptor;
import old.com.nhn.android.nbooks.api.utils.ConverterFactoryChooser;

import retrofit2.Retrofit;

public class CommentApiServiceRepo implements Expirable {
    private static final Object lock = new Object();
    private static CommentApiServiceRepo instance;

    private CommentService commentService;

    private CommentApiServiceRepo() {
        ReqEnvironment environment = new ReqEnvironment.Builder()
                .build(ApiServiceType.COMMENT_SERVICE);

        // Interceptors run in the order added, so the logger sees the request as the header
        // interceptor and HMACInterceptor leave it; timeouts from the environment are read as
        // milliseconds.
        OkHttpClient okHttpCommentClient = new OkHttpClient.Builder()
                .cookieJar(new WebCookieJar())
                .connectTimeout(environment.getConnectTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(environment.getReadTimeout(), TimeUnit.MILLISECONDS)
                .addInterceptor(new CommentRequestIntercepter(environment))
                .addInterceptor(new HMACInterceptor())
                .addInterceptor(new BooksHttpLoggingInterceptor())
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(environment.getBaseUrl())
                .client(okHttpCommentClient)
                .addConverterFactory(new ConverterFactoryChooser(ConverterFactoryChooser.ConverterType.JSON).create())
                .build();

        commentService = retrofit.create(CommentService.class);
    }

    /**
     * Every call takes the lock, so even with concurrent callers at most one instance is created
     * between expiries.
     */
    public static CommentApiServiceRepo getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new CommentApiServiceRepo();
            }
            return instance;
        }
    }

    public CommentService getService() {
        return commentService;
    }

    @Override
    public void expire() {
        // Uses the same lock as getInstance, so a reset cannot interleave with a creation in
        // progress.
        synchronized (lock) {
            instance = null;
        }
    }
}
