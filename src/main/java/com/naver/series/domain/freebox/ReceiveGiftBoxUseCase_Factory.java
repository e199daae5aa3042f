/*
 * Builds ReceiveGiftBoxUseCase objects from a GiftBoxRepository, the same dependency
 * ReceivePlusFreeUseCase_Factory takes. get() resolves it through the stored provider and hands it
 * to newInstance, building a new use case on each call.
 */
package com.naver.series.domain.freebox;

import com.naver.series.data.repository.freebox.GiftBoxRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReceiveGiftBoxUseCase_Factory implements Factory<ReceiveGiftBoxUseCase> {
  private final Provider<GiftBoxRepository> giftBoxRepositoryProvider;

  public ReceiveGiftBoxUseCase_Factory(Provider<GiftBoxRepository> giftBoxRepositoryProvider) {
    this.giftBoxRepositoryProvider = giftBoxRepositoryProvider;
  }

  @Override
  public ReceiveGiftBoxUseCase get() {
    // Whether use cases from separate get() calls share one repository depends only on how the
    // provider is bound.
    return newInstance(giftBoxRepositoryProvider.get());
  }

  public static ReceiveGiftBoxUseCase_Factory create(
      Provider<GiftBoxRepository> giftBoxRepositoryProvider) {
    return new ReceiveGiftBoxUseCase_Factory(giftBoxRepositoryProvider);
  }

  public static ReceiveGiftBoxUseCase newInstance(GiftBoxRepository giftBoxRepository) {
    return new ReceiveGiftBoxUseCase(giftBoxRepository);
  }
}
