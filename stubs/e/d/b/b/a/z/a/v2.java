// Stand-in for the Google Mobile Ads SDK's internal fallback ad loader stub (obfuscated name).
package e.d.b.b.a.z.a;

public class v2 {
}
