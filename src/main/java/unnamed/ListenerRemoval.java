package unnamed;

/**
 * A step that drops a listener locally; ListenerRemovalCallback runs it once the service has
 * confirmed the removal.
 */
public interface ListenerRemoval {
    void remove();
}
