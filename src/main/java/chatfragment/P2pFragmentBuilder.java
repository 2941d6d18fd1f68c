package chatfragment;

import com.netease.yunxin.kit.chatkit.ui.page.fragment.ChatP2PFragment;
import com.solrodex.im.ui.MyChatP2PFragment;

/** Builds the one-to-one chat fragment that MyChatP2PActivity hosts. */
public class P2pFragmentBuilder {
    public ChatP2PFragment build() {
        return new MyChatP2PFragment();
    }
}
