// Stand-in for the permission library's array check.
package O0;

public final class ArrayChecks {
    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }
}
