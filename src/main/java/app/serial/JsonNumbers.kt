package app.serial

import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull

/** The primitive as an Int: whole numbers as they are, decimals truncated, anything else null. */
fun JsonPrimitive.asIntOrNull(): Int? = intOrNull ?: doubleOrNull?.toInt()
