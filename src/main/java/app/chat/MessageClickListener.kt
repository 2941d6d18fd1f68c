/*
 * Receives taps on audio, image and text messages, plus a dismiss request.
 */
package app.chat

import com.zebra.common.model.CustomMessage

interface MessageClickListener {
    fun clickAudio(msg: CustomMessage)
    fun clickImg(msg: CustomMessage)
    fun dismiss()
    fun clickText(message: CustomMessage)
}
