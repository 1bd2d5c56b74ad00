/*
 * Defines a two-call start and stop contract for a detector.
 */
package com.veltanix.sdk.usb.core

interface DetectorInterface {
    fun startDetector()
    fun stopDetector()
}
