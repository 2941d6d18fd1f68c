/*
 * Pager adapter that builds each page view once through createView and caches it by position,
 * re-adding the cached view whenever the pager instantiates that position again.
 */
package com.zebra.common.base

import android.annotation.SuppressLint
import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

abstract class BasePagerAdapter<T> constructor(val context: Context) : PagerAdapter() {

  var data: List<T> = ArrayList()
  var views: SparseArray<View> = SparseArray()

  override fun isViewFromObject(view: View, `object`: Any): Boolean {
    return view === `object`
  }

  override fun getCount() = data.size

  /**
   * Returning POSITION_NONE makes the pager destroy and rebuild every page on
   * notifyDataSetChanged, which is how the new cache from refreshData takes effect.
   */
  override fun getItemPosition(`object`: Any): Int {
    return POSITION_NONE
  }


  /**
   * Only detaches the view, which stays in the cache for reuse.
   */
  override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
    container.removeView(`object` as View)
  }

  override fun instantiateItem(container: ViewGroup, position: Int): Any {
    var view: View? = views.get(position)
    if (view == null) {
      view = createView(position)
      views.put(position, view)
    }
    container.addView(view)
    return view
  }
  fun getViewCache() = views
  fun getDataList() = data
  fun getItem(position: Int) = data[position]

  @SuppressLint("NotifyDataSetChanged")
  open fun refreshData(data: List<T>) {
    this.data = data
    this.views = SparseArray(data.size)
    notifyDataSetChanged()
  }

  /**
   * Swaps the list without clearing the cache or notifying the pager, so cached pages keep showing
   * old items until refreshData runs.
   */
  fun updateData(list: List<T>) {
    this.data = list
  }

  abstract fun createView(position: Int): View
}
