/*
 * Reads the update answer's status and the offered version, description and download url, all as
 * text. It does not check whether the version is newer.
 */
package unnamed;

/**
 * Answer of /utility/Update: the newer version on offer, if any.
 */
final class UpdateInfo {
    final ApiResult2 statusInfo;
    final String version;
    final String description;
    final String url;

    UpdateInfo(JsonNode node) {
        statusInfo = new ApiResult2(node.getObject("StatusInfo"));
        version = node.getString("Version");
        description = node.getString("Description");
        url = node.getString("Url");
    }
}
