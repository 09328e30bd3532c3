// The app's address-set entry: an IPv4 network that is included or excluded.
package k3;

import java.math.BigInteger;

public final class IpRange implements Comparable<IpRange> {
    public final boolean included;
    public final int prefix;
    private final long first;

    public IpRange(D0.Cidr cidr, boolean included) {
        this(cidr.address, cidr.prefix, included);
    }

    private IpRange(long address, int prefix, boolean included) {
        this.included = included;
        this.prefix = prefix;
        // Clears host bits: for prefix 24 the mask is -(1<<8) and the low eight bits drop. Prefix
        // 0 clears all 32 bits, so first is 0; prefix 32 keeps the whole address.
        first = address & -(1L << (32 - prefix));
    }

    public BigInteger start() {
        return BigInteger.valueOf(first);
    }

    public BigInteger end() {
        // The last address is first plus the block size minus one; prefix 0 spans 0 to 4294967295,
        // which only fits in long arithmetic.
        return BigInteger.valueOf(first + (1L << (32 - prefix)) - 1);
    }

    /** The lower and the upper half, with the same flag. */
    public IpRange[] split() {
        // For prefix p the upper half starts 2^(31-p) above first, so a /0 splits into two /1
        // blocks starting at 0 and 2147483648.
        return new IpRange[] {new IpRange(first, prefix + 1, included), new IpRange(first + (1L << (31 - prefix)), prefix + 1, included)};
    }

    /** By first address, then the narrower network (longer prefix) first; the flag is ignored. */
    @Override
    public int compareTo(IpRange other) {
        int order = Long.compare(first, other.first);
        // Comparing other.prefix first reverses the order, so x/32 sorts before x/24.
        return order != 0 ? order : Integer.compare(other.prefix, prefix);
    }

    @Override
    public boolean equals(Object other) {
        // Equality ignores included, so an included and an excluded copy of one network are equal
        // in sets and maps; hashCode uses the same two fields.
        return other instanceof IpRange && compareTo((IpRange) other) == 0;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(first) * 31 + prefix;
    }

    @Override
    public String toString() {
        // first fits in 32 bits, so the top octet needs no mask.
        return (first >> 24) + "." + (first >> 16 & 255) + "." + (first >> 8 & 255) + "." + (first & 255) + "/" + prefix;
    }
}
