package com.solsarel.ht_effect.model;

/** Make-up styles offered by the make-up style panel. */
public enum HtMakeupStyle {
    NONE("无"),
    NATURAL("自然"),
    SWEET("甜美"),
    ELEGANT("优雅");

    public final String title;

    HtMakeupStyle(String title) {
        this.title = title;
    }
}
