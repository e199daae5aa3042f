/*
 * A FIFO queue capped at maxSize that drops its oldest entries when an insertion overflows the
 * cap. Every Queue method delegates to a LinkedList while holding the instance's lock. The three
 * insertion paths (add, addAll, offer) each call trimToSize before returning, so the size is back
 * within maxSize when they return.
 */
package com.naver.gfpsdk.internal.util;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;

public class LimitedSizeQueue<T> implements Queue<T> {

    private final int maxSize;

    @VisibleForTesting
    final LinkedList<T> items;

    public LimitedSizeQueue(@IntRange(from = 1) int maxSize) {
        this.maxSize = maxSize;
        items = new LinkedList<>();
    }

    @VisibleForTesting
    synchronized boolean trimToSize() {
        // Reports whether anything was dropped, and removes from the head so the oldest entries go
        // first. For example, with maxSize 3 and items [a, b, c], adding d leaves [b, c, d] and
        // returns true.
        boolean result = items.size() > maxSize;
        while (items.size() > maxSize) {
            items.remove();
        }
        return result;
    }

    @Override
    public synchronized boolean add(T value) {
        boolean result = items.add(value);
        boolean hasTrimmed = trimToSize();
        // The result is true if the value was appended or if trimming removed something.
        // LinkedList.add returns true, so in practice this is true.
        return result || hasTrimmed;
    }

    @Override
    public synchronized boolean addAll(Collection<? extends T> collection) {
        // Adding an empty collection returns false and trims nothing. A batch larger than the cap
        // keeps only its last maxSize elements: with maxSize 2, addAll([x, y, z]) on an empty
        // queue leaves [y, z].
        boolean result = items.addAll(collection);
        boolean hasTrimmed = trimToSize();
        return result || hasTrimmed;
    }

    @Override
    public synchronized void clear() {
        items.clear();
    }

    @Override
    public synchronized boolean contains(Object o) {
        return items.contains(o);
    }

    @Override
    public synchronized boolean containsAll(Collection<?> collection) {
        return items.containsAll(collection);
    }

    @Override
    public synchronized T element() {
        return items.element();
    }

    @Override
    public synchronized boolean isEmpty() {
        return items.isEmpty();
    }

    @NonNull
    @Override
    public synchronized Iterator<T> iterator() {
        return items.iterator();
    }

    @Override
    public synchronized boolean offer(T t) {
        boolean result = items.offer(t);
        // offer follows the same append-then-trim rule as add.
        boolean hasTrimmed = trimToSize();
        return result || hasTrimmed;
    }

    @Override
    public synchronized T peek() {
        return items.peek();
    }

    @Override
    public synchronized T poll() {
        return items.poll();
    }

    @Override
    public synchronized T remove() {
        return items.remove();
    }

    @Override
    public synchronized boolean removeAll(Collection<?> collection) {
        return items.removeAll(collection);
    }

    @Override
    public synchronized boolean retainAll(Collection<?> collection) {
        return items.retainAll(collection);
    }

    @Override
    public synchronized int size() {
        return items.size();
    }

    @Override
    public synchronized Object[] toArray() {
        return items.toArray();
    }

    @Override
    public synchronized boolean remove(Object o) {
        return items.remove(o);
    }

    @Override
    public synchronized <T> T[] toArray(T[] a) {
        return items.toArray(a);
    }
}
