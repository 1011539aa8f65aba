package peltetro.model

import kotlinx.serialization.KSerializer

/** The serializer of [TargetRef], under the name the hand-written command serializers use. */
object TargetRefSerializer : KSerializer<TargetRef> by TargetRef.serializer()
