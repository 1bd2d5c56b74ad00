/*
 * Lists the four USB transfer kinds plus TRANSFER_TYPE_INVALID, which
 * UsbEndpointDescriptor.transferType returns.
 */
package com.veltanix.sdk.usb.core.usbstandard

enum class UsbEndpointTransferType {
    TRANSFER_TYPE_CONTROL,
    TRANSFER_TYPE_BULK,
    TRANSFER_TYPE_INTERRUPT,
    TRANSFER_TYPE_ISOCHRONOUS,
    TRANSFER_TYPE_INVALID
}
