/*
 * Writes a CEnum as its bare code through a kotlinx serialization Encoder. The primitive encode
 * call is chosen by the code's runtime type. Unsigned codes go out as the signed value of the same
 * width, which the EnumDecoder unsigned readers turn back.
 */
package com.veltanix.sdk.usb.core.serializer.cEnum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

open class EnumSerializer : KSerializer<CEnum<*>> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("CEnum", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): CEnum<*> {
        TODO("Not yet implemented")
    }


    override fun serialize(encoder: Encoder, value: CEnum<*>) {
        val code = value.code

        // Unsigned codes are written as the same bits, e.g. UByte 200u as byte -56. Codes of any
        // other type, including null, throw, and the message names the enum's class rather than
        // the code's.
        when (code) {
            is Byte -> encoder.encodeByte(code)
            is Short -> encoder.encodeShort(code)
            is Int -> encoder.encodeInt(code)
            is Long -> encoder.encodeLong(code)
            is UByte -> encoder.encodeByte(code.toByte())
            is UShort -> encoder.encodeShort(code.toShort())
            is UInt -> encoder.encodeInt(code.toInt())
            is ULong -> encoder.encodeLong(code.toLong())
            is Float -> encoder.encodeFloat(code)
            is Double -> encoder.encodeDouble(code)
            else -> throw IllegalArgumentException("Unsupported code type: ${value.javaClass.simpleName}")
        }
    }
}
