package y6;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface n_2 extends d_2 {
    /**
     * getName and getUpperBounds are both declared never to return null.
     */
    @NotNull
    String getName();
    @NotNull
    List<m_2> getUpperBounds();
}
