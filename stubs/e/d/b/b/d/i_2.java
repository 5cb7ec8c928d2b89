// Stand-in for Google Play services' precondition checks (obfuscated name): the null check only.
package e.d.b.b.d;

public final class i_2 {
    /** Returns the reference, or throws NullPointerException with the message when it is null. */
    public static <T> T l(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
