/*
 * Writes a @Serializable device struct in the project's binary format, the mirror of Decoder:
 * fields in declared order, no names, padding or length prefixes, each primitive with
 * DataOutputStream's own write (so big-endian). Unsigned fields go through the inline path as the
 * signed value of the same width, and nested structs are written inline.
 */
package com.veltanix.sdk.usb.core.serializer

import java.io.DataOutputStream
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.encoding.AbstractEncoder
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

@OptIn(ExperimentalSerializationApi::class)
class Encoder(private val output: DataOutputStream) : AbstractEncoder() {
    override val serializersModule: SerializersModule = EmptySerializersModule()

    override fun encodeBoolean(value: Boolean) = output.writeBoolean(value)
    override fun encodeByte(value: Byte) = output.writeByte(value.toInt())
    override fun encodeShort(value: Short) = output.writeShort(value.toInt())
    override fun encodeInt(value: Int) = output.writeInt(value)
    override fun encodeLong(value: Long) = output.writeLong(value)
    override fun encodeFloat(value: Float) = output.writeFloat(value)
    override fun encodeDouble(value: Double) = output.writeDouble(value)
}
