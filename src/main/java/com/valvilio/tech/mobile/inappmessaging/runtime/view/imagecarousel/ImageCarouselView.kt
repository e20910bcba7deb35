/*
 * Hosts a horizontal, page-snapping RecyclerView carousel with optional indicator dots and timed
 * auto-scroll. loadImages wires everything up and must run first, because itemCount reads the
 * adapter attached in setupAdapter. With more than one item, a Timer scrolls to currentPage + 1
 * every SCROLL_DELAY, and scroll callbacks keep currentPage and the active dot in step. A drag
 * stops the timer and an idle state restarts it. Reaching the last page counts a cycle, and after
 * MAX_AUTO_SCROLL_CYCLE cycles canAutoScroll stays false for good. Window focus and detachment
 * start and stop the timer as well.
 */
package com.valvilio.tech.mobile.inappmessaging.runtime.view.imagecarousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.valvilio.tech.mobile.inappmessaging.runtime.R
import com.valvilio.tech.mobile.inappmessaging.runtime.extensions.hide
import com.valvilio.tech.mobile.inappmessaging.runtime.extensions.isValidUrlOrDeeplink
import com.valvilio.tech.mobile.inappmessaging.runtime.view.InAppMessageViewListener

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicReference

internal class ImageCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the running Timer so that starting cancels any earlier one. getAndSet in
     * stopAutoScroll hands each timer to only one canceller.
     */
    private val autoScrollTimer: AtomicReference<Timer> by lazy {
        AtomicReference<Timer>()
    }

    val imageRecyclerView: RecyclerView
    private var indicatorView: ImageCarouselIndicatorView? = null
    /**
     * Position of the first visible page, updated on every scroll and used as the base for the
     * next auto-scroll.
     */
    private var currentPage = 0
    /**
     * Counts how often the last page was reached. Compared with MAX_AUTO_SCROLL_CYCLE.
     */
    private var autoScrollCycle = 0

    init {
        LayoutInflater.from(context).inflate(
            R.layout.message_image_carousel_view,
            this, true
        )
        imageRecyclerView = findViewById(R.id.carousel_image_recycler_view)
    }

    fun loadImages(
        adapter: ImageCarouselAdapter,
        indicatorView: ImageCarouselIndicatorView?,
        viewListener: InAppMessageViewListener?
    ) {
        // The adapter must be set first: setupRecyclerView and setupIndicatorView both branch on
        // itemCount, which is 0 while no adapter is attached.
        setupAdapter(adapter, viewListener)
        setupRecyclerView()
        setupIndicatorView(indicatorView)
    }

    private fun setupAdapter(
        adapter: ImageCarouselAdapter,
        viewListener: InAppMessageViewListener?
    ) {
        adapter.itemClickedListener = ImageCarouselAdapter.ItemClickedListener { item ->
            if (item.link.isValidUrlOrDeeplink() && viewListener != null) {
                viewListener.handleClick(R.id.carousel_image_view, item)
            }
        }
        imageRecyclerView.adapter = adapter
    }

    private fun setupRecyclerView() {
        val layoutManager = CustomLayoutManager(context)
        imageRecyclerView.layoutManager = layoutManager

        // With zero or one item, no scroll listener or snap helper is added, so auto-scroll and
        // dot updates never run.
        if (itemCount <= 1) {
            // Turn off over-scroll when carousel should not be scrollable.
            imageRecyclerView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        } else {
            imageRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    processOnScrolled(layoutManager)
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    processOnScrollStateChanged(newState)
                }
            })
            setupSnapHelper()
        }
    }

    private fun setupSnapHelper() {
        // Snaps each fling to exactly one page.
        PagerSnapHelper().attachToRecyclerView(imageRecyclerView)
    }

    private fun setupIndicatorView(indicatorView: ImageCarouselIndicatorView?) {
        this.indicatorView = indicatorView
        if (itemCount <= 1) {
            indicatorView?.hide(true)
            return
        }
        indicatorView?.apply {
            addDotsIndicator(itemCount)
            setActiveDot(0)
        }
    }

    fun startAutoScroll() {
        if (!canAutoScroll()) return

        // Cancelling first keeps two timers from scrolling at once.
        autoScrollTimer.get()?.cancel()

        Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    // TimerTask runs on the Timer's background thread, and post moves the scroll
                    // and the currentPage read onto the UI thread.
                    imageRecyclerView.post {
                        imageRecyclerView.smoothScrollToPosition(currentPage + 1)
                    }
                }
            }, SCROLL_DELAY, SCROLL_DELAY)

            autoScrollTimer.set(this)
        }
    }

    fun stopAutoScroll(isLastItemReached: Boolean = false) {
        // Only a stop caused by reaching the last page counts toward the cycle limit. Drags and
        // focus loss do not count.
        if (isLastItemReached) {
            autoScrollCycle++
        }

        autoScrollTimer.getAndSet(null)?.cancel()
    }

    fun processOnScrolled(layoutManager: LinearLayoutManager) {
        // For example, with 3 pages the timer scrolls 0, 1, 2. At 2, firstItem >= itemCount - 1
        // stops the timer and raises autoScrollCycle to 1, so canAutoScroll turns false.
        val firstItem: Int = layoutManager.findFirstVisibleItemPosition()
        indicatorView?.setActiveDot(firstItem)
        currentPage = firstItem

        if (firstItem >= itemCount - 1) stopAutoScroll(true)
    }

    fun processOnScrollStateChanged(newState: Int) {
        if (!canAutoScroll()) return

        // Each auto-scroll itself passes through settling and then idle. The timer is therefore
        // recreated after every page, and the 5-second wait restarts once the scroll settles.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            startAutoScroll()
        } else {
            stopAutoScroll()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAutoScroll()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Losing focus stops the timer without counting a cycle, so auto-scroll can resume when
        // focus returns.
        if (hasWindowFocus && canAutoScroll()) {
            startAutoScroll()
        } else {
            stopAutoScroll()
        }
    }

    private val itemCount: Int
        get() = imageRecyclerView.adapter?.itemCount ?: 0

    private fun canAutoScroll(): Boolean {
        return itemCount > 1 && autoScrollCycle < MAX_AUTO_SCROLL_CYCLE
    }

    // Layout manager that is always horizontal and lays out extra space beyond the visible area.
    private class CustomLayoutManager(context: Context) :
        LinearLayoutManager(context) {
        override fun setOrientation(orientation: Int) {
            // Whatever orientation is requested, including the one set during construction,
            // becomes HORIZONTAL.
            super.setOrientation(HORIZONTAL)
        }

        override fun getExtraLayoutSpace(state: RecyclerView.State?): Int {
            return EXTRA_LAYOUT_SPACE
        }

        companion object {
            /**
             * In pixels, this lets neighbouring pages be bound before they scroll into view.
             */
            private const val EXTRA_LAYOUT_SPACE = 3000
        }
    }

    companion object {
        /**
         * A value of 1 allows a single pass to the last page. SCROLL_DELAY, in milliseconds,
         * serves as both the first delay and the period.
         */
        private const val MAX_AUTO_SCROLL_CYCLE = 1
        private const val SCROLL_DELAY = 5000L
    }
}
