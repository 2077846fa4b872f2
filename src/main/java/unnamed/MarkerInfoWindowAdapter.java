/*
 * Supplies the info window for markers on a CListGMapView map. One layout is inflated at
 * construction and reused for every marker. Each request rewrites the title view with the marker's
 * title in white. Returning this view from getInfoWindow replaces the whole default window, frame
 * included.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.view.CListGMapView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public final class MarkerInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
	
	private final View infoView;
	public MarkerInfoWindowAdapter(CListGMapView view) {
		infoView = view.getLayoutInflater().inflate(2130903110, null);
	}
	
	public View getInfoWindow(Marker marker) {
		render(marker,infoView);
		return infoView;
	}
	
	/**
	 * The map asks for contents only when getInfoWindow returns null, so this is not reached while
	 * a view is returned there.
	 */
	public View getInfoContents(Marker marker) {
		// no contents.
		return null;
	}
	
	private void render(Marker marker, View view) {
		String title = marker.getTitle();
        TextView titleUi = ((TextView) view.findViewById(R.id.title));
        if (title != null)
        {
            // Spannable string allows us to edit the formatting of the text.
            SpannableString titleText = new SpannableString(title);
            titleText.setSpan(new ForegroundColorSpan(Color.WHITE), 0, titleText.length(), 0);
            titleUi.setText(titleText);
        }
        else
        {
            // The view is shared by all markers, so a missing title clears text left from the
            // previous marker.
            titleUi.setText("");
        }
	}
}
