// Stand-in for the NetEase YunXin IM UIKit (common-ui): state of a load.
package com.netease.yunxin.kit.common.ui.viewmodel;

public enum LoadStatus { Loading, Success, Error, Finish }
