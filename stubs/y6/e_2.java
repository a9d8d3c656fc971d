package y6;

/**
 * Stand-in for kotlin.reflect.KDeclarationContainer (shrunk name): only the name is used here.
 */
public interface e_2 {
}
