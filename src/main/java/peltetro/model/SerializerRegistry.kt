@file:OptIn(InternalSerializationApi::class)

package peltetro.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/**
 * VisualCommand's companion: the polymorphic serializer of a beat's enter commands. Each command is
 * a JSON object whose "type" is the command's serial name (anno.arrow, camera.focus …), read with
 * the serializer that the command's own companion hands out.
 */
object SerializerRegistry {
    private val serializer: KSerializer<VisualCommand> by lazy {
        SealedClassSerializer(
            "peltetro.model.VisualCommand",
            VisualCommand::class,
            arrayOf(
                AnnoArrow::class, AnnoBracket::class, AnnoCircle::class, AnnoHighlightScrub::class,
                AnnoLabel::class, AnnoSlowCircle::class, AnnoTap::class, AnnoTraceArrow::class,
                AnnoUnderline::class, BoardDim::class, BoardReveal::class, CameraFocus::class,
                CameraReset::class, EmphHighlight::class, UiActivateBullet::class, UiSetBullets::class,
            ),
            arrayOf(
                AnnoArrowSerializer, AnnoBracket.serializer(), AnnoCircle.serializer(), AnnoHighlightScrub.serializer(),
                AnnoLabel.serializer(), AnnoSlowCircleSerializer, AnnoTap.serializer(), AnnoTraceArrow.serializer(),
                AnnoUnderline.serializer(), BoardDim.serializer(), BoardReveal.serializer(), CameraFocus.serializer(),
                CameraReset.serializer(), EmphHighlight.serializer(), ActivateBulletSerializer, UiSetBullets.serializer(),
            ),
        )
    }

    fun serializer(): KSerializer<VisualCommand> = serializer
}
