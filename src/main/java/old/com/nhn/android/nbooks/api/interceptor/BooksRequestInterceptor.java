/*
 * OkHttp interceptor that copies each outgoing request, puts two identification headers on the
 * copy and passes it down the chain. Apart from those headers the request is unchanged. The only
 * state kept is the request environment, which supplies the User-Agent value on every call.
 */
package old.com.nhn.android.nbooks.api.interceptor;

import com.naver.series.core.remote.interceptor.UserAgent;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import old.com.nhn.android.nbooks.api.environment.ReqEnvironment;
import old.com.nhn.android.nbooks.api.utils.ConverterFactoryChooser;

public class BooksRequestInterceptor implements Interceptor {
    private final ReqEnvironment reqEnvironment;

    public BooksRequestInterceptor(final ReqEnvironment reqEnvironment, final ConverterFactoryChooser.ConverterType converterType) {
        this.reqEnvironment = reqEnvironment;
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws java.io.IOException {
        Request.Builder builder = chain.request().newBuilder();

        //만들어진 UserAgent를 넣는다.
        builder.header(UserAgent.INSTANCE.getHeaderName(), UserAgent.INSTANCE.getUserAgent());
        // Builder.header replaces any value already set under the same name, so whatever
        // User-Agent the caller put on the request is overwritten here.
        builder.header("User-Agent", reqEnvironment.getUserAgent());

        okhttp3.Response response = chain.proceed(builder.build());
        return response;
    }
}
