/*
 * Builds RecentReadEditViewModel objects for a service type chosen at runtime, together with six
 * graph dependencies. These are the login manager, the recent-read repository, three delete use
 * cases and a pending-read-record lookup. The stored providers are resolved only when get runs.
 * Because one argument comes from the caller, the class has no no-argument get and is reached
 * through the edit view model's assisted factory.
 */
package com.naver.series.locker.recentread.ui;

import com.naver.series.auth.SLoginManager;
import com.naver.series.domain.model.badge.ServiceType;
import com.naver.series.domain.readrecord.GetExistPendingReadRecordUseCase;
import com.naver.series.domain.recentread.DeleteRecentReadAllUseCase;
import com.naver.series.domain.recentread.DeleteRecentReadNotInUseCase;
import com.naver.series.domain.recentread.DeleteRecentReadUseCase;
import com.naver.series.locker.recentread.RecentReadRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecentReadEditViewModel_Factory {
  private final Provider<SLoginManager> loginManagerProvider;

  /**
   * The repository's own factory records a Singleton scope, so view models built here for
   * different service types receive the same repository from one component.
   */
  private final Provider<RecentReadRepository> repositoryProvider;

  private final Provider<DeleteRecentReadUseCase> deleteRecentReadUseCaseProvider;

  private final Provider<DeleteRecentReadNotInUseCase> deleteRecentReadNotInUseCaseProvider;

  private final Provider<DeleteRecentReadAllUseCase> deleteRecentReadAllUseCaseProvider;

  private final Provider<GetExistPendingReadRecordUseCase> getExistPendingReadRecordUseCaseProvider;

  public RecentReadEditViewModel_Factory(Provider<SLoginManager> loginManagerProvider,
      Provider<RecentReadRepository> repositoryProvider,
      Provider<DeleteRecentReadUseCase> deleteRecentReadUseCaseProvider,
      Provider<DeleteRecentReadNotInUseCase> deleteRecentReadNotInUseCaseProvider,
      Provider<DeleteRecentReadAllUseCase> deleteRecentReadAllUseCaseProvider,
      Provider<GetExistPendingReadRecordUseCase> getExistPendingReadRecordUseCaseProvider) {
    this.loginManagerProvider = loginManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.deleteRecentReadUseCaseProvider = deleteRecentReadUseCaseProvider;
    this.deleteRecentReadNotInUseCaseProvider = deleteRecentReadNotInUseCaseProvider;
    this.deleteRecentReadAllUseCaseProvider = deleteRecentReadAllUseCaseProvider;
    this.getExistPendingReadRecordUseCaseProvider = getExistPendingReadRecordUseCaseProvider;
  }

  public static RecentReadEditViewModel_Factory create(
      Provider<SLoginManager> loginManagerProvider,
      Provider<RecentReadRepository> repositoryProvider,
      Provider<DeleteRecentReadUseCase> deleteRecentReadUseCaseProvider,
      Provider<DeleteRecentReadNotInUseCase> deleteRecentReadNotInUseCaseProvider,
      Provider<DeleteRecentReadAllUseCase> deleteRecentReadAllUseCaseProvider,
      Provider<GetExistPendingReadRecordUseCase> getExistPendingReadRecordUseCaseProvider) {
    return new RecentReadEditViewModel_Factory(loginManagerProvider, repositoryProvider, deleteRecentReadUseCaseProvider, deleteRecentReadNotInUseCaseProvider, deleteRecentReadAllUseCaseProvider, getExistPendingReadRecordUseCaseProvider);
  }

  /**
   * The runtime service type sits third, between the repository and the use cases, to match the
   * view model constructor. The three delete use cases follow in the order single, not-in and all.
   */
  public static RecentReadEditViewModel newInstance(SLoginManager loginManager,
      RecentReadRepository repository, ServiceType type,
      DeleteRecentReadUseCase deleteRecentReadUseCase,
      DeleteRecentReadNotInUseCase deleteRecentReadNotInUseCase,
      DeleteRecentReadAllUseCase deleteRecentReadAllUseCase,
      GetExistPendingReadRecordUseCase getExistPendingReadRecordUseCase) {
    return new RecentReadEditViewModel(loginManager, repository, type, deleteRecentReadUseCase, deleteRecentReadNotInUseCase, deleteRecentReadAllUseCase, getExistPendingReadRecordUseCase);
  }

  /**
   * Each call creates a new view model and resolves all six providers again, so unscoped use cases
   * are new for every view model.
   */
  public RecentReadEditViewModel get(ServiceType type) {
    return newInstance(loginManagerProvider.get(), repositoryProvider.get(), type, deleteRecentReadUseCaseProvider.get(), deleteRecentReadNotInUseCaseProvider.get(), deleteRecentReadAllUseCaseProvider.get(), getExistPendingReadRecordUseCaseProvider.get());
  }
}
