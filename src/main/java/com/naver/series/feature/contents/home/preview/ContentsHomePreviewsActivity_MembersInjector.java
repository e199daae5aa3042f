/*
 * Injects the two dependency fields of ContentsHomePreviewsActivity, the network state checker and
 * the legacy series API service, each from its own Provider. injectMembers takes one value from
 * each provider per call and writes it straight into the activity's field.
 */
package com.naver.series.feature.contents.home.preview;

import com.naver.series.core.network.service.LegacySeriesApiService;
import com.naver.series.domain.common.NetworkStateChecker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ContentsHomePreviewsActivity_MembersInjector implements MembersInjector<ContentsHomePreviewsActivity> {
  private final Provider<LegacySeriesApiService> legacySeriesApiProvider;

  private final Provider<NetworkStateChecker> networkStateCheckerProvider;

  public ContentsHomePreviewsActivity_MembersInjector(
      Provider<LegacySeriesApiService> legacySeriesApiProvider,
      Provider<NetworkStateChecker> networkStateCheckerProvider) {
    this.legacySeriesApiProvider = legacySeriesApiProvider;
    this.networkStateCheckerProvider = networkStateCheckerProvider;
  }

  /**
   * Sets the network checker first and the API service second. Each call gets fresh values from
   * the providers, and whether those are shared depends on their bindings.
   */
  @Override
  public void injectMembers(ContentsHomePreviewsActivity instance) {
    injectNetworkStateCheckerImpl(instance, networkStateCheckerProvider.get());
    injectLegacySeriesApi(instance, legacySeriesApiProvider.get());
  }

  /**
   * Writes the field directly, so networkStateCheckerImpl in the activity must stay non-private
   * and in this package. The static form lets other code set the field without an injector
   * instance.
   */
  public static void injectNetworkStateCheckerImpl(ContentsHomePreviewsActivity instance,
      NetworkStateChecker networkStateChecker) {
    instance.networkStateCheckerImpl = networkStateChecker;
  }

  public static void injectLegacySeriesApi(ContentsHomePreviewsActivity instance,
      LegacySeriesApiService legacySeriesApiService) {
    instance.legacySeriesApi = legacySeriesApiService;
  }
}
