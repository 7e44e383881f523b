/*
 * Holds a dotted numeric version string and orders versions part by part as integers, counting
 * missing trailing parts as zero. Null or malformed input is stored as "0" so later parsing never
 * sees letters. equals and hashCode both follow compareTo, so "1.0" and "1" are equal and hash
 * alike.
 */
package com.eldera.eleksyon.utilities;

public class AppVersion implements Comparable<AppVersion> {

    public static final int BASE_VERSION = 1;
    public String version;

    public AppVersion(String version) {

        // Only digits joined by single dots pass; "1.2-beta", "" and "1..2" all become "0".
        if(version == null || !version.matches("[0-9]+(\\.[0-9]+)*")){
            version = "0";
        }

        this.version = version;
    }

    @Override
    public int compareTo(AppVersion that) {
        // Null sorts below every version.
        if(that == null) {
            return 1;
        }

        String[] thisParts = this.getVersion().split("\\.");
        String[] thatParts = that.getVersion().split("\\.");

        // The shorter version is padded with zeros, so "1.2" vs "1.2.0" gives 0, and "1.10" beats
        // "1.9" because 10 > 9 as integers.
        int length = Math.max(thisParts.length, thatParts.length);
        for(int i = 0; i < length; i++) {
            int thisPart = i < thisParts.length ?
                    Integer.parseInt(thisParts[i]) : 0;
            int thatPart = i < thatParts.length ?
                    Integer.parseInt(thatParts[i]) : 0;
            if(thisPart < thatPart) {
                return -1;
            }
            if(thisPart > thatPart) {
                return 1;
            }
        }
        return 0;

    }

    public final String getVersion() {
        return version;
    }

    @Override
    public boolean equals(Object that) {
        if(this == that) {
            return true;
        }
        if(that == null) {
            return false;
        }
        // Subclasses never equal an AppVersion, even with the same number.
        if(this.getClass() != that.getClass()) {
            return false;
        }

        return this.compareTo((AppVersion) that) == 0;
    }

    @Override
    public int hashCode() {
        // Trailing zero parts are ignored so that the hash agrees with equals.
        String[] parts = this.getVersion().split("\\.");
        int end = parts.length;
        // Example: "2.0" trims to ["2"], giving 31 * 1 + 2 = 33, the same as "2"; "0" trims to
        // nothing and hashes to 1.
        while(end > 0 && Integer.parseInt(parts[end - 1]) == 0) {
            end--;
        }
        int hash = 1;
        for(int i = 0; i < end; i++) {
            hash = 31 * hash + Integer.parseInt(parts[i]);
        }
        return hash;
    }

}
