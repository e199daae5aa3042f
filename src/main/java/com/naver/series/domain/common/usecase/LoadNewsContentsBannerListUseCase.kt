/*
 * Loads the news contents banner list for the logged-in user by linking two repositories. The
 * login state flow from the qualified LoginRepository supplies the user id, and
 * RecentReadRepository performs the load. While no user is logged in, execute stays suspended
 * until a login arrives or the caller cancels the coroutine.
 */
package com.naver.series.domain.common.usecase

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.repository.recentread.RecentReadRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

class LoadNewsContentsBannerListUseCase @Inject constructor(
  @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
  private val recentReadRepository: RecentReadRepository
) : CoroutineUseCase<Unit, Unit>() {

  override suspend fun execute(parameters: Unit) {
    // Suspends until a login state with a non-null userId arrives, skipping logged-out states,
    // then loads that user's news contents banners.
    val loginUserId = loginRepository.state
      .mapNotNull { it.userId }
      .first()

    // Only that single id is used: first() ends the collection, so later login changes do not
    // trigger another load.
    recentReadRepository.loadNewsContentsBannerList(loginUserId)
  }
}
