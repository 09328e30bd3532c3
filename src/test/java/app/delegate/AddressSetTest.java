/*
 * Checks how TaggedDelegate(0) merges CIDR entries flagged include (true) or exclude (false) into
 * the ranges of collectResults.
 */
package app.delegate;

import static java.math.BigInteger.*;
import static org.junit.Assert.*;

import java.math.BigInteger;
import java.util.List;
import org.junit.Test;

public class AddressSetTest {
    @Test
    public void excludingOneAddressLeaves32Networks() {
        for (String gap : new String[] {"1.2.3.4", "10.0.0.0"}) {
            TaggedDelegate set = new TaggedDelegate(0);
            set.addEntry(new D0.Cidr("0.0.0.0", 0), true);
            set.addEntry(new D0.Cidr(gap, 32), false);
            List<k3.IpRange> nets = set.collectResults();
            // The first excluded entry's start gives the gap address as a number.
            BigInteger x = ((k3.IpRange) set.selectByFlag(false).get(0)).start();
            BigInteger next = ZERO;
            // Contiguous, skipping only the excluded address.
            for (k3.IpRange net : nets) {
                // Each range must begin where the last one ended, or one past that when that point
                // is the gap.
                assertEquals(next.equals(x) ? x.add(ONE) : next, net.start());
                next = net.end().add(ONE);
            }
            // The last range must end at 2^32 - 1, the top IPv4 address.
            assertEquals(ONE.shiftLeft(32), next);
            // One address removed from 2^32 leaves one block of each size 2^0 to 2^31, so 32
            // blocks.
            assertEquals(32, nets.size());
        }
    }

    @Test(timeout = 9000)
    public void overlapsOfOneFlagMergeAndNestedOnesSplit() {
        TaggedDelegate set = new TaggedDelegate(0);
        set.addEntry(new D0.Cidr("10.1.0.0", 16), true);
        set.addEntry(new D0.Cidr("10.0.0.0", 8), true);
        assertEquals("[10.0.0.0/8]", set.collectResults().toString());
        set = new TaggedDelegate(0);
        set.addEntry(new D0.Cidr("10.0.0.0", 24), true);
        set.addEntry(new D0.Cidr("10.0.0.32", 27), false);
        set.addEntry(new D0.Cidr("10.0.0.128", 25), false);
        set.addEntry(new D0.Cidr("10.0.0.192", 26), true);
        // Of .0-.255, .32-.63 and .128-.255 are removed and .192-.255 added back, leaving .0-.31,
        // .64-.127 and .192-.255.
        assertEquals("[10.0.0.0/27, 10.0.0.64/26, 10.0.0.192/26]", set.collectResults().toString());
    }
}
