// Stand-in for the maker's in-app messaging carousel image item (com.valvilio.tech.mobile.inappmessaging.runtime),
// which cannot be had.
package com.valvilio.tech.mobile.inappmessaging.runtime.data.customjson

data class Image(
    val imageUrl: String?,
    val link: String?,
    val altText: String?
) {
    fun isValid(): Boolean = !imageUrl.isNullOrBlank()
}
