// Stand-in for the NetEase YunXin IM UIKit (chatkit): the app's team customisation hook (a type only here).
package com.netease.yunxin.kit.chatkit.interfaces;

public interface ITeamCustom {
}
