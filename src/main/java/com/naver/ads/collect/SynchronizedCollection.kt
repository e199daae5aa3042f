/*
 * Wraps a mutable collection so that each operation, except iteration, runs inside a synchronized
 * block on a lock object chosen by the caller. Every call reaches the backing collection through
 * getDelegate, which subclasses override to narrow its type, and size is final and routes through
 * the overridable syncSize. Sharing the same lock with other code lets compound actions be made
 * atomic with these calls.
 */
package com.naver.ads.collect

open class SynchronizedCollection<E>(
    private val delegate: MutableCollection<E>,
    private val syncLock: Any
) : MutableCollection<E> {

    override fun add(element: E): Boolean {
        synchronized(syncLock) {
            return getDelegate().add(element)
        }
    }

    override fun addAll(elements: Collection<E>): Boolean {
        synchronized(syncLock) {
            return getDelegate().addAll(elements)
        }
    }

    override fun clear() {
        synchronized(syncLock) {
            getDelegate().clear()
        }
    }

    override fun contains(element: E): Boolean {
        synchronized(syncLock) {
            return getDelegate().contains(element)
        }
    }

    override fun containsAll(elements: Collection<E>): Boolean {
        synchronized(syncLock) {
            return getDelegate().containsAll(elements)
        }
    }

    protected open fun getDelegate(): MutableCollection<E> {
        return delegate
    }

    /**
     * Equality is by identity only: true for this wrapper or for the exact delegate instance.
     */
    override fun equals(other: Any?): Boolean {
        synchronized(syncLock) {
            return other === this || getDelegate() === other
        }
    }

    protected fun getLock(): Any {
        return syncLock
    }

    /**
     * Overriding this is the only way for a subclass to change size, because the size getter is
     * final.
     */
    open fun syncSize(): Int {
        synchronized(syncLock) {
            return getDelegate().size
        }
    }

    override fun hashCode(): Int {
        synchronized(syncLock) {
            return getDelegate().hashCode()
        }
    }

    override fun isEmpty(): Boolean {
        synchronized(syncLock) {
            return getDelegate().isEmpty()
        }
    }

    /**
     * The iterator is handed out without taking the lock, so traversal and its remove calls are
     * not covered by it.
     */
    override fun iterator(): MutableIterator<E> {
        return getDelegate().iterator()
    }

    override fun remove(element: E): Boolean {
        synchronized(syncLock) {
            return getDelegate().remove(element)
        }
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        synchronized(syncLock) {
            // The argument is copied into a set while the lock is held, and that copy is what the
            // delegate sees.
            return getDelegate().removeAll(elements.toSet())
        }
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        synchronized(syncLock) {
            return getDelegate().retainAll(elements.toSet())
        }
    }

    final override val size: Int
        get() = syncSize()


    override fun toString(): String {
        synchronized(syncLock) {
            return getDelegate().toString()
        }
    }
}
