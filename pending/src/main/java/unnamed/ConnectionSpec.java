/*
 * Describes which TLS versions and cipher suites a socket may use, or a non-TLS connection, as
 * name arrays taken from a ConnectionSpecBuilder in the constructor. The static block sets up
 * three TLS builders with different version and suite sets and turns them into two shared specs:
 * c, with TLS 1.3 down to 1.0, and CLEARTEXT. isCompatible tests a socket's enabled protocols and
 * suites against the arrays, and a null array places no limit. When tls is false, equals, hashCode
 * and toString look only at tls, so every non-TLS spec is interchangeable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import javax.annotation.Nullable;
import javax.net.ssl.SSLSocket;

public final class ConnectionSpec {
   public static final ConnectionSpec c;
   public static final ConnectionSpec CLEARTEXT;
   public final boolean tls;
   /**
    * A null array means no restriction: isCompatible skips the suite check and toString prints
    * "[all enabled]".
    */
   @Nullable
   final String[] cipherSuites;
   /**
    * The same null rule as cipherSuites applies here, for protocol versions.
    */
   @Nullable
   final String[] tlsVersions;
   public final boolean supportsTlsExtensions;

   static {
      CipherSuite[] preferredCipherSuites = new CipherSuite[]{CipherSuite.q, CipherSuite.r, CipherSuite.s, CipherSuite.t, CipherSuite.u, CipherSuite.k, CipherSuite.m, CipherSuite.l, CipherSuite.n, CipherSuite.p, CipherSuite.o};
      // The first eleven entries repeat preferredCipherSuites in the same order, and seven more
      // follow, for eighteen in all.
      CipherSuite[] allCipherSuites = new CipherSuite[]{CipherSuite.q, CipherSuite.r, CipherSuite.s, CipherSuite.t, CipherSuite.u, CipherSuite.k, CipherSuite.m, CipherSuite.l, CipherSuite.n, CipherSuite.p, CipherSuite.o, CipherSuite.i, CipherSuite.j, CipherSuite.g, CipherSuite.h, CipherSuite.e, CipherSuite.f, CipherSuite.d};
      ConnectionSpecBuilder preferredBuilder = new ConnectionSpecBuilder(true);
      preferredBuilder.setCipherSuites(preferredCipherSuites);
      preferredBuilder.setTlsVersions(new TlsVersion[]{TlsVersion.TLS_1_3, TlsVersion.TLS_1_2});
      preferredBuilder.supportsTlsExtensions = true;
      ConnectionSpecBuilder allVersionsBuilder = new ConnectionSpecBuilder(true);
      allVersionsBuilder.setCipherSuites(allCipherSuites);
      allVersionsBuilder.setTlsVersions(new TlsVersion[]{TlsVersion.TLS_1_3, TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0});
      allVersionsBuilder.supportsTlsExtensions = true;
      // c allows TLS 1.3, 1.2, 1.1 and 1.0 with all eighteen suites.
      c = new ConnectionSpec(allVersionsBuilder);
      ConnectionSpecBuilder legacyBuilder = new ConnectionSpecBuilder(true);
      legacyBuilder.setCipherSuites(allCipherSuites);
      legacyBuilder.setTlsVersions(TlsVersion.TLS_1_0);
      legacyBuilder.supportsTlsExtensions = true;
      // A builder made with false yields tls false. For such a spec, isCompatible always returns false, and
      // equals, hashCode and toString ignore the other fields.
      CLEARTEXT = new ConnectionSpec(new ConnectionSpecBuilder(false));
   }

   /**
    * A non-TLS spec never matches. Otherwise versions are checked before suites, each with
    * ErrorFactory.hasIntersection against what the socket has enabled. A null list skips its
    * check, and the socket must pass both checks.
    */
   public final boolean isCompatible(SSLSocket socket) {
      if (!this.tls) {
         return false;
      } else if (this.tlsVersions != null && !ErrorFactory.hasIntersection(ErrorFactory.STRING_ORDER, this.tlsVersions, socket.getEnabledProtocols())) {
         return false;
      } else {
         return this.cipherSuites == null || ErrorFactory.hasIntersection(CipherSuite.b, this.cipherSuites, socket.getEnabledCipherSuites());
      }
   }

   public ConnectionSpec(ConnectionSpecBuilder builder) {
      this.tls = builder.tls;
      this.cipherSuites = builder.cipherSuites;
      this.tlsVersions = builder.tlsVersions;
      this.supportsTlsExtensions = builder.supportsTlsExtensions;
   }

   /**
    * The instanceof test also rejects null. Two non-TLS specs are equal whatever their other
    * fields. TLS specs compare both arrays element by element in order, so the same suites listed
    * in another order make the specs unequal.
    */
   public boolean equals(Object other) {
      if (!(other instanceof ConnectionSpec)) {
         return false;
      } else if (other == this) {
         return true;
      } else {
         ConnectionSpec that = (ConnectionSpec)other;
         if (this.tls != that.tls) {
            return false;
         } else {
            return !this.tls || Arrays.equals(this.cipherSuites, that.cipherSuites) && Arrays.equals(this.tlsVersions, that.tlsVersions) && this.supportsTlsExtensions == that.supportsTlsExtensions;
         }
      }
   }

   /**
    * Follows equals: every non-TLS spec hashes to 17. Arrays.hashCode(null) is 0, and the flag
    * adds 0 when true and 1 when false. So a TLS spec with both arrays null and extensions on
    * gives 17, then 527, then 16337, then 506447.
    */
   public int hashCode() {
      if (!this.tls) {
         return 17;
      } else {
         int result = 17;
         result = 31 * result + Arrays.hashCode(this.cipherSuites);
         result = 31 * result + Arrays.hashCode(this.tlsVersions);
         result = 31 * result + (this.supportsTlsExtensions ? 0 : 1);
         return result;
      }
   }

   public String toString() {
      if (!this.tls) {
         return "ConnectionSpec()";
      } else {
         String cipherSuitesText = "[all enabled]";
         if (this.cipherSuites != null) {
            ArrayList suites = new ArrayList(this.cipherSuites.length);
            String[] suiteNames = this.cipherSuites;
            int suiteCount = suiteNames.length;

            for(int index = 0; index < suiteCount; ++index) {
               String suiteName = suiteNames[index];
               // Each stored name is turned back into a CipherSuite through CipherSuite.a, so the
               // list prints those objects rather than the raw strings.
               suites.add(CipherSuite.a(suiteName));
            }

            // List toString gives the bracketed, comma-separated form, such as "[A, B]".
            cipherSuitesText = Collections.unmodifiableList(suites).toString();
         }

         String tlsVersionsText = "[all enabled]";
         if (this.tlsVersions != null) {
            ArrayList versions = new ArrayList(this.tlsVersions.length);
            String[] versionNames = this.tlsVersions;
            int versionCount = versionNames.length;

            for(int index = 0; index < versionCount; ++index) {
               String versionName = versionNames[index];
               // Versions get the same mapping, through TlsVersion.a.
               versions.add(TlsVersion.a(versionName));
            }

            tlsVersionsText = Collections.unmodifiableList(versions).toString();
         }

         StringBuilder sb = new StringBuilder();
         sb.append("ConnectionSpec(cipherSuites=");
         sb.append(cipherSuitesText);
         sb.append(", tlsVersions=");
         sb.append(tlsVersionsText);
         sb.append(", supportsTlsExtensions=");
         sb.append(this.supportsTlsExtensions);
         sb.append(")");
         return sb.toString();
      }
   }
}
