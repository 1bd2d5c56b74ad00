/*
 * Reads a @Serializable device struct in the project's binary format: fields in the order the
 * serializer declares them, with no names, padding or length prefixes, each primitive with
 * DataInputStream's own read (so big-endian). Unsigned fields come through the inline path as the
 * signed value of the same width, and nested structs are read inline.
 */
package com.veltanix.sdk.usb.core.serializer

import java.io.DataInputStream
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.AbstractDecoder
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

@OptIn(ExperimentalSerializationApi::class)
class Decoder(private val input: DataInputStream) : AbstractDecoder() {
    private var elementIndex = 0

    override val serializersModule: SerializersModule = EmptySerializersModule()

    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder = Decoder(input)

    override fun decodeElementIndex(descriptor: SerialDescriptor): Int =
        if (elementIndex < descriptor.elementsCount) elementIndex++ else CompositeDecoder.DECODE_DONE

    override fun decodeBoolean(): Boolean = input.readBoolean()
    override fun decodeByte(): Byte = input.readByte()
    override fun decodeShort(): Short = input.readShort()
    override fun decodeInt(): Int = input.readInt()
    override fun decodeLong(): Long = input.readLong()
    override fun decodeFloat(): Float = input.readFloat()
    override fun decodeDouble(): Double = input.readDouble()
}
