/*
 * Builds a bmRequestType byte from three enum parts.
 */
package com.veltanix.sdk.usb.core.usbstandard

class StandardRequestType(
    val type: StandardRequestTypeType = StandardRequestTypeType.HOST_TO_DEVICE,
    val direction: StandardRequestTypeDirection = StandardRequestTypeDirection.STANDARD,
    val recipient: StandardRequestTypeRecipient = StandardRequestTypeRecipient.DEVICE,
) {

    /**
     * Here type supplies bit 7 and direction bits 5–6, so DEVICE_TO_HOST, VENDOR and DEVICE give
     * 0xC0, which toByte stores as -64.
     */
    fun bmRequestByte(): Byte = (type.v() or direction.v() or recipient.v()).toByte()

    fun isIn(): Boolean {
        return type == StandardRequestTypeType.DEVICE_TO_HOST
    }
}
