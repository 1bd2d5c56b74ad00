/*
 * Defines a USB backend that lists connected devices, opens them for I/O, and reports connections,
 * disconnections and changes in availability to registered listeners. Its start, stop and
 * refreshDeviceList calls manage that lifecycle.
 */
package com.veltanix.sdk.usb.core

interface UsbDeviceEngine {
    fun start()
    fun stop()
    fun getConnectedDevices(): List<UsbDevice>
    fun addConnectionListener(listener: ConnectionListener)
    fun removeConnectionListener(listener: ConnectionListener)
    /**
     * A null result means the device could not be opened, and this return value gives no reason
     * for it.
     */
    fun open(usbDevice: UsbDevice): UsbOpenedDevice?
    fun refreshDeviceList()

    /**
     * Implementers must supply the connect and disconnect callbacks, and may override the
     * unavailability callbacks.
     */
    interface ConnectionListener {
        fun onDeviceConnected(device: UsbDevice)
        fun onDeviceDisconnected(device: UsbDevice)

        /**
         * Called when a device is reported as unavailable for the given [reason].
         *
         * The default implementation does nothing.
         */
        fun onDeviceUnavailable(device: UsbDevice, reason: DeviceUnavailableReason) {}

        /**
         * Called when a device previously reported as unavailable is no longer unavailable.
         *
         * The default implementation does nothing.
         */
        fun onDeviceUnavailableResolved(device: UsbDevice) {}
    }
}
