/*
 * Builds the comment feature's Retrofit from a Gson and an application Context, each pulled from
 * its own provider when get() runs. The metadata ties the Gson to the CommentGson qualifier and
 * tags the result as CommentRetrofit. That qualifier is the one the remote data source factories
 * name for their Retrofit input.
 */
package com.naver.webtoon.comment.data.network.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata({
    "com.naver.webtoon.comment.data.network.di.CommentGson",
    "com.naver.webtoon.comment.data.network.di.CommentRetrofit",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@ScopeMetadata("javax.inject.Singleton")
public final class NetworkProvider_ProvideRetrofitFactory implements Factory<Retrofit> {
  // Resolved in get(), not stored as a Gson, so the constructor never forces one to exist.
  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  public NetworkProvider_ProvideRetrofitFactory(Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  // Java evaluates arguments left to right, so Gson is requested before the Context. Neither value
  // is kept between calls, and each call yields a new Retrofit from the provider method.
  @Override
  public Retrofit get() {
    return provideRetrofit(gsonProvider.get(), contextProvider.get());
  }

  // Adapts both javax.inject.Providers with Providers.asDaggerProvider before storing them.
  public static NetworkProvider_ProvideRetrofitFactory create(javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Context> contextProvider) {
    return new NetworkProvider_ProvideRetrofitFactory(Providers.asDaggerProvider(gsonProvider), Providers.asDaggerProvider(contextProvider));
  }

  public static NetworkProvider_ProvideRetrofitFactory create(Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    return new NetworkProvider_ProvideRetrofitFactory(gsonProvider, contextProvider);
  }

  // NetworkProvider.INSTANCE does the building. A null result throws here rather than reaching
  // callers.
  public static Retrofit provideRetrofit(Gson gson, Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkProvider.INSTANCE.provideRetrofit(gson, context));
  }
}
