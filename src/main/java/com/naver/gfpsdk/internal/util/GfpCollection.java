/*
 * Copies a collection into a mutable list, prunes it in place with a predicate, then maps it into
 * a new list. filter returns the same object, so map can follow it. map leaves the stored items
 * unchanged. An exception from a predicate or mapper is logged at verbose level. That item then
 * stays after filter and is left out of map's result.
 */
package com.naver.gfpsdk.internal.util;

import android.util.Log;

import com.naver.gfpsdk.internal.util.function.Function;
import com.naver.gfpsdk.internal.util.function.Predicate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class GfpCollection<E, T> {
    private static final String LOG_TAG                      = GfpCollection.class.getName();

    private              ArrayList items;

    public GfpCollection(Collection<E> collection) {
        this.items = new ArrayList<>();
        items.addAll(collection);
    }

    public List getItems() {
        return items;
    }

    public GfpCollection filter(Predicate<T> predicate) {

        Iterator<T> iterator = items.iterator();

        while (iterator.hasNext()) {
            try {
                T nextItem = iterator.next();
                if (Boolean.FALSE.equals(predicate.test(nextItem))) {
                    iterator.remove();
                }
            } catch (Exception e) {
                Log.v(LOG_TAG, String.valueOf(e.getMessage()));
            }
        }
        return this;
    }

    public List map(Function<E, T> mapper) {
        ArrayList<T> result = new ArrayList<>();

        for (Object element : items) {
            try {
                T foundItem = mapper.apply((E) element);
                // Null mapper results are dropped, so the returned list can be shorter than the
                // items.
                if (foundItem != null) {
                    result.add(foundItem);
                }
            } catch (Exception e) {
                Log.v(LOG_TAG, String.valueOf(e.getMessage()));
            }
        }
        return result;
    }
}
