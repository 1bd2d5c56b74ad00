/*
 * The library's start: finds the wanted device from a JSON identity, then sends and reads back
 * vendor and interface class requests, raw and typed. With no USB device on this machine it runs
 * on StandInUsbDevice from stubs/, which an engine would otherwise list and open.
 */
package com.veltanix.sdk.usb.example

import com.veltanix.sdk.usb.core.UsbOpenedDevice
import com.veltanix.sdk.usb.core.deviceVendorRequestRead
import com.veltanix.sdk.usb.core.describe
import com.veltanix.sdk.usb.core.interfaceClassRequestRead
import com.veltanix.sdk.usb.core.interfaceClassRequestWrite
import com.veltanix.sdk.usb.core.isDfu
import com.veltanix.sdk.usb.core.toTyped
import com.veltanix.sdk.usb.core.typedDeviceVendorRequestRead
import com.veltanix.sdk.usb.core.typedDeviceVendorRequestWrite
import com.veltanix.sdk.usb.core.types.DeviceIdentityStr
import com.veltanix.sdk.usb.core.usbstandard.DeviceInterfaceClassCode
import com.veltanix.sdk.usb.core.usbstandard.describe
import com.veltanix.sdk.usb.core.wIndexCreator
import com.veltanix.sdk.usb.stubs.StandInDeviceDescriptor
import com.veltanix.sdk.usb.stubs.StandInInterfaceDescriptor
import com.veltanix.sdk.usb.stubs.StandInUsbDevice
import java.nio.ByteBuffer
import kotlinx.serialization.json.Json

fun main() {
    // The ids are hex strings with a 0x prefix under snake_case keys; the product name travels
    // along but plays no part in matching below.
    val wanted = Json.decodeFromString<DeviceIdentityStr>(
        """{"vendor_id": "0xF1A0", "product_id": "0x0042", "product_name": "Arm controller"}"""
    )
    // 0xF1A0 is above Short's range, so toShort gives -3680 with the same 16 bits. Interface 1 is
    // application class with subclass 1, which is what makes isDfu true below; interface 0 is
    // vendor class.
    val device = StandInUsbDevice(
        StandInDeviceDescriptor(idVendor = 0xF1A0.toShort(), idProduct = 0x0042),
        listOf(
            StandInInterfaceDescriptor(0, DeviceInterfaceClassCode.CLASS_VENDOR_SPEC.value),
            StandInInterfaceDescriptor(1, DeviceInterfaceClassCode.CLASS_APPLICATION.value, 1),
        ),
        listOf(1u, 4u), "Veltanix", "Arm controller", "VX-0001",
    )
    // matches gets only the device descriptor, which carries the vendor and product ids but no
    // name strings, so only the ids can be compared.
    println("wanted device matches: ${wanted.matches(device.descriptor())}")
    // Prints a heading and one line per descriptor field; idVendor shows as 61856, its unsigned
    // value, not -3680.
    println(device.descriptor().describe())
    device.interfaces().forEach { println(it.describe()) }
    println("isDfu: ${device.isDfu}")

    // The same object as device, so closing device later also closes opened.
    val opened: UsbOpenedDevice = device // the stand-in opens as itself
    println(opened.describe())

    // On the wire this is 8 bytes, big-endian: motor 01, speed 1500 as 05 DC, position -200 as FF
    // FF FF 38, mode SPIN as 01.
    val command = MotorCommand(motor = 1, speed = 1500u, position = -200, mode = MotorMode.SPIN)
    println("typed vendor write: ${opened.typedDeviceVendorRequestWrite(command, bRequest = 0x10)}")
    println("typed vendor read: ${opened.typedDeviceVendorRequestRead<MotorCommand>(bRequest = 0x10, size = 8)}")

    // Both bytes are zero, giving wIndex 0, which addresses interface 0 for an interface request.
    val wIndex = wIndexCreator(low = 0, high = 0)
    // These are a MotorCommand's 8 wire bytes: motor 2, speed 0x03E8 = 1000, position 100, mode
    // 0xC8 = BRAKE. The typed read below decodes them back to that command.
    val raw = byteArrayOf(2, 0x03, 0xE8.toByte(), 0, 0, 0, 100, 0xC8.toByte())
    println("interface write: ${opened.interfaceClassRequestWrite(bRequest = 0x01, wIndex = wIndex, data = ByteBuffer.wrap(raw))}")
    println("interface read: ${opened.interfaceClassRequestRead(bRequest = 0x01, wIndex = wIndex, size = 8).toTyped<MotorCommand>()}")

    println("never written: ${opened.deviceVendorRequestRead(bRequest = 0x7F, size = 4).exceptionOrNull()?.message}")

    device.close()
    // Once the device is closed, describe prints only the closed flag and no name strings.
    println(opened.describe())
}
