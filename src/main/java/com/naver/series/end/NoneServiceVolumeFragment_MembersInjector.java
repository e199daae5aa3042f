/*
 * Writes three dependencies into a NoneServiceVolumeFragment: a NoServiceVolumesViewModelFactory,
 * an EndViewModelFactory and a DownloadManager. The constructor, or the static create, stores one
 * provider per field. injectMembers then draws a value from each provider and assigns it through
 * the static inject methods, which can also be called on their own for a single field.
 */
package com.naver.series.end;

import com.naver.series.download.DownloadManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NoneServiceVolumeFragment_MembersInjector implements MembersInjector<NoneServiceVolumeFragment> {
    private final Provider<NoServiceVolumesViewModel.NoServiceVolumesViewModelFactory> noServiceVolumesViewModelFactoryProvider;

    private final Provider<EndViewModel.EndViewModelFactory> endViewModelFactoryProvider;

    private final Provider<DownloadManager> downloadManagerProvider;

    public NoneServiceVolumeFragment_MembersInjector(
            Provider<NoServiceVolumesViewModel.NoServiceVolumesViewModelFactory> noServiceVolumesViewModelFactoryProvider,
            Provider<EndViewModel.EndViewModelFactory> endViewModelFactoryProvider,
            Provider<DownloadManager> downloadManagerProvider) {
        this.noServiceVolumesViewModelFactoryProvider = noServiceVolumesViewModelFactoryProvider;
        this.endViewModelFactoryProvider = endViewModelFactoryProvider;
        this.downloadManagerProvider = downloadManagerProvider;
    }

    public static MembersInjector<NoneServiceVolumeFragment> create(
            Provider<NoServiceVolumesViewModel.NoServiceVolumesViewModelFactory> noServiceVolumesViewModelFactoryProvider,
            Provider<EndViewModel.EndViewModelFactory> endViewModelFactoryProvider,
            Provider<DownloadManager> downloadManagerProvider) {
        return new NoneServiceVolumeFragment_MembersInjector(noServiceVolumesViewModelFactoryProvider, endViewModelFactoryProvider, downloadManagerProvider);
    }

    @Override
    public void injectMembers(NoneServiceVolumeFragment instance) {
        // The order is fixed: view model factory, end view model factory, then download manager.
        // Each provider's get() runs on every call, so injecting twice can assign different
        // instances when a provider returns new ones.
        injectNoServiceVolumesViewModelFactory(instance, noServiceVolumesViewModelFactoryProvider.get());
        injectEndViewModelFactory(instance, endViewModelFactoryProvider.get());
        injectDownloadManager(instance, downloadManagerProvider.get());
    }

    /**
     * Assigns the field directly, so that field on NoneServiceVolumeFragment must stay non-private
     * and visible in this package; the annotation records which field is written.
     */
    @InjectedFieldSignature("com.naver.series.end.NoneServiceVolumeFragment.noServiceVolumesViewModelFactory")
    public static void injectNoServiceVolumesViewModelFactory(
            NoneServiceVolumeFragment instance,
            NoServiceVolumesViewModel.NoServiceVolumesViewModelFactory noServiceVolumesViewModelFactory) {
        instance.noServiceVolumesViewModelFactory = noServiceVolumesViewModelFactory;
    }

    @InjectedFieldSignature("com.naver.series.end.NoneServiceVolumeFragment.endViewModelFactory")
    public static void injectEndViewModelFactory(NoneServiceVolumeFragment instance,
                                                 EndViewModel.EndViewModelFactory endViewModelFactory) {
        instance.endViewModelFactory = endViewModelFactory;
    }

    /**
     * No null check is made; whatever value is passed, null included, replaces the fragment's
     * downloadManager.
     */
    @InjectedFieldSignature("com.naver.series.end.NoneServiceVolumeFragment.downloadManager")
    public static void injectDownloadManager(NoneServiceVolumeFragment instance,
                                             DownloadManager downloadManager) {
        instance.downloadManager = downloadManager;
    }
}
