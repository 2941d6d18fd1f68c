// Stand-in for the NetEase YunXin IM UIKit (common-ui): base of list items; router/paramKey/param say which page a tap opens.
package com.netease.yunxin.kit.common.ui.viewholder;

import java.io.Serializable;

public class BaseBean implements Serializable {
    public int viewType;
    public String router;
    public String paramKey;
    public Object param;
}
