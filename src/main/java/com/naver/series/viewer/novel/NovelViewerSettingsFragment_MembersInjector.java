/*
 * Injects NovelViewerSettingsFragment with two values: the android injector required by its
 * DaggerFragment base and a ViewerInfoRepository. The providers stored at construction are
 * resolved anew on every injectMembers call. Their values are written straight into the fragment.
 */
package com.naver.series.viewer.novel;

import com.naver.series.viewer.ViewerInfoRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class NovelViewerSettingsFragment_MembersInjector implements MembersInjector<NovelViewerSettingsFragment> {
  /**
   * Supplies the dispatching injector that the DaggerFragment base keeps for injecting its own
   * child fragments.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewerInfoRepository> viewerInfoRepositoryProvider;

  public NovelViewerSettingsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewerInfoRepository> viewerInfoRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewerInfoRepositoryProvider = viewerInfoRepositoryProvider;
  }

  public static MembersInjector<NovelViewerSettingsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewerInfoRepository> viewerInfoRepositoryProvider) {
    return new NovelViewerSettingsFragment_MembersInjector(androidInjectorProvider, viewerInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(NovelViewerSettingsFragment instance) {
    // The base DaggerFragment field is set before the fragment's own field. A failing get here
    // stops injection before the repository is assigned.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewerInfoRepository(instance, viewerInfoRepositoryProvider.get());
  }

  /**
   * Public and static, so a component holding a resolved repository can set it alone. The field
   * must stay non-private for this direct assignment.
   */
  public static void injectViewerInfoRepository(NovelViewerSettingsFragment instance,
      ViewerInfoRepository viewerInfoRepository) {
    instance.viewerInfoRepository = viewerInfoRepository;
  }
}
