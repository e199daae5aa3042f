/*
 * Asynchronous task contract: execute reports through a listener, cancel stops it.
 */
package com.naver.gfpsdk;

interface Operation<T> {
    void execute(OperationListener<T> listener);

    void cancel();
}
