package app.home

import r1.u_2
import x1.f_2

/**
 * Plain value holder; as a data class, two styles with equal icon, color and bg compare equal.
 */
data class NotificationStyle(
    val icon: f_2,
    val color: u_2,
    val bg: u_2,
)
