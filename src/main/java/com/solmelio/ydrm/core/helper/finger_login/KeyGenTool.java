package com.solmelio.ydrm.core.helper.finger_login;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.support.annotation.RequiresApi;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * The fingerprint key: an AES key in the Android key store that can only be used after the user
 * has authenticated with a fingerprint. Turning fingerprint login on unlocks an encrypt cipher
 * (its IV is then saved); logging in unlocks a decrypt cipher built from that IV. Enrolling a new
 * fingerprint invalidates the key, so the saved IV stops working.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class KeyGenTool {

    private static final String KEYSTORE = "AndroidKeyStore";
    private static final String KEY_ALIAS = "ydrm_finger_login_key";
    private static final String TRANSFORMATION = KeyProperties.KEY_ALGORITHM_AES + "/"
            + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7;

    public KeyGenTool() {
    }

    /**
     * A new key is generated each time fingerprint login is turned on, so IVs saved for an older
     * key no longer decrypt.
     */
    public Cipher getEncryptCipher() throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, createKey());
        return cipher;
    }

    /**
     * Cipher for the existing key with the IV saved when fingerprint login was turned on. Throws
     * when there is no key (e.g. it was invalidated by a newly enrolled fingerprint).
     */
    public Cipher getDecryptCipher(byte[] iv) throws Exception {
        KeyStore keyStore = KeyStore.getInstance(KEYSTORE);
        keyStore.load(null);
        SecretKey key = (SecretKey) keyStore.getKey(KEY_ALIAS, null);
        if (key == null) {
            throw new IllegalStateException("No fingerprint key; turn fingerprint login on again");
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
        return cipher;
    }

    private SecretKey createKey() throws Exception {
        KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEYSTORE);
        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(KEY_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .setUserAuthenticationRequired(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setInvalidatedByBiometricEnrollment(true);
        }
        keyGenerator.init(builder.build());
        return keyGenerator.generateKey();
    }
}
