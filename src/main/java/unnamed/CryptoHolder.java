/*
 * Holds one shared SecureRandom and CipherProvider, created once when
 * SingletonHolder.getInstance() first loads the holder class. If CipherProvider.create() throws,
 * cipher stays null and the exception is kept in initError for callers to check.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

public final class CryptoHolder {
    public CipherProvider cipher;
    public GeneralSecurityException initError;
    public SecureRandom random;

    public static final class SingletonHolder {
        private static final CryptoHolder INSTANCE = new CryptoHolder();

        public static CryptoHolder getInstance() {
            return INSTANCE;
        }
    }

    private CryptoHolder() {
        this.initError = null;
        this.random = new SecureRandom();
        try {
            this.cipher = CipherProvider.create();
        } catch (GeneralSecurityException error) {
            this.initError = error;
        }
    }
}
