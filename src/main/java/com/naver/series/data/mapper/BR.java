/*
 * Declares the public class BR, which has no fields or methods.
 */
package com.naver.series.data.mapper;

public class BR {
}
