/*
 * Builds FlushCommonImpressionAirsLogUseCase objects from two SingleStateRepository instances: one
 * with type arguments Unit and String, the other with ControlAirsLog and Unit. The
 * LoggedInUserIDRepository and CommonImpressionAirsLogRepository qualifiers named in
 * @QualifierMetadata pick these bindings out of the graph. get() resolves both providers in
 * argument order and passes them to newInstance, producing a new use case on each call.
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
    "com.naver.series.core.architecture.qualifier.CommonImpressionAirsLogRepository"
})
@DaggerGenerated
public final class FlushCommonImpressionAirsLogUseCase_Factory implements Factory<FlushCommonImpressionAirsLogUseCase> {
  private final Provider<SingleStateRepository<Unit, String>> loggedInUserIdRepositoryProvider;

  // This has the same type as the viewer impression repository in
  // FlushViewerImpressionAirsLogUseCase_Factory, so only the qualifier keeps the common and viewer
  // bindings apart. Wiring the wrong one here would still compile.
  private final Provider<SingleStateRepository<ControlAirsLog, Unit>> commonImpressionAirsLogRepositoryProvider;

  public FlushCommonImpressionAirsLogUseCase_Factory(
      Provider<SingleStateRepository<Unit, String>> loggedInUserIdRepositoryProvider,
      Provider<SingleStateRepository<ControlAirsLog, Unit>> commonImpressionAirsLogRepositoryProvider) {
    this.loggedInUserIdRepositoryProvider = loggedInUserIdRepositoryProvider;
    this.commonImpressionAirsLogRepositoryProvider = commonImpressionAirsLogRepositoryProvider;
  }

  @Override
  public FlushCommonImpressionAirsLogUseCase get() {
    return newInstance(loggedInUserIdRepositoryProvider.get(), commonImpressionAirsLogRepositoryProvider.get());
  }

  public static FlushCommonImpressionAirsLogUseCase_Factory create(
      Provider<SingleStateRepository<Unit, String>> loggedInUserIdRepositoryProvider,
      Provider<SingleStateRepository<ControlAirsLog, Unit>> commonImpressionAirsLogRepositoryProvider) {
    return new FlushCommonImpressionAirsLogUseCase_Factory(loggedInUserIdRepositoryProvider, commonImpressionAirsLogRepositoryProvider);
  }

  // Argument order matches the use case constructor: user id repository first, log repository
  // second.
  public static FlushCommonImpressionAirsLogUseCase newInstance(
      SingleStateRepository<Unit, String> loggedInUserIdRepository,
      SingleStateRepository<ControlAirsLog, Unit> commonImpressionAirsLogRepository) {
    return new FlushCommonImpressionAirsLogUseCase(loggedInUserIdRepository, commonImpressionAirsLogRepository);
  }
}
