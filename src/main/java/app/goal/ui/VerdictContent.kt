package app.goal.ui

/** VerdictContent(verdict, 4) is ContentLambda's kind 4, the checked answer's verdict. */
typealias VerdictContent = ContentLambda
