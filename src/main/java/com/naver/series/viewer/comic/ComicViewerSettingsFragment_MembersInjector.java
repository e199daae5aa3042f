/*
 * Fills the single viewerInfoRepository field of a ComicViewerSettingsFragment from one Provider,
 * which is resolved again on every injectMembers call.
 */
package com.naver.series.viewer.comic;

import com.naver.series.viewer.ViewerInfoRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ComicViewerSettingsFragment_MembersInjector implements MembersInjector<ComicViewerSettingsFragment> {
  private final Provider<ViewerInfoRepository> viewerInfoRepository;

  public ComicViewerSettingsFragment_MembersInjector(
      Provider<ViewerInfoRepository> viewerInfoRepository) {
    this.viewerInfoRepository = viewerInfoRepository;
  }

  public static MembersInjector<ComicViewerSettingsFragment> create(
      Provider<ViewerInfoRepository> viewerInfoRepository) {
    return new ComicViewerSettingsFragment_MembersInjector(viewerInfoRepository);
  }

  /**
   * Resolves the Provider and assigns the result through the static setter, which can also be
   * called on its own with a ready repository.
   */
  @Override
  public void injectMembers(ComicViewerSettingsFragment instance) {
    injectViewerInfoRepository(instance, viewerInfoRepository.get());
  }

  /**
   * Writes the field directly, so the field must be visible within this package.
   */
  @InjectedFieldSignature("com.naver.series.viewer.comic.ComicViewerSettingsFragment.viewerInfoRepository")
  public static void injectViewerInfoRepository(ComicViewerSettingsFragment instance,
      ViewerInfoRepository viewerInfoRepository) {
    instance.viewerInfoRepository = viewerInfoRepository;
  }
}
