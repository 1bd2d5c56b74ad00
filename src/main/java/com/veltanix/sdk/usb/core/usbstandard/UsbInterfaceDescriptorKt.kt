/*
 * Renders a UsbInterfaceDescriptor's fixed fields as text and leaves out extra and endpoints. A
 * second function tests the class and subclass bytes for the DFU pair.
 */
package com.veltanix.sdk.usb.core.usbstandard

fun UsbInterfaceDescriptor.describe(): String =
    """
        UsbInterfaceDescriptor:
            bLength: ${bLength()}
            bDescriptorType: ${bDescriptorType()}
            bInterfaceNumber: ${bInterfaceNumber()}
            bAlternateSetting: ${bAlternateSetting()}
            bNumEndpoints: ${bNumEndpoints()}
            bInterfaceClass: ${bInterfaceClass()}
            bInterfaceSubClass: ${bInterfaceSubClass()}
            bInterfaceProtocol: ${bInterfaceProtocol()}
            iInterface: ${iInterface()}
    """.trimIndent()

/**
 * Returns true only when bInterfaceClass equals CLASS_APPLICATION's -0x02 (0xFE) and
 * bInterfaceSubClass is 1; protocol, extra and endpoints play no part.
 */
fun UsbInterfaceDescriptor.isDfu(): Boolean {
    return bInterfaceClass() == DeviceInterfaceClassCode.CLASS_APPLICATION.value && bInterfaceSubClass() == 1.toByte()
}
