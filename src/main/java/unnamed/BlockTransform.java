package unnamed;

/**
 * A transform of the shared state that takes two buffers. Implementors override one of the two
 * names; each name, left alone, runs the other.
 */
public interface BlockTransform {
    default void transform(byte[] input, byte[] output) {
        transformBlocks(input, output);
    }

    default void transformBlocks(byte[] input, byte[] output) {
        transform(input, output);
    }
}
