/*
 * Describes one attached USB device: its descriptors, interfaces, serial number and a list of port
 * numbers that setPortsNumber can replace.
 */
package com.veltanix.sdk.usb.core

import com.veltanix.sdk.usb.core.usbstandard.UsbDeviceDescriptor
import com.veltanix.sdk.usb.core.usbstandard.UsbInterfaceDescriptor

interface UsbDevice {
    fun descriptor(): UsbDeviceDescriptor
    fun interfaces(): List<UsbInterfaceDescriptor>
    fun portNumbers(): List<UShort>
    fun setPortsNumber(portNumbers: List<UShort>)
    fun serialNumber(): String
}
