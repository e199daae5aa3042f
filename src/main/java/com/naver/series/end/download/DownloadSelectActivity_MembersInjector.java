/*
 * Fills three injected fields of a DownloadSelectActivity from providers: a download manager,
 * current-version preferences, and a builder for the selection screen's view-model factory.
 * injectMembers asks each provider for a value and hands it to a matching static setter, one field
 * at a time in declaration order. Whether a provider returns a shared or a fresh instance depends
 * on that binding's scope, not on this class. The static setters can also be called alone to set
 * one field without touching the others.
 */
package com.naver.series.end.download;

import com.naver.series.common.preferences.CurrentVerPreferences;
import com.naver.series.download.DownloadManager;
import com.naver.series.end.download.viewmodel.DownloadSelectViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class DownloadSelectActivity_MembersInjector implements MembersInjector<DownloadSelectActivity> {
  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<CurrentVerPreferences> currentVerPreferencesProvider;

  private final Provider<DownloadSelectViewModelFactory.Builder> viewModelFactoryBuilderProvider;

  public DownloadSelectActivity_MembersInjector(
      Provider<DownloadManager> downloadManagerProvider,
      Provider<CurrentVerPreferences> currentVerPreferencesProvider,
      Provider<DownloadSelectViewModelFactory.Builder> viewModelFactoryBuilderProvider) {
    this.downloadManagerProvider = downloadManagerProvider;
    this.currentVerPreferencesProvider = currentVerPreferencesProvider;
    this.viewModelFactoryBuilderProvider = viewModelFactoryBuilderProvider;
  }

  /**
   * Static equivalent of the constructor; the providers are stored as given and not queried until
   * injectMembers runs.
   */
  public static MembersInjector<DownloadSelectActivity> create(
      Provider<DownloadManager> downloadManagerProvider,
      Provider<CurrentVerPreferences> currentVerPreferencesProvider,
      Provider<DownloadSelectViewModelFactory.Builder> viewModelFactoryBuilderProvider) {
    return new DownloadSelectActivity_MembersInjector(downloadManagerProvider, currentVerPreferencesProvider, viewModelFactoryBuilderProvider);
  }

  @Override
  public void injectMembers(DownloadSelectActivity instance) {
    // Providers are read at injection time rather than at construction, so each injection pulls
    // whatever the binding yields then; the three assignments do not depend on one another.
    injectDownloadManager(instance, downloadManagerProvider.get());
    injectCurrentVerPreferences(instance, currentVerPreferencesProvider.get());
    injectDownloadSelectViewModelFactoryBuilder(instance, viewModelFactoryBuilderProvider.get());
  }

  @InjectedFieldSignature("com.naver.series.end.download.DownloadSelectActivity.downloadManager")
  public static void injectDownloadManager(DownloadSelectActivity instance,
      DownloadManager downloadManager) {
    // Writes the field directly, so the field cannot be private in DownloadSelectActivity.
    instance.downloadManager = downloadManager;
  }

  @InjectedFieldSignature("com.naver.series.end.download.DownloadSelectActivity.currentVerPreferences")
  public static void injectCurrentVerPreferences(DownloadSelectActivity instance,
      CurrentVerPreferences currentVerPreferences) {
    instance.currentVerPreferences = currentVerPreferences;
  }

  @InjectedFieldSignature("com.naver.series.end.download.DownloadSelectActivity.downloadSelectViewModelFactoryBuilder")
  public static void injectDownloadSelectViewModelFactoryBuilder(DownloadSelectActivity instance,
      DownloadSelectViewModelFactory.Builder downloadSelectViewModelFactoryBuilder) {
    instance.downloadSelectViewModelFactoryBuilder = downloadSelectViewModelFactoryBuilder;
  }
}
