/*
 * Pairs the seven-day and thirty-day spans with the string codes "1" and "2".
 */
package com.garrilix.b_walk_jxjb.type

enum class TimeType(val value: String) {
    SEVEN_DAY("1"),
    THIRTY_DAY("2")
}
