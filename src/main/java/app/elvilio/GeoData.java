/*
 * Serializable location fix: three coordinates as doubles, speed, bearing and accuracy as floats,
 * a long timestamp and a provider string. Loading the class registers it with ClassRegistry under
 * a serial name. The seen-mask constructor serves decoding, while the seven-argument constructor
 * builds a fix in code with a fixed provider; equality and hashing cover all eight fields.
 */
package app.elvilio;

import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class GeoData {
    public static final SerializerHolder2 Companion = new SerializerHolder2();
    public final double latitude;
    public final double longitude;
    public final double altitude;
    public final float speed;
    public final float bearing;
    public final float accuracy;
    public final long timestamp;
    public final String provider;

    static {
        // Runs once, when GeoData is first initialized, so the registration is in place before any
        // instance exists.
        ConcurrentHashMap registered = ClassRegistry.typeMap;
        ClassRegistry.register("com.fennetix.elvilio.gnss.GeoData", Reflection.getOrCreateKotlinClass(GeoData.class));
    }

    public GeoData(int seen, double latitude, double longitude, double altitude, float speed, float bearing, float accuracy, long timestamp, String provider) {
        // All eight fields are required when decoding.
        if (255 != (seen & 0xff)) {
            // Eight fields give an 8-bit mask: e.g. with provider absent, seen is 0x7f, which
            // fails the check and throws.
            PluginExceptionsKt.throwMissingFieldException(seen, 255, GeoDataSerializer.descriptor);
            throw null;
        }
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.speed = speed;
        this.bearing = bearing;
        this.accuracy = accuracy;
        this.timestamp = timestamp;
        this.provider = provider;
    }

    public GeoData(double latitude, double longitude, double altitude, float speed, float bearing, float accuracy, long timestamp) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.speed = speed;
        this.bearing = bearing;
        this.accuracy = accuracy;
        this.timestamp = timestamp;
        // Instances built through this constructor always report this provider name.
        this.provider = "android_gps";
    }

    @Override
    public final String toString() {
        return "GeoData(latitude=" + this.latitude + ", longitude=" + this.longitude + ", altitude=" + this.altitude + ", speed=" + this.speed + ", bearing=" + this.bearing + ", accuracy=" + this.accuracy + ", timestamp=" + this.timestamp + ", provider=" + this.provider + ')';
    }

    @Override
    public final int hashCode() {
        // provider is hashed without a null check, so it must not be null here.
        return ((((((Double.hashCode(this.latitude) * 31 + Double.hashCode(this.longitude)) * 31 + Double.hashCode(this.altitude)) * 31 + Float.hashCode(this.speed)) * 31 + Float.hashCode(this.bearing)) * 31 + Float.hashCode(this.accuracy)) * 31 + Long.hashCode(this.timestamp)) * 31 + this.provider.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GeoData)) {
            return false;
        } else {
            GeoData that = (GeoData)other;
            // Double.compare and Float.compare treat NaN as equal to itself and 0.0 as different
            // from -0.0, in step with the static hashCode calls used above.
            if (Double.compare(this.latitude, ((GeoData)other).latitude) != 0) {
                return false;
            } else if (Double.compare(this.longitude, that.longitude) != 0) {
                return false;
            } else if (Double.compare(this.altitude, that.altitude) != 0) {
                return false;
            } else if (Float.compare(this.speed, that.speed) != 0) {
                return false;
            } else if (Float.compare(this.bearing, that.bearing) != 0) {
                return false;
            } else if (Float.compare(this.accuracy, that.accuracy) != 0) {
                return false;
            } else if (this.timestamp != that.timestamp) {
                return false;
            } else {
                return Intrinsics.areEqual(this.provider, that.provider);
            }
        }
    }
}
