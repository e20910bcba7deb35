/*
 * Binds a list of Image entries to carousel pages and loads each page's picture. Each bound page
 * gets its alternative text and click handler first, then either shows the picture Picasso loads
 * or falls back to the alternative text. Load results go out through ItemLoadedListener, and
 * clicks go out through ItemClickedListener. Both listeners are read when the event fires, not
 * when the page is bound. With more than one item, each successful load measures the image and may
 * raise itemHeightRef, and the full rebind that follows lets setupViewHolder give every container
 * the tallest height seen.
 */
package com.valvilio.tech.mobile.inappmessaging.runtime.view.imagecarousel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valvilio.tech.mobile.inappmessaging.runtime.R
import com.valvilio.tech.mobile.inappmessaging.runtime.data.customjson.Image
import com.valvilio.tech.mobile.inappmessaging.runtime.extensions.hide
import com.valvilio.tech.mobile.inappmessaging.runtime.extensions.show
import com.valvilio.tech.mobile.inappmessaging.runtime.utils.ViewUtil
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

internal class ImageCarouselAdapter(
    private val context: Context,
    private val images: List<Image>,
    private val imageLoader: Picasso = Picasso.get()
) : RecyclerView.Adapter<ImageCarouselAdapter.ImageViewHolder>() {

    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: FrameLayout = itemView.findViewById(R.id.carousel_item_container)
        val imageView: ImageView = itemView.findViewById(R.id.carousel_image_view)
        val alternativeTextView: TextView = itemView.findViewById(R.id.carousel_alt_text_view)
    }

    var itemLoadedListener: ItemLoadedListener? = null
    var itemClickedListener: ItemClickedListener? = null

    // Height of the tallest loaded item, applied to every item container (-1 when not yet known).
    private var itemHeightRef = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(
                R.layout.message_image_carousel_item_view,
                parent,
                false
            )
        return ImageViewHolder(view)
    }

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val image = images[position]
        setupViewHolder(holder, image)

        // With a single item the load is always tried, even when isValid() is false. With several
        // items, an invalid image goes straight to the alternative text.
        when {
            itemCount <= 1 -> loadImage(holder, image)
            image.isValid() -> loadImage(holder, image)
            else -> loadAlternativeText(holder, image)
        }
    }

    private fun setupViewHolder(holder: ImageViewHolder, image: Image) {
        // Set the initial height for container.
        if (itemHeightRef > -1) {
            // The height is written into the existing layout params. While itemHeightRef is still
            // -1, the container keeps the height from the item layout.
            val carouselItemLp = holder.container.layoutParams
            carouselItemLp.height = itemHeightRef
        }

        // Set the alternative text to the view holder.
        holder.alternativeTextView.text = if (image.altText.isNullOrEmpty()) {
            context.getString(R.string.carousel_image_load_error)
        } else {
            image.altText
        }

        // Set item clicked listener.
        holder.imageView.setOnClickListener { itemClickedListener?.onItemClicked(image) }
    }

    private fun loadImage(holder: ImageViewHolder, image: Image) {
        // A height of 0 keeps the aspect ratio, and onlyScaleDown stops small images from being
        // enlarged. For example, on a 1080-wide display a 2160x1000 image becomes 1080x500, while
        // an 800-wide image stays at 800.
        imageLoader.load(image.imageUrl)
            .priority(Picasso.Priority.HIGH)
            .resize(ViewUtil.getDisplayWidth(context), 0)
            .onlyScaleDown()
            .centerInside()
            .into(holder.imageView, object : Callback {
                override fun onSuccess() {
                    holder.alternativeTextView.hide(true)
                    holder.imageView.show()

                    setViewHolderHeight(holder)
                    itemLoadedListener?.onItemLoaded(true, image)
                }

                override fun onError(e: Exception) {
                    // A failed load is reported to the listener as false through
                    // loadAlternativeText.
                    loadAlternativeText(holder, image)
                }
            })
    }

    /**
     * Shows the text view instead of the image and reports the page as not loaded.
     */
    fun loadAlternativeText(holder: ImageViewHolder, image: Image) {
        holder.imageView.hide(true)
        holder.alternativeTextView.show()
        itemLoadedListener?.onItemLoaded(false, image)
    }

    fun setViewHolderHeight(holder: ImageViewHolder) {
        // A single item keeps its own height.
        if (itemCount <= 1) return

        // Once measured, a taller item raises the shared height and all items are rebound.
        holder.imageView.post {
            // Posting defers the read until the image view has been laid out, so height is the
            // measured value. For example, loads of 400 and then 600 each raise the height and
            // rebind. A later 500 changes nothing, so the reloads caused by the rebind stop once
            // no item is taller.
            val measuredHeight = holder.imageView.height
            if (measuredHeight > itemHeightRef) {
                itemHeightRef = measuredHeight
                notifyDataSetChanged()
            }
        }
    }

    fun interface ItemLoadedListener {
        /**
         * isSuccess is true only after Picasso succeeds and false whenever the alternative text is
         * shown.
         */
        fun onItemLoaded(isSuccess: Boolean, item: Image)
    }

    fun interface ItemClickedListener {
        fun onItemClicked(item: Image)
    }
}
