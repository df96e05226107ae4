@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.codecs

import app.descriptors.Descriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/** The library's PluginGeneratedSerialDescriptor under the name the generated serializers build. */
class GeneratedDescriptor(serialName: String, owner: Any?, elementsCount: Int) :
    PluginGeneratedSerialDescriptor(serialName, owner as? GeneratedSerializer<*>, elementsCount), Descriptor
