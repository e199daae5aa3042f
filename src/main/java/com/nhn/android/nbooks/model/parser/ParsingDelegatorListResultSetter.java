/*
 * Implements the result callback by appending each result to a list supplied at construction, so
 * repeated results accumulate in arrival order.
 */
package com.nhn.android.nbooks.model.parser;

import java.util.List;

public class ParsingDelegatorListResultSetter<T> implements OtherDelegaterSetterable<T> {
    final private List<T> resultList;

    public ParsingDelegatorListResultSetter(List<T> resultList) {
        this.resultList = resultList;
    }

    @Override
    public void setResult(T entry) {
        resultList.add(entry);
    }

}
