/*
 * Maps integer codes to gender constants: 1 is Male and 0 is Female.
 */
package app.common;

public enum Gender {

    Male(1),
    /**
     * 性别-女
     */
    Female(0);

    public final int value;

    Gender(int v) {
        this.value = v;
    }

    public static Gender fromValue(int g) {
        for (Gender e : values()) {
            if (g == e.getValue()) {
                return e;
            }
        }
        // A code that matches no constant, such as 5, falls back to Male rather than failing.
        return Male;
    }

    public int getValue() {
        return value;
    }
}
