/*
 * Vendor and interface class requests through the helpers, on the stand-in device.
 */
package com.veltanix.sdk.usb.core

import com.veltanix.sdk.usb.example.MotorCommand
import com.veltanix.sdk.usb.example.MotorMode
import com.veltanix.sdk.usb.stubs.StandInDeviceDescriptor
import com.veltanix.sdk.usb.stubs.StandInUsbDevice
import java.nio.ByteBuffer
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertIs

/**
 * kotlin.test creates a new instance for each test, so a device closed in one test is still open
 * in the others.
 */
class OpenedDeviceHelpersTest {
    private val device = StandInUsbDevice(
        StandInDeviceDescriptor(0x1A2B, 0x0042), emptyList(), emptyList(), "Veltanix", "Arm", "SN1",
    )
    private val command = MotorCommand(motor = 7, speed = 40000u, position = -5, mode = MotorMode.BRAKE)
    /**
     * command encoded by hand: motor 7; speed 40000 = 0x9C40; position -5 = FF FF FF FB (-1, -1,
     * -1, -5); BRAKE = 0xC8.
     */
    private val commandBytes = byteArrayOf(7, 0x9C.toByte(), 0x40, -1, -1, -1, -5, 0xC8.toByte())

    /**
     * Reads from position to limit and moves the buffer's position, so call it once per buffer.
     */
    private fun bytesOf(buffer: ByteBuffer) = ByteArray(buffer.remaining()).also { buffer.get(it) }.toList()

    /**
     * Fails the test unless the Result holds a TransferException, then returns the TransferResult
     * it wraps.
     */
    private fun failureOf(result: Result<*>) =
        assertIs<TransferException>(result.exceptionOrNull()).transferResult

    @Test
    fun rawVendorRequestComesBackLimitedToTheBytesReceived() {
        assertEquals(Result.success(Unit), device.deviceVendorRequestWrite(ByteBuffer.wrap(byteArrayOf(1, 2, 3)), bRequest = 5))

        val read = device.deviceVendorRequestRead(bRequest = 5, size = 16).getOrThrow()
        // There was room for 16 bytes but only 3 were stored, so the returned buffer's limit is
        // cut to the 3 bytes received.
        assertEquals(3, read.limit())
        assertEquals(listOf<Byte>(1, 2, 3), bytesOf(read))
    }

    @Test
    fun vendorRequestFailures() {
        // Nothing was ever written under bRequest 9, so the read stalls with ErrorPipe.
        assertEquals(TransferResult.Failure.ErrorPipe, failureOf(device.deviceVendorRequestRead(bRequest = 9, size = 4)))
        device.close()
        // After close every transfer fails with ErrorNoDevice, writes included.
        assertEquals(TransferResult.Failure.ErrorNoDevice, failureOf(device.deviceVendorRequestWrite(ByteBuffer.allocate(1))))
    }

    @Test
    fun typedVendorRequestRoundTrip() {
        // The write and the read both use value 1. The read finds the write's bytes only when
        // bRequest, value and index all match.
        device.typedDeviceVendorRequestWrite(command, bRequest = 2, value = 1).getOrThrow()
        assertEquals(command, device.typedDeviceVendorRequestRead<MotorCommand>(bRequest = 2, value = 1, size = 8).getOrThrow())
    }

    @Test
    fun interfaceClassRequestsRawAndTyped() {
        // low = 1 puts interface 1 in wIndex's low byte.
        val wIndex = wIndexCreator(low = 1, high = 0)
        device.interfaceClassRequestWrite(bRequest = 3, wIndex = wIndex, data = ByteBuffer.wrap(commandBytes)).getOrThrow()
        // commandBytes is written raw and decoded typed, which checks that the hand-built bytes
        // equal the encoder's layout.
        assertEquals(command, device.interfaceClassRequestRead(bRequest = 3, wIndex = wIndex, size = 8).toTyped<MotorCommand>().getOrThrow())

        // Asking for 12 bytes returns only the 8 that were stored.
        val larger = device.interfaceClassRequestRead(bRequest = 3, wIndex = wIndex, size = 12).getOrThrow()
        assertEquals(commandBytes.toList(), bytesOf(larger))

        device.typedInterfaceClassRequestWrite(bRequest = 4, wIndex = wIndex, data = command).getOrThrow()
        assertEquals(command, device.typedInterfaceClassRequestRead<MotorCommand>(bRequest = 4, wIndex = wIndex, size = 8).getOrThrow())
    }

    @Test
    fun describeOpenAndClosed() {
        val open = "UsbOpenedDevice:\n    closed: false\n    vendorName: Veltanix\n    productName: Arm\n    serialNumber: SN1"
        assertEquals(open, device.describe())
        device.close()
        // Once closed, describe leaves out the name strings.
        assertEquals("UsbOpenedDevice:\n    closed: true", device.describe())
    }
}
