/*
 * Declares an empty class with no fields or methods.
 */
package com.naver.login.broadcast;

public class BroadcastMessage {
}
