package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppColors

// The quiz screens' colours by the names they import from app.ui.theme: each is one of AppColors'
// colours in the theme in effect (hints in the warning amber, a weak topic in the danger colour).

val HintIconColor: Color @Composable get() = AppColors.current.warning
val HintTextColor: Color @Composable get() = AppColors.current.warning
val HintLabelColor: Color @Composable get() = AppColors.current.warning
val TopicIconColor: Color @Composable get() = AppColors.current.danger
val TopicTextColor: Color @Composable get() = AppColors.current.danger
val primaryAccent: Color @Composable get() = AppColors.current.primary
val primaryText: Color @Composable get() = AppColors.current.textPrimary
val secondaryText: Color @Composable get() = AppColors.current.textSecondary
