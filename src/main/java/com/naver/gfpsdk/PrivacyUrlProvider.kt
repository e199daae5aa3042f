/*
 * Interface declaring no members, so any class may implement it without adding code.
 */
package com.naver.gfpsdk

interface PrivacyUrlProvider
