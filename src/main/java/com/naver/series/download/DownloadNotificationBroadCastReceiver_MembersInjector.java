/*
 * Sets the downloadManager field of a DownloadNotificationBroadCastReceiver. injectMembers asks
 * the stored provider for a DownloadManager and writes it into the given instance by direct field
 * assignment.
 */
package com.naver.series.download;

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
public final class DownloadNotificationBroadCastReceiver_MembersInjector implements MembersInjector<DownloadNotificationBroadCastReceiver> {
  private final Provider<DownloadManager> downloadManagerProvider;

  public DownloadNotificationBroadCastReceiver_MembersInjector(
      Provider<DownloadManager> downloadManagerProvider) {
    this.downloadManagerProvider = downloadManagerProvider;
  }

  public static MembersInjector<DownloadNotificationBroadCastReceiver> create(
      Provider<DownloadManager> downloadManagerProvider) {
    return new DownloadNotificationBroadCastReceiver_MembersInjector(downloadManagerProvider);
  }

  @Override
  public void injectMembers(DownloadNotificationBroadCastReceiver instance) {
    // The provider is queried on every injection, so whether two receivers share one
    // DownloadManager depends on the provider passed to create, not on this class.
    injectDownloadManager(instance, downloadManagerProvider.get());
  }

  @InjectedFieldSignature("com.naver.series.download.DownloadNotificationBroadCastReceiver.downloadManager")
  public static void injectDownloadManager(DownloadNotificationBroadCastReceiver instance,
      DownloadManager downloadManager) {
    // Direct assignment needs the receiver's field to be non-private, and it overwrites any value
    // already there.
    instance.downloadManager = downloadManager;
  }
}
