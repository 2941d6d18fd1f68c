/*
 * Holds shared theme values: integer codes for levels, modes and scene states, with -1 meaning no
 * value, plus alpha fractions and lazily computed colours and spacing.
 */
package ui.style

import android.graphics.Color

import app.dimen.dp

// 主题用值配置

// 无值
const val NO_VALUE = -1

// 等级
const val LEVEL_ZERO = 0

const val LEVEL_ONE = 1

// 模式
const val MODE_ZERO = 0

const val MODE_ONE = 1

const val MODE_TWO = 2

// 场景状态
const val STATE_ZERO = 0

const val STATE_ONE = 1

const val STATE_TWO = 2

const val STATE_THREE = 3

const val STATE_FOUR = 4

const val STATE_FIVE = 5

const val STATE_SIX = 6

const val STATE_SEVEN = 7

// 透明度：不透明
const val ALPHA_FULL = 1F

// 透明度：强
const val ALPHA_STRONG = 0.7F

// 透明度：弱
const val ALPHA_WEAK = 0.3F

// 阴影的颜色
val shadowColor by lazy {
    // The colour is parsed once, on first read; the ARGB alpha 0x1a gives black at about 10%
    // opacity.
    Color.parseColor("#1a000000")
}

// 分割线颜色
val dividerColor by lazy {
    Color.parseColor("#cccccc")
}

// 通用间距
val spacing by lazy {
    8.dp
}
