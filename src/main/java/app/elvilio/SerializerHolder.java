/*
 * Hands out a new ContinuationBase codec on every call to serializer; INSTANCE is the shared
 * holder.
 */
package app.elvilio;

import app.serialization.Codec;

public final class SerializerHolder {

   public static final SerializerHolder INSTANCE = new SerializerHolder();


   public final Codec serializer() {
      return new ContinuationBase();
   }
}
