/*
 * A fixed set of five event kinds; declaration order sets each ordinal value.
 */
package com.naver.series.recommend.model

enum class EventType {
    CONTENTS,
    EVENT,
    PASSSHOP,
    REWARD,
    WEBINAPP,
}
