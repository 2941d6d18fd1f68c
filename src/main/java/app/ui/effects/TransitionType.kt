/*
 * Five transition kinds: alpha, scale and three slide directions.
 */
package app.ui.effects

enum class TransitionType {
    ALPHA, SCALE, SLIDE_BOTTOM, SLIDE_LEFT, SLIDE_RIGHT;
}
