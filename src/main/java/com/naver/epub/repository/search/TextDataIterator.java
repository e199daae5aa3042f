/*
 * Walks a raw List from a start index to its end. size is read on every hasNext call, so entries
 * added during iteration are still visited; remove always throws.
 */
package com.naver.epub.repository.search;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/** Walks a list of search entries from a start index to its end. */
public class TextDataIterator implements Iterator {
    private final List entries;
    private int index;

    /**
     * fromIndex is not checked: a negative value makes List.get throw on the first next, and a
     * value at or past size gives an empty walk.
     */
    public TextDataIterator(List entries, int fromIndex) {
        this.entries = entries;
        this.index = fromIndex;
    }

    @Override
    public boolean hasNext() {
        return index < entries.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        return entries.get(index++);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
