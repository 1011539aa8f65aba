package app.state

/** The tab shell's state, the tab that is selected, under the name that the bottom bar's other form reads it by (app.billing.PaymentHistoryRow). */
typealias ScreenState = tabs.Tab
