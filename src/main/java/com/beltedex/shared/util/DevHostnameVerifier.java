/*
 * Adapts two DevTls hostname checks to the HostnameVerifier interface, passing each the wrapped
 * verifier, hostname and session. The kind chosen at construction selects which check verify runs.
 */
package com.beltedex.shared.util;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class DevHostnameVerifier implements HostnameVerifier {
    public final int kind;
    public final HostnameVerifier verifier;

    public DevHostnameVerifier(HostnameVerifier hostnameVerifier, int kind) {
        this.kind = kind;
        this.verifier = hostnameVerifier;
    }

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        // Kind 0 uses the trust-manager check, and every other kind uses devTrust's check.
        switch (this.kind) {
            case 0:
                return DevTls.devTrustManager$lambda$2(this.verifier, hostname, session);
            default:
                return DevTls.devTrust$lambda$0(this.verifier, hostname, session);
        }
    }
}
