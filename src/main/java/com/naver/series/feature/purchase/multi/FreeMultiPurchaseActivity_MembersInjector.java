/*
 * Fills three fields of a FreeMultiPurchaseActivity: a client logger, a download network helper
 * and a bundle download use case. The injector holds one provider per field, supplied through
 * create or the constructor. injectMembers takes a value from each provider and hands it to the
 * matching static setter. Each setter assigns its activity field directly and can also be called
 * on its own for a single field.
 */
package com.naver.series.feature.purchase.multi;

import com.naver.series.analytics.external.core.ClientLogger;
import com.naver.series.common.ui.dialog.DownloadNetworkUtils;
import com.naver.series.domain.download.PutBundleDownloadVolumeUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class FreeMultiPurchaseActivity_MembersInjector implements MembersInjector<FreeMultiPurchaseActivity> {
  /**
   * Providers are stored instead of values, so every injectMembers call asks them again.
   */
  private final Provider<ClientLogger> clientLoggerProvider;

  private final Provider<DownloadNetworkUtils> downloadNetworkUtilsProvider;

  private final Provider<PutBundleDownloadVolumeUseCase> putBundleDownloadVolumeUseCaseProvider;

  public FreeMultiPurchaseActivity_MembersInjector(Provider<ClientLogger> clientLoggerProvider,
      Provider<DownloadNetworkUtils> downloadNetworkUtilsProvider,
      Provider<PutBundleDownloadVolumeUseCase> putBundleDownloadVolumeUseCaseProvider) {
    this.clientLoggerProvider = clientLoggerProvider;
    this.downloadNetworkUtilsProvider = downloadNetworkUtilsProvider;
    this.putBundleDownloadVolumeUseCaseProvider = putBundleDownloadVolumeUseCaseProvider;
  }

  public static MembersInjector<FreeMultiPurchaseActivity> create(Provider<ClientLogger> clientLoggerProvider,
      Provider<DownloadNetworkUtils> downloadNetworkUtilsProvider,
      Provider<PutBundleDownloadVolumeUseCase> putBundleDownloadVolumeUseCaseProvider) {
    // Only wraps the providers; none is read here.
    return new FreeMultiPurchaseActivity_MembersInjector(clientLoggerProvider, downloadNetworkUtilsProvider, putBundleDownloadVolumeUseCaseProvider);
  }

  /**
   * Each provider is read once per call, in the order the fields are declared in the activity.
   */
  @Override
  public void injectMembers(FreeMultiPurchaseActivity instance) {
    injectClientLogger(instance, clientLoggerProvider.get());
    injectDownloadNetworkUtils(instance, downloadNetworkUtilsProvider.get());
    injectPutBundleDownloadVolumeUseCase(instance, putBundleDownloadVolumeUseCaseProvider.get());
  }

  public static void injectClientLogger(FreeMultiPurchaseActivity instance,
      ClientLogger clientLogger) {
    // Direct field write, so the target field must be visible from this package. A second call
    // replaces the earlier value without any check, including a null value.
    instance.clientLogger = clientLogger;
  }

  /**
   * The order of these static setters has no effect; only injectMembers fixes the order in which
   * they run.
   */
  public static void injectPutBundleDownloadVolumeUseCase(FreeMultiPurchaseActivity instance,
      PutBundleDownloadVolumeUseCase putBundleDownloadVolumeUseCase) {
    instance.putBundleDownloadVolumeUseCase = putBundleDownloadVolumeUseCase;
  }

  public static void injectDownloadNetworkUtils(FreeMultiPurchaseActivity instance,
      DownloadNetworkUtils downloadNetworkUtils) {
    instance.downloadNetworkUtils = downloadNetworkUtils;
  }
}
