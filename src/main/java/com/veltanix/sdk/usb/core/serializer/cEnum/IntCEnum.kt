/*
 * Marks an enum whose code is an Int, for decodeInt.
 */
package com.veltanix.sdk.usb.core.serializer.cEnum

interface IntCEnum : CEnum<Int>
