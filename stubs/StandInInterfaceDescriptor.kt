/*
 * Stand-in, not a real device: an interface descriptor of StandInUsbDevice, with no endpoints and
 * no extra bytes.
 */
package com.veltanix.sdk.usb.stubs

import com.veltanix.sdk.usb.core.usbstandard.UsbEndpointDescriptor
import com.veltanix.sdk.usb.core.usbstandard.UsbInterfaceDescriptor

/**
 * Only number, class and subclass are given; all other fields are fixed, with no endpoints or
 * extra bytes.
 */
class StandInInterfaceDescriptor(
    private val bInterfaceNumber: Byte,
    private val bInterfaceClass: Byte,
    private val bInterfaceSubClass: Byte = 0,
) : UsbInterfaceDescriptor {
    override fun bLength(): Byte = 9
    override fun bDescriptorType(): Byte = 4
    override fun bInterfaceNumber(): Byte = bInterfaceNumber
    override fun bAlternateSetting(): Byte = 0
    override fun bNumEndpoints(): Byte = 0
    override fun bInterfaceClass(): Byte = bInterfaceClass
    override fun bInterfaceSubClass(): Byte = bInterfaceSubClass
    override fun bInterfaceProtocol(): Byte = 0
    override fun iInterface(): Byte = 0
    override fun extra(): ByteArray = ByteArray(0)
    override fun endpoints(): List<UsbEndpointDescriptor> = emptyList()
}
