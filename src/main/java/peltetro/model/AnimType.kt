package peltetro.model

/** AnimKind under the name app.quiz.StoreFactory builds its serializer from (AnimType.values()). */
object AnimType {
    @JvmStatic
    fun values(): Array<AnimKind> = AnimKind.values()
}
