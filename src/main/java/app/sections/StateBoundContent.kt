package app.sections

import androidx.compose.runtime.MutableState
import app.dispatch.AnnotationItem

/** The custom quiz's rows under the name they are built by: AnnotationItem's block of that kind over [state]. */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun StateBoundContent(state: MutableState<*>, kind: Int): AnnotationItem = AnnotationItem(state as MutableState<Any?>, kind)
