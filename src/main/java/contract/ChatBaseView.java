package contract;

import chatting.ChattingView;

/** The in-call screen as the chat presenter sees it (ZbP2pChattingPresenter(this) in the chat fragment). */
public interface ChatBaseView extends ChattingView {
}
