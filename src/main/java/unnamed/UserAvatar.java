/*
 * Reads a user's Uid as an int and the avatar url as text.
 */
package unnamed;

/**
 * A user shown by the picture of the user.
 */
public final class UserAvatar {
    public final int uid;
    public final String avatarUrl;

    UserAvatar(JsonNode node) {
        uid = node.getInt("Uid");
        avatarUrl = node.getString("AvatarUrl");
    }
}
