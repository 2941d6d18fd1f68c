/*
 * Binds a custom audio message row with its remark, voice length, a delete button or a review
 * label by approval state, and a play or pause icon. The pause icon is chosen by comparing
 * playingPosition with the holder's adapter position, so the owner must update it and rebind both
 * rows when playback moves.
 */
package profile

import app.channel.ChannelHelper
import com.drake.brv.item.ItemBind
import app.res.AppResources
import app.view.hide
import app.view.show
import com.drake.brv.BindingAdapter
import com.zebra.common.model.CustomMessage
import com.zebra.profile.databinding.ItemCustomAudioBinding

class CustomAudioItemModel(val data: CustomMessage, var playingPosition: Int = -1) : ItemBind {
    override fun onBind(vh: BindingAdapter.BindingViewHolder) {
        val binding = (vh.viewBinding ?: ItemCustomAudioBinding.bind(vh.itemView)
            .apply { vh.viewBinding = this }) as ItemCustomAudioBinding
        binding.tvContent.text = data.remark
        if (!ChannelHelper.isAlternateChannel()) {
            // For a voiceLength of 12 this shows 12'.
            binding.tvSeconds.text = "${data.voiceLength}'"
        }
        if (data.isApproved()) {
            binding.ivDelete.show()
            binding.tvReview.hide()
        } else {
            binding.ivDelete.hide()
            binding.tvReview.show()
        }

        // The default -1 stands for no row playing.
        if (playingPosition == vh.bindingAdapterPosition) {
            binding.ivPlay.setImageResource(AppResources.Drawable2.ic_custom_audio_pause)
        } else {
            binding.ivPlay.setImageResource(AppResources.Drawable2.ic_custom_audio_play)
        }

    }

}
