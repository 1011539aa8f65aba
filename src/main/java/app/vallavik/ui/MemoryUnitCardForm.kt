package app.vallavik.ui

import androidx.compose.runtime.Composer
import app.session.ui.runComposable
import com.beltedex.shared.model.MemoryUnit

/** MemoryUnitCard in the compiled form that the review lists' explicit-composer lambdas call it with. */
@JvmName("MemoryUnitCardWithComposer")
fun MemoryUnitCard(unit: MemoryUnit, onClick: () -> Any?, composer: Composer, changed: Int) =
    runComposable(composer, changed) { MemoryUnitCard(unit, onClick) }
