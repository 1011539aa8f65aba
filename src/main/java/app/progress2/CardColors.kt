package app.progress2

import app.theme.AppColors

/** The theme colours that the progress cards' compiled bodies pass on, packed as their compiled calls take a Color. */
object CardColors {
    @JvmStatic fun textPrimary(colors: AppColors): Long = colors.textPrimary.value.toLong()
    @JvmStatic fun danger(colors: AppColors): Long = colors.danger.value.toLong()
    @JvmStatic fun dangerSoft(colors: AppColors): Long = colors.dangerSoft.value.toLong()
    @JvmStatic fun success(colors: AppColors): Long = colors.success.value.toLong()
    @JvmStatic fun successSoft(colors: AppColors): Long = colors.successSoft.value.toLong()
}
