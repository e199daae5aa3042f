/*
 * Message-only exception that DRMFactory.createResolver declares for resolver or decryption
 * failures.
 */
package com.naver.series.core.viewer.drm

class DRMException(msg: String) : Exception(msg)
