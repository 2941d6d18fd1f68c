package com.solsarel.ht_effect.model;

/** UI state shared by the beauty panels. */
public class HtState {
    public static boolean isDark = true;
    public static HTViewState currentSecondViewState = HTViewState.FILTER;
}
