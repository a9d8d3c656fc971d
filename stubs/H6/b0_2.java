package H6;

/**
 * Stand-in for kotlin-reflect's TypeParameterDescriptor (shrunk name): only the name is used here.
 */
public class b0_2 {
}
