// The app's address-set entry: an IPv4 network that is included (a) or excluded.
package k3;

import java.math.BigInteger;

public final class b_2 implements Comparable<b_2> {
    public final boolean a;
    public final int b;
    private final long first;

    public b_2(D0.b_2 cidr, boolean included) {
        this(cidr.a, cidr.b, included);
    }

    private b_2(long address, int prefixLength, boolean included) {
        a = included;
        b = prefixLength;
        first = address & -(1L << (32 - prefixLength));
    }

    public BigInteger b() {
        return BigInteger.valueOf(first);
    }

    public BigInteger d() {
        return BigInteger.valueOf(first + (1L << (32 - b)) - 1);
    }

    /** The lower and the upper half, with the same flag. */
    public b_2[] f() {
        return new b_2[] {new b_2(first, b + 1, a), new b_2(first + (1L << (31 - b)), b + 1, a)};
    }

    /** By first address, then the narrower network (longer prefix) first; the flag is ignored. */
    @Override
    public int compareTo(b_2 other) {
        int order = Long.compare(first, other.first);
        return order != 0 ? order : Integer.compare(other.b, b);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b_2 && compareTo((b_2) other) == 0;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(first) * 31 + b;
    }

    @Override
    public String toString() {
        return (first >> 24) + "." + (first >> 16 & 255) + "." + (first >> 8 & 255) + "." + (first & 255) + "/" + b;
    }
}
