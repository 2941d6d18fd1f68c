/*
 * List item that binds a ProfileActionBean into its row view: icon, name and red-dot visibility.
 */
package app.profile

import android.view.View
import com.drake.brv.item.ItemBind
import app.view.hide
import app.view.show
import com.drake.brv.BindingAdapter
import com.zebra.account.databinding.ItemProfileActionBinding

class ProfileActionModel(
    val data: ProfileActionBean
) : ItemBind {
    override fun onBind(vh: BindingAdapter.BindingViewHolder) {
        // The binding is created once per holder through its static factory and cached
        val binding = if (vh.viewBinding == null) {
            // Reflectively calls the binding class's static one-argument factory on the item view;
            // getMethod throws if no such method exists.
            val viewBinding = ItemProfileActionBinding::class.java
                .getMethod("a", View::class.java)
                .invoke(null, vh.itemView) as ItemProfileActionBinding
            vh.viewBinding = viewBinding
            viewBinding
        } else {
            vh.viewBinding as ItemProfileActionBinding
        }
        binding.ivIcon.setImageResource(data.iconId)
        binding.tvName.text = data.name
        // Both branches are needed because holders are recycled, so a dot shown for one item must
        // be reset on reuse.
        if (data.showRedDot) {
            binding.viewRedDot.show()
        } else {
            binding.viewRedDot.hide()
        }
    }

}
