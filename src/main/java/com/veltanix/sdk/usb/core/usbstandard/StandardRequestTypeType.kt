/*
 * Supplies bit 7 of bmRequestType, so DEVICE_TO_HOST yields 0x80.
 */
package com.veltanix.sdk.usb.core.usbstandard

enum class StandardRequestTypeType(var value: Byte) {
    HOST_TO_DEVICE(0b0),
    DEVICE_TO_HOST(0b1);

    fun v(): Int = (this.value.toInt() and 0b1) shl 7
}
