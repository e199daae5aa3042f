/*
 * Builds MultiPurchaseViewModel for Dagger from nine providers: use cases for volume paging and
 * loading, purchase metadata, volume lists, mobile-data alert settings, the highest read volume
 * order number, checkout review and the download-after-purchase option, plus a SavedStateHandle.
 * get resolves each provider and passes the values to newInstance, which is the single constructor
 * call. Unlike the checkout view model factory, this one takes no CheckoutProcess and no clock, so
 * any checkout polling stays on the other view model.
 */
package com.naver.series.feature.purchase.multi.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.naver.series.domain.contents.home.GetMaxReadVolumeOrderNoUseCase;
import com.naver.series.domain.contents.home.GetMultiPurchaseCheckoutReviewUseCase;
import com.naver.series.domain.contents.home.GetMultiPurchaseMetaUseCase;
import com.naver.series.domain.contents.home.GetMultiPurchaseVolumeListUseCase;
import com.naver.series.domain.contents.home.ListenMultiPurchaseVolumePagingUseCase;
import com.naver.series.domain.contents.home.LoadMultiPurchaseVolumeListUseCase;
import com.naver.series.domain.contents.home.SetDownloadAfterPurchaseOptionUseCase;
import com.naver.series.domain.setting.UpdateMobileDataAlertSettingUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MultiPurchaseViewModel_Factory implements Factory<MultiPurchaseViewModel> {
  private Provider<ListenMultiPurchaseVolumePagingUseCase> listenPagingUseCaseProvider;

  private Provider<LoadMultiPurchaseVolumeListUseCase> loadVolumeListUseCaseProvider;

  private Provider<GetMultiPurchaseMetaUseCase> metaUseCaseProvider;

  private Provider<GetMultiPurchaseVolumeListUseCase> volumeListUseCaseProvider;

  private Provider<UpdateMobileDataAlertSettingUseCase> mobileDataAlertUseCaseProvider;

  /**
   * Supplies the use case that reports the highest volume order number already read.
   */
  private Provider<GetMaxReadVolumeOrderNoUseCase> maxReadVolumeUseCaseProvider;

  private Provider<GetMultiPurchaseCheckoutReviewUseCase> checkoutReviewUseCaseProvider;

  private Provider<SetDownloadAfterPurchaseOptionUseCase> downloadOptionUseCaseProvider;

  /**
   * Hilt's ViewModelComponent provides the SavedStateHandle, so it holds the saved state and
   * arguments of this particular view model instance.
   */
  private Provider<SavedStateHandle> savedStateHandleProvider;

  @Override
  public MultiPurchaseViewModel get() {
    // One call resolves all nine providers in constructor order and builds exactly one view model;
    // nothing is kept between calls.
    return newInstance(listenPagingUseCaseProvider.get(), loadVolumeListUseCaseProvider.get(), metaUseCaseProvider.get(), volumeListUseCaseProvider.get(), mobileDataAlertUseCaseProvider.get(), maxReadVolumeUseCaseProvider.get(), checkoutReviewUseCaseProvider.get(), downloadOptionUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Arguments map to the constructor by position, and with every parameter type distinct,
   * reordering either side alone breaks the build rather than misrouting a dependency.
   */
  public static MultiPurchaseViewModel newInstance(
      ListenMultiPurchaseVolumePagingUseCase listenPagingUseCase,
      LoadMultiPurchaseVolumeListUseCase loadVolumeListUseCase,
      GetMultiPurchaseMetaUseCase metaUseCase,
      GetMultiPurchaseVolumeListUseCase volumeListUseCase,
      UpdateMobileDataAlertSettingUseCase mobileDataAlertUseCase,
      GetMaxReadVolumeOrderNoUseCase maxReadVolumeUseCase,
      GetMultiPurchaseCheckoutReviewUseCase checkoutReviewUseCase,
      SetDownloadAfterPurchaseOptionUseCase downloadOptionUseCase, SavedStateHandle savedStateHandle) {
    return new MultiPurchaseViewModel(listenPagingUseCase, loadVolumeListUseCase, metaUseCase, volumeListUseCase, mobileDataAlertUseCase, maxReadVolumeUseCase, checkoutReviewUseCase, downloadOptionUseCase, savedStateHandle);
  }
}
