/*
 * Hostname verifier that hands every check to the platform's default verifier, so a host passes
 * exactly when that verifier accepts the session.
 */
package com.garlaren.taxiu.api;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class PlatformHostnameVerifier implements HostnameVerifier {

    // Delegates to the platform's default hostname verification
    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

}
