/*
 * Turns Room table-change notifications for the "ReadHistoryModel" and "download" tables into
 * calls to the subclass's invalidate(). Each notification is handed to a single-thread executor,
 * which pushes an event into an Rx stream. That stream throttles the events on the io scheduler
 * and drops them while needToStopInvalidate is set. Construction registers the observer, and
 * release() must be called to unregister it and stop the executor thread.
 */
package com.naver.series.end.repository

import androidx.room.InvalidationTracker
import com.naver.series.repository.database.SeriesDatabase
import com.naver.series.repository.remote.PagedListResult
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

abstract class AbstractDatabaseInvalidableRepository<T> : EndVolumeRepositoryGettable<T> {
    override var needToStopInvalidate: Boolean = false
    override abstract fun getPagedList(): PagedListResult<T>
    override abstract fun invalidate()
    override abstract fun invalidateWithVolumeCacheClear()

    /**
     * Acts as the Room observer and as the Rx source at once, so one instance connects the
     * database callback to the stream.
     */
    class InvalidateObservable : InvalidationTracker.Observer("ReadHistoryModel", "download"), ObservableOnSubscribe<Any>, Runnable {
        private var emitter: ObservableEmitter<Any>? = null
        private val executor: ExecutorService = Executors.newSingleThreadExecutor()
        override fun onInvalidated(tables: MutableSet<String>) {
            // Emissions go through one thread, so onNext calls never overlap.
            executor.execute(this)
        }

        fun release() {
            executor.shutdown()
        }

        override fun subscribe(emitter: ObservableEmitter<Any>) {
            this.emitter = emitter
        }

        override fun run() {
            // The emitter stays null until the stream is subscribed, and any invalidation before
            // that is dropped.
            emitter?.onNext(Any())
        }
    }

    private val invalidateObservable = InvalidateObservable()
    private val subscription: Disposable

    init {
        // Coalesce bursts of table invalidations into a single reload
        subscription = Observable.create(invalidateObservable)
            .throttleLast(300, TimeUnit.MILLISECONDS, Schedulers.io())
            .filter {
                // The flag is read when each throttled event arrives, so setting it pauses reloads
                // without disposing the stream.
                !needToStopInvalidate
            }
            .subscribe {
                invalidate()
            }

        // The observer is added after the subscription exists, so the first notification already
        // has an emitter.
        SeriesDatabase.getInstance().invalidationTracker.addObserver(invalidateObservable)
    }

    /**
     * Removing the observer first stops onInvalidated from submitting work to the executor after
     * it has been shut down.
     */
    override fun release() {
        SeriesDatabase.getInstance().invalidationTracker.removeObserver(invalidateObservable)
        subscription.dispose()
        invalidateObservable.release()
    }
}
