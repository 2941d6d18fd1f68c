/*
 * Picks one of two values from a nullable flag, treating null as false.
 */
package app.ui.dialog

fun <T> select(condition: Boolean?, ifTrue: T, ifFalse: T): T =
    if (condition == true) ifTrue else ifFalse
