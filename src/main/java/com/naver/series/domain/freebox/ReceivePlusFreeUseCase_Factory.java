/*
 * Builds ReceivePlusFreeUseCase objects. get() resolves a GiftBoxRepository from the provider and
 * passes it to newInstance, which calls the use case constructor. The type and wiring match
 * ReceiveGiftBoxUseCase_Factory, so both use cases take the same repository binding.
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
public final class ReceivePlusFreeUseCase_Factory implements Factory<ReceivePlusFreeUseCase> {
  private final Provider<GiftBoxRepository> giftBoxRepositoryProvider;

  public ReceivePlusFreeUseCase_Factory(Provider<GiftBoxRepository> giftBoxRepositoryProvider) {
    this.giftBoxRepositoryProvider = giftBoxRepositoryProvider;
  }

  @Override
  public ReceivePlusFreeUseCase get() {
    return newInstance(giftBoxRepositoryProvider.get());
  }

  public static ReceivePlusFreeUseCase_Factory create(
      Provider<GiftBoxRepository> giftBoxRepositoryProvider) {
    return new ReceivePlusFreeUseCase_Factory(giftBoxRepositoryProvider);
  }

  /**
   * Builds directly from a repository in hand, with no Provider involved.
   */
  public static ReceivePlusFreeUseCase newInstance(GiftBoxRepository giftBoxRepository) {
    return new ReceivePlusFreeUseCase(giftBoxRepository);
  }
}
