package com.naver.series.domain.bridge;

import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.bridge.CurationBridgeRepository;
import com.naver.series.domain.repository.bridge.ItemToItemBridgeRepository;
import com.naver.series.domain.repository.bridge.NonSerialBridgeRepository;
import com.naver.series.domain.repository.bridge.UriBridgeRepository;
import com.naver.series.domain.repository.bridge.UserToItemBridgeRepository;
import com.naver.series.domain.repository.user.TermsAgreementCacheRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@ScopeMetadata
public final class ListenBridgeDataUseCase_Factory implements Factory<ListenBridgeDataUseCase> {
  private final Provider<UriBridgeRepository> uriBridgeRepositoryProvider;

  private final Provider<CurationBridgeRepository> curationBridgeRepositoryProvider;

  private final Provider<NonSerialBridgeRepository> nonSerialBridgeRepositoryProvider;

  private final Provider<UserToItemBridgeRepository> userToItemBridgeRepositoryProvider;

  private final Provider<ItemToItemBridgeRepository> itemToItemBridgeRepositoryProvider;

  private final Provider<SingleStateRepository> singleStateRepositoryProvider;

  private final Provider<TermsAgreementCacheRepository> termsAgreementCacheRepositoryProvider;

  /**
   * The constructor only stores providers and resolves nothing. Creating this factory therefore
   * never creates a repository, and every repository is obtained later inside get().
   */
  public ListenBridgeDataUseCase_Factory(Provider<UriBridgeRepository> uriBridgeRepositoryProvider,
      Provider<CurationBridgeRepository> curationBridgeRepositoryProvider,
      Provider<NonSerialBridgeRepository> nonSerialBridgeRepositoryProvider,
      Provider<UserToItemBridgeRepository> userToItemBridgeRepositoryProvider,
      Provider<ItemToItemBridgeRepository> itemToItemBridgeRepositoryProvider,
      Provider<SingleStateRepository> singleStateRepositoryProvider,
      Provider<TermsAgreementCacheRepository> termsAgreementCacheRepositoryProvider) {
    this.uriBridgeRepositoryProvider = uriBridgeRepositoryProvider;
    this.curationBridgeRepositoryProvider = curationBridgeRepositoryProvider;
    this.nonSerialBridgeRepositoryProvider = nonSerialBridgeRepositoryProvider;
    this.userToItemBridgeRepositoryProvider = userToItemBridgeRepositoryProvider;
    this.itemToItemBridgeRepositoryProvider = itemToItemBridgeRepositoryProvider;
    this.singleStateRepositoryProvider = singleStateRepositoryProvider;
    this.termsAgreementCacheRepositoryProvider = termsAgreementCacheRepositoryProvider;
  }

  @Override
  public ListenBridgeDataUseCase get() {
    // All seven providers are invoked on every call. Java evaluates the arguments left to right,
    // so the URI repository is resolved first and the terms cache last. If, say, the fourth
    // provider throws, the last three are never called and no use case is returned.
    return newInstance(uriBridgeRepositoryProvider.get(), curationBridgeRepositoryProvider.get(), nonSerialBridgeRepositoryProvider.get(), userToItemBridgeRepositoryProvider.get(), itemToItemBridgeRepositoryProvider.get(), singleStateRepositoryProvider.get(), termsAgreementCacheRepositoryProvider.get());
  }

  /**
   * Static entry point for callers that already hold the repositories. The parameter order is
   * fixed by the constructor, and all seven types are distinct, so a mix-up fails to compile.
   */
  public static ListenBridgeDataUseCase newInstance(UriBridgeRepository uriBridgeRepository,
      CurationBridgeRepository curationBridgeRepository,
      NonSerialBridgeRepository nonSerialBridgeRepository,
      UserToItemBridgeRepository userToItemBridgeRepository,
      ItemToItemBridgeRepository itemToItemBridgeRepository,
      SingleStateRepository singleStateRepository,
      TermsAgreementCacheRepository termsAgreementCacheRepository) {
    // No null check or caching happens here, and the result is a plain new instance.
    return new ListenBridgeDataUseCase(uriBridgeRepository, curationBridgeRepository, nonSerialBridgeRepository, userToItemBridgeRepository, itemToItemBridgeRepository, singleStateRepository, termsAgreementCacheRepository);
  }
}
