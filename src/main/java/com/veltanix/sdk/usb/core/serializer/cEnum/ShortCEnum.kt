/*
 * Marks an enum whose code is a Short, for decodeShort.
 */
package com.veltanix.sdk.usb.core.serializer.cEnum

interface ShortCEnum : CEnum<Short>
