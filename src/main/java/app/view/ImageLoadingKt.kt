package app.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.archive.Resource
import c9.a_2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import e9.j_2
import m9.d0_2
import m9.l_2
import m9.n_2
import v9.h_2
import v9.i_2
import w9.e_2
import w9.p_2
import x9.f_2

fun ImageView.loadImage(
    model: Any?, placeholderId: Int = 0, errorId: Int = 0, centerCrop: Boolean = false, forceCenterCrop: Boolean = false,
    radius: Int = 0, skipMemoryCache: Boolean = false, overrideOriginal: Boolean = false, skipTarget: Boolean = false,
    onLoaded: ((Drawable?) -> Unit)? = null, onFailed: (() -> Unit)? = null
) {
    // Skip when the same model has already been loaded into this view
    val imageViewTag = getTag(Resource.Id.keyImageView)
    // Only String models are skipped. The tag is written only after a successful load with
    // onLoaded set, so every other load runs again.
    if (imageViewTag is String && imageViewTag == model) return
    val options = i_2().w0(placeholderId).x(errorId).apply {
        // This runs before the centerCrop and radius checks so they see the forced CENTER_CROP
        // scale type.
        if (forceCenterCrop) {
            if (scaleType != ImageView.ScaleType.CENTER_CROP)
                scaleType = ImageView.ScaleType.CENTER_CROP
        }
        if (centerCrop) {
            // Views already set to CENTER_CROP get l_2 ahead of n_2; all others get n_2 alone.
            if (scaleType == ImageView.ScaleType.CENTER_CROP) P0(l_2(), n_2()) else J0(n_2())
        } else if (radius != 0) {
            if (scaleType == ImageView.ScaleType.CENTER_CROP) P0(
                l_2(),
                d0_2(radius)
            ) else J0(d0_2(radius))
        }
        if (overrideOriginal) u0(Int.MIN_VALUE)
    }
    // By this point forceCenterCrop may already have changed the scale type, even though no
    // request follows.
    if (context == null) return
    // The size is read at call time, so a view that has not been laid out yet reports 0 for both.
    val realRequest = Glide.E(context).n(model).r(j_2.d).f(options).v0(measuredWidth, measuredHeight)
    if (onLoaded != null) {
        realRequest.m1(object : h_2<Drawable>{
            override fun onLoadFailed(e: GlideException?, resourceModel: Any?, target: p_2<Drawable>?, isFirstResource: Boolean): Boolean {
                onFailed?.invoke()
                return false
            }
            override fun onResourceReady(resource: Drawable?, resourceModel: Any?, target: p_2<Drawable>?, dataSource: a_2?, isFirstResource: Boolean): Boolean {
                // The tag is set only on success, so a model that failed is not skipped on the
                // next call.
                setTag(Resource.Id.keyImageView, model)
                onLoaded.invoke(resource)
                return false
            }
        })
    }
    // With skipTarget set, the view is never handed to the request, and only the listener sees the
    // result.
    if (!skipTarget) realRequest.k1(this)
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
    val realRequest = Glide.E(context).q(url).r(j_2.a)
    realRequest.h1(object : e_2<Drawable>() {
        override fun f(resource: Drawable, transition: f_2<in Drawable>?) {
            onLoaded?.invoke(resource)
        }
        override fun j(placeholder: Drawable?) {

        }
    })
}

/**
 * These wrappers fix every option except model, placeholder and radius, and all of them pass
 * skipMemoryCache = true.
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
