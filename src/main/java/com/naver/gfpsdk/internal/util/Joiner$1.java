package com.naver.gfpsdk.internal.util;

class Joiner$1 extends Joiner {
    Joiner delegate;
    String nullText;

    protected Joiner$1(String separator) {
        super(separator);
    }

    /**
     * Null parts become nullText. delegate must be set before joining.
     */
    @Override
    CharSequence toCharSequence(Object part) {
        if (part == null) {
            return nullText;
        } else {
            return delegate.toCharSequence(part);
        }
    }

}
