/*
 * Supplies GetPageUseCase from one PageRepository provider. get() resolves the provider and
 * newInstance constructs the use case, which keeps the constructor call in one place that callers
 * can also use directly.
 */
package com.naver.webtoon.comment.domain.usecase;

import com.naver.webtoon.comment.domain.repository.PageRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetPageUseCase_Factory implements Factory<GetPageUseCase> {
  private Provider<PageRepository> pageRepositoryProvider;

  public GetPageUseCase_Factory(Provider<PageRepository> pageRepositoryProvider) {
    this.pageRepositoryProvider = pageRepositoryProvider;
  }

  @Override
  public GetPageUseCase get() {
    return newInstance(pageRepositoryProvider.get());
  }

  public static GetPageUseCase newInstance(PageRepository pageRepository) {
    return new GetPageUseCase(pageRepository);
  }
}
