/*
 * Wraps documents; the list has no default, so decoding fails without it.
 */
package com.beltedex.shared.repository

import com.beltedex.shared.model.Document
import kotlinx.serialization.Serializable

@Serializable
data class DocsResponse(val documents: List<Document>)
