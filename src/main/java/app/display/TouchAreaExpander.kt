package app.display

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import view.geometry.dpToPx

/**
 * @description: 用于扩大触摸范围的工具类，用于一些触摸范围固定或很小的View，比如[Button]，可以通过[expandTouchAreaBy]修改其触摸范围
 */
object TouchAreaExpander {

	/**
	 * 扩展触摸区域的方法，四个方向扩展相同的距离
	 */
	fun expandTouchArea(v: View, dp: Int = dpToPx(10f)) {
		// The default is already in pixels. The same value is used for all four sides.
		expandTouchAreaBy(v, dp, dp, dp, dp)
	}

	/**
	 * 扩展触摸区域，增加左侧、顶部、右侧和底部的触摸区域
	 * @param left 左侧增加的触摸区域大小
	 * @param top 顶部增加的触摸区域大小
	 * @param right 右侧增加的触摸区域大小
	 * @param bottom 底部增加的触摸区域大小
	 */
	fun expandTouchAreaBy(v: View, left: Int, top: Int, right: Int, bottom: Int) {
		// Without a parent there is nowhere to hold the delegate, so nothing happens.
		v.parent ?: return
		// 在View的父视图准备好之后才执行代码，这样保证了能够获取到有效的坐标信息。
		(v.parent as View).post {
			applyTouchDelegate(v, top, bottom, left, right)
		}
	}

	/**
	 * 应用触摸代理，将扩展后区域内的点击事件传递给原始视图
	 * @param view 原始视图
	 * @param expandTop 顶部扩展的距离，在原顶部的基础上再扩展
	 * @param expandBottom 底部扩展的距离，在原底部的基础上再扩展
	 * @param expandLeft 左侧扩展的距离，在原左边的基础上再扩展
	 * @param expandRight 右侧扩展的距离，在原右边的基础上再扩展
	 */
	private fun applyTouchDelegate(
		view: View,
		expandTop: Int,
		expandBottom: Int,
		expandLeft: Int,
		expandRight: Int,
	) {
		val bounds = Rect()
		// The hit rect is in the parent's coordinates, which is what the parent's delegate
		// expects.
		view.getHitRect(bounds)
		bounds.top -= expandTop
		bounds.bottom += expandBottom
		bounds.left -= expandLeft
		bounds.right += expandRight
		val touchDelegate: TouchDelegate = TouchDelegate(bounds, view)
		// A parent holds one delegate, so expanding another child replaces this one.
		if (View::class.java.isInstance(view.parent)) {
			(view.parent as View).touchDelegate = touchDelegate
		}
	}
}
