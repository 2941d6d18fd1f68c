package app.ui.effects

// Single bits 1, 2, 4, 8 and their unions (3 = 1|2, 12 = 4|8, 15 = all)
object Defaults {
    const val FIFTEEN = 15
    const val THREE = 3
    const val TWELVE = 12
    const val FOUR = 4
    const val EIGHT = 8
    const val ONE = 1
    const val TWO = 2
    /**
     * ZERO is the empty set, with none of bits 1, 2, 4, 8 set.
     */
    const val ZERO = 0
}
