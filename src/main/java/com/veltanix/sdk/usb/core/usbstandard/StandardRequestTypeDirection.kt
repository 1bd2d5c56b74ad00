/*
 * Supplies bits 5–6 of bmRequestType: v() keeps two bits and shifts them, so VENDOR yields 0x40.
 */
package com.veltanix.sdk.usb.core.usbstandard

enum class StandardRequestTypeDirection(var value: Byte) {
    STANDARD(0b00),
    CLASS(0b01),
    VENDOR(0b10),
    RESERVED(0b11);

    fun v(): Int = (this.value.toInt() and 0b11) shl 5
}
