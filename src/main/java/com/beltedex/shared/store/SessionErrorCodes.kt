package com.beltedex.shared.store

/** [deriveSessionErrorCode] of this message, as the error-code flow calls it. */
fun String?.deriveSessionErrorCode(): String? = deriveSessionErrorCode(this)
