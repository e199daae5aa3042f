/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.naver.cardbook.api;

public abstract class CardbookApiBase
{
}
