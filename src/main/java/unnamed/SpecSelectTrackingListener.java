/*
 * Handles clicks on a second-dimension spec button, mirroring the first-dimension listener with
 * the two dimensions' roles swapped. After toggling the selection, it disables each
 * first-dimension button whose SKU slot for the chosen second value is null. Once both dimensions
 * are chosen, it sets the stock label, quantity cap, unit price, total and selected SKU. Every
 * index here uses the second-dimension count directly, so the product must have specs.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.component.MyBorderTextView;
import cn.zhui.client3715326.view.WeShopDetailPageView;

public final class SpecSelectTrackingListener implements View.OnClickListener {
    private WeShopDetailPageView detailView;

    public SpecSelectTrackingListener(WeShopDetailPageView detailView) {
        this.detailView = detailView;
    }

    @Override
    public final void onClick(View v) {
        MyBorderTextView button = (MyBorderTextView) v;
        int i;
        // Clicking the checked button clears the second choice and the label. It also re-enables
        // all first-dimension buttons, since no second value now restricts them.
        if (button.isChecked()) {
            button.setChecked(false);
            WeShopDetailPageView.setSelectedDimensionTwo(detailView, -1);
            WeShopDetailPageView.getSpecLabel(detailView).setText("");
            button.invalidate();
            MyBorderTextView[] dimensionOneViews = WeShopDetailPageView.getDimensionOneViews(detailView);
            int length = dimensionOneViews.length;
            for (i = 0; i < length; i++) {
                dimensionOneViews[i].setEnabled(true);
            }
        } else {
            // Otherwise only the clicked button stays checked, and its index becomes the second
            // choice.
            for (i = 0; i < WeShopDetailPageView.getDimensionTwoViews(detailView).length; i++) {
                if (v != WeShopDetailPageView.getDimensionTwoViews(detailView)[i]) {
                    WeShopDetailPageView.getDimensionTwoViews(detailView)[i].setChecked(false);
                    WeShopDetailPageView.getDimensionTwoViews(detailView)[i].invalidate();
                } else {
                    WeShopDetailPageView.getDimensionTwoViews(detailView)[i].setChecked(true);
                    WeShopDetailPageView.setSelectedDimensionTwo(detailView, i);
                    WeShopDetailPageView.getDimensionTwoViews(detailView)[i].invalidate();
                }
            }
        }
        SkuItem currentSku;
        if (WeShopDetailPageView.getSelectedDimensionTwo(detailView) != -1) {
            // Example: with two second-dimension values and second choice 1, first-dimension
            // buttons 0 and 1 check SKU slots 1 and 3, and a null slot disables that button.
            for (i = 0; i < WeShopDetailPageView.getShopDetail(detailView).specState.dimensionOneValues.size(); i++) {
                if (WeShopDetailPageView.getShopDetail(detailView).specState.skus[(WeShopDetailPageView.getShopDetail(detailView).specState.dimensionTwoValues.size() * i) + WeShopDetailPageView.getSelectedDimensionTwo(detailView)] == null) {
                    WeShopDetailPageView.getDimensionOneViews(detailView)[i].setEnabled(false);
                } else {
                    WeShopDetailPageView.getDimensionOneViews(detailView)[i].setEnabled(true);
                }
            }
            // With no first choice yet, the method returns after updating availability, leaving
            // price and SKU unchanged.
            if (WeShopDetailPageView.getSelectedDimensionOne(detailView) != -1) {
                currentSku = WeShopDetailPageView.getShopDetail(detailView).specState.skus[(WeShopDetailPageView.getSelectedDimensionOne(detailView) * WeShopDetailPageView.getShopDetail(detailView).specState.dimensionTwoValues.size()) + WeShopDetailPageView.getSelectedDimensionTwo(detailView)];
                WeShopDetailPageView.getSpecLabel(detailView).setText(WeShopDetailPageView.getActivity(detailView).getString(R.string.specLabel).replace("#", String.valueOf(currentSku.stock)));
                WeShopDetailPageView.getQuantityView(detailView).setMax(currentSku.stock);
                // The same flat index is recomputed for the price and the SKU id: first choice
                // times the second-dimension count, plus the second choice. A non-numeric price
                // string throws from parseDouble.
                WeShopDetailPageView.setUnitPrice(detailView, Double.parseDouble(WeShopDetailPageView.getShopDetail(detailView).specState.skus[(WeShopDetailPageView.getSelectedDimensionOne(detailView) * WeShopDetailPageView.getShopDetail(detailView).specState.dimensionTwoValues.size()) + WeShopDetailPageView.getSelectedDimensionTwo(detailView)].price));

                // The total is the unit price times the current quantity, shown with two decimals
                // after the currency symbol.
                WeShopDetailPageView.getTotalPriceView(detailView).setText(WeShopDetailPageView.getShopDetail(detailView).specState.priceInfo.symbol + String.format("%.2f", new Object[]{Double.valueOf(WeShopDetailPageView.getUnitPrice(detailView) * ((double) WeShopDetailPageView.getQuantityView(detailView).getValue()))}));
                WeShopDetailPageView weShopDetailPageView = detailView;
                SkuItem[] skus = WeShopDetailPageView.getShopDetail(detailView).specState.skus;
                int selectedDimensionOne = WeShopDetailPageView.getSelectedDimensionOne(detailView);
                WeShopDetailPageView.setSelectedSku(weShopDetailPageView, (long) skus[(WeShopDetailPageView.getShopDetail(detailView).specState.dimensionTwoValues.size() * selectedDimensionOne) + WeShopDetailPageView.getSelectedDimensionTwo(detailView)].id);
                return;
            }
            return;
        }
        // Reached only when no second value is selected: the quantity cap returns to 99999, the
        // default price applies and no SKU is selected.
        WeShopDetailPageView.getQuantityView(detailView).setMax(99999);
        WeShopDetailPageView.setUnitPrice(detailView, Double.parseDouble(WeShopDetailPageView.getShopDetail(detailView).specState.priceInfo.defaultPrice));
        WeShopDetailPageView.getTotalPriceView(detailView).setText(WeShopDetailPageView.getShopDetail(detailView).specState.priceInfo.symbol + String.format("%.2f", new Object[]{Double.valueOf(WeShopDetailPageView.getUnitPrice(detailView) * ((double) WeShopDetailPageView.getQuantityView(detailView).getValue()))}));
        WeShopDetailPageView.setSelectedSku(detailView, -1L);
    }
}
