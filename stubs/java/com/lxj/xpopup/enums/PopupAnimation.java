// Stand-in for XPopup (com.lxj.xpopup): the show/dismiss animations a popup may ask for. The stand-in
// records the choice; popups appear and go at once.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter,
    TranslateAlphaFromTop
}
