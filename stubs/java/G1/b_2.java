// Stand-in for the Play services parcel codecs.
package G1;

public final class b_2 {
    public static int a;
}
