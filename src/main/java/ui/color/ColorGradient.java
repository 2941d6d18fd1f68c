/*
 * Splits the start and end colors into alpha, red, green and blue channels once, at construction.
 * colorAt() then builds an intermediate color by linear interpolation in each channel. The
 * original colors and the step count are kept and exposed through getters.
 */
package ui.color;

import android.graphics.Color;

public class ColorGradient {
    public int[] startComponents;
    public int steps;
    public int[] endComponents;
    public int startColor;
    public int endColor;

    public ColorGradient(int startColor, int endColor, int steps) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.steps = steps;
        this.startComponents = components(startColor);
        this.endComponents = components(endColor);
    }

    // Interpolates each ARGB channel linearly by step / steps.
    public int colorAt(int step) {
        int[] argb = new int[4];
        int index = 0;
        while (true) {
            int[] end = this.endComponents;
            if (index >= end.length) {
                return Color.argb(argb[0], argb[1], argb[2], argb[3]);
            }
            int[] start = this.startComponents;
            // The value is computed in double and truncated toward zero by the cast. For example,
            // with start 0, end 255, steps 4 and step 1, the result is 0 + 255 / 4 * 1 = 63.75,
            // which becomes 63. Step 0 yields the start channel, and step equal to steps yields
            // the end channel.
            argb[index] = (int) (start[index] + (((end[index] - start[index]) * 1.0d) / this.steps * step));
            index++;
        }
    }

    /**
     * The channels are stored in alpha, red, green, blue order, the same order Color.argb takes
     * its arguments in colorAt.
     */
    public final int[] components(int color) {
        return new int[]{Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color)};
    }

    public int getStartColor() {
        return this.startColor;
    }

    public int getEndColor() {
        return this.endColor;
    }

    public int getSteps() {
        return this.steps;
    }
}
