package app.chat

import com.zebra.common.model.CustomMessage

interface MessageDialog {
    fun onTextRandomChecked(checked: Boolean)
    fun onAudioNoChecked(checked: Boolean)
    fun onImgRandomChecked(checked: Boolean)
    fun clickAudio(msg: CustomMessage)
    fun clickImg(msg: CustomMessage)
    fun clickText(msg: CustomMessage)
    fun onTextNoChecked(checked: Boolean)
    fun onImgNoChecked(checked: Boolean)
    /**
     * An omitted closeAll means false; overrides inherit this default and cannot redeclare it.
     */
    fun onSettingDone(type: Int, closeAll: Boolean = false)
    fun onAudioRandomChecked(checked: Boolean)
}
