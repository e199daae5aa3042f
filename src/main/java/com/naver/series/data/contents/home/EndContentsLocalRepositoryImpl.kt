/*
 * Caches end-contents data per user and content number. Reads join the stored end-contents row
 * with the recent-read row and map them, together with the adult-certification preference, to a
 * ContentsHome. Writes map a ContentsHome back to an entity tagged with the user id and insert it.
 */
package com.naver.series.data.contents.home

import com.naver.series.core.database.end.EndContentsDao
import com.naver.series.core.database.locker.RecentReadDao
import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.data.mapper.contentshome.ContentsHomeMapper
import com.naver.series.data.mapper.contentshome.EndContentsEntityMapper
import com.naver.series.domain.model.contentshome.ContentsHome
import com.naver.series.domain.repository.contentshome.EndContentsLocalRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Singleton
internal class EndContentsLocalRepositoryImpl @Inject constructor(
    private val endContentsDao: EndContentsDao,
    private val contentsHomeMapper: ContentsHomeMapper,
    private val endContentsEntityMapper: EndContentsEntityMapper,
    private val recentReadDao: RecentReadDao,
    private val sharedPreference: DefaultSharedPreference
) : EndContentsLocalRepository {

    /**
     * The flow emits exactly one value per collection and then completes. Each new collector
     * queries both DAOs again, so later database changes reach only new collectors.
     */
    override fun observeEndContentsLocal(userId: String, contentsNo: Int): Flow<ContentsHome?> {
        return flow {
            val localContentsHome = endContentsDao.get(userId, contentsNo)
            val recentRead = recentReadDao.get(userId, contentsNo)
            // Emits null when no end-contents row is stored, even if a recent-read row exists. The
            // recent-read row is passed to the mapper exactly as fetched.
            val data = localContentsHome?.let {
                // The adult flag is read when the flow is collected, not when it is created.
                contentsHomeMapper.map(
                    ContentsHomeMapper.Source.Database(
                        adultCertified = sharedPreference.isAgreeAdultAppointed,
                        endContentsEntity = it,
                        recentOpenContentsEntity = recentRead
                    )
                )
            }
            emit(data)
        }
    }

    /**
     * Any exception thrown while mapping or inserting is returned as a failed Result instead of
     * being thrown to the caller.
     */
    override suspend fun saveEndContents(
        userId: String,
        contentsHome: ContentsHome
    ): Result<Unit> = runCatching {
        endContentsDao.insert(
            endContentsEntityMapper.map(
                EndContentsEntityMapper.Source.Domain(
                    model = contentsHome,
                    userId = userId,
                )
            )
        )
        // Makes the block's value Unit, so the type stays Result<Unit> whatever insert returns.
        Unit
    }
}
