/*
 * Sets the download manager field on a DownloadListActivity that already exists, instead of
 * passing it through a constructor. create wraps a provider in an injector. injectMembers asks
 * that provider for a value on each call and hands it to the static setter, which other code can
 * also call with a manager it already holds.
 */
package com.naver.series.download.list;

import com.naver.series.download.DownloadManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadListActivity_MembersInjector implements MembersInjector<DownloadListActivity> {
  // Only stored at construction; it is queried once per injectMembers call.
  private final Provider<DownloadManager> downloadManagerProvider;

  public DownloadListActivity_MembersInjector(Provider<DownloadManager> downloadManagerProvider) {
    this.downloadManagerProvider = downloadManagerProvider;
  }

  public static MembersInjector<DownloadListActivity> create(
      Provider<DownloadManager> downloadManagerProvider) {
    return new DownloadListActivity_MembersInjector(downloadManagerProvider);
  }

  @Override
  public void injectMembers(DownloadListActivity instance) {
    injectDownloadManager(instance, downloadManagerProvider.get());
  }

  @InjectedFieldSignature("com.naver.series.download.list.DownloadListActivity.downloadManager")
  public static void injectDownloadManager(DownloadListActivity instance,
      DownloadManager downloadManager) {
    instance.downloadManager = downloadManager;
  }
}
