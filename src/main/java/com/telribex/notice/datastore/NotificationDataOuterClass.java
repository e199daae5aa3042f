/*
 * Final class with no fields or methods, so there is nothing to call here.
 */
package com.telribex.notice.datastore;

public final class NotificationDataOuterClass {
}
