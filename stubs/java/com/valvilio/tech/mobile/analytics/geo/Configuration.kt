// Stand-in for the maker's analytics geo configuration (com.valvilio.tech.mobile.analytics.geo), which
// cannot be had: the defaults of location tracking.
package com.valvilio.tech.mobile.analytics.geo

object Configuration {
    val DEFAULT_ACCURACY = Accuracy.BALANCED
}
