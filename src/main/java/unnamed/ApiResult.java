/*
 * Reads only the StatusInfo object of an answer into a status.
 */
package unnamed;

/**
 * An answer that carries only its status part.
 */
final class ApiResult {
    final ApiResult2 status;

    ApiResult(JsonNode node) {
        status = new ApiResult2(node.getObject("StatusInfo"));
    }
}
