/*
 * Stand-in, not a real device: the device descriptor of StandInUsbDevice, a USB 2.0 device with
 * one configuration whose vendor and product ids are given.
 */
package com.veltanix.sdk.usb.stubs

import com.veltanix.sdk.usb.core.usbstandard.UsbDeviceDescriptor

class StandInDeviceDescriptor(private val idVendor: Short, private val idProduct: Short) : UsbDeviceDescriptor {
    override fun bLength(): Byte = 18
    override fun bDescriptorType(): Byte = 1
    override fun bcdUSB(): Short = 0x0200
    override fun bDeviceClass(): Byte = 0
    override fun bDeviceSubClass(): Byte = 0
    override fun bDeviceProtocol(): Byte = 0
    override fun bMaxPacketSize0(): Byte = 64
    override fun idVendor(): Short = idVendor
    override fun idProduct(): Short = idProduct
    override fun bcdDevice(): Short = 0x0100
    override fun iManufacturer(): Byte = 1
    override fun iProduct(): Byte = 2
    override fun iSerialNumber(): Byte = 3
    override fun bNumConfigurations(): Byte = 1
}
