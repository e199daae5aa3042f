/*
 * Empty class that declares no fields, methods or constants.
 */
package com.naver.series.common.ui;

public class BR {
}
