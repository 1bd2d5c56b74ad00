/*
 * Names four fixed request-type combinations. Each entry's StandardRequestType gives its
 * bmRequestType byte through bmRequestByte and its direction through isIn.
 */
package com.veltanix.sdk.usb.core.usbstandard

enum class StdRequest(val value: StandardRequestType) {
    /**
     * Vendor request from host to device: 0x00|0x40|0x00 gives 0x40.
     */
    DEVICE_VENDOR_REQUEST_WRITE(
        StandardRequestType(
            type = StandardRequestTypeType.HOST_TO_DEVICE,
            direction = StandardRequestTypeDirection.VENDOR,
            recipient = StandardRequestTypeRecipient.DEVICE
        )
    ),
    /**
     * The same request with bit 7 set gives 0xC0, and isIn is true.
     */
    DEVICE_VENDOR_REQUEST_READ(
        StandardRequestType(
            type = StandardRequestTypeType.DEVICE_TO_HOST,
            direction = StandardRequestTypeDirection.VENDOR,
            recipient = StandardRequestTypeRecipient.DEVICE
        )
    ),
    /**
     * Class request from host to an interface: 0x20|0x01 gives 0x21.
     */
    INTERFACE_CLASS_REQUEST_WRITE(
        StandardRequestType(
            type = StandardRequestTypeType.HOST_TO_DEVICE,
            direction = StandardRequestTypeDirection.CLASS,
            recipient = StandardRequestTypeRecipient.INTERFACE
        )
    ),
    /**
     * The device-to-host form of the class request gives 0xA1.
     */
    INTERFACE_CLASS_REQUEST_READ(
        StandardRequestType(
            type = StandardRequestTypeType.DEVICE_TO_HOST,
            direction = StandardRequestTypeDirection.CLASS,
            recipient = StandardRequestTypeRecipient.INTERFACE
        )
    ),
}
