/*
 * Wraps OkHttp's HttpLoggingInterceptor and hands every request to it.
 */
package old.com.nhn.android.nbooks.api.utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class BooksHttpLoggingInterceptor implements Interceptor {
	private HttpLoggingInterceptor loggingInterceptor;

	public BooksHttpLoggingInterceptor() {
		loggingInterceptor = new HttpLoggingInterceptor();
		// Level NONE makes the wrapped interceptor proceed without logging anything; raising the
		// level here turns on logging for every request through this interceptor.
		loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
	}

	@Override
	public Response intercept(Chain chain) throws IOException {
		return loggingInterceptor.intercept(chain);
	}
}
