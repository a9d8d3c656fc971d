/*
 * Classifier carrying a non-null name and a non-null list of m_2 upper bounds.
 */
package y6;

import java.util.List;

import kotlin.reflect.KClassifier;

import org.jetbrains.annotations.NotNull;

public interface n_2 extends KClassifier {
    @NotNull
    String getName();
    @NotNull
    List<m_2> getUpperBounds();
}
