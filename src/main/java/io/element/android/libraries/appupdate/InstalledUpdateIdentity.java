/*
 * Holds five values describing a package build (name, version code, certificate SHA-256 set, SDK
 * level and supported ABI set) and gives them value semantics. Two instances are equal when every
 * field matches, hashCode combines the same five fields, and toString prints them all. The set
 * fields compare by Set.equals, so element order does not matter.
 */
package io.element.android.libraries.appupdate;

import java.util.Set;

// Immutable identity of an installed package or update candidate
public final class InstalledUpdateIdentity {
    public final String packageName;
    public final long versionCode;
    public final Set certificateSha256;
    public final int sdk;
    public final Set supportedAbis;

    public InstalledUpdateIdentity(String packageName, long versionCode, Set certificateSha256, int sdk,
            Set supportedAbis) {
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.certificateSha256 = certificateSha256;
        this.sdk = sdk;
        this.supportedAbis = supportedAbis;
    }

    /**
     * Expects packageName and both sets to be non-null, because each comparison calls equals on
     * this object's own field; a null field on the other side simply compares unequal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof InstalledUpdateIdentity) {
                InstalledUpdateIdentity identity = (InstalledUpdateIdentity) other;
                if (packageName.equals(identity.packageName) && versionCode == identity.versionCode
                        && certificateSha256.equals(identity.certificateSha256) && sdk == identity.sdk
                        && supportedAbis.equals(identity.supportedAbis)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with the usual multiplier 31, giving (((p*31+v)*31+c)*31+sdk)*31+a.
        // With every other hash 0 and sdk 1, withSdk is (0+1)*31 = 31 and the result is 31. Equal
        // objects hash equally because the same fields feed equals.
        int result = (packageName.hashCode() * 31 + Long.hashCode(versionCode)) * 31;
        int withCertificates = (certificateSha256.hashCode() + result) * 31;
        int withSdk = (withCertificates + sdk) * 31;
        return supportedAbis.hashCode() + withSdk;
    }

    @Override
    public final String toString() {
        return "InstalledUpdateIdentity(packageName=" + packageName + ", versionCode=" + versionCode
                + ", certificateSha256=" + certificateSha256 + ", sdk=" + sdk + ", supportedAbis=" + supportedAbis + ")";
    }
}
