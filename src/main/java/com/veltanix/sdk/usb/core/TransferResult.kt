/*
 * Models a USB transfer outcome as either a byte count or one of a closed set of failure kinds,
 * each with a fixed message. toResult and toIntResult turn it into a Kotlin Result, in which every
 * Failure becomes a TransferException that still carries the original value for matching.
 */
package com.veltanix.sdk.usb.core

sealed interface TransferResult {
    /**
     * Only Failure objects override this, so Success keeps the empty text and a TransferException
     * built from it reads "Transfer fail: ".
     */
    fun message(): String = ""

    data class Success(val nbBytesTransferred: Int) : TransferResult

    /**
     * Because this interface is sealed and its members are data objects, a when over Failure can
     * be exhaustive without an else branch.
     */
    sealed interface Failure : TransferResult {
        data object ErrorIo : Failure {
            override fun message(): String = "Input/output error"
        }

        data object ErrorInvalidParam : Failure {
            override fun message(): String = "Invalid parameter"
        }

        data object ErrorAccess : Failure {
            override fun message(): String = "Access denied (insufficient permissions)"
        }

        data object ErrorNoDevice : Failure {
            override fun message(): String = "No such device (it may have been disconnected)"
        }

        data object ErrorNotFound : Failure {
            override fun message(): String = "Entity not found"
        }

        data object ErrorBusy : Failure {
            override fun message(): String = "Resource busy"
        }

        data object ErrorTimeout : Failure {
            override fun message(): String = "Operation timed out"
        }

        data object ErrorOverflow : Failure {
            override fun message(): String = "Overflow"
        }

        data object ErrorPipe : Failure {
            override fun message(): String = "Pipe error (maybe stalled)"
        }

        data object ErrorInterrupted : Failure {
            override fun message(): String = "System call interrupted (perhaps due to signal)"
        }

        data object ErrorNoMem : Failure {
            override fun message(): String = "Insufficient memory"
        }

        data object ErrorNotSupported : Failure {
            override fun message(): String =
                "Operation not supported or unimplemented on this platform"
        }

        data object ErrorUnderflow : Failure {
            override fun message(): String = "Underflow"
        }

        data object ErrorOther : Failure {
            override fun message(): String = "Unknown error"
        }
    }

    /**
     * Drops the byte count: Success(12) gives Result.success(Unit), while ErrorTimeout gives a
     * failure whose exception message is "Transfer fail: Operation timed out".
     */
    fun toResult(): Result<Unit> = when (this) {
        is Success -> Result.success(Unit)
        is Failure -> Result.failure(TransferException(this))
    }

    /**
     * Keeps the count, so Success(64) gives Result.success(64); failures map exactly as in
     * toResult.
     */
    fun toIntResult(): Result<Int> = when (this) {
        is Success -> Result.success(nbBytesTransferred)
        is Failure -> Result.failure(TransferException(this))
    }
}
