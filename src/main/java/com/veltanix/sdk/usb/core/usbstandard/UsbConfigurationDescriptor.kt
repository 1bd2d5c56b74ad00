/*
 * Accessors for each USB configuration descriptor field, and wTotalLength is the only two-byte
 * Short.
 */
package com.veltanix.sdk.usb.core.usbstandard

interface UsbConfigurationDescriptor {
    fun bLength(): Byte
    fun bDescriptorType(): Byte
    fun wTotalLength(): Short
    fun bNumInterfaces(): Byte
    fun bConfigurationValue(): Byte
    fun iConfiguration(): Byte
    fun bmAttributes(): Byte
    fun bMaxPower(): Byte
}
