/*
 * Supplies ViewerViewModel to Hilt. The factory is built with one Provider for each of the
 * ViewModel's 29 dependencies and resolves none of them until get() runs. get() pulls every
 * provider and passes the results to newInstance, which calls the ViewModel constructor directly.
 * The field list, constructor, get() and newInstance each repeat the same 29 dependencies, and all
 * four must change together. Every dependency type appears only once, so an argument placed in the
 * wrong position fails to compile instead of wiring in the wrong object.
 */
package com.naver.series.common.ui.viewer;

import androidx.lifecycle.SavedStateHandle;

import com.naver.series.core.device.clock.ServiceClock;
import com.naver.series.data.viewer.repository.ViewerInfoRepositoryImpl;
import com.naver.series.domain.alarm.UpdatePushSettingUseCase;
import com.naver.series.domain.comment.GetCommentCountUseCase;
import com.naver.series.domain.common.NetworkStateChecker;
import com.naver.series.domain.common.usecase.GetSafetyMeasureUrlUseCase;
import com.naver.series.domain.common.usecase.SetResponsiveI2IDataUseCase;
import com.naver.series.domain.contents.home.IsDailyFreeDialogVisibleUseCase;
import com.naver.series.domain.contents.home.ParticipateDailyFreeUseCase;
import com.naver.series.domain.contents.home.SetDailyFreeDialogVisibilityUseCase;
import com.naver.series.domain.member.ListenLoginStateUseCase;
import com.naver.series.domain.my.GetPushSettingsPreferenceUseCase;
import com.naver.series.domain.readrecord.ListenExistPendingReadRecordUseCase;
import com.naver.series.domain.recentread.SyncRecentReadListUseCase;
import com.naver.series.domain.reward.GetRewardMissionViewerCloseUseCase;
import com.naver.series.domain.reward.SetRewardMissionViewerCloseSuppressedUseCase;
import com.naver.series.domain.setting.IsViewerStatusBarVisibleUseCase;
import com.naver.series.domain.setting.UpdateMobileDataAlertSettingUseCase;
import com.naver.series.domain.viewer.CheckLicenseValidationUseCase;
import com.naver.series.domain.viewer.PrepareDrmFileReplacementIfRecoverableUseCase;
import com.naver.series.domain.viewer.usecase.CheckAgeRestrictionUseCase;
import com.naver.series.domain.viewer.usecase.CheckContentsPassMissionPushReceivedUseCase;
import com.naver.series.domain.viewer.usecase.GetComicViewerTypeUseCase;
import com.naver.series.domain.viewer.usecase.GetDownloadVolumeUseCase;
import com.naver.series.domain.viewer.usecase.HasContentsRightsUseCase;
import com.naver.series.domain.viewer.usecase.ParticipateContentsPassMissionUseCase;
import com.naver.series.domain.viewer.usecase.SaveReadRecordUseCase;
import com.naver.series.domain.viewer.usecase.comic.GetComicReadingStartPositionUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Callers see only get(), and each get() returns a new ViewModel rather than a cached one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewerViewModel_Factory implements Factory<ViewerViewModel> {
    /**
     * Fields are declared alphabetically by type, while the constructor, get() and newInstance
     * share a different order. Assignments match by name, so the declaration order carries no
     * meaning and need not follow the parameter list.
     */
    private final Provider<CheckAgeRestrictionUseCase> checkAgeRestrictionUseCase;
    private final Provider<CheckContentsPassMissionPushReceivedUseCase> checkContentsPassMissionPushReceivedUseCase;
    private final Provider<CheckLicenseValidationUseCase> checkLicenseValidationUseCase;
    private final Provider<GetComicReadingStartPositionUseCase> getComicReadingStartPositionUseCase;
    private final Provider<GetComicViewerTypeUseCase> getComicViewerTypeUseCase;
    private final Provider<GetCommentCountUseCase> getCommentCountUseCase;
    private final Provider<GetDownloadVolumeUseCase> getDownloadVolumeUseCase;
    private final Provider<GetPushSettingsPreferenceUseCase> getPushSettingsPreferenceUseCase;
    private final Provider<GetRewardMissionViewerCloseUseCase> getRewardMissionViewerCloseUseCase;
    private final Provider<GetSafetyMeasureUrlUseCase> getSafetyMeasureUrlUseCase;
    private final Provider<HasContentsRightsUseCase> hasContentsRightsUseCase;
    private final Provider<IsDailyFreeDialogVisibleUseCase> isDailyFreeDialogVisibleUseCase;
    private final Provider<IsViewerStatusBarVisibleUseCase> isViewerStatusBarVisibleUseCase;
    private final Provider<ListenExistPendingReadRecordUseCase> listenExistPendingReadRecordUseCase;
    private final Provider<ListenLoginStateUseCase> listenLoginStateUseCase;
    private final Provider<NetworkStateChecker> networkStateChecker;
    private final Provider<ParticipateContentsPassMissionUseCase> participateContentsPassMissionUseCase;
    private final Provider<ParticipateDailyFreeUseCase> participateDailyFreeUseCase;
    private final Provider<PrepareDrmFileReplacementIfRecoverableUseCase> prepareDrmFileReplacementIfRecoverableUseCase;
    private final Provider<SaveReadRecordUseCase> saveReadRecordUseCase;
    /**
     * SavedStateHandle is a per-ViewModel object that Hilt binds in ViewModelComponent, so this
     * provider resolves only inside the component created for one ViewModel instance.
     */
    private final Provider<SavedStateHandle> savedStateHandle;
    private final Provider<ServiceClock> serviceClock;
    private final Provider<SetDailyFreeDialogVisibilityUseCase> setDailyFreeDialogVisibilityUseCase;
    private final Provider<SetResponsiveI2IDataUseCase> setResponsiveI2IDataUseCase;
    private final Provider<SetRewardMissionViewerCloseSuppressedUseCase> setRewardMissionViewerCloseSuppressedUseCase;
    private final Provider<SyncRecentReadListUseCase> syncRecentReadListUseCase;
    private final Provider<UpdateMobileDataAlertSettingUseCase> updateMobileDataAlertSettingUseCase;
    private final Provider<UpdatePushSettingUseCase> updatePushSettingUseCase;
    /**
     * The field uses the concrete ViewerInfoRepositoryImpl type, so the graph must be able to
     * provide that class directly; binding only an interface it implements would not satisfy it.
     */
    private final Provider<ViewerInfoRepositoryImpl> viewerInfoRepository;

    /**
     * Callers pass providers by position, and the positions follow the ViewModel constructor, not
     * the alphabetical field list. Storing providers does no work, so building this factory
     * constructs none of the 29 dependencies.
     */
    public ViewerViewModel_Factory(
            Provider<ListenLoginStateUseCase> listenLoginStateUseCase,
            Provider<CheckContentsPassMissionPushReceivedUseCase> checkContentsPassMissionPushReceivedUseCase,
            Provider<CheckLicenseValidationUseCase> checkLicenseValidationUseCase,
            Provider<GetComicViewerTypeUseCase> getComicViewerTypeUseCase,
            Provider<GetCommentCountUseCase> getCommentCountUseCase,
            Provider<GetSafetyMeasureUrlUseCase> getSafetyMeasureUrlUseCase,
            Provider<GetDownloadVolumeUseCase> getDownloadVolumeUseCase,
            Provider<GetRewardMissionViewerCloseUseCase> getRewardMissionViewerCloseUseCase,
            Provider<SetRewardMissionViewerCloseSuppressedUseCase> setRewardMissionViewerCloseSuppressedUseCase,
            Provider<ListenExistPendingReadRecordUseCase> listenExistPendingReadRecordUseCase,
            Provider<ParticipateContentsPassMissionUseCase> participateContentsPassMissionUseCase,
            Provider<GetPushSettingsPreferenceUseCase> getPushSettingsPreferenceUseCase,
            Provider<GetComicReadingStartPositionUseCase> getComicReadingStartPositionUseCase,
            Provider<HasContentsRightsUseCase> hasContentsRightsUseCase,
            Provider<IsDailyFreeDialogVisibleUseCase> isDailyFreeDialogVisibleUseCase,
            Provider<NetworkStateChecker> networkStateChecker,
            Provider<ParticipateDailyFreeUseCase> participateDailyFreeUseCase,
            Provider<PrepareDrmFileReplacementIfRecoverableUseCase> prepareDrmFileReplacementIfRecoverableUseCase,
            Provider<SaveReadRecordUseCase> saveReadRecordUseCase,
            Provider<SavedStateHandle> savedStateHandle,
            Provider<ServiceClock> serviceClock,
            Provider<SetDailyFreeDialogVisibilityUseCase> setDailyFreeDialogVisibilityUseCase,
            Provider<SetResponsiveI2IDataUseCase> setResponsiveI2IDataUseCase,
            Provider<SyncRecentReadListUseCase> syncRecentReadListUseCase,
            Provider<UpdateMobileDataAlertSettingUseCase> updateMobileDataAlertSettingUseCase,
            Provider<UpdatePushSettingUseCase> updatePushSettingUseCase,
            Provider<ViewerInfoRepositoryImpl> viewerInfoRepository,
            Provider<IsViewerStatusBarVisibleUseCase> isViewerStatusBarVisibleUseCase,
            Provider<CheckAgeRestrictionUseCase> checkAgeRestrictionUseCase) {
        // Each assignment is matched by name. A missed line would leave that final field
        // unassigned, which the compiler rejects.
        this.listenLoginStateUseCase = listenLoginStateUseCase;
        this.checkContentsPassMissionPushReceivedUseCase = checkContentsPassMissionPushReceivedUseCase;
        this.checkLicenseValidationUseCase = checkLicenseValidationUseCase;
        this.getComicViewerTypeUseCase = getComicViewerTypeUseCase;
        this.getCommentCountUseCase = getCommentCountUseCase;
        this.getSafetyMeasureUrlUseCase = getSafetyMeasureUrlUseCase;
        this.getDownloadVolumeUseCase = getDownloadVolumeUseCase;
        this.getRewardMissionViewerCloseUseCase = getRewardMissionViewerCloseUseCase;
        this.setRewardMissionViewerCloseSuppressedUseCase = setRewardMissionViewerCloseSuppressedUseCase;
        this.listenExistPendingReadRecordUseCase = listenExistPendingReadRecordUseCase;
        this.participateContentsPassMissionUseCase = participateContentsPassMissionUseCase;
        this.getPushSettingsPreferenceUseCase = getPushSettingsPreferenceUseCase;
        this.getComicReadingStartPositionUseCase = getComicReadingStartPositionUseCase;
        this.hasContentsRightsUseCase = hasContentsRightsUseCase;
        this.isDailyFreeDialogVisibleUseCase = isDailyFreeDialogVisibleUseCase;
        this.networkStateChecker = networkStateChecker;
        this.participateDailyFreeUseCase = participateDailyFreeUseCase;
        this.prepareDrmFileReplacementIfRecoverableUseCase = prepareDrmFileReplacementIfRecoverableUseCase;
        this.saveReadRecordUseCase = saveReadRecordUseCase;
        this.savedStateHandle = savedStateHandle;
        this.serviceClock = serviceClock;
        this.setDailyFreeDialogVisibilityUseCase = setDailyFreeDialogVisibilityUseCase;
        this.setResponsiveI2IDataUseCase = setResponsiveI2IDataUseCase;
        this.syncRecentReadListUseCase = syncRecentReadListUseCase;
        this.updateMobileDataAlertSettingUseCase = updateMobileDataAlertSettingUseCase;
        this.updatePushSettingUseCase = updatePushSettingUseCase;
        this.viewerInfoRepository = viewerInfoRepository;
        this.isViewerStatusBarVisibleUseCase = isViewerStatusBarVisibleUseCase;
        // This is the last parameter in constructor order, and newInstance also takes the
        // age-restriction check last, to match the ViewModel constructor.
        this.checkAgeRestrictionUseCase = checkAgeRestrictionUseCase;
    }

    @Override
    public ViewerViewModel get() {
        // Resolves every provider exactly once per call, left to right in constructor order, so
        // dependencies are created in that sequence. If any provider throws, the rest are not
        // called and no ViewModel is built. Whether two calls share a dependency depends on how
        // that provider is scoped, not on this factory. Example: two get() calls create two
        // ViewModels and call savedStateHandle.get() twice.
        return newInstance(this.listenLoginStateUseCase.get(), this.checkContentsPassMissionPushReceivedUseCase.get(), this.checkLicenseValidationUseCase.get(), this.getComicViewerTypeUseCase.get(), this.getCommentCountUseCase.get(), this.getSafetyMeasureUrlUseCase.get(), this.getDownloadVolumeUseCase.get(), this.getRewardMissionViewerCloseUseCase.get(), this.setRewardMissionViewerCloseSuppressedUseCase.get(), this.listenExistPendingReadRecordUseCase.get(), this.participateContentsPassMissionUseCase.get(), this.getPushSettingsPreferenceUseCase.get(), this.getComicReadingStartPositionUseCase.get(), this.hasContentsRightsUseCase.get(), this.isDailyFreeDialogVisibleUseCase.get(), this.networkStateChecker.get(), this.participateDailyFreeUseCase.get(), this.prepareDrmFileReplacementIfRecoverableUseCase.get(), this.saveReadRecordUseCase.get(), this.savedStateHandle.get(), this.serviceClock.get(), this.setDailyFreeDialogVisibilityUseCase.get(), this.setResponsiveI2IDataUseCase.get(), this.syncRecentReadListUseCase.get(), this.updateMobileDataAlertSettingUseCase.get(), this.updatePushSettingUseCase.get(), this.viewerInfoRepository.get(), this.isViewerStatusBarVisibleUseCase.get(), this.checkAgeRestrictionUseCase.get());
    }

    /**
     * Static entry that takes ready-made instances. The parameter order must mirror the
     * ViewerViewModel constructor; adding a dependency means updating this signature, the field
     * list, the constructor and get().
     */
    public static ViewerViewModel newInstance(ListenLoginStateUseCase listenLoginStateUseCase, CheckContentsPassMissionPushReceivedUseCase checkContentsPassMissionPushReceivedUseCase, CheckLicenseValidationUseCase checkLicenseValidationUseCase, GetComicViewerTypeUseCase getComicViewerTypeUseCase, GetCommentCountUseCase getCommentCountUseCase, GetSafetyMeasureUrlUseCase getSafetyMeasureUrlUseCase, GetDownloadVolumeUseCase getDownloadVolumeUseCase, GetRewardMissionViewerCloseUseCase getRewardMissionViewerCloseUseCase, SetRewardMissionViewerCloseSuppressedUseCase setRewardMissionViewerCloseSuppressedUseCase, ListenExistPendingReadRecordUseCase listenExistPendingReadRecordUseCase, ParticipateContentsPassMissionUseCase participateContentsPassMissionUseCase, GetPushSettingsPreferenceUseCase getPushSettingsPreferenceUseCase, GetComicReadingStartPositionUseCase getComicReadingStartPositionUseCase, HasContentsRightsUseCase hasContentsRightsUseCase, IsDailyFreeDialogVisibleUseCase isDailyFreeDialogVisibleUseCase, NetworkStateChecker networkStateChecker, ParticipateDailyFreeUseCase participateDailyFreeUseCase, PrepareDrmFileReplacementIfRecoverableUseCase prepareDrmFileReplacementIfRecoverableUseCase, SaveReadRecordUseCase saveReadRecordUseCase, SavedStateHandle savedStateHandle, ServiceClock serviceClock, SetDailyFreeDialogVisibilityUseCase setDailyFreeDialogVisibilityUseCase, SetResponsiveI2IDataUseCase setResponsiveI2IDataUseCase, SyncRecentReadListUseCase syncRecentReadListUseCase, UpdateMobileDataAlertSettingUseCase updateMobileDataAlertSettingUseCase, UpdatePushSettingUseCase updatePushSettingUseCase, ViewerInfoRepositoryImpl viewerInfoRepository, IsViewerStatusBarVisibleUseCase isViewerStatusBarVisibleUseCase, CheckAgeRestrictionUseCase checkAgeRestrictionUseCase) {
        // No providers are involved here, so callers holding ready instances can build the
        // ViewModel directly. The arguments go to the constructor unchanged, in the same
        // left-to-right order.
        return new ViewerViewModel(listenLoginStateUseCase, checkContentsPassMissionPushReceivedUseCase, checkLicenseValidationUseCase, getComicViewerTypeUseCase, getCommentCountUseCase, getSafetyMeasureUrlUseCase, getDownloadVolumeUseCase, getRewardMissionViewerCloseUseCase, setRewardMissionViewerCloseSuppressedUseCase, listenExistPendingReadRecordUseCase, participateContentsPassMissionUseCase, getPushSettingsPreferenceUseCase, getComicReadingStartPositionUseCase, hasContentsRightsUseCase, isDailyFreeDialogVisibleUseCase, networkStateChecker, participateDailyFreeUseCase, prepareDrmFileReplacementIfRecoverableUseCase, saveReadRecordUseCase, savedStateHandle, serviceClock, setDailyFreeDialogVisibilityUseCase, setResponsiveI2IDataUseCase, syncRecentReadListUseCase, updateMobileDataAlertSettingUseCase, updatePushSettingUseCase, viewerInfoRepository, isViewerStatusBarVisibleUseCase, checkAgeRestrictionUseCase);
    }
}
