package peltetro.model

import kotlinx.serialization.SerializationException

/** Thrown by the generated-style serializers here for an element index they don't know. */
class UnknownFieldException(index: Int) : SerializationException("An unknown field for index $index")
