/*
 * A USB device opened for I/O: its name strings, whether it is closed, and control transfers.
 * controlTransfer sends one request; the transfer's length is data's remaining bytes (none when
 * data is null), an IN transfer fills data from its position, and the call leaves data's position
 * and limit as they were, because the helpers read data afterwards. The Int timeout form hands on
 * to the Long one.
 */
package com.veltanix.sdk.usb.core

import com.veltanix.sdk.usb.core.usbstandard.StandardRequestType
import java.nio.ByteBuffer

interface UsbOpenedDevice {
    fun isClosed(): Boolean
    fun vendorName(): String
    fun productName(): String
    fun serialNumber(): String
    fun controlTransfer(
        requestType: StandardRequestType,
        bRequest: Byte,
        wValue: Short,
        wIndex: Short,
        data: ByteBuffer?,
        timeout: Long,
    ): TransferResult

    fun controlTransfer(
        requestType: StandardRequestType,
        bRequest: Byte,
        wValue: Short,
        wIndex: Short,
        data: ByteBuffer?,
        timeout: Int,
    ): TransferResult = controlTransfer(requestType, bRequest, wValue, wIndex, data, timeout.toLong())
}
