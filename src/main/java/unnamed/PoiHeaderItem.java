package unnamed;

/**
 * A prompt row at the end of a list of places.
 */
public final class PoiHeaderItem {
}
