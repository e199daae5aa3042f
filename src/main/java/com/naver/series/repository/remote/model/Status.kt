/*
 * States a remote call can report: running, succeeded, or failed.
 */
package com.naver.series.repository.remote.model

enum class Status {
	RUNNING, SUCCESS, FAILED
}
