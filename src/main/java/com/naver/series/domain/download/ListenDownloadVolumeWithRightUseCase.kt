/*
 * Streams the repository's download-volume list for the signed-in user, following login state:
 * each new user id restarts the repository query and cancels the previous one.
 */
package com.naver.series.domain.download

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.download.DownloadVolume
import com.naver.series.domain.repository.contentshome.LegacyDownloadVolumeRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapNotNull
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

class ListenDownloadVolumeWithRightUseCase @Inject constructor(
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
    private val legacyDownloadVolumeRepository: LegacyDownloadVolumeRepository,
) : UseCase<Int, Flow<List<DownloadVolume>>>() {

    /**
     * The parameters value passes unchanged as the second argument to
     * listenDownloadVolumeWithRight for every user id.
     */
    override fun execute(parameters: Int): Flow<List<DownloadVolume>> {
        // States without a userId are dropped, so the current query keeps running. Repeated states
        // for the same user do not restart it.
        return loginRepository.state
            .mapNotNull { it.userId }

            .distinctUntilChanged()
            .flatMapLatest { legacyDownloadVolumeRepository.listenDownloadVolumeWithRight(it, parameters) }
    }
}
