/*
 * Extension helpers on UsbOpenedDevice that issue USB control transfers of vendor requests to the
 * device and class requests to an interface, each through controlTransfer with a fixed request
 * type from StdRequest. The raw read helpers allocate a direct ByteBuffer of the requested size
 * and hand it back inside a Result, while the raw write helpers send a caller-supplied buffer. The
 * typed variants sit on top of these: reads copy the buffer's remaining bytes into a
 * DataInputStream and run the project Decoder with the reified type's serializer, and writes run
 * Encoder into a byte array and wrap it in a flipped direct buffer.
 */
package com.veltanix.sdk.usb.core

import com.veltanix.sdk.usb.core.serializer.Decoder
import com.veltanix.sdk.usb.core.serializer.Encoder
import com.veltanix.sdk.usb.core.usbstandard.StdRequest
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.nio.ByteBuffer
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.serialization.serializer

/**
 * Only the closed branch skips the name queries, so vendorName, productName and serialNumber are
 * called only on an open device.
 */
fun UsbOpenedDevice.describe(): String {
    return if (isClosed()) {
        """
            UsbOpenedDevice:
                closed: true
        """.trimIndent()
    } else {
        """
            UsbOpenedDevice:
                closed: false
                vendorName: ${vendorName()}
                productName: ${productName()}
                serialNumber: ${serialNumber()}
        """.trimIndent()
    }
}


// Helper for vendor requests - timeout OUT transfer
fun UsbOpenedDevice.deviceVendorRequestWrite(
    data: ByteBuffer? = null,
    bRequest: Byte = 0,
    wIndex: Short = 0,
    value: Short = 0,
    timeout: Duration = 100.milliseconds,
): Result<Unit> {
    // The Duration is cut to whole milliseconds, so a 1.9 ms timeout becomes 1.
    val result = controlTransfer(
        StdRequest.DEVICE_VENDOR_REQUEST_WRITE.value, bRequest,
        value, wIndex, data, timeout.inWholeMilliseconds
    )
    return result.toResult()
}

// Helper for vendor requests - timeout IN transfer
fun UsbOpenedDevice.deviceVendorRequestRead(
    bRequest: Byte = 0,
    wIndex: Short = 0,
    value: Short = 0,
    size: Int = 0,
    timeout: Duration = 100.milliseconds,
): Result<ByteBuffer> {
    // A direct buffer starts at position 0 with limit equal to size, so a size of 0 asks the
    // device for no data.
    val data: ByteBuffer = ByteBuffer.allocateDirect(size)
    val result = this.controlTransfer(
        StdRequest.DEVICE_VENDOR_REQUEST_READ.value, bRequest,
        value, wIndex, data, timeout.inWholeMilliseconds
    )

    // Limit the buffer to the number of bytes actually received
    return result.toIntResult().map { bytesRead ->
        data.limit(bytesRead)
    }
}

/**
 * Creates wIndex value from low and high bytes
 */
fun wIndexCreator(low: Int, high: Int): Short {
    // Each byte is masked to 8 bits before shifting, so low 0x34 and high 0x12 give 0x1234, and
    // high 0x1FF contributes only 0xFF. A high byte of 0x80 or above yields a negative Short once
    // converted.
    return (((high and 0xff) shl 8) or (low and 0xff)).toShort()
}

// Helper for typed vendor requests - timeout IN transfer
inline fun <reified T> UsbOpenedDevice.typedDeviceVendorRequestRead(
    bRequest: Byte = 0,
    wIndex: Short = 0,
    value: Short = 0,
    size: Int = 0,
    timeoutMs: Int = 100,
): Result<T> {
    return deviceVendorRequestRead(bRequest, wIndex, value, size, timeoutMs.milliseconds).map { byteBuffer ->
        val byteArray = ByteArray(byteBuffer.remaining())
        // The copy reads from the buffer's position up to its limit, so decoding sees exactly the
        // bytes the read helper left remaining.
        byteBuffer.get(byteArray)
        val inputStream = DataInputStream(ByteArrayInputStream(byteArray))
        // The Decoder reads fields in the order the serializer of T declares them, so the struct
        // layout must match what the device sends.
        Decoder(inputStream).decodeSerializableValue(serializer<T>())
    }
}

// Helper for typed vendor requests - timeout OUT transfer
inline fun <reified T> UsbOpenedDevice.typedDeviceVendorRequestWrite(
    data: T,
    bRequest: Byte = 0,
    wIndex: Short = 0,
    value: Short = 0,
    timeoutMs: Int = 100,
): Result<Unit> {
    val outputStream = ByteArrayOutputStream()
    Encoder(DataOutputStream(outputStream)).encodeSerializableValue(serializer<T>(), data)
    val byteArray = outputStream.toByteArray()

    // flip resets position to 0 and sets the limit to the bytes written; without it remaining()
    // would be 0 and an empty payload would be sent.
    val byteBuffer = ByteBuffer.allocateDirect(byteArray.size).apply {
        put(byteArray)
        flip()
    }

    return deviceVendorRequestWrite(
        data = byteBuffer,
        bRequest = bRequest,
        wIndex = wIndex,
        value = value,
        timeout = timeoutMs.milliseconds,
    )
}

fun UsbOpenedDevice.interfaceClassRequestRead(
    bRequest: Byte = 0,
    wIndex: Short = 0,
    value: Short = 0,
    size: Int = 0,
    timeoutMs: Int = 100,
): Result<ByteBuffer> {
    val data: ByteBuffer = ByteBuffer.allocateDirect(size)
    // Unlike the vendor helpers, this passes the Int millisecond timeout straight through without
    // a Duration conversion.
    val result = this.controlTransfer(
        StdRequest.INTERFACE_CLASS_REQUEST_READ.value, bRequest,
        value, wIndex, data, timeoutMs
    )
    // A Failure is passed to Result.failure as the exception itself. A Success returns the buffer
    // limited to the number of bytes actually received.
    return when (result) {
        is TransferResult.Success -> Result.success(data.limit(result.nbBytesTransferred))
        is TransferResult.Failure -> Result.failure(result)
    }
}

inline fun <reified T> UsbOpenedDevice.typedInterfaceClassRequestRead(
    bRequest: Byte = 0,
    wIndex: Short = 0,
    value: Short = 0,
    size: Int = 0,
    timeoutMs: Int = 100,
): Result<T> {
    return interfaceClassRequestRead(bRequest, wIndex, value, size, timeoutMs).map { byteBuffer ->
        val byteArray = ByteArray(byteBuffer.remaining())
        byteBuffer.get(byteArray)
        val inputStream = DataInputStream(ByteArrayInputStream(byteArray))
        Decoder(inputStream).decodeSerializableValue(serializer<T>())
    }
}

// Helper for interface class requests - timeout OUT transfer
fun UsbOpenedDevice.interfaceClassRequestWrite(
    bRequest: Byte = 0,
    wIndex: Short = 0,
    value: Short = 0,
    data: ByteBuffer,
    timeoutMs: Int = 100,
): Result<Unit> {
    val result = this.controlTransfer(
        StdRequest.INTERFACE_CLASS_REQUEST_WRITE.value, bRequest,
        value, wIndex, data, timeoutMs
    )
    return result.toResult()
}

/**
 * Encoding happens before any transfer, so a serializer error surfaces as an exception rather than
 * a failed Result.
 */
inline fun <reified T> UsbOpenedDevice.typedInterfaceClassRequestWrite(
    bRequest: Byte = 0,
    wIndex: Short = 0,
    value: Short = 0,
    data: T,
    timeoutMs: Int = 100,
): Result<Unit> {
    val outputStream = ByteArrayOutputStream()
    Encoder(DataOutputStream(outputStream)).encodeSerializableValue(serializer<T>(), data)
    val byteArray = outputStream.toByteArray()

    val byteBuffer = ByteBuffer.allocateDirect(byteArray.size).apply {
        put(byteArray)
        flip()
    }

    return interfaceClassRequestWrite(
        bRequest = bRequest,
        wIndex = wIndex,
        value = value,
        data = byteBuffer,
        timeoutMs = timeoutMs,
    )
}

/**
 * Lets a Result from the raw read helpers be decoded afterwards, using the same copy and decode
 * steps as the typed readers. A failure passes through unchanged.
 */
inline fun <reified T> Result<ByteBuffer>.toTyped(): Result<T> {
    return this.map { byteBuffer ->
        val byteArray = ByteArray(byteBuffer.remaining())
        byteBuffer.get(byteArray)
        val inputStream = DataInputStream(ByteArrayInputStream(byteArray))
        Decoder(inputStream).decodeSerializableValue(serializer<T>())
    }
}
