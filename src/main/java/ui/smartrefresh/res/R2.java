/*
 * Declares attribute constants and one styleable array: BallPulseFooter lists the three Attr
 * values in the same order as the Styleable index constants, so indexes 0, 1 and 2 select
 * srlAnimatingColor, srlClassicsSpinnerStyle and srlNormalColor.
 */
package ui.smartrefresh.res;

public final class R2 {

    public static final class Attr {

        public static final int srlAnimatingColor = 0x7f040524;

        public static final int srlClassicsSpinnerStyle = 0x7f040525;

        public static final int srlNormalColor = 0x7f04054f;
    }

    public static final class Styleable {

        public static final int BallPulseFooter_srlAnimatingColor = 0;

        public static final int BallPulseFooter_srlClassicsSpinnerStyle = 1;

        public static final int BallPulseFooter_srlNormalColor = 2;

        public static final int[] BallPulseFooter = {
                0x7f040524, 0x7f040525, 0x7f04054f
        };

    }
}
