/*
 * Joins the string forms of an iterator's parts with a fixed separator, writing into any
 * Appendable or a new StringBuilder. joinIterable and joinIterator both pass through
 * appendToBuilder to appendTo. Subclasses override appendTo or toCharSequence to change how null
 * parts are handled.
 */
package com.naver.gfpsdk.internal.util;

import com.naver.ads.util.Validate;

import java.io.IOException;
import java.util.Iterator;

public class Joiner {
    final String separator;

    public static Joiner on(char separator) {
        return new Joiner(String.valueOf(separator));
    }

    Joiner(String separator) {
        this.separator = Validate.checkNotNull(separator);
    }

    public Appendable appendTo(Appendable appendable, Iterator<?> parts) throws IOException {
        Validate.checkNotNull(appendable);
        // No separator goes before the first part, so an empty iterator appends nothing and
        // "a","b","c" with ',' gives "a,b,c".
        if (parts.hasNext()) {
            appendable.append(toCharSequence(parts.next()));

            while (parts.hasNext()) {
                appendable.append(separator);
                appendable.append(toCharSequence(parts.next()));
            }
        }
        return appendable;
    }

    public final StringBuilder appendToBuilder(StringBuilder builder, Iterator<?> parts) {
        try {
            appendTo(builder, parts);
        } catch (IOException e) {
            // Shouldn't get here, because StringBuilder doesn't throw IOException.
            throw new AssertionError(e);
        }
        return builder;
    }

    public final String joinIterable(Iterable<?> parts) {
        return joinIterator(parts.iterator());
    }

    public final String joinIterator(Iterator<?> parts) {
        return appendToBuilder(new StringBuilder(), parts).toString();
    }

    CharSequence toCharSequence(Object part) {
        Validate.checkNotNull(part);
        // Parts that are already a CharSequence are appended as they are; others go through
        // toString.
        return part instanceof CharSequence ? (CharSequence) part : part.toString();
    }

    public static final class MapJoiner {
    }


}
