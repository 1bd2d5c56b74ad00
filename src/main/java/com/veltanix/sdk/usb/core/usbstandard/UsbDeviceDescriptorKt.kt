/*
 * Renders every UsbDeviceDescriptor field as a labelled line of text. trimIndent strips the shared
 * leading indentation, so each field line keeps only four extra spaces under the heading.
 */
package com.veltanix.sdk.usb.core.usbstandard

fun UsbDeviceDescriptor.describe(): String =
    """
        UsbDeviceDescriptor:
            bLength: ${bLength()}
            bDescriptorType: ${bDescriptorType()}
            bcdUSB: ${bcdUSB()}
            bDeviceClass: ${bDeviceClass()}
            bDeviceSubClass: ${bDeviceSubClass()}
            bDeviceProtocol: ${bDeviceProtocol()}
            bMaxPacketSize0: ${bMaxPacketSize0()}
            idVendor: ${idVendor().toUShort()}
            idProduct: ${idProduct().toUShort()}
            bcdDevice: ${bcdDevice()}
            iManufacturer: ${iManufacturer()}
            iProduct: ${iProduct()}
            iSerialNumber: ${iSerialNumber()}
            bNumConfigurations: ${bNumConfigurations()}
    """.trimIndent()
