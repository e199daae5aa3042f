/*
 * Dagger Factory that builds SeriesTTSVoiceProvider from a Context and a kotlinx Json instance.
 * The Context is qualified as the Hilt application context. create wraps the two providers. get()
 * resolves both on each call and passes them to newInstance, which calls the constructor directly.
 * Nothing is cached here, so single-instance behavior rests on the component that uses this
 * factory.
 */
package com.naver.series.core.viewer.novel.tts;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.serialization.json.Json;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SeriesTTSVoiceProvider_Factory implements Factory<SeriesTTSVoiceProvider> {
  private Provider<Context> contextProvider;

  private Provider<Json> jsonProvider;

  // Private, so code outside the class obtains instances only through create.
  private SeriesTTSVoiceProvider_Factory(Provider<Context> contextProvider,
      Provider<Json> jsonProvider) {
    this.contextProvider = contextProvider;
    this.jsonProvider = jsonProvider;
  }

  public static SeriesTTSVoiceProvider_Factory create(Provider<Context> contextProvider,
      Provider<Json> jsonProvider) {
    return new SeriesTTSVoiceProvider_Factory(contextProvider, jsonProvider);
  }

  @Override
  public SeriesTTSVoiceProvider get() {
    // Context is resolved before Json, matching the constructor's parameter order. A fresh
    // provider lookup happens on every call.
    return newInstance(contextProvider.get(), jsonProvider.get());
  }

  public static SeriesTTSVoiceProvider newInstance(Context context, Json json) {
    return new SeriesTTSVoiceProvider(context, json);
  }
}
