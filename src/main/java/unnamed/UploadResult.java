/*
 * Parses the upload answer and throws an Exception carrying the server's message when the status
 * fails. A caller therefore gets either the stored pictures or an exception, never a failed
 * result.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The answer to an upload: the pictures the server stored. A failed upload throws its message.
 */
public final class UploadResult {
    public final ArrayList<PictureInfo> pictures = new ArrayList<PictureInfo>();

    public UploadResult(String response) throws Exception {
        JsonNode node = new JsonNode(response);
        ApiResult2 status = new ApiResult2(node.getObject("StatusInfo"));
        if (!status.success) {
            throw new Exception(status.message);
        }
        for (JsonNode picture : node.getList("Pictures")) {
            pictures.add(new PictureInfo(picture));
        }
    }
}
