// Stand-in for the maker's in-app messaging view listener (com.valvilio.tech.mobile.inappmessaging.runtime),
// which cannot be had.
package com.valvilio.tech.mobile.inappmessaging.runtime.view

import com.valvilio.tech.mobile.inappmessaging.runtime.data.customjson.Image

interface InAppMessageViewListener {
    fun handleClick(id: Int, item: Image)
}
