// Stand-in for the maker's analytics geo module (com.valvilio.tech.mobile.analytics.geo), which cannot
// be had: location accuracy levels and their Play services location priority.
package com.valvilio.tech.mobile.analytics.geo

import com.google.android.gms.location.Priority

enum class Accuracy(val value: Int) {
    HIGH_ACCURACY(0),
    BALANCED(1),
    LOW_POWER(2),
    PASSIVE(3)
}

/**
 * Unknown values fall back to the balanced priority.
 */
fun accuracyValueToPriority(value: Int): Int = when (value) {
    Accuracy.HIGH_ACCURACY.value -> Priority.PRIORITY_HIGH_ACCURACY
    Accuracy.LOW_POWER.value -> Priority.PRIORITY_LOW_POWER
    Accuracy.PASSIVE.value -> Priority.PRIORITY_PASSIVE
    else -> Priority.PRIORITY_BALANCED_POWER_ACCURACY
}
