/*
 * One entry in LanguageCatalog's languages list, a code and a name, each decoding to an empty
 * string when missing.
 */
package com.beltedex.shared.repository

import kotlinx.serialization.Serializable

@Serializable
data class LanguageOption(
    val code: String = "",
    val name: String = "",
)
