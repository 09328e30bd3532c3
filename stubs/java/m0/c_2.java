// Stand-in for the profile installer's diagnostics callback.
package m0;

import java.io.Serializable;

public interface c_2 {
    void a(int resultCode, Serializable data);

    void c();
}
