package typesystem;

/**
 * Why a type argument was captured, as asCapturedTypeArgument reports it.
 */
public enum CaptureStatus {
    FOR_SUBTYPING,
    FOR_INCORPORATION,
    FROM_EXPRESSION
}
