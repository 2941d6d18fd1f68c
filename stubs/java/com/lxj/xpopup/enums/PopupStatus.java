// Stand-in for XPopup (com.lxj.xpopup): the life states of a popup view.
package com.lxj.xpopup.enums;

public enum PopupStatus {
    Showing, Show, Dismissing, Dismiss
}
