package unnamed;

public final class Preconditions {
    /** Gives the reference back; throws NullPointerException when it is null. */
    public static <T> T buxingzhe(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
