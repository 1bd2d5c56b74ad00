/*
 * Turns a number read from a kotlinx serialization Decoder back into a CEnum constant. Each method
 * reads one primitive, reinterprets it as the unsigned type where needed, then builds a fresh
 * code-to-constant map over enumValues<T>() on every call and looks the number up.
 */
package com.veltanix.sdk.usb.core.serializer.cEnum

import kotlinx.serialization.encoding.Decoder

// Reads a raw code and looks up the enum constant of T that carries it

object EnumDecoder {
    /**
     * The code comes only from decodeValue, and the decoder argument is not read. The cast to V is
     * unchecked, so if V differs from the real code type, no key matches and the !! throws.
     */
    inline fun <reified T : Enum<T>, reified E : CEnum<*>, V> decodeEnum(
        decoder: Decoder,
        decodeValue: () -> V,
    ): E
    {
        val code = decodeValue()
        // Constants of T that don't implement E are dropped. If two constants share a code,
        // associateBy keeps the last one. An unknown code throws NullPointerException.
        return enumValues<T>().filterIsInstance<E>().associateBy { it.code as V }[code]!!
    }

    inline fun <reified T : Enum<T>> decodeByte(
        decoder: Decoder
    ): ByteCEnum
    {
        val code = decoder.decodeByte()
        return enumValues<T>().filterIsInstance<ByteCEnum>().associateBy { it.code }[code]!!
    }

    inline fun <reified T : Enum<T>> decodeUByte(
        decoder: Decoder
    ): UByteCEnum
    {
        // Bits are reinterpreted, so a read byte of -1 looks up code 255u, matching how
        // EnumSerializer writes it.
        val code = decoder.decodeByte().toUByte()
        return enumValues<T>().filterIsInstance<UByteCEnum>().associateBy { it.code }[code]!!
    }

    inline fun <reified T : Enum<T>> decodeShort(
        decoder: Decoder
    ): ShortCEnum
    {
        val code = decoder.decodeShort()
        return enumValues<T>().filterIsInstance<ShortCEnum>().associateBy { it.code }[code]!!
    }

    inline fun <reified T : Enum<T>> decodeUShort(
        decoder: Decoder
    ): UShortCEnum
    {
        // A read short of -1 becomes 65535u.
        val code = decoder.decodeShort().toUShort()
        return enumValues<T>().filterIsInstance<UShortCEnum>().associateBy { it.code }[code]!!
    }

    inline fun <reified T : Enum<T>> decodeInt(
        decoder: Decoder
    ): IntCEnum
    {
        val code = decoder.decodeInt()
        return enumValues<T>().filterIsInstance<IntCEnum>().associateBy { it.code }[code]!!
    }

    inline fun <reified T : Enum<T>> decodeUInt(
        decoder: Decoder
    ): UIntCEnum
    {
        // A read int of -1 becomes UInt.MAX_VALUE.
        val code = decoder.decodeInt().toUInt()
        return enumValues<T>().filterIsInstance<UIntCEnum>().associateBy { it.code }[code]!!
    }

    inline fun <reified T : Enum<T>> decodeLong(
        decoder: Decoder
    ): LongCEnum
    {
        val code = decoder.decodeLong()
        return enumValues<T>().filterIsInstance<LongCEnum>().associateBy { it.code }[code]!!
    }

    inline fun <reified T : Enum<T>> decodeULong(
        decoder: Decoder
    ): ULongCEnum
    {
        // A read long of -1 becomes ULong.MAX_VALUE.
        val code = decoder.decodeLong().toULong()
        return enumValues<T>().filterIsInstance<ULongCEnum>().associateBy { it.code }[code]!!
    }

    inline fun <reified T : Enum<T>> decodeFloat(
        decoder: Decoder
    ): FloatCEnum
    {
        val code = decoder.decodeFloat()
        // Map lookup uses boxed equality, so -0.0f never matches a code of 0.0f.
        return enumValues<T>().filterIsInstance<FloatCEnum>().associateBy { it.code }[code]!!
    }

    inline fun <reified T : Enum<T>> decodeDouble(
        decoder: Decoder
    ): DoubleCEnum
    {
        val code = decoder.decodeDouble()
        return enumValues<T>().filterIsInstance<DoubleCEnum>().associateBy { it.code }[code]!!
    }
}
