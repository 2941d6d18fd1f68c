/*
 * Declares two empty nested classes with no members or behavior.
 */
package app.p2p;

public interface CallTypes {

    public static class PlaceholderA {}

    public static class PlaceholderB {}
}
