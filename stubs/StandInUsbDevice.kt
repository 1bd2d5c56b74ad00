/*
 * Stand-in for a real USB device, which these machines do not have: it is both the attached
 * device and, once opened, the opened device. Its control transfers keep what they are sent: an
 * OUT request stores a copy of data's remaining bytes under its request (the request type's
 * direction and recipient, bRequest, wValue, wIndex); an IN request for a stored request copies as
 * many of those bytes as data has room for, from data's position, without moving it; an IN request
 * that was never written stalls (ErrorPipe), and a closed device answers ErrorNoDevice.
 */
package com.veltanix.sdk.usb.stubs

import com.veltanix.sdk.usb.core.TransferResult
import com.veltanix.sdk.usb.core.UsbDevice
import com.veltanix.sdk.usb.core.UsbOpenedDevice
import com.veltanix.sdk.usb.core.usbstandard.StandardRequestType
import com.veltanix.sdk.usb.core.usbstandard.UsbDeviceDescriptor
import com.veltanix.sdk.usb.core.usbstandard.UsbInterfaceDescriptor
import java.nio.ByteBuffer

class StandInUsbDevice(
    private val descriptor: UsbDeviceDescriptor,
    private val interfaces: List<UsbInterfaceDescriptor>,
    private var portNumbers: List<UShort>,
    private val vendorName: String,
    private val productName: String,
    private val serialNumber: String,
) : UsbDevice, UsbOpenedDevice {
    private var closed = false
    private val stored = HashMap<List<Any>, ByteArray>()

    override fun descriptor(): UsbDeviceDescriptor = descriptor
    override fun interfaces(): List<UsbInterfaceDescriptor> = interfaces
    override fun portNumbers(): List<UShort> = portNumbers
    override fun setPortsNumber(portNumbers: List<UShort>) {
        this.portNumbers = portNumbers
    }

    override fun serialNumber(): String = serialNumber
    override fun vendorName(): String = vendorName
    override fun productName(): String = productName
    override fun isClosed(): Boolean = closed

    fun close() {
        closed = true
    }

    override fun controlTransfer(
        requestType: StandardRequestType,
        bRequest: Byte,
        wValue: Short,
        wIndex: Short,
        data: ByteBuffer?,
        timeout: Long,
    ): TransferResult {
        if (closed) return TransferResult.Failure.ErrorNoDevice
        val request = listOf(requestType.direction, requestType.recipient, bRequest, wValue, wIndex)
        // A duplicate moves on its own, so data's position and limit stay as they were.
        val buffer = data?.duplicate() ?: ByteBuffer.allocate(0)
        if (!requestType.isIn()) {
            val bytes = ByteArray(buffer.remaining()).also { buffer.get(it) }
            stored[request] = bytes
            return TransferResult.Success(bytes.size)
        }
        val bytes = stored[request] ?: return TransferResult.Failure.ErrorPipe
        val count = minOf(bytes.size, buffer.remaining())
        buffer.put(bytes, 0, count)
        return TransferResult.Success(count)
    }
}
