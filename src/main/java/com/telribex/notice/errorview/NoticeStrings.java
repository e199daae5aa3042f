/*
 * Empty class in the error-view package; it holds no strings or members.
 */
package com.telribex.notice.errorview;

public class NoticeStrings {

}
