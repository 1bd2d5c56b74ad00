/*
 * The project's binary struct format: Encoder and Decoder with a CEnum field.
 */
package com.veltanix.sdk.usb.core

import com.veltanix.sdk.usb.core.serializer.Decoder
import com.veltanix.sdk.usb.core.serializer.Encoder
import com.veltanix.sdk.usb.example.MotorCommand
import com.veltanix.sdk.usb.example.MotorMode
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import kotlin.test.Test
import kotlin.test.assertContentEquals
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlinx.serialization.serializer

/**
 * Pins the byte layout of MotorCommand through Encoder and Decoder.
 */
class BinaryFormatTest {
    /**
     * Decodes exactly the given bytes.
     */
    private fun decode(bytes: ByteArray): MotorCommand =
        Decoder(DataInputStream(ByteArrayInputStream(bytes))).decodeSerializableValue(serializer<MotorCommand>())

    @Test
    fun structIsWrittenAsItsFieldsAndReadBack() {
        // Every byte of speed and position differs, so the expected array below shows the byte
        // order.
        val command = MotorCommand(motor = 3, speed = 0xABCDu, position = 0x01020304, mode = MotorMode.BRAKE)
        val output = ByteArrayOutputStream()
        Encoder(DataOutputStream(output)).encodeSerializableValue(serializer<MotorCommand>(), command)

        // 1 + 2 + 4 + 1 bytes with no padding. Speed's high byte AB comes first and position runs
        // 01 to 04, both big-endian. BRAKE goes out as its code 0xC8.
        val expected = byteArrayOf(3, 0xAB.toByte(), 0xCD.toByte(), 1, 2, 3, 4, 0xC8.toByte())
        assertContentEquals(expected, output.toByteArray())
        assertEquals(command, decode(expected))
    }

    @Test
    fun unknownEnumCodeThrows() {
        // Bytes: motor 3, speed 1, position 0, then mode code 7. No MotorMode has code 7 (the
        // codes are 0, 1 and 0xC8), so decoding the mode throws NullPointerException.
        assertFailsWith<NullPointerException> { decode(byteArrayOf(3, 0, 1, 0, 0, 0, 0, 7)) }
    }
}
