/*
 * Fills RecommendHomeActivity's injected fields after the activity object exists. The injector
 * holds one provider per field. injectMembers asks each provider for a value and passes it to a
 * static setter that assigns the field directly, so those fields must not be private. Each static
 * setter can also be called on its own to set one field.
 */
package com.naver.series.recommend;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.naver.series.common.preferences.SeriesPreference;
import com.naver.series.home.common.ItemClickHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class RecommendHomeActivity_MembersInjector implements MembersInjector<RecommendHomeActivity> {
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<SeriesPreference> seriesPreferenceProvider;

  private final Provider<ItemClickHandler> itemClickHandlerProvider;

  public RecommendHomeActivity_MembersInjector(Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<SeriesPreference> seriesPreferenceProvider,
      Provider<ItemClickHandler> itemClickHandlerProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.seriesPreferenceProvider = seriesPreferenceProvider;
    this.itemClickHandlerProvider = itemClickHandlerProvider;
  }

  public static MembersInjector<RecommendHomeActivity> create(
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<SeriesPreference> seriesPreferenceProvider,
      Provider<ItemClickHandler> itemClickHandlerProvider) {
    return new RecommendHomeActivity_MembersInjector(remoteConfigProvider, seriesPreferenceProvider, itemClickHandlerProvider);
  }

  @Override
  public void injectMembers(RecommendHomeActivity instance) {
    // Fields are set in a fixed order: remoteConfig, then seriesPreference, then itemClickHandler.
    // The providers are queried on every call, so injecting the same activity twice assigns fresh
    // provider results again.
    injectRemoteConfig(instance, remoteConfigProvider.get());
    injectSeriesPreference(instance, seriesPreferenceProvider.get());
    injectItemClickHandler(instance, itemClickHandlerProvider.get());
  }

  @InjectedFieldSignature("com.naver.series.recommend.RecommendHomeActivity.remoteConfig")
  public static void injectRemoteConfig(RecommendHomeActivity instance,
      FirebaseRemoteConfig remoteConfig) {
    // This is a direct field write, so RecommendHomeActivity.remoteConfig must stay visible to
    // this package. The annotation above records which field this setter fills.
    instance.remoteConfig = remoteConfig;
  }

  @InjectedFieldSignature("com.naver.series.recommend.RecommendHomeActivity.seriesPreference")
  public static void injectSeriesPreference(RecommendHomeActivity instance,
      SeriesPreference seriesPreference) {
    instance.seriesPreference = seriesPreference;
  }

  @InjectedFieldSignature("com.naver.series.recommend.RecommendHomeActivity.itemClickHandler")
  public static void injectItemClickHandler(RecommendHomeActivity instance,
      ItemClickHandler itemClickHandler) {
    instance.itemClickHandler = itemClickHandler;
  }
}
