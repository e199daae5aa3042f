/*
 * Fetches the signed-in user and other users from the remote source, turns the responses into
 * domain entities and keeps the signed-in user in a shared cache. getMyUser reads or calls the
 * remote without changing the cache, while refreshMyUser runs one shared request and then either
 * writes the result to the cache or clears it. getMyUsersFlow lets observers see those cache
 * changes. Both remote calls map failures into the same exception types before logging them.
 */
package com.naver.webtoon.comment.data.repository

import com.naver.webtoon.comment.data.local.cache.UserEntityCache
import com.naver.webtoon.comment.data.mapper.toCreatorType
import com.naver.webtoon.comment.data.remote.user.UserRemoteDataSource
import com.naver.webtoon.comment.data.utils.createApiException
import com.naver.webtoon.comment.domain.entity.CreatorEntity
import com.naver.webtoon.comment.domain.entity.UserEntity
import com.naver.webtoon.comment.domain.exception.NetworkConnectionException
import com.naver.webtoon.comment.domain.exception.UnknownException
import com.naver.webtoon.comment.domain.repository.UserRepository
import com.naver.webtoon.comment.nelo.NeloHttpLogger
import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import retrofit2.HttpException

class UserRepositoryImpl @Inject constructor(
    private val userRemote: UserRemoteDataSource,
    private val userEntityCache: UserEntityCache,
) : UserRepository {
    /**
     * Holds the refresh that is in flight, if any, so concurrent refreshMyUser callers share one
     * request; it is read without the lock on the fast path.
     */
    @Volatile
    private var userRequestDeferred: Deferred<Result<UserEntity>>? = null
    private val mutex = Mutex()

    /**
     * Only connection-level failures count here, which lets refreshMyUser keep the cached user
     * when the device is merely offline.
     */
    private fun isNetworkFailure(throwable: Throwable): Boolean {
        return when (throwable) {
            is NetworkConnectionException,
            is IOException,
            -> true

            else -> false
        }
    }

    override suspend fun clearUserCache() {
        userEntityCache.clear()
    }

    override suspend fun getMyUser(
        serviceTicketId: String,
        useCache: Boolean,
        profileType: String?,
        ownerPageId: String?,
    ): Result<UserEntity> {

        // 캐시가 있으면 리턴
        if (useCache) {
            val cached = userEntityCache.get()
            if (cached != null) {
                return Result.success(cached)
            }
        }

        // A cache hit never reaches this point, and nothing here writes to the cache; only
        // refreshMyUser stores the result.
        return runCatching {
            try {
                val response = userRemote.getMyUsers(
                    serviceTicketId = serviceTicketId,
                    profileType = profileType,
                    ownerPageId = ownerPageId
                )
                val body = response.result
                val userResponse = body.users.firstOrNull()?.user

                UserEntity(
                    userResponse?.nickname ?: "",
                    body.maskedUserId,
                    userResponse?.cuid,
                    userResponse?.homePage?.profileImage?.let {
                        it.shareDomain + it.path
                    },
                    userResponse?.extraList?.toCreatorType()
                )
            } catch (e: HttpException) {
                throw createApiException(e)
            } catch (e: UnknownHostException) {
                // This clause must stay before the IOException one, because UnknownHostException
                // is an IOException and would otherwise pass through unconverted.
                throw NetworkConnectionException("NetworkConnectionException $e", e)
            } catch (e: CancellationException) {
                // Cancellation is rethrown as it is, and onFailure throws it again so that it
                // leaves runCatching instead of being returned as a failed Result.
                throw e
            } catch (e: IOException) {
                throw e
            } catch (e: UnknownException) {
                throw e
            } catch (e: Exception) {
                throw UnknownException("Unknown $e", e)
            }
        }.onFailure { e ->
            if (e is CancellationException) throw e
            // A failure is logged here and then logged again by the also block with its toString
            // text.
            NeloHttpLogger.logError("api call exception: ${e.message}")
        }.also { result ->
            result.exceptionOrNull()?.let { e ->
                NeloHttpLogger.logError(
                    "getMyUser e: ${runCatching { e.toString() }.getOrNull()}" +
                            "\nmessage: ${e.message}"
                )
            }
        }
    }

    override fun getMyUsersFlow(
        serviceTicketId: String,
        profileType: String?,
        ownerPageId: String?,
    ): Flow<UserEntity?> {
        // This emits whatever the cache holds, and repeated equal values are dropped. It is
        // updated by refreshMyUser and clearUserCache.
        return userEntityCache.flow.distinctUntilChanged()
    }

    /**
     * This uses the same exception mapping as getMyUser, but each user becomes a CreatorEntity.
     */
    override suspend fun getUsers(serviceTicketId: String, cuids: List<String>) = runCatching {
        try {
            val response = userRemote.getUsers(
                serviceTicketId = serviceTicketId,
                cuids = cuids
            )
            response.result.users
        } catch (e: HttpException) {
            throw createApiException(e)
        } catch (e: UnknownHostException) {
            throw NetworkConnectionException("NetworkConnectionException $e", e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            throw e
        } catch (e: UnknownException) {
            throw e
        } catch (e: Exception) {
            throw UnknownException("Unknown $e", e)
        }
    }.onFailure { e ->
        if (e is CancellationException) throw e
        NeloHttpLogger.logError("api call exception: ${e.message}")
    }.map { users ->
        users.map { user ->
            CreatorEntity(
                user.nickname,
                user.cuid,
                user.homePage.profileImage?.let {
                    // As in getMyUser, the share domain and the path are joined as they are.
                    it.shareDomain + it.path
                },
                user.homePage.takeIf { it.status == "SERVICE" }?.url,
                user.extraList?.toCreatorType()
            )
        }
    }

    override suspend fun refreshMyUser(
        serviceTicketId: String,
        profileType: String?,
        ownerPageId: String?,
    ): Result<UserEntity> {
        // If a refresh is already running, this returns its result without taking the lock.
        userRequestDeferred?.let { existing ->
            return existing.await()
        }

        // 진행 중인 요청이 있으면 그 결과를 공유하고, 없으면 새 요청을 만든다
        val deferred = mutex.withLock {
            // The second check under the lock catches a refresh that another caller started while
            // this one was waiting for the mutex.
            userRequestDeferred?.let { existing ->
                return existing.await()
            }

            // The request runs in its own scope, so cancelling the caller does not cancel the
            // shared fetch that other callers may be awaiting.
            CoroutineScope(Dispatchers.IO).async {
                getMyUser(
                    serviceTicketId,
                    useCache = false,
                    profileType = profileType,
                    ownerPageId = ownerPageId
                ).also {
                    if (it.isSuccess) {
                        userEntityCache.set(it.getOrThrow())
                    }

                    val error = it.exceptionOrNull()
                    // A network failure leaves the stale user cached, while an API or unknown
                    // error clears it.
                    if (error != null && !isNetworkFailure(error)) {
                        userEntityCache.clear()
                    }
                }
            }.also {
                // This is published before the lock is released, so any caller that then gets the
                // mutex finds it and joins it.
                userRequestDeferred = it
            }
        }

        return try {
            deferred.await()
        } finally {
            // Only the caller that created the request reaches this point, and it clears the slot
            // once the request finishes or its await throws, so the next refresh starts a new
            // request.
            userRequestDeferred = null
        }
    }
}
