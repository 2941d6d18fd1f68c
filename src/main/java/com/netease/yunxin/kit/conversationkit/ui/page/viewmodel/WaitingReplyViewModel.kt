/*
 * Empty view model that only extends BaseViewModel.
 */
package com.netease.yunxin.kit.conversationkit.ui.page.viewmodel

import com.zebra.common.base.BaseViewModel

class WaitingReplyViewModel : BaseViewModel() {

}
