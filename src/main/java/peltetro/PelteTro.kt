package peltetro

/** The visual script under the short name that SessionStoreCollector imports. */
typealias PelteTro = peltetro.model.PelteTro
