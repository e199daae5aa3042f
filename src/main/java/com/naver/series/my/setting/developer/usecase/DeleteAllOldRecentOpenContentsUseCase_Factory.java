/*
 * Supplies DeleteAllOldRecentOpenContentsUseCase to Dagger. The factory keeps a provider of
 * OldRecentOpenContentsRepository, and get asks that provider for a repository each time and
 * passes it through newInstance, the one place in this factory where the use-case constructor is
 * called. create and the public constructor build the same factory.
 */
package com.naver.series.my.setting.developer.usecase;

import com.naver.series.recommend.OldRecentOpenContentsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeleteAllOldRecentOpenContentsUseCase_Factory implements Factory<DeleteAllOldRecentOpenContentsUseCase> {
  // No null check is done here, so a provider that returns null passes null straight into the
  // use-case constructor.
  private final Provider<OldRecentOpenContentsRepository> repositoryProvider;

  public DeleteAllOldRecentOpenContentsUseCase_Factory(
      Provider<OldRecentOpenContentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteAllOldRecentOpenContentsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static DeleteAllOldRecentOpenContentsUseCase_Factory create(
      Provider<OldRecentOpenContentsRepository> repositoryProvider) {
    return new DeleteAllOldRecentOpenContentsUseCase_Factory(repositoryProvider);
  }

  public static DeleteAllOldRecentOpenContentsUseCase newInstance(
      OldRecentOpenContentsRepository repository) {
    return new DeleteAllOldRecentOpenContentsUseCase(repository);
  }
}
