// Stand-in for the NetEase YunXin IM UIKit (chatkit): which field of a searched friend or team matched.
package com.netease.yunxin.kit.chatkit.model;

public enum HitType {
    None
}
