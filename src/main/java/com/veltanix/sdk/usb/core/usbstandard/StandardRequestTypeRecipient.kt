/*
 * Supplies bits 0–4 of bmRequestType without shifting, so INTERFACE yields 0x01 and DEVICE 0x00.
 */
package com.veltanix.sdk.usb.core.usbstandard

enum class StandardRequestTypeRecipient(var value: Byte) {
    DEVICE(0b00000),
    INTERFACE(0b00001),
    ENDPOINT(0b00010),
    OTHER(0b00011);
    // 0b00100...0b11111 Reserved

    fun v(): Int = value.toInt() and 0b11111
}
