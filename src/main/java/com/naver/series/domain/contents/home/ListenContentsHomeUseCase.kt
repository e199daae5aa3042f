/*
 * Streams the home screen of one contents item for the logged-in user, taking the server copy
 * first and falling back to the copy saved on the device when the remote stream fails with
 * anything other than an APIException. Depending on the Parameters flags, each emitted home can go
 * through an age-restriction check that throws ContentsAccessDeniedException. It can also be saved
 * locally for the current user and be given a quick-view entry and its first unexpired notice. The
 * user id comes from the login state stream, so a new user id restarts the fetch, and each result
 * records whether it came from offline data.
 */
package com.naver.series.domain.contents.home

import com.naver.series.core.architecture.Logger
import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.core.exception.APIException
import com.naver.series.core.exception.ContentsAccessDeniedException
import com.naver.series.core.exception.ContentsNotFoundException
import com.naver.series.domain.common.checker.AppointedAdultChecker
import com.naver.series.domain.common.checker.SelfAdultChecker
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.contents.agerestriction.AgeRestrictionCheckInfo
import com.naver.series.domain.model.contents.agerestriction.AgeRestrictionCheckResult
import com.naver.series.domain.model.contents.agerestriction.AgeRestrictionCheckType
import com.naver.series.domain.model.contentshome.ContentsHome
import com.naver.series.domain.model.contentshome.ContentsHomeAndNetworkInfo
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.model.recentread.RecentRead
import com.naver.series.domain.repository.common.DateTimeRepository
import com.naver.series.domain.repository.common.TermsAgreementRepository
import com.naver.series.domain.repository.contentshome.EndContentsLocalRepository
import com.naver.series.domain.repository.contentshome.EndContentsRemoteRepository
import com.naver.series.domain.repository.recentread.RecentReadRepository
import com.naver.series.domain.repository.user.UserPreferencesRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

class ListenContentsHomeUseCase @Inject constructor(
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
    private val appointedAgeChecker: AppointedAdultChecker,
    private val dateTimeRepository: DateTimeRepository,
    private val endContentsLocalRepository: EndContentsLocalRepository,
    private val endContentsRemoteRepository: EndContentsRemoteRepository,
    private val logger: Logger,
    private val recentReadRepository: RecentReadRepository,
    private val selfAdultChecker: SelfAdultChecker,
    private val termsAgreementRepository: TermsAgreementRepository,
    private val userPreferencesRepository: UserPreferencesRepository
) : UseCase<ListenContentsHomeUseCase.Parameters, Flow<ContentsHomeAndNetworkInfo>>() {

    /**
     * Each Boolean switches on one step of execute; contentsNo must be positive or execute emits
     * nothing.
     */
    data class Parameters(
        val contentsNo: Int,
        val checkAgeRestriction: Boolean,
        val saveResultToLocal: Boolean,
        val includeQuickViewItem: Boolean,
        val includeFirstNoticeItem: Boolean
    )

    override fun execute(parameters: Parameters): Flow<ContentsHomeAndNetworkInfo> {
        /**
         * A non-positive number yields a flow that completes without any value or error, so
         * collectors just see an empty stream.
         */
        if (parameters.contentsNo <= 0) {
            logger.debug("contents no가 유효하지 않습니다.")
            return emptyFlow()
        }

        return fetchEndContentsWithFallback(parameters.contentsNo)
            .map { contentsHomeAndNetworkInfo ->
                contentsHomeAndNetworkInfo.contentsHome
                    .also { contentsHome ->
                        if (parameters.checkAgeRestriction) {
                            // Runs before saving, so a home the user may not view throws out of
                            // map, ends the flow and is never written to local storage.
                            checkAgeRestrictionForEndContents(contentsHome)
                        }
                        if (parameters.saveResultToLocal) {
                            // Save failures are logged and swallowed inside the helper, so they
                            // never end the stream.
                            saveEndContentsToLocalForCurrentUser(contentsHome)
                        }
                    }
                    .run {
                        // When the flag is off, whatever quickView the source already carried is
                        // kept unchanged.
                        if (parameters.includeQuickViewItem) copy(quickView = getQuickView(this)) else this
                    }
                    .run {
                        if (parameters.includeFirstNoticeItem) {
                            // Picks the first notice in list order whose exposeEndDate is still
                            // after the current time; with notices ending at 100 and 300 and a
                            // current time of 200, the second is chosen. Null notices or no
                            // unexpired notice sets firstNotice to null.
                            val firstNotice = contents.notices
                                ?.firstOrNull { dateTimeRepository.getCurrentTime() < it.exposeEndDate }
                            copy(firstNotice = firstNotice)
                        } else this
                    }
                    .run {
                        // Copies only contentsHome, so the isOfflineModeData flag of the source
                        // value is kept.
                        contentsHomeAndNetworkInfo.copy(contentsHome = this)
                    }
            }
    }

    /**
     * flatMapLatest cancels the observation for the previous user whenever a new non-null user id
     * arrives.
     */
    private fun fetchEndContentsWithFallback(contentsNo: Int) = listenUserId()
        .flatMapLatest { userId ->
            endContentsRemoteRepository
                .observeEndContentsRemote(contentsNo, userId)
                .map { ContentsHomeAndNetworkInfo(contentsHome = it, isOfflineModeData = false) }
                .catch { remoteThrowable ->
                    // fall back to the locally saved contents unless the server answered with an error
                    logger.logWarningException(remoteThrowable)
                    // Server errors reach the collector unchanged, while other failures switch to
                    // local data. If the local lookup also fails, its error is only logged and the
                    // original remote throwable is rethrown, so the collector always sees the
                    // remote cause.
                    when (remoteThrowable) {
                        is APIException -> throw remoteThrowable
                        else -> emitAll(loadLocalEndContents(contentsNo).catch { logger.logWarningException(it); throw remoteThrowable })
                    }
                }
        }

    /**
     * The local repository takes userId before contentsNo, the reverse of the remote call.
     */
    private fun loadLocalEndContents(contentsNo: Int) = listenUserId()
        .flatMapLatest { userId ->
            endContentsLocalRepository
                .observeEndContentsLocal(userId, contentsNo)
        }
        .map { endContents ->
            endContents ?: throw ContentsNotFoundException()
            // A null local entry throws ContentsNotFoundException; on the fallback path that error
            // is replaced by the remote throwable.
            ContentsHomeAndNetworkInfo(
                contentsHome = endContents,
                isOfflineModeData = true
            )
        }

    private suspend fun saveEndContentsToLocalForCurrentUser(contentsHome: ContentsHome) {
        try {
            // first() on the filtered stream suspends until a non-null user id is present, so
            // saving waits while no one is logged in.
            val userId = listenUserId().first()
            endContentsLocalRepository.saveEndContents(userId, contentsHome)
        } catch (exception: Exception) {
            logger.logException(exception)
        }
    }

    /**
     * Null user ids are dropped, so collectors wait for a login instead of receiving null.
     */
    private fun listenUserId() = loginRepository
            .state

            .map { it.userId }
            .filterNotNull()

    /**
     * hasLastRead reflects only whether the server home carries a lastRead, not the locally stored
     * recent read.
     */
    private suspend fun getQuickView(contentsHome: ContentsHome): ContentsHome.QuickView? {
        contentsHome.contents.run {
            return buildQuickView(
                serviceType = serviceType,
                contentsNo = contentsNo,
                volumeSuffix = volumeSuffix,
                contentsHome = contentsHome,
                hasLastRead = contentsHome.lastRead != null
            )
        }
    }

    private suspend fun buildQuickView(
        serviceType: ServiceType,
        contentsNo: Int,
        volumeSuffix: String,
        contentsHome: ContentsHome,
        hasLastRead: Boolean
    ): ContentsHome.QuickView? {
        // Sources are tried in priority order: the server's last-read landing volume, then the
        // locally stored recent read, then the first volume. If none exists the result is null.
        // This first branch always passes hasLastRead = true.
        contentsHome.lastRead?.lastReadLandingVolume?.let { lastReadLandingVolume ->
            return ContentsHome.QuickView.fromVolume(
                serviceType = serviceType,
                contentsNo = contentsNo,
                volumeSuffix = volumeSuffix,
                volume = lastReadLandingVolume,
                firstVolume = false,
                hasLastRead = true
            )
        }

        // Reached only when the server gave no landing volume; returns nothing for a logged-out
        // user.
        getRecentRead(contentsNo)?.landingVolumeInfo?.let { landingVolumeInfo ->
            return ContentsHome.QuickView.fromRecentRead(
                serviceType = serviceType,
                volumeSuffix = volumeSuffix,
                recentRead = landingVolumeInfo,
                hasLastRead = hasLastRead
            )
        }

        contentsHome.firstVolume?.let { first ->
            return ContentsHome.QuickView.fromVolume(
                serviceType = serviceType,
                contentsNo = contentsNo,
                volumeSuffix = volumeSuffix,
                volume = first,
                firstVolume = true,
                hasLastRead = hasLastRead
            )
        }

        return null
    }

    /**
     * Unlike listenUserId, this reads the current login state once and returns null at once when
     * there is no user id instead of waiting.
     */
    private suspend fun getRecentRead(contentsNo: Int): RecentRead? {
        val userId = loginRepository.state.first().userId ?: return null
        return recentReadRepository.get(userId, contentsNo)
    }

    private fun checkAgeRestriction(
        ageRestrictionCheckInfo: AgeRestrictionCheckInfo
    ): AgeRestrictionCheckResult {
        // The check uses the last used user id from preferences, not the id from the login stream
        // that drove the fetch.
        val lastUserId = userPreferencesRepository.getLastUsedUserId()
        // Unrestricted contents always pass, carrying the contents' own restrictionAge.
        val ageRestrictionCheckResult = when (ageRestrictionCheckInfo.contentsAgeRestriction) {
            is AgeRestriction.SelfRestriction -> {
                selfAdultChecker.checkAge(lastUserId, ageRestrictionCheckInfo)
            }
            is AgeRestriction.AppointedRestriction -> {
                appointedAgeChecker.checkAge(lastUserId, ageRestrictionCheckInfo)
            }
            is AgeRestriction.NoneRestriction -> AgeRestrictionCheckResult(
                AgeRestrictionCheckType.VIEW_OK,
                ageRestrictionCheckInfo.contentsAgeRestriction.restrictionAge
            )
        }

        // Any result other than VIEW_OK throws, and the flags mirror the type. For example,
        // NEED_TO_CHECK_TERMS_ADULT_SELF sets only isTermsCheckNeededForSelfCertifiedAdult to
        // true, and requiredAge is the checker's restrictedAge.
        if (ageRestrictionCheckResult.type != AgeRestrictionCheckType.VIEW_OK) {
            throw ContentsAccessDeniedException(
                requiredAge = ageRestrictionCheckResult.restrictedAge,
                isTermsCheckNeededForAppointedAdult = ageRestrictionCheckResult.type == AgeRestrictionCheckType.NEED_TO_CHECK_TERMS_ADULT_APPOINTED,
                isTermsCheckNeededForSelfCertifiedAdult = ageRestrictionCheckResult.type == AgeRestrictionCheckType.NEED_TO_CHECK_TERMS_ADULT_SELF,
                viewForbidden = ageRestrictionCheckResult.type == AgeRestrictionCheckType.VIEW_FORBIDDEN
            )
        }

        return ageRestrictionCheckResult
    }

    private suspend fun checkAgeRestrictionForEndContents(contentsHome: ContentsHome) {
        // Takes the current agreement snapshot each time a home value arrives, so the check uses
        // the terms agreed at that moment.
        val termsAgreement = termsAgreementRepository.listen().first()
        checkAgeRestriction(
            AgeRestrictionCheckInfo(
                contentsAgeRestriction = contentsHome.contents.ageRestriction,
                agreeAdultAppointed = termsAgreement.agreeAdultAppointed,
                agreeSelfAppointed = termsAgreement.agreeAdultSelf,
                currentTimeMills = dateTimeRepository.getCurrentTime()
            )
        )
    }
}
