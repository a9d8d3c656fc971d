package d6;

/**
 * Stand-in for kotlin.NoWhenBranchMatchedException (shrunk name).
 */
public class h_2 extends kotlin.NoWhenBranchMatchedException {
}
