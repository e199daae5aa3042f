/*
 * Callback type through which a parsed result of type T is handed on.
 */
package com.nhn.android.nbooks.model.parser;

public interface OtherDelegaterSetterable<T> {
    public void setResult(T entry);
}
