package mistakes

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.repo.BelteDexRepo

/** The mistake journal: the learner's recorded misconceptions, loaded (and reloaded) from the server. */
class MistakesViewModel(repo: BelteDexRepo) : app.progress2.MisconceptionsViewModel(repo)

@Composable
fun MistakesTopBarTitle() = Text("Mistake journal")

/** The journal's top-bar action: reload (the first commit's NoArgAction). */
@Composable
fun MistakesTopBarActions(viewModel: MistakesViewModel) =
    IconButton(onClick = { app.progress2.NoArgAction(viewModel, 0).invoke() }, enabled = !viewModel.loading.value) {
        Icon(Icons.Filled.Refresh, "Refresh")
    }
