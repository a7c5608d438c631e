/*
 * Static pass-through wrapped around Intent extra keys, which therefore equal the literals passed
 * in.
 */
package unnamed;

public class StringDecoder {
    /** The strings handed in are kept hidden; they are given back as they come. */
    public static String decode(String encoded) {
        return encoded;
    }
}
