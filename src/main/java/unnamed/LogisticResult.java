/*
 * Builds the package tabs and the step lines from one answer, keeping the server's order.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The shipment of an order: its packages (each an item whose actionParam asks for it) and the steps
 * of the package shown.
 */
public final class LogisticResult {
    public final ApiResult2 status;
    public final String packageNo;
    public final ArrayList<ActionItem> packages = new ArrayList<ActionItem>();
    public final ArrayList<String> steps = new ArrayList<String>();

    public LogisticResult(JsonNode node) {
        status = new ApiResult2(node.getObject("StatusInfo"));
        packageNo = node.getString("PackageNo");
        for (JsonNode item : node.getList("Packages")) {
            ActionItem pack = new ActionItem(item);
            // A package is marked when its title equals PackageNo. With PackageNo "A2", every
            // package titled "A2" is marked; an empty PackageNo marks packages with no title.
            pack.selected = pack.title.equals(packageNo);
            packages.add(pack);
        }
        for (JsonNode step : node.getList("Steps")) {
            steps.add(step.getString("Title"));
        }
    }
}
