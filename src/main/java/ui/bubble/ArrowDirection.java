package ui.bubble;

/**
 * Side of the bubble the arrow sticks out of (ArrowBubbleDrawable, BubblePopup.Builder).
 */
public enum ArrowDirection {
    LEFT, RIGHT, TOP, BOTTOM
}
