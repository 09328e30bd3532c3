// Stand-in for the master-key builder of androidx.security: the key lives in a private file.
package E;

import android.content.Context;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class d_2 {
    public final String c = "secure_settings";
    public SecretKey key;
    private final File file;

    public d_2(Context context) {
        file = new File(context.getNoBackupFilesDir(), c + ".key");
    }

    public void k() throws GeneralSecurityException, IOException {
        if (!file.exists()) {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256);
            Files.write(file.toPath(), generator.generateKey().getEncoded());
        }
        // Key read from a plain file, unlike androidx.security, which keeps it in Android
        // Keystore.
        key = new SecretKeySpec(Files.readAllBytes(file.toPath()), "AES");
    }
}
