/*
 * Builds MemberViewModel from a single ListenAdultCertUseCase provider. The constructor and create
 * store the provider; get reads it and passes the value to newInstance, which calls the
 * MemberViewModel constructor.
 */
package com.naver.series.feature.member;

import com.naver.series.domain.member.ListenAdultCertUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MemberViewModel_Factory implements Factory<MemberViewModel> {
  private Provider<ListenAdultCertUseCase> listenAdultCertUseCaseProvider;

  public MemberViewModel_Factory(Provider<ListenAdultCertUseCase> listenAdultCertUseCaseProvider) {
    this.listenAdultCertUseCaseProvider = listenAdultCertUseCaseProvider;
  }

  public static MemberViewModel_Factory create(
      Provider<ListenAdultCertUseCase> listenAdultCertUseCaseProvider) {
    return new MemberViewModel_Factory(listenAdultCertUseCaseProvider);
  }

  @Override
  public MemberViewModel get() {
    // The provider is queried on every call, so each MemberViewModel gets whatever the provider
    // returns at that moment.
    return newInstance(listenAdultCertUseCaseProvider.get());
  }

  public static MemberViewModel newInstance(ListenAdultCertUseCase listenAdultCertUseCase) {
    return new MemberViewModel(listenAdultCertUseCase);
  }
}
