/*
 * Serializable identity with hex-string ids; it converts to DeviceIdentity by parsing those ids
 * and matches USB device descriptors on vendor and product alone.
 */
package com.veltanix.sdk.usb.core.types

import com.veltanix.sdk.usb.core.usbstandard.UsbDeviceDescriptor
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeviceIdentityStr(
    @SerialName("vendor_id") val vendorId: String,
    @SerialName("product_id") val productId: String,
    @SerialName("vendor_name") val vendorName: String? = null,
    @SerialName("product_name") val productName: String? = null,
    @SerialName("short_version") val version: UShort? = null,
    val serial: String? = null,
) {

    fun toDeviceIdentity(): DeviceIdentity {

        // Keeps the text after the last "0x", so "0x1A2B" becomes "1A2B"; ids without the prefix
        // pass through unchanged.
        val vendorStrClean = if (vendorId.contains("0x")) {
            vendorId.split("0x").last()
        } else vendorId

        val productStrClean = if (productId.contains("0x")) {
            productId.split("0x").last()
        } else productId

        // Parses base 16, e.g. "1A2B" gives 6699; text that is not hex or exceeds FFFF throws
        // NumberFormatException.
        val vendor = vendorStrClean.toUShort(16)
        val product = productStrClean.toUShort(16)

        return DeviceIdentity(
            vendor = vendor,
            vendorName = vendorName,
            product = product,
            productName = productName,
            serial = serial,
            version = version
        )
    }

    fun matches(usbDeviceDescriptor: UsbDeviceDescriptor): Boolean {

        val id = this.toDeviceIdentity()
        return id.product == usbDeviceDescriptor.idProduct().toUShort() &&
                id.vendor == usbDeviceDescriptor.idVendor().toUShort()
    }
}
