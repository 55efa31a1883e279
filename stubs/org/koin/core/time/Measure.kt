/*
 * Koin 3.1.6's timing helpers, rebuilt against today's Kotlin standard library: the served
 * koin-core-jvm 3.1.6 was compiled when kotlin.time.TimeMark was a class, and it is an interface
 * now, so its own copy of this file fails as soon as androidLogger() times the module loading.
 * This file (same package and name) comes first on the class path.
 */
package org.koin.core.time

import kotlin.time.DurationUnit
import kotlin.time.TimeSource

/** Runs code and returns how long it took, in milliseconds. */
fun measureDuration(code: () -> Unit): Double {
    val mark = TimeSource.Monotonic.markNow()
    code()
    return mark.elapsedNow().toDouble(DurationUnit.MILLISECONDS)
}

/** Runs code and returns its result with how long it took, in milliseconds. */
fun <T> measureDurationForResult(code: () -> T): Pair<T, Double> {
    val mark = TimeSource.Monotonic.markNow()
    val result = code()
    return result to mark.elapsedNow().toDouble(DurationUnit.MILLISECONDS)
}
