/*
 * Fills three RecyclerViews from which a user picks a stored custom message of audio, image or
 * text type. Each setup method registers one item layout through the BRV setup DSL and wraps every
 * message together with the selected message id. On a tap, it passes that item's message to the
 * MessageDialog and then calls onSettingDone with a per-type code.
 */
package app.social.heart

import androidx.recyclerview.widget.RecyclerView
import chat.R.layout as LR
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.zebra.common.model.CustomMessage
import com.zebra.profile.R
import common.R.drawable as DR
import app.chat.MessageDialog

object HeartDialog2ChooseHelper {

    fun setupAudioRv(rv: RecyclerView, list: List<CustomMessage>?, selectedMsgId: Int, callback: MessageDialog) {
        rv.linear().divider(DR.divider_1_half_eaeaea).setup {
            addType<CustomAudioHeartItem>(LR.item_custom_audio_heart_dialog)
            R.id.tv_content.onClick {
                callback?.clickAudio(getModel<CustomAudioHeartItem>().data)
                // The codes passed to onSettingDone are 2 for audio, 3 for image and 1 for text,
                // each time with false.
                callback.onSettingDone(2, false)
            }
        }
        // A null list sets models to null, and every item gets the same selectedMsgId beside its
        // own message.
        rv.models = list?.map {
            CustomAudioHeartItem(
                it,
                selectedMsgId,
            )
        }
    }

    fun setupImageRv(rv: RecyclerView, list: List<CustomMessage>?, selectedMsgId: Int, callback: MessageDialog) {
        // Images use a three-column grid with no divider, unlike the linear audio and text lists.
        rv.grid(3).setup {
            addType<CustomImageHeartItem>(LR.item_custom_img_heart_dialog)
            R.id.uploadIv.onClick {
                callback?.clickImg(getModel<CustomImageHeartItem>().data)
                callback.onSettingDone(3, false)
            }
        }
        rv.models = list?.map {
            CustomImageHeartItem(
                it,
                selectedMsgId,
            )
        }
    }

    fun setupTextRv(rv: RecyclerView, list: List<CustomMessage>?, selectedMsgId: Int, callback: MessageDialog) {
        rv.linear().divider(DR.divider_1_half_eaeaea).setup {
            addType<CustomTextHeartItem>(LR.item_custom_text_heart_dialog)
            R.id.tv_content.onClick {
                callback.clickText(getModel<CustomTextHeartItem>().data)
                callback.onSettingDone(1, false)
            }
        }
        rv.models = list?.map {
            CustomTextHeartItem(
                it,
                selectedMsgId,
            )
        }
    }

}
