/*
 * Builds FlushViewerImpressionAirsLogUseCase objects from two SingleStateRepository instances, one
 * with type arguments Unit and String, the other with ControlAirsLog and Unit. The
 * LoggedInUserIDRepository and ViewerImpressionAirsLogRepository qualifiers named in
 * @QualifierMetadata select which bindings fill them. get() resolves both providers, user id
 * first, and passes them to newInstance, making a new use case per call.
 */
package com.naver.series.domain.logging.airs;

import com.naver.series.core.architecture.SingleStateRepository;
import com.naver.series.domain.logging.airs.model.ControlAirsLog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.Unit;

@ScopeMetadata
@QualifierMetadata({
    "com.naver.series.core.architecture.qualifier.LoggedInUserIDRepository",
    "com.naver.series.core.architecture.qualifier.ViewerImpressionAirsLogRepository"
})
@DaggerGenerated
public final class FlushViewerImpressionAirsLogUseCase_Factory implements Factory<FlushViewerImpressionAirsLogUseCase> {
  // This has the same qualified type as in the other AIRS log factories here, so all of them take
  // the same logged-in user id binding.
  private final Provider<SingleStateRepository<Unit, String>> loggedInUserIdRepositoryProvider;

  // Shares its type with the common impression repository in
  // FlushCommonImpressionAirsLogUseCase_Factory. The ViewerImpressionAirsLogRepository qualifier
  // is what keeps the viewer log separate.
  private final Provider<SingleStateRepository<ControlAirsLog, Unit>> viewerImpressionAirsLogRepositoryProvider;

  public FlushViewerImpressionAirsLogUseCase_Factory(
      Provider<SingleStateRepository<Unit, String>> loggedInUserIdRepositoryProvider,
      Provider<SingleStateRepository<ControlAirsLog, Unit>> viewerImpressionAirsLogRepositoryProvider) {
    this.loggedInUserIdRepositoryProvider = loggedInUserIdRepositoryProvider;
    this.viewerImpressionAirsLogRepositoryProvider = viewerImpressionAirsLogRepositoryProvider;
  }

  @Override
  public FlushViewerImpressionAirsLogUseCase get() {
    return newInstance(loggedInUserIdRepositoryProvider.get(), viewerImpressionAirsLogRepositoryProvider.get());
  }

  public static FlushViewerImpressionAirsLogUseCase_Factory create(
      Provider<SingleStateRepository<Unit, String>> loggedInUserIdRepositoryProvider,
      Provider<SingleStateRepository<ControlAirsLog, Unit>> viewerImpressionAirsLogRepositoryProvider) {
    return new FlushViewerImpressionAirsLogUseCase_Factory(loggedInUserIdRepositoryProvider, viewerImpressionAirsLogRepositoryProvider);
  }

  public static FlushViewerImpressionAirsLogUseCase newInstance(
      SingleStateRepository<Unit, String> loggedInUserIdRepository,
      SingleStateRepository<ControlAirsLog, Unit> viewerImpressionAirsLogRepository) {
    return new FlushViewerImpressionAirsLogUseCase(loggedInUserIdRepository, viewerImpressionAirsLogRepository);
  }
}
