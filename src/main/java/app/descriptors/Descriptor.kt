package app.descriptors

import kotlinx.serialization.descriptors.SerialDescriptor

/** kotlinx.serialization's SerialDescriptor under the name the generated serializers declare. */
interface Descriptor : SerialDescriptor
