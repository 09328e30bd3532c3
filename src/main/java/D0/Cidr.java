// The app's IPv4 network: an address with a prefix length.
package D0;

public final class b_2 {
    public final long a;
    public final int b;

    public b_2(String address, int prefixLength) {
        long value = 0;
        for (String part : address.split("\\.")) {
            value = value << 8 | Integer.parseInt(part);
        }
        a = value;
        b = prefixLength;
    }
}
