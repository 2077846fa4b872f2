package unnamed;

/** An owner's call to refresh its page. */
public interface ActionCallback {
    void call();
}
