package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors

// The text-and-callback composables that ActionLambda restarts (variants 1-3), as ScreenComposables and
// ComposeHelpers name them.

/** A date typed as YYYY-MM-DD; each change goes to onDateChange. */
@Composable
fun DateField(date: String, onDateChange: (String) -> Unit) {
    OutlinedTextField(
        value = date, onValueChange = onDateChange, modifier = Modifier.fillMaxWidth(), singleLine = true,
        label = { Text("Date") }, placeholder = { Text("YYYY-MM-DD") },
    )
}

/** An editable text on a rounded surface; each change goes to onTextChange. */
@Composable
fun TextFieldSurface(text: String, onTextChange: (String) -> Unit) {
    Surface(shape = RoundedCornerShape(12.dp), color = ThemeColors.surface()) {
        TextField(value = text, onValueChange = onTextChange, modifier = Modifier.fillMaxWidth())
    }
}

/** A rounded surface showing its title; a tap hands the title to onClick. */
@Composable
fun TitledSurface(title: String, onClick: (String) -> Unit) {
    Surface(shape = RoundedCornerShape(12.dp), color = ThemeColors.surface(), modifier = Modifier.fillMaxWidth().clickable { onClick(title) }) {
        Text(title, Modifier.padding(16.dp), color = ThemeColors.textPrimary(), fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
    }
}
