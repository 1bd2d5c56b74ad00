/*
 * Wraps a TransferResult in an exception whose message embeds that result's text.
 */
package com.veltanix.sdk.usb.core

open class TransferException(val transferResult: TransferResult) :
    Exception("Transfer fail: ${transferResult.message()}")
