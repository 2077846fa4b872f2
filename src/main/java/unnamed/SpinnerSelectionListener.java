/*
 * Highlights the selected spinner item of a CListGridView and restores the one selected before it.
 * It keeps the last selected view and the color to restore it to, and reads that color from a
 * resource on each selection.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3715326.view.CListGridView;

public final class SpinnerSelectionListener implements
		AdapterView.OnItemSelectedListener {

	private int selectedColor;
	private View selectedView;
	
	public SpinnerSelectionListener(CListGridView view) {
		this.view = view;
		selectedColor = 0;
		selectedView = null;
	}

	private CListGridView view;
	
	public void onItemSelected(AdapterView<?> av, View v, int pos,
			long id) {
		try {
			if (selectedView != null) {
				selectedView.setBackgroundColor(selectedColor);
			}

			// The restore color is stored before highlighting, so the next selection or
			// onNothingSelected resets this view to it.
			selectedColor = view.getResources().getColor(
					2131230813);
			selectedView = v;
			selectedView.setBackgroundColor(selectedView.getResources()
					.getColor(2131230815));
		} catch (Exception e) {
		}
	}

	public void onNothingSelected(AdapterView<?> av) {
		if (selectedView != null) {
			selectedView.setBackgroundColor(selectedColor);
		}
	}

}
