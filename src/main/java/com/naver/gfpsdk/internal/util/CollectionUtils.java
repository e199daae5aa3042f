/*
 * Static helpers for collections and maps that may be null. The isEmpty checks treat null the same
 * as an empty collection or map, and the defaultIfEmpty overloads build on them to choose a
 * fallback. The factory and conversion methods build new lists and sets from varargs or from an
 * existing list. The class keeps no state, and its private constructor prevents instances.
 */
package com.naver.gfpsdk.internal.util;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.gfpsdk.internal.util.function.NonNullSupplier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Keep
public class CollectionUtils {

    private CollectionUtils() {
    }

    public static <T> void addIfNotNull(@NonNull List<T> list, @Nullable T item) {
        if (item != null) {
            list.add(item);
        }
    }

    @NonNull
    public static <K, V> V computeIfAbsent(@NonNull Map<K, V> map,
                                           K key,
                                           @NonNull NonNullSupplier<? extends V> supplier) {
        // A key that is present but mapped to null counts as absent, so the supplier's value
        // overwrites it. The supplier runs only when no non-null value is found.
        V value = map.get(key);
        if (value == null) {
            value = supplier.get();
            map.put(key, value);
        }
        return value;
    }

    @NonNull
    public static <T> Set<T> defaultIfEmpty(@Nullable Set<T> set,
                                            @NonNull Set<T> defaultValue) {
        // A null set and an empty set both return defaultValue. A non-empty set is returned
        // itself, not a copy.
        return isEmpty(set) ? defaultValue : set;
    }

    public static boolean isEmpty(@Nullable Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(@Nullable Collection<?> collection) {
        return !isEmpty(collection);
    }

    @SafeVarargs
    public static <E> ArrayList<E> newArrayList(E... elements) {
        // The list is sized to exactly the number of arguments, so calling with no arguments gives
        // an empty list of capacity zero.
        int capacity = elements.length;
        ArrayList<E> list = new ArrayList<>(capacity);
        Collections.addAll(list, elements);
        return list;
    }

    @SafeVarargs
    public static <E> HashSet<E> newHashSet(E... elements) {
        int capacity = elements.length;
        // Duplicate arguments collapse, so the set can be smaller than the argument count:
        // newHashSet("a", "a") has size one.
        HashSet<E> set = new HashSet<>(capacity);
        Collections.addAll(set, elements);
        return set;
    }

    public static <T> List<T> toImmutableList(@Nullable List<T> list) {
        // Null or empty input gives the shared empty list. Otherwise the list is copied first, so
        // later changes to the caller's list do not show through the unmodifiable view.
        return isEmpty(list) ? Collections.<T>emptyList() : Collections.unmodifiableList(new ArrayList<>(list));
    }

    @NonNull
    public static List<String> toNotBlankStringList(String... values) {
        List<String> result = new ArrayList<>();
        // A null varargs array yields an empty list. Each value is kept, in order, only when
        // StringUtils.isNotBlank accepts it.
        if (values != null) {
            for (String value : values) {
                if (StringUtils.isNotBlank(value)) {
                    result.add(value);
                }
            }
        }
        return result;
    }

    @NonNull
    public static <T> List<T> defaultIfEmpty(@Nullable List<T> list,
                                             @NonNull List<T> defaultValue) {
        // Same rule as the Set overload: null or empty returns defaultValue, otherwise the list
        // itself is returned.
        return isEmpty(list) ? defaultValue : list;
    }

    public static boolean isEmpty(@Nullable Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(@Nullable Map<?, ?> map) {
        return !isEmpty(map);
    }

    @NonNull
    public static <K, V> Map<K, V> defaultIfEmpty(@Nullable Map<K, V> map,
                                                  @NonNull Map<K, V> defaultValue) {
        // Null or empty returns defaultValue, otherwise the map itself is returned.
        return isEmpty(map) ? defaultValue : map;
    }
}
