// The app's IPv4 network: an address with a prefix length.
package D0;

public final class Cidr {
    public final long address;
    public final int prefix;

    /**
     * Folds the dotted parts left to right, eight bits each, so a.b.c.d becomes a<<24 | b<<16 |
     * c<<8 | d; the prefix is stored as given.
     */
    public Cidr(String address, int prefix) {
        long value = 0;
        for (String part : address.split("\\.")) {
            value = value << 8 | Integer.parseInt(part);
        }
        this.address = value;
        this.prefix = prefix;
    }
}
