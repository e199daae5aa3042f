/*
 * Supplies GetUserTermsAgreementUseCase to Dagger from two repositories. Each get() resolves the
 * webtoon user provider, then the user record provider. It forwards both, in that order, through
 * newInstance to the use case constructor.
 */
package com.naver.series.domain.member;

import com.naver.series.domain.repository.user.UserRecordRepository;
import com.naver.series.domain.repository.user.WebtoonUserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetUserTermsAgreementUseCase_Factory implements Factory<GetUserTermsAgreementUseCase> {
  private Provider<WebtoonUserRepository> webtoonUserRepositoryProvider;

  private Provider<UserRecordRepository> userRecordRepositoryProvider;

  @Override
  public GetUserTermsAgreementUseCase get() {
    // If the webtoon user provider throws, the user record provider is never reached and no use
    // case is returned.
    return newInstance((WebtoonUserRepository) webtoonUserRepositoryProvider.get(), (UserRecordRepository) userRecordRepositoryProvider.get());
  }

  // The order of the webtoon user and user record parameters must follow the use case constructor.
  public static GetUserTermsAgreementUseCase newInstance(
      WebtoonUserRepository webtoonUserRepository,
      UserRecordRepository userRecordRepository) {
    return new GetUserTermsAgreementUseCase(webtoonUserRepository, userRecordRepository);
  }
}
