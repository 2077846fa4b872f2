/*
 * Handles clicks on a first-dimension spec button. A click toggles that button, keeping at most
 * one first-dimension button checked. It then recomputes the selected SKU, stock label, quantity
 * cap, unit price and total from the two selected indices. SKUs are read from a flat array laid
 * out row by row, one row per first-dimension value. With no first-dimension selection, the page
 * falls back to the default price, a 99999 quantity cap and no SKU.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.component.MyBorderTextView;
import cn.zhui.client3715326.view.WeShopDetailPageView;

public final class SpecSelectListener implements View.OnClickListener {
    private WeShopDetailPageView detailView;

    public SpecSelectListener(WeShopDetailPageView detailView) {
        this.detailView = detailView;
    }

    @Override
    public final void onClick(View v) {
        // Width of a SKU row when the product has no specs, so the SKU index then equals the
        // first-dimension index.
        int dimensionTwoValueSize = 1;
        int selectedDimensionTwo = 0;
        MyBorderTextView button = (MyBorderTextView) v;
        int i;
        // Clicking the checked button deselects it and clears the SKU and label. It also
        // re-enables every second-dimension button, since no first-dimension value now limits
        // them.
        if (button.isChecked()) {
            button.setChecked(false);
            WeShopDetailPageView.setSelectedDimensionOne(detailView, -1);
            WeShopDetailPageView.setSelectedSku(detailView, -1L);
            WeShopDetailPageView.getSpecLabel(detailView).setText("");
            button.invalidate();
            if (WeShopDetailPageView.getShopDetail(detailView).specState.hasSpecs) {
                MyBorderTextView[] dimensionTwoViews = WeShopDetailPageView.getDimensionTwoViews(detailView);
                int length = dimensionTwoViews.length;
                for (i = 0; i < length; i++) {
                    dimensionTwoViews[i].setEnabled(true);
                }
            }
        } else {
            // Otherwise the clicked button is checked and recorded as the selection, and every
            // other first-dimension button is unchecked.
            for (i = 0; i < WeShopDetailPageView.getDimensionOneViews(detailView).length; i++) {
                if (v != WeShopDetailPageView.getDimensionOneViews(detailView)[i]) {
                    WeShopDetailPageView.getDimensionOneViews(detailView)[i].setChecked(false);
                    WeShopDetailPageView.getDimensionOneViews(detailView)[i].invalidate();
                } else {
                    WeShopDetailPageView.getDimensionOneViews(detailView)[i].setChecked(true);
                    WeShopDetailPageView.setSelectedDimensionOne(detailView, i);
                    WeShopDetailPageView.getDimensionOneViews(detailView)[i].invalidate();
                }
            }
        }
        SkuItem currentSku;
        if (WeShopDetailPageView.getSelectedDimensionOne(detailView) != -1) {
            if (WeShopDetailPageView.getShopDetail(detailView).specState.hasSpecs) {
                // refreshDimensions is called only for products with specs, and before the SKU
                // lookup.
                WeShopDetailPageView.refreshDimensions(detailView);
            }
            // A SKU is resolved once both dimensions are chosen, or at once when the product has
            // no specs. With specs but no second choice, the method returns and the earlier price
            // and SKU stay.
            if (WeShopDetailPageView.getSelectedDimensionTwo(detailView) != -1 || !WeShopDetailPageView.getShopDetail(detailView).specState.hasSpecs) {
                // SKUs are indexed as dimensionOne * dimensionTwoCount + dimensionTwo
                currentSku = WeShopDetailPageView.getShopDetail(detailView).specState.skus[((WeShopDetailPageView.getSelectedDimensionOne(detailView) * (WeShopDetailPageView.getShopDetail(detailView).specState.hasSpecs ? WeShopDetailPageView.getShopDetail(detailView).specState.dimensionTwoValues.size() : 1)) + (WeShopDetailPageView.getShopDetail(detailView).specState.hasSpecs ? WeShopDetailPageView.getSelectedDimensionTwo(detailView) : 0))];
                // The stock count replaces the # placeholder in the spec label, and the quantity
                // view is capped at that stock.
                WeShopDetailPageView.getSpecLabel(detailView).setText(WeShopDetailPageView.getActivity(detailView).getString(R.string.specLabel).replace("#", String.valueOf(currentSku.stock)));
                WeShopDetailPageView.getQuantityView(detailView).setMax(currentSku.stock);
                WeShopDetailPageView weShopDetailPageView = detailView;
                SkuItem[] skus = WeShopDetailPageView.getShopDetail(detailView).specState.skus;
                // Example: with three second-dimension values, first choice 2 and second choice 1
                // give index 2 * 3 + 1 = 7. Without specs, first choice 2 gives index 2.
                int selectedDimensionOne = WeShopDetailPageView.getSelectedDimensionOne(detailView) * (WeShopDetailPageView.getShopDetail(detailView).specState.hasSpecs ? WeShopDetailPageView.getShopDetail(detailView).specState.dimensionTwoValues.size() : 1);
                if (WeShopDetailPageView.getShopDetail(detailView).specState.hasSpecs) {
                    selectedDimensionTwo = WeShopDetailPageView.getSelectedDimensionTwo(detailView);
                }
                // The SKU price is a string read with Double.parseDouble, so a non-numeric price
                // throws NumberFormatException out of the click handler.
                WeShopDetailPageView.setUnitPrice(weShopDetailPageView, Double.parseDouble(skus[selectedDimensionOne + selectedDimensionTwo].price));

                // The total is the unit price times the current quantity, shown with two decimals
                // after the currency symbol; for example, 12.5 * 3 shows 37.50.
                WeShopDetailPageView.getTotalPriceView(detailView).setText(WeShopDetailPageView.getShopDetail(detailView).specState.priceInfo.symbol + String.format("%.2f", new Object[]{Double.valueOf(WeShopDetailPageView.getUnitPrice(detailView) * ((double) WeShopDetailPageView.getQuantityView(detailView).getValue()))}));
                weShopDetailPageView = detailView;
                skus = WeShopDetailPageView.getShopDetail(detailView).specState.skus;
                selectedDimensionOne = WeShopDetailPageView.getSelectedDimensionOne(detailView);
                int rowOffset = (WeShopDetailPageView.getShopDetail(detailView).specState.hasSpecs ? WeShopDetailPageView.getShopDetail(detailView).specState.dimensionTwoValues.size() : dimensionTwoValueSize) * selectedDimensionOne;
                // The SKU id stored here is what AddToCartRunnable sends as SkuId.
                WeShopDetailPageView.setSelectedSku(weShopDetailPageView, (long) skus[(WeShopDetailPageView.getShopDetail(detailView).specState.hasSpecs ? WeShopDetailPageView.getSelectedDimensionTwo(detailView) : 0) + rowOffset].id);
                return;
            }
            return;
        }
        // Reached only when no first-dimension value is selected. The quantity cap goes back to
        // 99999 and the default price applies.
        WeShopDetailPageView.getQuantityView(detailView).setMax(99999);
        WeShopDetailPageView.setUnitPrice(detailView, Double.parseDouble(WeShopDetailPageView.getShopDetail(detailView).specState.priceInfo.defaultPrice));
        WeShopDetailPageView.getTotalPriceView(detailView).setText(WeShopDetailPageView.getShopDetail(detailView).specState.priceInfo.symbol + String.format("%.2f", new Object[]{Double.valueOf(WeShopDetailPageView.getUnitPrice(detailView) * ((double) WeShopDetailPageView.getQuantityView(detailView).getValue()))}));
        WeShopDetailPageView.setSelectedSku(detailView, -1L);
    }
}
