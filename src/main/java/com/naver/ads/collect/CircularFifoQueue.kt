/*
 * Keeps a fixed-capacity FIFO queue in a ring array, where adding to a full queue silently evicts
 * the oldest element. The start and end indices wrap at maxSize, and the full flag tells a full
 * ring from an empty one, since both have start equal to end. add, remove, size and the iterator
 * all read and update these three together, so any change must keep them consistent. Custom
 * serialization writes only the elements in queue order and rebuilds the ring packed from index 0.
 */
package com.naver.ads.collect

import com.naver.ads.util.Validate
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.util.NoSuchElementException
import java.util.Queue

class CircularFifoQueue<E>(private val maxSize: Int) :
    AbstractMutableCollection<E>(), Queue<E>, Serializable {

    /**
     * Live elements run from start up to, but not including, end, wrapping past the last slot to
     * slot 0.
     */
    @Transient
    private var elements: Array<Any?>

    @Transient
    private var start = 0

    @Transient
    private var end = 0

    @Transient
    private var full = false

    /**
     * Capacity equals the collection's size, so the copy starts full and its next add drops the
     * oldest element.
     */
    constructor(coll: Collection<E>) : this(coll.size) {
        addAll(coll)
    }

    init {
        Validate.checkGreaterThan(maxSize, 0, "The size must be greater than 0.")
        elements = arrayOfNulls(maxSize)
    }

    private fun decrementIndex(index: Int): Int {
        var i = index - 1
        if (i < 0) {
            i = maxSize - 1
        }
        return i
    }

    private fun incrementIndex(index: Int): Int {
        var i = index + 1
        if (i >= maxSize) {
            i = 0
        }
        return i
    }

    override fun add(element: E): Boolean {
        Validate.checkNotNull(element, "element is null.")
        // Evicting the head first keeps the count at maxSize, so add always returns true.
        if (isFull()) {
            remove()
        }
        elements[end++] = element
        if (end >= maxSize) {
            end = 0
        }
        // The write index catching up with start means every slot is occupied.
        if (end == start) {
            full = true
        }
        return true
    }

    override fun clear() {
        full = false
        end = 0
        start = end
        elements.fill(null)
    }

    override fun element(): E? {
        if (isEmpty()) {
            throw NoSuchElementException("queue is empty")
        }
        return peek()
    }

    /**
     * With maxSize 5: start 3 and end 1 gives 5 − 3 + 1 = 3 elements in slots 3, 4 and 0; start 1
     * and end 3 gives 2.
     */
    override val size: Int
        get() = if (end < start) {
            maxSize - start + end
        } else if (end == start) {
            if (full) maxSize else 0
        } else {
            end - start
        }

    override fun isEmpty(): Boolean {
        return size == 0
    }

    override fun iterator(): MutableIterator<E> {
        return object : MutableIterator<E> {
            /** Index of element to be returned by subsequent call to next.  */
            private var nextIndex: Int = 0

            /** Index of element to be removed by subsequent call to remove.  */
            private var lastIndex: Int = -1

            /** True while the queue was full and its first element has not been returned yet. */
            private var fullPending: Boolean

            init {
                nextIndex = start
                fullPending = full
            }

            override fun hasNext(): Boolean {
                // When full, nextIndex already equals end at the start, so fullPending lets the
                // first element be returned.
                return fullPending || nextIndex != end
            }

            override fun next(): E {
                if (!hasNext()) {
                    throw NoSuchElementException()
                }
                fullPending = false
                lastIndex = nextIndex
                nextIndex = incrementIndex(lastIndex)
                @Suppress("UNCHECKED_CAST") return elements[lastIndex] as E
            }

            override fun remove() {
                if (lastIndex == -1) {
                    throw IllegalStateException()
                }
                // Removing the head is the ordinary dequeue, which only advances start.
                if (lastIndex == start) {
                    this@CircularFifoQueue.remove()
                    lastIndex = -1
                    return
                }
                // Otherwise every element after lastIndex moves one slot back toward start to
                // close the gap.
                var pos: Int = lastIndex + 1
                // When the run from lastIndex + 1 to end does not wrap, one arraycopy shifts it;
                // otherwise the loop moves elements one at a time, carrying slot 0 into the last
                // slot at the wrap.
                if (start < lastIndex && pos < end) {
                    System.arraycopy(elements, pos, elements, lastIndex, end - pos)
                } else {
                    while (pos != end) {
                        if (pos >= maxSize) {
                            elements[pos - 1] = elements[0]
                            pos = 0
                        } else {
                            elements[decrementIndex(pos)] = elements[pos]
                            pos = incrementIndex(pos)
                        }
                    }
                }
                lastIndex = -1
                end = decrementIndex(end)
                elements[end] = null
                full = false
                // The element due next has shifted into the removed slot, so the cursor steps back
                // with it.
                nextIndex = decrementIndex(nextIndex)
            }

        }
    }

    override fun offer(e: E): Boolean {
        return add(e)
    }

    fun isFull(): Boolean {
        return size == maxSize
    }

    override fun peek(): E? {
        if (isEmpty()) {
            return null
        }

        @Suppress("UNCHECKED_CAST") return elements[start] as E
    }

    override fun poll(): E? {
        if (isEmpty()) {
            return null
        }
        return remove()
    }

    override fun remove(): E? {
        if (isEmpty()) {
            throw NoSuchElementException("queue is empty")
        }
        @Suppress("UNCHECKED_CAST") val res = elements[start] as E
        if (res != null) {
            elements[start++] = null
            if (start >= maxSize) {
                start = 0
            }
            full = false
        }
        return res
    }

    /**
     * The ring indices are transient, so only the count and the elements in iteration order are
     * written.
     */
    private fun writeObject(out: ObjectOutputStream) {
        out.defaultWriteObject()
        out.writeInt(size)
        for (e in this) {
            out.writeObject(e)
        }
    }

    /**
     * Elements land at indices 0 to count − 1, so start is 0 and end is count, or 0 when the queue
     * was full.
     */
    private fun readObject(input: ObjectInputStream) {
        input.defaultReadObject()
        elements = arrayOfNulls(maxSize)
        val count = input.readInt()
        for (i in 0 until count) {
            elements[i] = input.readObject()
        }
        start = 0
        full = count == maxSize
        end = if (full) 0 else count
    }

    companion object
}
