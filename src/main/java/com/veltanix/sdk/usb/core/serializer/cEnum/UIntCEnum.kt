/*
 * Marks an enum whose code is a UInt, for decodeUInt.
 */
package com.veltanix.sdk.usb.core.serializer.cEnum

interface UIntCEnum : CEnum<UInt>
