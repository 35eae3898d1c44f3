/*
 * An Int handler that ignores its argument, because invoke has an empty body.
 */
package com.garrilix.walk.home.fragment


internal object LmkResultCallback : (Int) -> Unit {
    override fun invoke(p: Int) {
    }

}
