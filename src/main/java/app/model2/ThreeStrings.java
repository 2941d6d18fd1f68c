/*
 * Mutable record of three strings. The constructor sets all three together, and the setters change
 * them one at a time. No value is checked for null, and nothing here relates the three values to
 * each other.
 */
package app.model2;

public class ThreeStrings {
    public String first;
    public String second;
    public String third;

    public ThreeStrings(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public String getThird() {
        return this.third;
    }

    public String getSecond() {
        return this.second;
    }

    public String getFirst() {
        return this.first;
    }

    public void setThird(String third) {
        this.third = third;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public void setFirst(String first) {
        this.first = first;
    }
}
