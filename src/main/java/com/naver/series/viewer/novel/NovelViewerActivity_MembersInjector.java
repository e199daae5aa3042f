/*
 * Fills the six injected members of NovelViewerActivity. The constructor keeps one provider per
 * dependency. injectMembers resolves each provider once per call and writes the result into the
 * activity. It starts with the android injector held by the app-compat activity base class, then
 * sets the view-model factory, the viewer info, recent-open contents and read-location
 * repositories, and the remote log manager. The static inject methods each do one field write, so
 * a component can also call them alone.
 */
package com.naver.series.viewer.novel;

import androidx.lifecycle.ViewModelProvider;

import com.naver.series.common.log.RemoteLogManager;
import com.naver.series.recommend.RecentOpenContentsRepository;
import com.naver.series.viewer.ViewerInfoRepository;
import com.naver.series.viewer.history.ReadLocationRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class NovelViewerActivity_MembersInjector implements MembersInjector<NovelViewerActivity> {
    /**
     * Supplies the dispatching injector stored on the DaggerAppCompatActivity base, which it uses
     * to inject fragments attached to the activity.
     */
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<ViewerInfoRepository> viewerInfoRepositoryProvider;

    private final Provider<RecentOpenContentsRepository> recentOpenContentsRepositoryProvider;

    private final Provider<ReadLocationRepository> readLocationRepositoryProvider;

    private final Provider<RemoteLogManager> remoteLogManagerProvider;

    /**
     * Providers are only stored here; no dependency is created until injectMembers runs.
     */
    public NovelViewerActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<ViewerInfoRepository> viewerInfoRepositoryProvider,
            Provider<RecentOpenContentsRepository> recentOpenContentsRepositoryProvider,
            Provider<ReadLocationRepository> readLocationRepositoryProvider,
            Provider<RemoteLogManager> remoteLogManagerProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.viewerInfoRepositoryProvider = viewerInfoRepositoryProvider;
        this.recentOpenContentsRepositoryProvider = recentOpenContentsRepositoryProvider;
        this.readLocationRepositoryProvider = readLocationRepositoryProvider;
        this.remoteLogManagerProvider = remoteLogManagerProvider;
    }

    public static MembersInjector<NovelViewerActivity> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<ViewerInfoRepository> viewerInfoRepositoryProvider,
            Provider<RecentOpenContentsRepository> recentOpenContentsRepositoryProvider,
            Provider<ReadLocationRepository> readLocationRepositoryProvider,
            Provider<RemoteLogManager> remoteLogManagerProvider) {
        return new NovelViewerActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, viewerInfoRepositoryProvider, recentOpenContentsRepositoryProvider, readLocationRepositoryProvider, remoteLogManagerProvider);
    }

    @Override
    public void injectMembers(NovelViewerActivity instance) {
        // The base-class member comes first, then the subclass fields in a fixed order. Each get()
        // happens right before its own write. A provider that throws therefore leaves every later
        // field unset; for example, a failure at the viewer info repository leaves the
        // recent-open, read-location and log fields null.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectViewerInfoRepository(instance, viewerInfoRepositoryProvider.get());
        injectRecentOpenContentsRepository(instance, recentOpenContentsRepositoryProvider.get());
        injectReadLocationRepository(instance, readLocationRepositoryProvider.get());
        injectRemoteLogManager(instance, remoteLogManagerProvider.get());
    }

    /**
     * Each setter assigns a field of the activity directly from another class, so those fields
     * must not be private.
     */
    public static void injectViewModelFactory(NovelViewerActivity instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * The argument is stored as given; nothing here checks for null.
     */
    public static void injectViewerInfoRepository(NovelViewerActivity instance,
                                                  ViewerInfoRepository viewerInfoRepository) {
        instance.viewerInfoRepository = viewerInfoRepository;
    }

    public static void injectRecentOpenContentsRepository(NovelViewerActivity instance,
                                                          RecentOpenContentsRepository recentOpenContentsRepository) {
        instance.recentOpenContentsRepository = recentOpenContentsRepository;
    }

    public static void injectReadLocationRepository(NovelViewerActivity instance,
                                                    ReadLocationRepository readLocationRepository) {
        instance.readLocationRepository = readLocationRepository;
    }

    public static void injectRemoteLogManager(NovelViewerActivity instance,
                                              RemoteLogManager remoteLogManager) {
        instance.remoteLogManager = remoteLogManager;
    }
}
