/*
 * Reads a spec's id and stock as ints and keeps its price as the text the server sent.
 */
package unnamed;

/**
 * One spec of goods (a choice of each dimension): its id, stock and price.
 */
public final class SkuItem {
    public final int id;
    public final int stock;
    public final String price;

    SkuItem(JsonNode node) {
        id = node.getInt("ID");
        stock = node.getInt("Stock");
        price = node.getString("Price");
    }
}
