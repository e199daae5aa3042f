/*
 * Streams the shuffled news banner list for whichever user is logged in, switching to that user's
 * repository stream each time the login state reports a user ID.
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

class ListenShuffledNewsContentsBannerListUseCase @Inject constructor(
  @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
  private val recentReadRepository: RecentReadRepository,
) : UseCase<Unit, Flow<List<NewsContentsBanner>>>() {

  override fun execute(parameters: Unit): Flow<List<NewsContentsBanner>> {
    // States without a user ID are dropped, so logging out emits nothing and the previous user's
    // stream keeps running; flatMapLatest cancels the old repository flow only when a new ID
    // arrives.
    return loginRepository.state
      .mapNotNull { it.userId }
      .flatMapLatest { userId ->
        recentReadRepository.listenShuffledNewsContentsBannerList(userId)
      }
  }

}
