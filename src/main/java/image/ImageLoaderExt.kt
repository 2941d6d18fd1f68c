package image

import app.archive.FrescoImageLoader
import com.facebook.drawee.interfaces.DraweeHierarchy
import com.facebook.drawee.view.DraweeView

/** The fluent image loader of this view: imageLoader().roundingParams(..).load(url). */
fun DraweeView<out DraweeHierarchy>.imageLoader(): FrescoImageLoader = FrescoImageLoader.forView(this)
