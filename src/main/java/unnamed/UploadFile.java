/*
 * Holds one upload part exactly as the caller gave it, with no checks. The byte array is kept, not
 * copied, and content may be null for a photo that is not local.
 */
package unnamed;

/**
 * A file sent with an upload: its name, bytes (none for a photo that is not local), the id of the
 * photo it is and its content type.
 */
public final class UploadFile {
    public final String name;
    public final byte[] content;
    public final String id;
    public final String contentType;

    public UploadFile(String name, byte[] content, String id, String contentType) {
        this.name = name;
        this.content = content;
        this.id = id;
        this.contentType = contentType;
    }
}
