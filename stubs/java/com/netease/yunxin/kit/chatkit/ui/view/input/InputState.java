// Stand-in for the NetEase YunXin IM UIKit (chatkit-ui): which input panel is open.
package com.netease.yunxin.kit.chatkit.ui.view.input;

public enum InputState { none, input, voice, emoji, more }
