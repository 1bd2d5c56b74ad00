/*
 * Accessors for each USB standard device descriptor field; bcdUSB, idVendor, idProduct and
 * bcdDevice are the two-byte Shorts.
 */
package com.veltanix.sdk.usb.core.usbstandard

interface UsbDeviceDescriptor {
    fun bLength(): Byte
    fun bDescriptorType(): Byte
    fun bcdUSB(): Short
    fun bDeviceClass(): Byte
    fun bDeviceSubClass(): Byte
    fun bDeviceProtocol(): Byte
    fun bMaxPacketSize0(): Byte
    fun idVendor(): Short
    fun idProduct(): Short
    fun bcdDevice(): Short
    fun iManufacturer(): Byte
    fun iProduct(): Byte
    fun iSerialNumber(): Byte
    fun bNumConfigurations(): Byte
}
