/*
 * Field-only annotation kept at runtime for reflection, carrying one string value that is empty by
 * default.
 */
package com.naver.login.core.vo.parser;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value= ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface SerialName {
	public String value() default "";
}
