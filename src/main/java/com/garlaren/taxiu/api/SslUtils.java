/*
 * TLS settings of the shared OkHttp client: a socket factory over the platform's default trust
 * store, its trust manager, and the PlatformHostnameVerifier.
 */
package com.garlaren.taxiu.api;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class SslUtils {

    /**
     * Built once on first use and then shared by every socket factory made here.
     */
    private static X509TrustManager trustManager;

    /**
     * Synchronized so callers racing on first use do not each build a factory. A null KeyStore
     * makes the factory use the platform's default trust anchors. If it returns several X509
     * managers, the last one found is kept.
     */
    static synchronized X509TrustManager trustManager() {
        if (trustManager == null) {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        trustManager = (X509TrustManager) manager;
                    }
                }
            } catch (GeneralSecurityException e) {
                // Turns the checked security exception into an unchecked one, so callers need no
                // try block.
                throw new IllegalStateException(e);
            }
        }
        return trustManager;
    }

    static SSLSocketFactory sslSocketFactory() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers send no client certificate, and a null SecureRandom lets the
            // context choose its default. A new SSLContext is built on every call.
            context.init(null, new TrustManager[]{trustManager()}, null);
            return context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static HostnameVerifier hostnameVerifier() {
        // Returns a new verifier on each call; it holds no state.
        return new PlatformHostnameVerifier();
    }
}
