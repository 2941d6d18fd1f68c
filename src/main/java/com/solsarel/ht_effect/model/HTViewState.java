package com.solsarel.ht_effect.model;

/** Which second-level beauty panel is showing. */
public enum HTViewState {
    FILTER,
    BEAUTY_MAKE_UP_STYLE
}
