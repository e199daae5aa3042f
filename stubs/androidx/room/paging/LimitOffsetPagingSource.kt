// Stand-in for androidx.room:room-paging (LimitOffsetPagingSource), which the registry does not
// serve: pages a Room query by wrapping it in LIMIT/OFFSET, counts its rows first, and invalidates
// itself when one of the observed tables changes.
package androidx.room.paging

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.util.performSuspending
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

abstract class LimitOffsetPagingSource<Value : Any>(
    private val sourceQuery: RoomRawQuery,
    private val db: RoomDatabase,
    vararg tables: String,
) : PagingSource<Int, Value>() {

    /** Set by the older generated form, whose pages are read back as Cursors. */
    private var cursorQuery: RoomSQLiteQuery? = null

    constructor(sourceQuery: RoomSQLiteQuery, db: RoomDatabase, vararg tables: String) :
        this(sourceQuery.toRoomRawQuery(), db, *tables) {
        cursorQuery = sourceQuery
    }

    private val observerRegistered = AtomicBoolean(false)

    private val observer = object : InvalidationTracker.Observer(tables) {
        override fun onInvalidated(tables: Set<String>) {
            invalidate()
        }
    }

    init {
        registerInvalidatedCallback {
            if (observerRegistered.get()) db.invalidationTracker.removeObserver(observer)
        }
    }

    override val jumpingSupported: Boolean
        get() = true

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> {
        if (observerRegistered.compareAndSet(false, true)) {
            db.invalidationTracker.addObserver(observer)
        }
        return try {
            // Runs the count on every load, in its own read, apart from the page query. The
            // library counts once within the initial refresh's transaction and reuses that count
            // for later pages.
            val itemCount = countItems()
            val key = params.key ?: 0
            val limit = when (params) {
                is LoadParams.Prepend -> minOf(key, params.loadSize)
                else -> params.loadSize
            }
            val offset = when (params) {
                is LoadParams.Prepend -> maxOf(0, key - params.loadSize)
                is LoadParams.Append -> key
                is LoadParams.Refresh -> if (key >= itemCount) maxOf(0, itemCount - params.loadSize) else key
            }
            val pageQuery = RoomRawQuery("SELECT * FROM ( ${sourceQuery.sql} ) LIMIT $limit OFFSET $offset") {
                sourceQuery.getBindingFunction().invoke(it)
            }
            // the older form reads its page off the main thread, on Room's query executor, as Room does
            val data = cursorQuery?.let { withContext(db.queryExecutor.asCoroutineDispatcher()) { convertCursorPage(it, limit, offset) } }
                ?: convertRows(pageQuery, itemCount)
            val nextPos = offset + data.size
            // A load made after the observed tables change still returns a Page here. The library
            // answers such a load with LoadResult.Invalid.
            LoadResult.Page(
                data = data,
                prevKey = if (offset <= 0 || data.isEmpty()) null else offset,
                nextKey = if (data.isEmpty() || data.size < limit || nextPos >= itemCount) null else nextPos,
                itemsBefore = offset,
                itemsAfter = maxOf(0, itemCount - nextPos),
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    private suspend fun countItems(): Int = performSuspending(db, true, false) { connection ->
        val statement = connection.prepare("SELECT COUNT(*) FROM ( ${sourceQuery.sql} )")
        try {
            sourceQuery.getBindingFunction().invoke(statement)
            if (statement.step()) statement.getLong(0).toInt() else 0
        } finally {
            statement.close()
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Value>): Int? {
        val anchor = state.anchorPosition ?: return null
        return maxOf(0, anchor - state.config.initialLoadSize / 2)
    }

    protected open suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<Value> =
        throw UnsupportedOperationException("convertRows must be overridden")

    protected open fun convertRows(cursor: Cursor): List<Value> =
        throw UnsupportedOperationException("convertRows must be overridden")

    private fun convertCursorPage(query: RoomSQLiteQuery, limit: Int, offset: Int): List<Value> {
        val pageQuery = RoomSQLiteQuery.acquire("SELECT * FROM ( ${query.sql} ) LIMIT ? OFFSET ?", query.argCount + 2)
        pageQuery.copyArgumentsFrom(query)
        pageQuery.bindLong(pageQuery.argCount - 1, limit.toLong())
        pageQuery.bindLong(pageQuery.argCount, offset.toLong())
        val cursor = db.query(pageQuery, null)
        return try {
            convertRows(cursor)
        } finally {
            cursor.close()
            pageQuery.release()
        }
    }
}
