// Stand-in for Kotlin's parameter checks: hands on to kotlin-stdlib.
package P3;

import kotlin.jvm.internal.Intrinsics;

public final class h_2 {
    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
