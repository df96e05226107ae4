/*
 * Serializes GeoData as a structure of eight elements, in order latitude, longitude, altitude,
 * speed, bearing, accuracy, timestamp and provider. The descriptor built once in the static block
 * supplies the element names and per-element annotations. deserialize accepts elements in any
 * order and records the ones it sees in a bit mask, which it hands to GeoData. serialize always
 * writes all eight elements in index order.
 */
package app.elvilio;

import kotlinx.serialization.cbor.CborLabel;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class GeoDataSerializer implements GeneratedSerializer {
    public static final GeoDataSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        GeoDataSerializer serializer = new GeoDataSerializer();
        INSTANCE = serializer;
        // The count 8 must match the eight addElement calls, and each pushAnnotation attaches to
        // the element added just before it.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.fennetix.elvilio.gnss.GeoData", serializer, 8);
        serialDescriptor.addElement("latitude", false);
        // The annotations carry running numbers 1 to 8, one more than each element's index.
        serialDescriptor.pushAnnotation(new CborLabelImpl(1L, 1));
        serialDescriptor.addElement("longitude", false);
        serialDescriptor.pushAnnotation(new CborLabelImpl(2L, 1));
        serialDescriptor.addElement("altitude", false);
        serialDescriptor.pushAnnotation(new CborLabelImpl(3L, 1));
        serialDescriptor.addElement("speed", false);
        serialDescriptor.pushAnnotation(new CborLabelImpl(4L, 1));
        serialDescriptor.addElement("bearing", false);
        serialDescriptor.pushAnnotation(new CborLabelImpl(5L, 1));
        serialDescriptor.addElement("accuracy", false);
        serialDescriptor.pushAnnotation(new CborLabelImpl(6L, 1));
        serialDescriptor.addElement("timestamp", false);
        serialDescriptor.pushAnnotation(new CborLabelImpl(7L, 1));
        serialDescriptor.addElement("provider", false);
        serialDescriptor.pushAnnotation(new CborLabelImpl(8L, 1));
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        FloatSerializer floatSerializer = FloatSerializer.INSTANCE;
        return new KSerializer[]{
                doubleSerializer, doubleSerializer, doubleSerializer, floatSerializer, floatSerializer, floatSerializer, LongSerializer.INSTANCE, StringSerializer.INSTANCE
        };
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Each local keeps its default (zero, or null for provider) until its element is read. The
        // local names don't follow element order: d1 holds latitude, d0 longitude, d2 altitude, f4
        // speed, f1 bearing and f3 accuracy.
        float f1 = 0.0F;
        boolean z1 = true;
        // Reading element i sets bit 1 << i, so input holding only latitude and provider leaves
        // mask at 1 | 128 = 129.
        int mask = 0;
        double d1 = 0.0D;
        double d2 = 0.0D;
        float f4 = 0.0F;
        float f3 = 0.0F;
        double d0 = 0.0D;
        long v = 0L;
        String s = null;
        while (z1) {
            // An index that comes again overwrites the earlier value, and -1 ends the loop.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                case 0 -> {
                    d1 = compositeDecoder.decodeDoubleElement(serialDescriptor, 0);
                    mask |= 1;
                }
                case 1 -> {
                    d0 = compositeDecoder.decodeDoubleElement(serialDescriptor, 1);
                    mask |= 2;
                }
                case 2 -> {
                    d2 = compositeDecoder.decodeDoubleElement(serialDescriptor, 2);
                    mask |= 4;
                }
                case 3 -> {
                    f4 = compositeDecoder.decodeFloatElement(serialDescriptor, 3);
                    mask |= 8;
                }
                case 4 -> {
                    f1 = compositeDecoder.decodeFloatElement(serialDescriptor, 4);
                    mask |= 16;
                }
                case 5 -> {
                    f3 = compositeDecoder.decodeFloatElement(serialDescriptor, 5);
                    mask |= 32;
                }
                case 6 -> {
                    v = compositeDecoder.decodeLongElement(serialDescriptor, 6);
                    mask |= 64;
                }
                case 7 -> {
                    s = compositeDecoder.decodeStringElement(serialDescriptor, 7);
                    mask |= 128;
                }
                case -1 -> z1 = false;
                // Any index other than 0 to 7 or -1 throws UnknownFieldException.
                default -> throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // After the mask, the arguments follow element order, so GeoData learns which of the eight
        // fields were actually present.
        return new GeoData(mask, d1, d0, d2, f4, f1, f3, v, s);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        GeoData geoData = (GeoData) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(geoData, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Every element is written on every call, whatever its value, so the output always holds
        // all eight.
        compositeEncoder.encodeDoubleElement(serialDescriptor, 0, geoData.latitude);
        compositeEncoder.encodeDoubleElement(serialDescriptor, 1, geoData.longitude);
        compositeEncoder.encodeDoubleElement(serialDescriptor, 2, geoData.altitude);
        compositeEncoder.encodeFloatElement(serialDescriptor, 3, geoData.speed);
        compositeEncoder.encodeFloatElement(serialDescriptor, 4, geoData.bearing);
        compositeEncoder.encodeFloatElement(serialDescriptor, 5, geoData.accuracy);
        compositeEncoder.encodeLongElement(serialDescriptor, 6, geoData.timestamp);
        compositeEncoder.encodeStringElement(serialDescriptor, 7, geoData.provider);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Uses GeneratedSerializer's default implementation.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
