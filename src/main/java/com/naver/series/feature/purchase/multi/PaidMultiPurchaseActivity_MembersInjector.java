/*
 * Fills four fields of a PaidMultiPurchaseActivity: a navigator, a client logger, a download
 * network helper and a bundle download use case. One provider is kept per field, supplied through
 * create or the constructor. injectMembers reads each provider and passes the value to the
 * matching static setter, which writes the activity field directly. The setters can also be used
 * alone to set a single field.
 */
package com.naver.series.feature.purchase.multi;

import com.naver.series.analytics.external.core.ClientLogger;
import com.naver.series.common.ui.dialog.DownloadNetworkUtils;
import com.naver.series.domain.download.PutBundleDownloadVolumeUseCase;
import com.naver.series.navigator.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class PaidMultiPurchaseActivity_MembersInjector implements MembersInjector<PaidMultiPurchaseActivity> {
  /**
   * Providers, not resolved values, are kept, so each injectMembers call obtains values afresh.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<ClientLogger> clientLoggerProvider;

  private final Provider<DownloadNetworkUtils> downloadNetworkUtilsProvider;

  private final Provider<PutBundleDownloadVolumeUseCase> putBundleDownloadVolumeUseCaseProvider;

  public PaidMultiPurchaseActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<ClientLogger> clientLoggerProvider,
      Provider<DownloadNetworkUtils> downloadNetworkUtilsProvider,
      Provider<PutBundleDownloadVolumeUseCase> putBundleDownloadVolumeUseCaseProvider) {
    this.navigatorProvider = navigatorProvider;
    this.clientLoggerProvider = clientLoggerProvider;
    this.downloadNetworkUtilsProvider = downloadNetworkUtilsProvider;
    this.putBundleDownloadVolumeUseCaseProvider = putBundleDownloadVolumeUseCaseProvider;
  }

  public static MembersInjector<PaidMultiPurchaseActivity> create(Provider<Navigator> navigatorProvider,
      Provider<ClientLogger> clientLoggerProvider,
      Provider<DownloadNetworkUtils> downloadNetworkUtilsProvider,
      Provider<PutBundleDownloadVolumeUseCase> putBundleDownloadVolumeUseCaseProvider) {
    // Wraps the four providers without reading any of them.
    return new PaidMultiPurchaseActivity_MembersInjector(navigatorProvider, clientLoggerProvider, downloadNetworkUtilsProvider, putBundleDownloadVolumeUseCaseProvider);
  }

  /**
   * Each provider is read once per call, in the order the fields are declared in the activity.
   */
  @Override
  public void injectMembers(PaidMultiPurchaseActivity instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectClientLogger(instance, clientLoggerProvider.get());
    injectDownloadNetworkUtils(instance, downloadNetworkUtilsProvider.get());
    injectPutBundleDownloadVolumeUseCase(instance, putBundleDownloadVolumeUseCaseProvider.get());
  }

  public static void injectClientLogger(PaidMultiPurchaseActivity instance,
      ClientLogger clientLogger) {
    // Plain field assignment, so the field must be accessible from this package. Calling again
    // overwrites the previous value unchecked, null included.
    instance.clientLogger = clientLogger;
  }

  public static void injectPutBundleDownloadVolumeUseCase(PaidMultiPurchaseActivity instance,
      PutBundleDownloadVolumeUseCase putBundleDownloadVolumeUseCase) {
    instance.putBundleDownloadVolumeUseCase = putBundleDownloadVolumeUseCase;
  }

  /**
   * Unlike the free-purchase injector, this one also sets a navigator, and it is the first field
   * injectMembers writes.
   */
  public static void injectNavigator(PaidMultiPurchaseActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectDownloadNetworkUtils(PaidMultiPurchaseActivity instance,
      DownloadNetworkUtils downloadNetworkUtils) {
    // The position of this setter in the class has no effect; injectMembers alone decides when it
    // runs.
    instance.downloadNetworkUtils = downloadNetworkUtils;
  }
}
