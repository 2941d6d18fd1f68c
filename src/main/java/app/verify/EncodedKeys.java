/*
 * Two public string constants, reachable as static fields without an instance.
 */
package app.verify;

public class EncodedKeys {

    public static final String ENCODED_VALUE_A = "YOUR_API_KEY";

    public static final String ENCODED_VALUE_B = "YOUR_API_SECRET";

}
