/*
 * Adapts a Kotlin one-argument function to a ValueCallback. Each received value, including null,
 * is passed to the function, and the function's return value is discarded.
 */
package com.naver.gfpsdk.internal;

import androidx.annotation.NonNull;

import com.naver.xwhale.ValueCallback;

import kotlin.jvm.functions.Function1;

public final class Function1ValueCallback implements ValueCallback {
    @NonNull
    public final Function1 function;

    public Function1ValueCallback(@NonNull Function1 function1) {
        function = function1;
    }

    @Override
    public void onReceiveValue(Object value) {
        function.invoke(value);
    }
}
