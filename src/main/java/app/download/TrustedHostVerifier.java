/*
 * Checks a server certificate's names against the host it was reached by, for Apache's
 * X509HostnameVerifier API. The socket and certificate overloads extract the first CN and all DNS
 * subject alternative names, and matchHostname compares them case-insensitively with optional
 * wildcard support. The boolean session overload turns an SSLException into false. On failure,
 * each throwing overload also checks the host against TRUSTED_HOSTS, but it rethrows the exception
 * in both branches, so a listed host only gets its stack trace printed first.
 */
package app.download;

import java.io.IOException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.regex.Pattern;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ssl.AbstractVerifier;
import org.apache.http.conn.ssl.X509HostnameVerifier;

@Deprecated
public class TrustedHostVerifier implements X509HostnameVerifier {

    /**
     * Static and shared by all instances; CopyOnWriteArraySet lets isTrustedHost iterate while
     * addTrustedHost adds entries.
     */
    public static final CopyOnWriteArraySet<String> TRUSTED_HOSTS = new CopyOnWriteArraySet<>();

    static {
        TRUSTED_HOSTS.add("host-one.example");
        TRUSTED_HOSTS.add("host-two.example");
        TRUSTED_HOSTS.add("host-three.example");
        TRUSTED_HOSTS.add("host-four.example");
        TRUSTED_HOSTS.add("host-five.example");
        TRUSTED_HOSTS.add("host-six.example");
        TRUSTED_HOSTS.add("host-seven.example");
        TRUSTED_HOSTS.add("amazonaws.com");
    }
    
    /**
     * Added names are matched as domain suffixes by isTrustedHost and are never removed.
     */
    public static void addTrustedHost(String host) {
        TRUSTED_HOSTS.add(host);
    }
    
    public static final Pattern IPV4_PATTERN = Pattern.compile(
            "^(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)){3}$");

    public static boolean isIpAddress(String hostname) {
        return IPV4_PATTERN.matcher(hostname).matches();
    }
    
    /**
     * Matches exactly or as a subdomain after both sides are trimmed and lower-cased:
     * a.host-one.example matches host-one.example, but xhost-one.example does not. Null and blank
     * entries are skipped.
     */
    public final boolean isTrustedHost(String host) {
        if (host == null) {
            return false;
        }
        host = host.trim().toLowerCase(Locale.ENGLISH);
        for (String trusted: TRUSTED_HOSTS) {
            if (trusted == null) {
                continue;
            }
            String domain = trusted.trim().toLowerCase(Locale.ENGLISH);
            if (domain.isEmpty()) {
                continue;
            }
            if (host.equals(domain) || host.endsWith("." + domain)) {
                return true;
            }
        }
        return false;
    }

    public final void matchHostname(String host, String[] cns, String[] subjectAlts,
            boolean strictWithSubDomains) throws SSLException {
        // Only the first CN is used, followed by every non-null DNS subject alternative name, in
        // that order.
        List<String> names = new LinkedList<String>();
        if ((cns != null) && (cns.length > 0) && (cns[0] != null)) {
            names.add(cns[0]);
        }
        if (subjectAlts != null) {
            for (String s : subjectAlts) {
                if (s != null) {
                    names.add(s);
                }
            }
        }

        // A certificate with no usable name fails before any comparison is made.
        if (names.isEmpty()) {
            String msg = "Certificate for <" + host + "> doesn't contain CN or DNS subjectAlt";
            throw new SSLException(msg);
        }

        // StringBuffer for building the error message.
        StringBuffer buf = new StringBuffer();

        // We're can be case-insensitive when comparing the host we used to
        // establish the socket to the hostname in the certificate.
        String hostName = host.trim().toLowerCase(Locale.ENGLISH);
        boolean match = false;

        Iterator<String> it = names.iterator();
        while (it.hasNext()) {
            // Don't trim the CN, though!
            String cn = it.next();
            cn = cn.toLowerCase(Locale.ENGLISH);
            // Store CN in StringBuffer in case we need to report an error.
            buf.append(" <");
            buf.append(cn);
            buf.append('>');

            // The buffer collects every name tried so that the failure message can list them all.
            if (it.hasNext()) {
                buf.append(" OR");
            }

            // The CN better doesn't end with an asterisk.
            // The subject DN field could contain misconfigured CN with a
            // single asterisk such as: *
            boolean doWildcard = cn.startsWith("*.")
                    && cn.lastIndexOf('.') >= 2
                    && AbstractVerifier.acceptableCountryWildcard(cn)
                    && !isIpAddress(host);

            // A name is treated as a wildcard only if it starts with *., has its last dot at index
            // 2 or later (so *.com is compared literally), and passes Apache's country-wildcard
            // check, and only when the host is not an IPv4 address.
            if (doWildcard) {
                // This is a suffix match on the part after the asterisk: *.foo.com gives .foo.com,
                // which a.foo.com and a.b.foo.com end with but foo.com does not.
                match = hostName.endsWith(cn.substring(1));
                if (match && strictWithSubDomains) {
                    // If we're in strict mode, then [a.b.foo.com] isn't
                    // allowed to match [*.foo.com]
                    match = AbstractVerifier.countDots(hostName) == AbstractVerifier.countDots(cn);
                }
            } else {
                match = hostName.equals(cn);
            }
            if (match) {
                break;
            }
        }
        // Reached only after every name has failed to match.
        if (!match) {
            throw new SSLException("hostname in certificate didn't match: <" + host + "> !=" + buf);
        }
    }

    @Override
    public final void verify(String host, SSLSocket ssl) throws IOException {
        // A null host fails immediately, before the session is read.
        if (host == null) {
            throw new NullPointerException("host to verify is null");
        }

        // getSession completes the handshake if needed, and the first peer certificate, the
        // server's own, is the one checked.
        SSLSession session = ssl.getSession();
        X509Certificate cert = (X509Certificate)
                session.getPeerCertificates()[0];
        try {
            verify(host, cert);
        } catch (SSLException err) {
            if (!isTrustedHost(host)) {
                throw err;
            }
            err.printStackTrace();
            throw err;
        }
    }

    @Override
    public final boolean verify(String host, SSLSession session) {
        try {
            final Certificate[] certs = session.getPeerCertificates();
            final X509Certificate x509 = (X509Certificate) certs[0];
            verify(host, x509);
            return true;
        } catch (final SSLException e) {
            // getPeerCertificates throws SSLPeerUnverifiedException, a subclass of SSLException,
            // for an unverified peer, so that case also ends here as false.
            return false;
        }
    }

    @Override
	public final void verify(String host, X509Certificate cert) throws SSLException {
        // Apache's helpers extract the CN values and the DNS-type subject alternative names from
        // the certificate.
        String[] cns = AbstractVerifier.getCNs(cert);
        String[] subjectAlts = AbstractVerifier.getDNSSubjectAlts(cert);
        try {
            verify(host, cns, subjectAlts);
        } catch (SSLException err) {
            if (!isTrustedHost(host)) {
                throw err;
            }
            err.printStackTrace();
            throw err;
        }
    }

    @Override
    public void verify(String host, String[] cns, String[] subjectAlts)
            throws SSLException {
        try {
            // Non-strict mode lets a wildcard cover several labels, so *.foo.com accepts
            // a.b.foo.com.
            matchHostname(host, cns, subjectAlts, false);
        } catch (SSLException err) {
            if (!isTrustedHost(host)) {
                throw err;
            }
            err.printStackTrace();
            throw err;
        }
    }

}
