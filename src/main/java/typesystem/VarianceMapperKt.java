/*
 * Converts an int variance into another int code by switching on w1.c_2.a(variance);
 * NoWhenBranchMatchedException is the Kotlin runtime's error for an unmatched when.
 */
package typesystem;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class VarianceMapperKt {

    @NotNull
    public static final int asTypeVariance(@NotNull int variance) {
        // Results 0, 1 and 2 map to 3, 1 and 2. Any other result throws NoWhenBranchMatchedException.
        switch (w1.c_2.a(variance)) {
            case 0:
                return 3;
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
