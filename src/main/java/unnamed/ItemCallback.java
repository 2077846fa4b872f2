package unnamed;

/** An owner's call to load its items. */
public interface ItemCallback {
    void call();
}
