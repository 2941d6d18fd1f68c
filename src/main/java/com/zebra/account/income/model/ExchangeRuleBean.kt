/*
 * Holds a titled rule text, kept intact under shrinking by @Keep.
 */
package com.zebra.account.income.model

import androidx.annotation.Keep

@Keep
data class ExchangeRuleBean(val title: String, val content: String)
