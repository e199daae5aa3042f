/*
 * Adds the Queue operations to the locking wrapper, each taking the shared lock around a call on
 * the backing queue. It narrows getDelegate to Queue and overrides equality and hashing to use the
 * queue's own rules.
 */
package com.naver.ads.collect

import java.util.Queue

/**
 * Without a given lock, a fresh object is used, private to this wrapper.
 */
open class SynchronizedQueue<E>(queue: Queue<E>, lock: Any = Any()) :
    SynchronizedCollection<E>(queue, lock), Queue<E> {

    override fun element(): E {
        synchronized(getLock()) {
            return getDelegate().element()
        }
    }

    /**
     * Unlike the parent, equality defers to the backing queue's equals, not to identity.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        synchronized(getLock()) {
            return getDelegate() == other
        }
    }

    /**
     * The constructor only ever passes a Queue up, so this cast holds.
     */
    override fun getDelegate(): Queue<E> {
        return super.getDelegate() as Queue<E>
    }

    override fun hashCode(): Int {
        synchronized(getLock()) {
            return getDelegate().hashCode()
        }
    }

    override fun offer(e: E): Boolean {
        synchronized(getLock()) {
            return getDelegate().offer(e)
        }
    }

    override fun peek(): E? {
        synchronized(getLock()) {
            return getDelegate().peek()
        }
    }

    override fun poll(): E? {
        synchronized(getLock()) {
            return getDelegate().poll()
        }
    }

    override fun remove(): E {
        synchronized(getLock()) {
            return getDelegate().remove()
        }
    }
}
