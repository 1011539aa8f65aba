package app.script

/** The visual script under the name that VisualStageContent imports. */
typealias PelteTro = peltetro.model.PelteTro
