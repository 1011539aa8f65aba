package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Catalog of supported languages and the default language code.
 */
@Serializable
data class LanguageCatalog(
    val languages: List<LanguageOption> = emptyList(),
    @SerialName("default") val default: String? = null,
)
