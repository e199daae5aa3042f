/*
 * Empty interface with no members, usable only as a type.
 */
package com.naver.series.domain.repository.viewer

interface OldViewerInfoRepository
