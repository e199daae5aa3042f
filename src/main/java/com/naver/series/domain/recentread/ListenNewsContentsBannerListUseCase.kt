/*
 * Streams the news-content banners of the signed-in user, driven by the login state. Each state is
 * reduced to its userId, and states with a null userId are dropped. flatMapLatest switches to the
 * repository's banner flow for the newest user and cancels the previous one.
 */
package com.naver.series.domain.recentread

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.model.recentread.NewsContentsBanner
import com.naver.series.domain.repository.recentread.RecentReadRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapNotNull
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

class ListenNewsContentsBannerListUseCase @Inject constructor(
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
    private val recentReadRepository: RecentReadRepository,
) : UseCase<Unit, Flow<List<NewsContentsBanner>>>() {
    override fun execute(parameters: Unit): Flow<List<NewsContentsBanner>> {
        // A sign-out does not cancel the last user's banner flow, because its null userId never
        // reaches flatMapLatest.
        return loginRepository.state
            .mapNotNull { it.userId }
            .flatMapLatest { userId -> recentReadRepository.listenNewsContentsBannerList(userId) }
    }
}
