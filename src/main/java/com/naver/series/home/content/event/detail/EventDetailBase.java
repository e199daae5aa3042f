/*
 * Declares an empty abstract type with no fields or methods.
 */
package com.naver.series.home.content.event.detail;

public abstract class EventDetailBase {
}
