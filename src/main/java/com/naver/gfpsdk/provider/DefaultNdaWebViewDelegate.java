/*
 * Creates the default ad WebView, wrapping the context in a fresh configuration context on API
 * level 23 (M) and below and passing it unchanged on newer releases.
 */
package com.naver.gfpsdk.provider;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import androidx.annotation.NonNull;

final class DefaultNdaWebViewDelegate implements NdaWebViewDelegate {

	@Override
	public NdaWebViewBase create(@NonNull final Context context) {
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
			return new DefaultNdaWebViewImpl(context.createConfigurationContext(new Configuration()));
		} else {
			return new DefaultNdaWebViewImpl(context);
		}
	}

}
