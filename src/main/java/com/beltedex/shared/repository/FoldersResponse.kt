/*
 * Wraps the folder list under a single folders key for serialization.
 */
package com.beltedex.shared.repository

import com.beltedex.shared.model.DocumentFolder
import kotlinx.serialization.Serializable

@Serializable
data class FoldersResponse(val folders: List<DocumentFolder>)
