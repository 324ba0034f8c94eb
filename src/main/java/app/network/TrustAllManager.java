/*
 * X509 trust manager that keeps no rules of its own. Each instance fetches the platform's default
 * X509 trust manager when it is constructed and forwards every client check, server check and
 * accepted-issuer query to it. A rejected chain therefore surfaces as the delegate's
 * CertificateException.
 */
package app.network;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Check servers against the platform's default trusted certificates
 */

public class TrustAllManager implements X509TrustManager {

    private final X509TrustManager platformTrustManager = createPlatformTrustManager();

    /**
     * Initialising the factory with a null KeyStore loads the system's default trusted
     * certificates, and the first X509TrustManager it returns is used. A missing algorithm or
     * missing X509 manager ends in an IllegalStateException, which fails construction.
     */
    private static X509TrustManager createPlatformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platformTrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platformTrustManager.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return platformTrustManager.getAcceptedIssuers();
    }
}
