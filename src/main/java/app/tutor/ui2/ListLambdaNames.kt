package app.tutor.ui2

/**
 * ListIndexLambda (a lazy list's content type: null for every index in range) under the name and
 * argument order that the plan list uses: the list first, then the case.
 */
fun IndexedListLambda(list: List<*>, caseIndex: Int): ListIndexLambda = ListIndexLambda(caseIndex, list)
