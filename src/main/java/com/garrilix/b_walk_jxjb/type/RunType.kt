/*
 * Pairs the walk and run modes with their string codes "1" and "2".
 */
package com.garrilix.b_walk_jxjb.type

enum class RunType(val value: String) {
    WALK("1"),
    RUN("2")
}
