/*
 * Three layout modes, declared in the order VERTICAL, HORIZONTAL, GRID.
 */
package app.ui.effects

enum class LayoutMode {
    VERTICAL, HORIZONTAL, GRID;
}
