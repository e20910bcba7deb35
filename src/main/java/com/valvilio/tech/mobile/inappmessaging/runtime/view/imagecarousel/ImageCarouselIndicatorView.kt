/*
 * Draws one indicator dot per carousel page inside an inflated container. addDotsIndicator appends
 * inactive dots, and setActiveDot then switches the drawables so that only the dot at the given
 * position looks active. addDotsIndicator does not clear earlier dots, so calling it twice doubles
 * them.
 */
package com.valvilio.tech.mobile.inappmessaging.runtime.view.imagecarousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout

import com.valvilio.tech.mobile.inappmessaging.runtime.R

internal class ImageCarouselIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val dotsLayout: LinearLayout

    init {
        LayoutInflater.from(context).inflate(
            R.layout.message_image_carousel_indicator_view,
            this, true
        )
        dotsLayout = findViewById(R.id.carousel_dots_layout)
    }

    fun addDotsIndicator(count: Int) {
        val dots: Array<ImageView?> = arrayOfNulls(count)

        for (i in 0 until count) {
            dots[i] = ImageView(context).apply {
                setImageResource(R.drawable.carousel_indicator_dot_inactive)
            }
            // Because the class extends LinearLayout, these are LinearLayout params. Each dot gets
            // DOTS_MARGIN on both sides, so adjacent dots sit 16 apart.
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                setMargins(DOTS_MARGIN, 0, DOTS_MARGIN, 0)
                dotsLayout.addView(dots[i], this)
            }
        }
    }

    fun setActiveDot(position: Int) {
        val dotsCount: Int = dotsLayout.childCount

        for (i in 0 until dotsCount) {
            // The cast needs every child of dotsLayout to be an ImageView, as the added dots are.
            // A position outside 0 until childCount, such as -1, leaves every dot inactive.
            val imageView = dotsLayout.getChildAt(i) as ImageView
            if (i == position) {
                imageView.setImageResource(R.drawable.carousel_indicator_dot_active)
            } else {
                imageView.setImageResource(R.drawable.carousel_indicator_dot_inactive)
            }
        }
    }

    companion object {
        /**
         * Passed straight to setMargins, so the value is in pixels.
         */
        private const val DOTS_MARGIN = 8
    }
}
