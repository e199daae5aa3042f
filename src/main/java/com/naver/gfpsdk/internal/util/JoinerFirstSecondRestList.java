/*
 * Shows two separate objects and then an array as one list: first at index 0, second at index 1,
 * elements[0] at index 2. Its size is the array length plus two.
 */
package com.naver.gfpsdk.internal.util;

import java.util.AbstractList;

class JoinerFirstSecondRestList extends AbstractList<Object> {
    Object first;
    Object second;
    Object[] elements;

    @Override
    public int size() {
        return elements.length + 2;
    }

    @Override
    public Object get(int index) {
        switch (index) {
            case 0:
                return first;
            case 1:
                return second;
            default:
                return elements[index - 2];
        }
    }
}
