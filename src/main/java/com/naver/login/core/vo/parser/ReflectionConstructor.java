/*
 * Declares a public class that has no members or behavior.
 */
package com.naver.login.core.vo.parser;

public class ReflectionConstructor {
}
