/*
 * Adds fixed headers to each outgoing comment request: the user agent key and value from
 * UserAgent, plus Referer and Content-Type from the ReqEnvironment given at construction. header()
 * replaces any existing value of the same name rather than appending. The rewritten request then
 * continues down the chain.
 */
package old.com.nhn.android.nbooks.api.interceptor;

import com.naver.series.repository.remote.interceptor.UserAgent;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import old.com.nhn.android.nbooks.api.environment.ReqEnvironment;

public class CommentRequestIntercepter implements Interceptor {
    private final ReqEnvironment environment;

    public CommentRequestIntercepter(ReqEnvironment environment) {
        this.environment = environment;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        okhttp3.Request original = chain.request();

        okhttp3.Request request = original.newBuilder()
                .header(UserAgent.INSTANCE.getKEY(), UserAgent.INSTANCE.getVALUE())
                .header("Referer", environment.getReferer())
                .header("Content-Type", environment.getContentType())
                .build();

        return chain.proceed(request);
    }
}
