package com.zebra.common

import android.content.Context
import android.util.AttributeSet

/**
 * The looping avatar strip of the home header and the visitor row, under the name their layouts
 * use: the strip itself is LoopHomeScaleScrollAvatar (setData, startLoop, stopLoop).
 */
class LoopScrollAvatar1 @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LoopHomeScaleScrollAvatar(context, attr, defStyleAttr)
