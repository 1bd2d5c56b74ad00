/*
 * Accessors for the fixed USB interface descriptor fields, plus extra as a raw ByteArray and
 * endpoints as a list of UsbEndpointDescriptor.
 */
package com.veltanix.sdk.usb.core.usbstandard

interface UsbInterfaceDescriptor {
    fun bLength(): Byte
    fun bDescriptorType(): Byte
    fun bInterfaceNumber(): Byte
    fun bAlternateSetting(): Byte
    fun bNumEndpoints(): Byte
    fun bInterfaceClass(): Byte
    fun bInterfaceSubClass(): Byte
    fun bInterfaceProtocol(): Byte
    fun iInterface(): Byte
    fun extra(): ByteArray
    fun endpoints(): List<UsbEndpointDescriptor>
}
