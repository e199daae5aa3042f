/*
 * A FileNotFoundException subtype with no message, so it can be caught apart from other file
 * errors.
 */
package com.naver.series.download

import java.io.FileNotFoundException

class SDCardNotFoundException : FileNotFoundException()
