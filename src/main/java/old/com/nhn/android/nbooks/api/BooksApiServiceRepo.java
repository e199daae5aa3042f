/*
 * Builds one Retrofit BooksService for each pair of response converter type and read timeout, and
 * caches it in a static map guarded by a lock for the life of the process. getDefaultInstance and
 * getInstance both funnel into getInstanceWithTimeout. That method derives the cache key, builds a
 * ReqEnvironment (rebuilt with a custom Timeout when a positive read timeout is given) and
 * constructs the repo on a cache miss. The constructor gets app info, the keybox and the clock
 * from the Hilt early entry point, then wires OkHttp and Retrofit from the ReqEnvironment.
 */
package old.com.nhn.android.nbooks.api;

import com.naver.series.SeriesApplication;
import com.naver.series.core.device.clock.ServiceClock;
import com.naver.series.core.environment.ApplicationInfo;
import com.naver.series.core.network.okhttp.N3RHMACInterceptor;
import com.naver.series.core.network.okhttp.WebCookieJar;
import com.naver.series.core.secrets.SeriesKeybox;
import com.naver.series.di.ApplicationEntryPoint;

import dagger.hilt.android.EarlyEntryPoints;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import old.com.nhn.android.nbooks.api.environment.ReqEnvironment;
import old.com.nhn.android.nbooks.api.environment.Timeout;
import old.com.nhn.android.nbooks.api.interceptor.BooksRequestInterceptor;
import old.com.nhn.android.nbooks.api.service.ApiServiceType;
import old.com.nhn.android.nbooks.api.service.BooksService;
import old.com.nhn.android.nbooks.api.utils.BooksHttpLoggingInterceptor;
import old.com.nhn.android.nbooks.api.utils.ConverterFactoryChooser;
import old.com.nhn.android.nbooks.utils.DebugLogger;

import retrofit2.Retrofit;

/**
 * Service Repository 팩토리 클래스.
 * <p/>
 * 프로세스가 살아있는 동안 동일한 네트워크 환경에 대해서는 BooksApiServiceRepo 클래스의
 * 인스턴스가 재활용 될 수 있도록 한다.
 */
public class BooksApiServiceRepo implements Expirable {
    private static final String logTag = "BooksApiServiceRepo";
    private static final Object lock = new Object();
    /**
     * Keys are the converter type's name followed by the read timeout digits, if any. The raw type
     * forces a cast on get. The map is only read or written inside the lock, and entries are never
     * removed.
     */
    private static Map repoMap = new HashMap<String, BooksApiServiceRepo>();

    /**
     * Assigned once in the constructor and returned by getService.
     */
    private BooksService service;

    private BooksApiServiceRepo(ConverterFactoryChooser.ConverterType converterType,
                                ReqEnvironment reqEnvironment) {

        // EarlyEntryPoints lets the dependencies be fetched directly from the application
        // singleton rather than injected, since instances are created from static factory methods.
        ApplicationEntryPoint eap
                = EarlyEntryPoints.get(SeriesApplication.instance, ApplicationEntryPoint.class);

        ApplicationInfo applicationInfo = eap.getApplicationInfo();
        SeriesKeybox seriesKeybox = eap.getSeriesKeybox();
        ServiceClock serviceClock = eap.getServiceClock();

        // Application interceptors run in the order they are added, so the logging interceptor
        // receives the request before N3RHMACInterceptor handles it.
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(new WebCookieJar())
                .connectTimeout(reqEnvironment.getConnectTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(reqEnvironment.getReadTimeout(), TimeUnit.MILLISECONDS)
                .addInterceptor(new BooksRequestInterceptor(reqEnvironment, converterType))
                .addInterceptor(new BooksHttpLoggingInterceptor())
                .addInterceptor(new N3RHMACInterceptor(applicationInfo.getBuildType(), 0, seriesKeybox.getSeriesGeneralHmacKey(), serviceClock))
                .build();

        // Retrofit requires the base URL to end with a slash; ReqEnvironment supplies one ending
        // in "api/".
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(reqEnvironment.getBaseUrl())
                .client(client)
                .addConverterFactory(new ConverterFactoryChooser(converterType).create())
                .build();
        service = retrofit.create(BooksService.class);
        DebugLogger.verbose(logTag, "client::connection_timeout=" + client.connectTimeoutMillis() + ", read_timeout=" + client.readTimeoutMillis());
    }


    /**
     * default Service Repository를 반환.
     *
     * <li>ConverterType : ConverterType.XML</li>
     *
     */
    public static BooksApiServiceRepo getDefaultInstance() {
        // Shares its cache entry with getInstance(XML) and with any getInstanceWithTimeout(XML, t)
        // where t is not positive.
        return BooksApiServiceRepo.getInstance(ConverterFactoryChooser.ConverterType.XML);
    }

    /**
     * Service Repository 팩토리 메소드.
     *
     * @param converterType 서비스 응답포맷 설정
     */
    public static BooksApiServiceRepo getInstance(ConverterFactoryChooser.ConverterType converterType) {
        // -1 means no custom read timeout, so the key is just the converter type's name.
        return getInstanceWithTimeout(converterType, -1);
    }

    public static BooksApiServiceRepo getInstanceWithTimeout(ConverterFactoryChooser.ConverterType converterType, long readTimeout) {
        synchronized (lock) {
            // Non-positive timeouts add nothing to the key, so XML with 30000 gives "XML30000",
            // while XML with 0 or -1 gives "XML".
            String timeout_str = readTimeout > 0 ? String.valueOf(readTimeout) : "";
            String key = converterType.toString() + timeout_str;
            BooksApiServiceRepo serviceRepo = (BooksApiServiceRepo) repoMap.get(key);
            if (serviceRepo == null) {
                DebugLogger.verbose(logTag, "serviceRepo is null.. key=" + key);

                ReqEnvironment.Builder reqBuilder = new ReqEnvironment.Builder();
                // No timeout has been set on this builder, so build applies the BOOKS_SERVICE
                // defaults of 5000 ms connect and 15000 ms read.
                ReqEnvironment reqEnvironment = reqBuilder.build(ApiServiceType.BOOKS_SERVICE);
                if(readTimeout>0) {
                    // getBuilder returns the same builder used above; setting a Timeout and
                    // calling build again recomputes every field. For readTimeout 30000 the result
                    // is 5000 ms connect and 30000 ms read.
                    reqBuilder = reqEnvironment.getBuilder();
                    Timeout timeout = new Timeout(5000, readTimeout);
                    reqBuilder.setTimeout(timeout);
                    reqEnvironment = reqBuilder.build(ApiServiceType.BOOKS_SERVICE);
                }

                // Construction happens inside the lock, so concurrent callers with the same key
                // receive the same instance.
                serviceRepo = new BooksApiServiceRepo(converterType, reqEnvironment);

                repoMap.put(key, serviceRepo);
                DebugLogger.verbose(logTag, "push serviceRepo to map.. key=" + key);
            } else {
                DebugLogger.verbose(logTag, "serviceRepo is exist.. key=" + key);
            }
            DebugLogger.verbose(logTag,"serviceRepoMap size="+repoMap.size());
            return serviceRepo;
        }
    }

    public BooksService getService() {
        return service;
    }
}
