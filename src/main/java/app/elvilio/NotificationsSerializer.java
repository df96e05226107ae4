package app.elvilio;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import java.util.List;

/**
 * Serializer for Notifications, which has one field: the list at index 0, tagged with label 1.
 */
public final class NotificationsSerializer implements GeneratedSerializer {
   public static final NotificationsSerializer INSTANCE;
   public static final PluginGeneratedSerialDescriptor descriptor;

   static {
      NotificationsSerializer serializer = new NotificationsSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.fennetix.elvilio.notification.Notifications", serializer, 1);
      desc.addElement("notifications", false);
      desc.pushAnnotation(new CborLabelImpl(1L, 0));
      descriptor = desc;
   }

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer[] serializers = new KSerializer[]{Notifications.$childSerializers[0]};
      return serializers;
   }

   @Override
   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeDecoder composite = decoder.beginStructure(desc);
      // The list serializer is taken from Notifications.$childSerializers, so encode and decode share
      // it.
      KSerializer[] serializers = Notifications.$childSerializers;
      boolean reading = true;
      int seen = 0;
      List notifications = null;

      // Index -1 ends the loop and any other non-zero index throws. If the field never arrives,
      // seen stays 0 and notifications stays null.
      while(reading) {
         int index = composite.decodeElementIndex(desc);
         if (index != -1) {
            if (index != 0) {
               throw new UnknownFieldException(index);
            }

            notifications = (List)composite.decodeSerializableElement(desc, 0, serializers[0], notifications);
            // There is only one field, so the mask is set to 1 rather than OR-ed.
            seen = 1;
         } else {
            reading = false;
         }
      }

      composite.endStructure(desc);
      return new Notifications(seen, notifications);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      Notifications notifications = (Notifications)value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(notifications, "value");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeEncoder composite = encoder.beginStructure(desc);
      composite.encodeSerializableElement(desc, 0, Notifications.$childSerializers[0], notifications.notifications);
      composite.endStructure(desc);
   }
}
