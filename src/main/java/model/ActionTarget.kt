package model

/** Where a chosen value is applied: the preference key it is saved under, in the given preferences version. */
data class ActionTarget(val key: String, val version: Int = 1)
