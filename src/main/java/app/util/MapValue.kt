package app.util

import app.navigation.routes.AppHelpers

/** The linear map that the notebook's canvas draws import from here: (value - min) * result + fadeMs. */
fun mapValue(value: Float, min: Float, result: Float, fadeMs: Float): Float =
    AppHelpers.mapValue(value, min, result, fadeMs)
