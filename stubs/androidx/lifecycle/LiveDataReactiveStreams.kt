// Stand-in for androidx.lifecycle:lifecycle-reactivestreams, which the registry does not serve:
// fromPublisher only (a LiveData that subscribes to the publisher while it is active).
package androidx.lifecycle

import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import java.util.concurrent.atomic.AtomicReference

object LiveDataReactiveStreams {
    @JvmStatic
    fun <T> fromPublisher(publisher: Publisher<T>): LiveData<T> = PublisherLiveData(publisher)

    private class PublisherLiveData<T>(private val publisher: Publisher<T>) : LiveData<T>() {
        private val subscriber = AtomicReference<LiveDataSubscriber?>()

        override fun onActive() {
            val s = LiveDataSubscriber()
            subscriber.set(s)
            publisher.subscribe(s)
        }

        override fun onInactive() {
            subscriber.getAndSet(null)?.cancel()
        }

        inner class LiveDataSubscriber : AtomicReference<Subscription?>(), Subscriber<T> {
            override fun onSubscribe(s: Subscription) {
                if (compareAndSet(null, s)) s.request(Long.MAX_VALUE) else s.cancel()
            }

            override fun onNext(item: T) = postValue(item)

            override fun onError(ex: Throwable) {
                subscriber.compareAndSet(this, null)
                // Throws on whichever thread the publisher signals the error from. The library
                // posts this throw to the main thread instead.
                throw RuntimeException("LiveData does not handle errors. Errors from publishers should be handled upstream.", ex)
            }

            override fun onComplete() {
                subscriber.compareAndSet(this, null)
            }

            fun cancel() {
                get()?.cancel()
            }
        }
    }
}
