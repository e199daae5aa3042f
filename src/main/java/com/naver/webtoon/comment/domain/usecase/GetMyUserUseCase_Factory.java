/*
 * Supplies GetMyUserUseCase by resolving the single UserRepository provider inside get() and
 * handing it to newInstance, which wraps the constructor call. The provider is read on each get(),
 * and a new use case is constructed every time.
 */
package com.naver.webtoon.comment.domain.usecase;

import com.naver.webtoon.comment.domain.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetMyUserUseCase_Factory implements Factory<GetMyUserUseCase> {
  private Provider<UserRepository> userRepositoryProvider;

  public GetMyUserUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetMyUserUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static GetMyUserUseCase newInstance(UserRepository userRepository) {
    return new GetMyUserUseCase(userRepository);
  }
}
