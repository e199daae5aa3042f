/*
 * Holds a string ordering that compares without case first and uses case-sensitive order only to
 * break ties.
 */
package com.naver.audio.utils;

import java.util.Comparator;

public class StringComparators {

    /**
     * 영자, 숫자 비교용 comparator
     */
    public static final Comparator<String> ALPHABETICAL_ORDER = new Comparator<String>() {
        @Override
        public int compare(String o1, String o2) {
            int res = String.CASE_INSENSITIVE_ORDER.compare(o1, o2);
            // Case-insensitive ties such as "a" and "A" fall back to compareTo, which puts "A"
            // first.
            if (res == 0) {
                res = o1.compareTo(o2);
            }
            return res;
        }
    };

}
