/*
 * Accessors for each USB endpoint descriptor field, plus transferType, which returns a
 * UsbEndpointTransferType value, and an isIn flag.
 */
package com.veltanix.sdk.usb.core.usbstandard

interface UsbEndpointDescriptor {
    fun bLength(): Byte
    fun bDescriptorType(): Byte
    fun bEndpointAddress(): Byte
    fun bmAttributes(): Byte
    fun wMaxPacketSize(): Short
    fun bInterval(): Byte
    fun bRefresh(): Byte
    fun bSynchAddress(): Byte
    fun transferType(): UsbEndpointTransferType
    fun isIn(): Boolean
}
