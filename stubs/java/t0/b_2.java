// Stand-in for EncryptedSharedPreferences: values AES-GCM encrypted in a plain preferences file.
package t0;

import static java.nio.charset.StandardCharsets.UTF_8;

import android.content.Context;
import android.content.SharedPreferences;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public final class b_2 {
    private final SharedPreferences prefs;
    private final SecretKey key;

    private b_2(SharedPreferences prefs, SecretKey key) {
        this.prefs = prefs;
        this.key = key;
    }

    public static b_2 a(Context context, I1.y_2 spec) {
        // Entry names are written to the file as given, and the key comes straight from the spec;
        // EncryptedSharedPreferences also encrypts every name and keeps its keys in a keyset
        // guarded by the Android Keystore.
        return new b_2(context.getSharedPreferences(spec.alias, 0), spec.key);
    }

    public boolean contains(String name) {
        return prefs.contains(name);
    }

    public boolean getBoolean(String name, boolean defaultValue) {
        return contains(name) ? Boolean.parseBoolean(getString(name, null)) : defaultValue;
    }

    public int getInt(String name, int defaultValue) {
        return contains(name) ? Integer.parseInt(getString(name, null)) : defaultValue;
    }

    public String getString(String name, String defaultValue) {
        String stored = prefs.getString(name, null);
        if (stored == null) {
            return defaultValue;
        }
        byte[] iv = Base64.getDecoder().decode(stored.substring(0, 16));
        return new String(crypt(Cipher.DECRYPT_MODE, iv, Base64.getDecoder().decode(stored.substring(16))), UTF_8);
    }

    public a_2 edit() {
        return new a_2(this, prefs.edit());
    }

    /** Base64 of a fresh 12-byte IV (16 characters), then of the ciphertext. */
    String seal(String value) {
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        return Base64.getEncoder().encodeToString(iv)
                + Base64.getEncoder().encodeToString(crypt(Cipher.ENCRYPT_MODE, iv, value.getBytes(UTF_8)));
    }

    private byte[] crypt(int mode, byte[] iv, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(mode, key, new GCMParameterSpec(128, iv));
            return cipher.doFinal(input);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
