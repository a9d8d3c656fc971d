/*
 * Type description made of an optional classifier and a non-null list of type projections.
 */
package y6;

import java.util.List;

import kotlin.reflect.KClassifier;
import kotlin.reflect.KTypeProjection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface m_2 {
    @Nullable
    KClassifier e();

    @NotNull
    List<KTypeProjection> a();
}
