/*
 * Holds a host name or IP literal that has been checked and reduced to a canonical string, which
 * alone drives equality, hashing and toString. fromValid does the parsing and throws
 * IllegalArgumentException on bad input; from turns that into a checked ParseException, and
 * isValid turns it into a boolean.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.base.Preconditions;
import com.google.common.net.HostAndPort;
import com.google.common.net.InetAddresses;
import com.google.common.net.InternetDomainName;

import java.net.InetAddress;
import java.text.ParseException;

@GwtIncompatible
@Beta
public final class HostSpecifier {
    private final String canonicalHost;

    private HostSpecifier(String canonicalHost) {
        this.canonicalHost = canonicalHost;
    }

    public static HostSpecifier fromValid(String specifier) {
        HostAndPort parsedHost = HostAndPort.fromString(specifier);
        // A specifier carrying a port, such as "example.com:80", is rejected here.
        Preconditions.checkArgument(!parsedHost.hasPort());
        String host = parsedHost.getHost();
        InetAddress addr = null;

        try {
            // IP literals are tried first; getHost has already stripped IPv6 brackets, and a
            // failure here only means the text is not an address.
            addr = InetAddresses.forString(host);
        } catch (IllegalArgumentException ignored) {
            // not an IP literal; treated as a domain name below
        }

        if (addr != null) {
            // Uses the canonical address text, so "[0:0:0:0:0:0:0:1]" and "::1" give equal
            // specifiers.
            return new HostSpecifier(InetAddresses.toAddrString(addr));
        } else {
            InternetDomainName domainName = InternetDomainName.from(host);
            // Names without a recognized public suffix are refused even when their syntax is
            // valid.
            if (domainName.hasPublicSuffix()) {
                return new HostSpecifier(domainName.toString());
            } else {
                throw new IllegalArgumentException("Domain name does not have a recognized public suffix: " + host);
            }
        }
    }

    public static HostSpecifier from(String specifier) throws ParseException {
        try {
            return fromValid(specifier);
        } catch (IllegalArgumentException exception) {
            // The error offset is always 0 because no position is tracked; the original exception
            // is kept as the cause.
            ParseException parseException = new ParseException("Invalid host specifier: " + specifier, 0);
            parseException.initCause(exception);
            throw parseException;
        }
    }

    public static boolean isValid(String specifier) {
        try {
            fromValid(specifier);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof HostSpecifier) {
            HostSpecifier that = (HostSpecifier) other;
            return this.canonicalHost.equals(that.canonicalHost);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.canonicalHost.hashCode();
    }

    @Override
    public String toString() {
        return this.canonicalHost;
    }
}
