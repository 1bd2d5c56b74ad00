/*
 * Marks an enum whose code is a UByte, for decodeUByte.
 */
package com.veltanix.sdk.usb.core.serializer.cEnum

interface UByteCEnum : CEnum<UByte>
