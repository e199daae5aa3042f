/*
 * Declares an empty abstract base type that has no fields or methods.
 */
package com.navercorp.nid.login.api;

public abstract class LoginApiBase {
}
