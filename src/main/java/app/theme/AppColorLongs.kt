@file:JvmName("AppColorLongs")

package app.theme

/** colors.textSecondary as Java reads an AppColors field: the packed long of the colour. */
fun textSecondaryOf(colors: AppColors): Long = colors.textSecondary.value.toLong()
