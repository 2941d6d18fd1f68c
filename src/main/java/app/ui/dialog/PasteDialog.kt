/*
 * Shows a small paste popup placed just below an anchor view. onCreate inflates the layout, then
 * onStart reads the anchor's window position, sets the window's gravity, offset, light dim and
 * transparent background, and wires the text item. A tap runs onPasteListener and then closes the
 * dialog.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

class PasteDialog(
    context: Context,
    private val view: View
) : Dialog(context) {

    /**
     * Optional; when it is null, a tap still dismisses the dialog.
     */
    var onPasteListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 加载自定义布局
        setContentView(R.layout.dialog_paste)
    }

    override fun onStart() {
        super.onStart()

        // 在 onStart 中设置窗口属性
        val location = IntArray(2)
        // The position is read on each start, so the popup follows the anchor if the anchor moved
        // between shows.
        view.getLocationInWindow(location)

        window?.apply {
            // 关键：设置一个极浅的背景变暗效果，减弱对原有UI的影响（0.0f 为完全不亮暗）
            setDimAmount(0.2f)

            attributes = attributes.apply {
                x = location[0] // 菜单左上角 X
                // Example: an anchor at y=300 with height 100 puts the popup top at 300+65=365,
                // over the anchor's lower part.
                y = location[1] + (view.height * 0.65).toInt() // 菜单左上角 Y，放在控件下方
            }
            setGravity(Gravity.START or Gravity.TOP)
            // 设置窗口背景为透明色，确保是悬浮窗效果
            decorView.setBackgroundColor(
                ContextCompat.getColor(decorView.context, android.R.color.transparent)
            )
            // 设置 decorView 的 padding 为 0，确保不会有额外的边距影响位置
            decorView.setPadding(0, 0, 0, 0)
        }

        // 设置点击事件

        findViewById<TextView>(R.id.text).setOnClickListener {
            onPasteListener?.invoke()
            // The dialog dismisses after the listener returns, so the listener runs while the
            // dialog is still showing.
            dismiss()
        }
    }
}
