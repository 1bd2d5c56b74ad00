/*
 * Treats a device as DFU-capable when any one of its interfaces is DFU.
 */
@file:JvmName("UsbDeviceKt")

package com.veltanix.sdk.usb.core

import com.veltanix.sdk.usb.core.usbstandard.isDfu

val UsbDevice.isDfu: Boolean
    get() = interfaces().firstOrNull { iface -> iface.isDfu() } != null
