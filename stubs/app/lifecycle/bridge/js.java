// Stand-in for a flag of the Google Mobile Ads SDK's flag registry (obfuscated name): holds its
// default value.
package app.lifecycle.bridge;

public class js {
    /** Default value. */
    public final Object a;

    public js(Object defaultValue) {
        a = defaultValue;
    }
}
