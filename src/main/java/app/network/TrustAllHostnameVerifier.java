package app.network;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Verify hosts with the platform's default host name verifier
 */

public class TrustAllHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession session) {
        // The default verifier is looked up on each call, so a later change to it applies here
        // too.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
