/*
 * A FileNotFoundException with no message, so it is caught along with other file-not-found
 * failures.
 */
package com.naver.series.core.exception

import java.io.FileNotFoundException

class SDCardNotFoundException : FileNotFoundException()
