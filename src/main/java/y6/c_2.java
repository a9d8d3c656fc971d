package y6;

import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.Nullable;

/**
 * b and d may return null, and c accepts a null argument.
 */
public interface c_2<T> extends e_2, d_2 {
    @Nullable
    String b();

    boolean c(@Nullable ViewModel value);

    @Nullable
    String d();

    @Override
    int hashCode();
}
