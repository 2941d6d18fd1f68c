/*
 * Wraps Glide so images load into an ImageView, or into a callback-only target, in one call.
 * loadImage is the core. It first skips the load if the view's tag already holds the same model.
 * It then turns its flags into request options and sizes the request. It attaches a listener only
 * when a callback is given. Finally it either loads into the view or only preloads. displayImage
 * and the three loadImage* helpers forward to it, and those helpers always skip the memory cache.
 * loadDrawable is separate: it caches source and result on disk and hands the drawable to
 * callbacks without any view.
 */
package app.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.archive.Resource
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

fun ImageView.loadImage(
    model: Any?, placeholderId: Int = 0, errorId: Int = 0, centerCrop: Boolean = false, forceCenterCrop: Boolean = false,
    radius: Int = 0, skipMemoryCache: Boolean = false, overrideOriginal: Boolean = false, skipTarget: Boolean = false,
    onLoaded: ((Drawable?) -> Unit)? = null, onFailed: (() -> Unit)? = null
) {
    // Skip when the same model has already been loaded into this view
    val imageViewTag = getTag(Resource.Id.keyImageView)
    // Only String models can match the tag. The tag is set only after a successful load that had
    // onLoaded, so any other model type always reloads.
    if (imageViewTag is String && imageViewTag == model) return
    // Clearing the tag before loading means a load that fails, or has no onLoaded, leaves nothing
    // behind that would wrongly skip the next call with this model.
    setTag(Resource.Id.keyImageView, null)
    val options = RequestOptions().placeholder(placeholderId).error(errorId).apply {
        // This changes the view's scale type for good, before the checks below. That makes the
        // centerCrop and radius branches put CenterCrop first.
        if (forceCenterCrop) {
            if (scaleType != ImageView.ScaleType.CENTER_CROP)
                scaleType = ImageView.ScaleType.CENTER_CROP
        }
        // centerCrop takes precedence, so radius is ignored whenever centerCrop is true.
        if (centerCrop) {
            // Views already set to CENTER_CROP get CenterCrop ahead of CircleCrop; all others get CircleCrop alone.
            if (scaleType == ImageView.ScaleType.CENTER_CROP) transform(CenterCrop(), CircleCrop()) else transform(CircleCrop())
        } else if (radius != 0) {
            // For example, radius 16 on a CENTER_CROP view gives CenterCrop then
            // RoundedCorners(16); on any other scale type it gives RoundedCorners(16) alone.
            if (scaleType == ImageView.ScaleType.CENTER_CROP) transform(
                CenterCrop(),
                RoundedCorners(radius)
            ) else transform(RoundedCorners(radius))
        }
        // Int.MIN_VALUE is Glide's original-size marker. The request below keeps this override
        // instead of sizing to the view.
        if (overrideOriginal) override(Int.MIN_VALUE)
        if (skipMemoryCache) this.skipMemoryCache(true)
    }
    if (context == null) return
    // RESOURCE keeps only the decoded, transformed result on disk. Without overrideOriginal, the
    // target size is the view's current measured width and height.
    val realRequest = Glide.with(context).load(model).diskCacheStrategy(DiskCacheStrategy.RESOURCE).apply(options).let { if (overrideOriginal) it else it.override(measuredWidth, measuredHeight) }
    if (onLoaded != null || onFailed != null) {
        realRequest.listener(object : RequestListener<Drawable>{
            override fun onLoadFailed(e: GlideException?, resourceModel: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                onFailed?.invoke()
                // Returning false lets Glide continue its normal handling, so the error drawable
                // still reaches the target.
                return false
            }
            override fun onResourceReady(resource: Drawable?, resourceModel: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                // The tag is recorded only when onLoaded is present, so listeners with only
                // onFailed never enable the skip above.
                if (onLoaded != null) setTag(Resource.Id.keyImageView, model)
                onLoaded?.invoke(resource)
                return false
            }
        })
    }
    // With skipTarget the image is only fetched into the cache and the view is left untouched. Any
    // listener still receives the outcome.
    if (!skipTarget) realRequest.into(this) else realRequest.preload()
}

fun ImageView.loadImageDefault(model: Any?) {
    loadImage(model, centerCrop = true)
}

fun loadDrawable(
    context: Context,
    url: String,
    onLoaded: ((Drawable) -> Unit)? = null,
    onFailed: (() -> Unit)? = null
) {
    // ALL caches both the fetched source and the decoded result on disk.
    val realRequest = Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
    realRequest.into(object : CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            onLoaded?.invoke(resource)
        }
        override fun onLoadCleared(placeholder: Drawable?) {

        }
        override fun onLoadFailed(errorDrawable: Drawable?) {
            onFailed?.invoke()
        }
    })
}

/**
 * Unlike a direct loadImage call, where skipMemoryCache defaults to false, this wrapper always
 * bypasses the memory cache.
 */
fun loadImageNoFade(imageView: ImageView, model: Any?) {
    displayImage(
        imageView,
        model,
        placeholderId = 0,
        errorId = 0,
        centerCrop = false,
        forceCenterCrop = false,
        radius = 0,
        skipMemoryCache = true,
        overrideOriginal = false,
        skipTarget = false,
        onLoaded = null,
        onFailed = null
    )
}

/**
 * Same as the no-fade helper, but with a placeholder shown while loading.
 */
fun loadImageWithPlaceholder(
    imageView: ImageView,
    model: Any?,
    placeholderId: Int = 0
) {
    displayImage(
        imageView,
        model,
        placeholderId = placeholderId,
        errorId = 0,
        centerCrop = false,
        forceCenterCrop = false,
        radius = 0,
        skipMemoryCache = true,
        overrideOriginal = false,
        skipTarget = false,
        onLoaded = null,
        onFailed = null
    )
}

/**
 * A nonzero radius rounds the corners, with CenterCrop first if the view already uses CENTER_CROP.
 */
fun loadImageWithRadius(
    imageView: ImageView,
    model: Any?,
    placeholderId: Int = 0,
    radius: Int = 0
) {
    displayImage(
        imageView,
        model,
        placeholderId = placeholderId,
        errorId = 0,
        centerCrop = false,
        forceCenterCrop = false,
        radius = radius,
        skipMemoryCache = true,
        overrideOriginal = false,
        skipTarget = false,
        onLoaded = null,
        onFailed = null
    )
}

/**
 * Passes every argument by position to loadImage, so this parameter order must stay identical to
 * loadImage's.
 */
fun displayImage(
    imageView: ImageView,
    model: Any?, placeholderId: Int = 0, errorId: Int = 0, centerCrop: Boolean = false, forceCenterCrop: Boolean = false,
    radius: Int = 0, skipMemoryCache: Boolean = false, overrideOriginal: Boolean = false, skipTarget: Boolean = false,
    onLoaded: ((Drawable?) -> Unit)? = null, onFailed: (() -> Unit)? = null
) {
    imageView.loadImage(
        model,
        placeholderId,
        errorId,
        centerCrop,
        forceCenterCrop,
        radius,
        skipMemoryCache,
        overrideOriginal,
        skipTarget,
        onLoaded,
        onFailed
    )
}
