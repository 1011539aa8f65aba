package i2

/**
 * An attachment that the tutor chat holds in a state before it is sent (ToggleAction's modes 11,
 * 12 and 18 read it back). Nothing reads its contents through this type.
 */
class AttachmentDraft
