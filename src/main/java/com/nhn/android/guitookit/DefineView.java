/*
 * Declares a marker annotation for fields only, with no elements, retained at runtime so
 * reflection can read it.
 */
package com.nhn.android.guitookit;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface DefineView {
}
