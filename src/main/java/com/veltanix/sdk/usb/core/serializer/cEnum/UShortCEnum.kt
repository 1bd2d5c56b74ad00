/*
 * Marks an enum whose code is a UShort, for decodeUShort.
 */
package com.veltanix.sdk.usb.core.serializer.cEnum

interface UShortCEnum : CEnum<UShort>
