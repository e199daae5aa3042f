/*
 * Replaces null parts with nullText and converts every other part through the delegate Joiner,
 * which must be assigned before use.
 */
package com.naver.gfpsdk.internal.util;

class JoinerWithNullText extends Joiner {
    Joiner delegate;
    String nullText;

    protected JoinerWithNullText(String separator) {
        super(separator);
    }

    @Override
    CharSequence toCharSequence(Object part) {
        if (part == null) {
            return nullText;
        } else {
            return delegate.toCharSequence(part);
        }
    }

}
