/*
 * Fills the viewerViewModelFactory field of a NovelViewerSettingsInReadModeFragment. create wraps
 * the given provider in a new injector. injectMembers takes a value from the provider on every
 * call and passes it to the static helper, which assigns the field directly. Because the field is
 * written from this class, it must stay visible within the package and cannot be private.
 */
package com.naver.series.viewer.ui.novel.setting;

import com.naver.series.viewer.ViewerViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NovelViewerSettingsInReadModeFragment_MembersInjector implements MembersInjector<NovelViewerSettingsInReadModeFragment> {
    /**
     * Queried on each injectMembers call, so every injected fragment receives whatever the
     * provider returns at that moment.
     */
    private final Provider<ViewerViewModel.ViewerViewModelFactory> viewerViewModelFactoryProvider;

    public NovelViewerSettingsInReadModeFragment_MembersInjector(Provider<ViewerViewModel.ViewerViewModelFactory> provider) {
        this.viewerViewModelFactoryProvider = provider;
    }

    public static MembersInjector<NovelViewerSettingsInReadModeFragment> create(Provider<ViewerViewModel.ViewerViewModelFactory> provider) {
        return new NovelViewerSettingsInReadModeFragment_MembersInjector(provider);
    }

    /**
     * The annotation records the fully qualified name of the field that this helper writes.
     */
    @InjectedFieldSignature("com.naver.series.viewer.ui.novel.setting.NovelViewerSettingsInReadModeFragment.viewerViewModelFactory")
    public static void injectViewerViewModelFactory(NovelViewerSettingsInReadModeFragment novelViewerSettingsInReadModeFragment, ViewerViewModel.ViewerViewModelFactory viewerViewModelFactory) {
        novelViewerSettingsInReadModeFragment.viewerViewModelFactory = viewerViewModelFactory;
    }

    @Override
    public void injectMembers(NovelViewerSettingsInReadModeFragment novelViewerSettingsInReadModeFragment) {
        injectViewerViewModelFactory(novelViewerSettingsInReadModeFragment, this.viewerViewModelFactoryProvider.get());
    }
}
