package app.chat

import com.zebra.common.model.CustomMessage

interface MessageDialog {
    fun setAudioVisible(visible: Boolean)
    fun setImageVisible(visible: Boolean)
    fun setTextVisible(visible: Boolean)
    fun clickAudio(msg: CustomMessage)
    fun clickImg(msg: CustomMessage)
    fun clickText(msg: CustomMessage)
    fun setTimeVisible(visible: Boolean)
    fun setSendEnabled(enabled: Boolean)
    /**
     * An omitted delayed means false; overrides inherit this default and cannot redeclare it.
     */
    fun dismissDelayed(time: Int, delayed: Boolean = false)
    fun setLoading(loading: Boolean)
}
