/*
 * Sets the four dependency fields of WebtoonTTSFileDownloadService. The providers come in through
 * create or the constructor and are kept. Each injectMembers call then asks every provider for a
 * value and writes it to the service through the matching static setter, in this order: network
 * checker, download, delete, download-state listener.
 */
package com.naver.series.feature.viewer.novel.tts.service;

import com.naver.series.domain.common.NetworkStateChecker;
import com.naver.series.domain.viewer.usecase.novel.tts.DeleteTTSFileUseCase;
import com.naver.series.domain.viewer.usecase.novel.tts.DownloadWebtoonTTSFileUseCase;
import com.naver.series.domain.viewer.usecase.novel.tts.ListenWebtoonTTSDownloadStateUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebtoonTTSFileDownloadService_MembersInjector implements MembersInjector<WebtoonTTSFileDownloadService> {
  private Provider<NetworkStateChecker> networkStateCheckerProvider;

  private Provider<DownloadWebtoonTTSFileUseCase> downloadTTSFileUseCaseProvider;

  private Provider<DeleteTTSFileUseCase> deleteTTSFileUseCaseProvider;

  private Provider<ListenWebtoonTTSDownloadStateUseCase> listenWebtoonTTSDownloadStateUseCaseProvider;

  // Stores the providers without calling them, so no dependency is built until injectMembers runs.
  // A null provider is accepted here and fails with a NullPointerException only when get is called
  // on it.
  public WebtoonTTSFileDownloadService_MembersInjector(
      Provider<NetworkStateChecker> networkStateCheckerProvider,
      Provider<DownloadWebtoonTTSFileUseCase> downloadTTSFileUseCaseProvider,
      Provider<DeleteTTSFileUseCase> deleteTTSFileUseCaseProvider,
      Provider<ListenWebtoonTTSDownloadStateUseCase> listenWebtoonTTSDownloadStateUseCaseProvider) {
    this.networkStateCheckerProvider = networkStateCheckerProvider;
    this.downloadTTSFileUseCaseProvider = downloadTTSFileUseCaseProvider;
    this.deleteTTSFileUseCaseProvider = deleteTTSFileUseCaseProvider;
    this.listenWebtoonTTSDownloadStateUseCaseProvider = listenWebtoonTTSDownloadStateUseCaseProvider;
  }

  // A static entry that forwards to the constructor and returns the result as the MembersInjector
  // interface type.
  public static MembersInjector<WebtoonTTSFileDownloadService> create(
      Provider<NetworkStateChecker> networkStateCheckerProvider,
      Provider<DownloadWebtoonTTSFileUseCase> downloadTTSFileUseCaseProvider,
      Provider<DeleteTTSFileUseCase> deleteTTSFileUseCaseProvider,
      Provider<ListenWebtoonTTSDownloadStateUseCase> listenWebtoonTTSDownloadStateUseCaseProvider) {
    return new WebtoonTTSFileDownloadService_MembersInjector(networkStateCheckerProvider, downloadTTSFileUseCaseProvider, deleteTTSFileUseCaseProvider, listenWebtoonTTSDownloadStateUseCaseProvider);
  }

  // Reads each provider anew on every call, so injecting two services, or one service twice, makes
  // a separate get for each field each time.
  @Override
  public void injectMembers(WebtoonTTSFileDownloadService instance) {
    injectNetworkStateChecker(instance, networkStateCheckerProvider.get());
    // The value is a DownloadWebtoonTTSFileUseCase, while the provider, the setter and the field
    // share the shorter downloadTTSFileUseCase name.
    injectDownloadTTSFileUseCase(instance, downloadTTSFileUseCaseProvider.get());
    injectDeleteTTSFileUseCase(instance, deleteTTSFileUseCaseProvider.get());
    injectListenWebtoonTTSDownloadStateUseCase(instance, listenWebtoonTTSDownloadStateUseCaseProvider.get());
  }

  // Assigns the field directly with no null check, which requires the service's
  // networkStateChecker field to be visible in this package.
  public static void injectNetworkStateChecker(WebtoonTTSFileDownloadService instance,
      NetworkStateChecker networkStateChecker) {
    instance.networkStateChecker = networkStateChecker;
  }

  public static void injectDownloadTTSFileUseCase(WebtoonTTSFileDownloadService instance,
      DownloadWebtoonTTSFileUseCase downloadTTSFileUseCase) {
    instance.downloadTTSFileUseCase = downloadTTSFileUseCase;
  }

  public static void injectDeleteTTSFileUseCase(WebtoonTTSFileDownloadService instance,
      DeleteTTSFileUseCase deleteTTSFileUseCase) {
    instance.deleteTTSFileUseCase = deleteTTSFileUseCase;
  }

  // The last write; it happens only if the three earlier provider calls returned without throwing.
  public static void injectListenWebtoonTTSDownloadStateUseCase(
      WebtoonTTSFileDownloadService instance,
      ListenWebtoonTTSDownloadStateUseCase listenWebtoonTTSDownloadStateUseCase) {
    instance.listenWebtoonTTSDownloadStateUseCase = listenWebtoonTTSDownloadStateUseCase;
  }
}
