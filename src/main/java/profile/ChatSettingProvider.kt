/*
 * Supplies chat setting screens to the router as a FragmentFactory, and each call to either method
 * builds a new ChatSettingFragment.
 */
package profile

import androidx.fragment.app.Fragment
import app.chat.FragmentFactory
import app.chat.MessageClickListener
import app.chat.MessageDialog
import com.sankuai.waimai.router.annotation.RouterService
import com.zebra.profile.custom_msg.ChatSettingFragment

@RouterService(interfaces = [FragmentFactory::class])
class ChatSettingProvider : FragmentFactory {
    override fun createMessageFragment(iChatSettingCallback: MessageDialog): Fragment {
        return ChatSettingFragment()
    }

    override fun createClickFragment(iChatSettingCallback: MessageClickListener): Fragment {
        return ChatSettingFragment().apply {
            // Only the click variant passes its listener to the fragment, as its intent callback.
            setChatSettingIntentCallback(iChatSettingCallback)
        }
    }
}
