package com.naver.series.feature.purchase.multi;

import com.naver.series.analytics.external.core.ClientLogger;
import com.naver.series.common.ui.dialog.DownloadNetworkUtils;
import com.naver.series.domain.download.PutBundleDownloadVolumeUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class FreeMultiPurchaseActivity_MembersInjector implements MembersInjector<FreeMultiPurchaseActivity> {
  /**
   * Assigns the field directly, so clientLogger must stay non-private and visible from this
   * package.
   */
  public static void injectClientLogger(FreeMultiPurchaseActivity instance,
      ClientLogger clientLogger) {
    instance.clientLogger = clientLogger;
  }

  /**
   * Nothing here checks for null or an earlier value; a second call overwrites the field.
   */
  public static void injectPutBundleDownloadVolumeUseCase(FreeMultiPurchaseActivity instance,
      PutBundleDownloadVolumeUseCase putBundleDownloadVolumeUseCase) {
    instance.putBundleDownloadVolumeUseCase = putBundleDownloadVolumeUseCase;
  }

  public static void injectDownloadNetworkUtils(FreeMultiPurchaseActivity instance,
      DownloadNetworkUtils downloadNetworkUtils) {
    // Each setter is independent, so the order of calls does not matter.
    instance.downloadNetworkUtils = downloadNetworkUtils;
  }
}
