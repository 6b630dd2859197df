/*
 * Registers a JCA provider under the name "AndroidKeyStore" whose key generator and key store
 * share one static map from alias to AES key. Callers run install() first; a KeyGenerator for AES
 * from this provider, initialised with a KeyGenParameterSpec, then writes a fresh key into the map
 * under the spec's alias, and a KeyStore of type AndroidKeyStore reads, lists and deletes entries
 * from that same map. Keys last for the life of the JVM, across tests, until an entry is deleted.
 */
package com.solmelio.ydrm.testing;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * The device's key store on the host: the JVM has no "AndroidKeyStore" provider. AES keys made
 * with a KeyGenParameterSpec are kept under its alias, in memory, for the KeyStore to hand back.
 * (Whether a key needs a fingerprint first is the device's secure hardware's rule and is not kept.)
 */
public class HostKeyStore extends Provider {
    /**
     * Every generator and store instance uses this one map, and each access locks on the map
     * itself.
     */
    private static final Map<String, SecretKey> KEYS = new HashMap<>();

    private HostKeyStore() {
        super("AndroidKeyStore", 1.0, "the device's key store, on the host");
        // The JCA builds these classes reflectively from their names, so they stay public static
        // nested classes with no-arg constructors.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", AesGenerator.class.getName());
    }

    public static void install() {
        // The check lets several tests call install() while the provider is registered only once.
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new HostKeyStore());
        }
    }

    public static class AesGenerator extends KeyGeneratorSpi {
        private String alias;
        private SecureRandom random = new SecureRandom();

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            // Any other parameter type fails the cast; the alias is kept until engineGenerateKey
            // stores the key under it.
            alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
            if (random != null) this.random = random;
        }

        @Override
        protected void engineInit(SecureRandom random) {
            // Both overloads without a spec are refused, since without an alias the new key could
            // not be stored under a name.
            throw new IllegalStateException("a KeyGenParameterSpec names the key");
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            throw new IllegalStateException("a KeyGenParameterSpec names the key");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            // Thirty-two random bytes make a 256-bit AES key; generating again under the same
            // alias replaces the earlier key.
            byte[] bytes = new byte[32];
            random.nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            synchronized (KEYS) {
                KEYS.put(alias, key);
            }
            return key;
        }
    }

    public static class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            synchronized (KEYS) {
                return KEYS.get(alias);
            }
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            // An absent alias reads as null from the map, so it reports false.
            return engineGetKey(alias, null) != null;
        }

        @Override
        public void engineDeleteEntry(String alias) {
            synchronized (KEYS) {
                KEYS.remove(alias);
            }
        }

        @Override
        public Enumeration<String> engineAliases() {
            synchronized (KEYS) {
                return Collections.enumeration(KEYS.keySet());
            }
        }

        @Override
        public int engineSize() {
            synchronized (KEYS) {
                return KEYS.size();
            }
        }

        /**
         * KeyStore needs load() before use; nothing is read here because the entries already live
         * in the static map.
         */
        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return engineContainsAlias(alias);
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            // Only secret keys are kept, so there is no certificate, chain or creation date to
            // return.
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            // Keys enter this store only through AesGenerator, never through the KeyStore setters.
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException();
        }
    }
}
