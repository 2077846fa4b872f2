package unnamed;

/**
 * A prompt row at the end of a list of photos.
 */
public final class PhotoHeaderItem {
}
