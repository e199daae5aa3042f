/*
 * Empty abstract base type; it declares no fields or methods.
 */
package com.naver.epub3.view.loader.injection;

public abstract class InjectionBase {
}
