package cn.zhui.client3715326;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;

public class StartTest extends AppTestBase {
    @Test
    public void startShowsTheServersItems() {
        main home = startApp();
        GridView grid = home.findViewById(R.id.home_grid);
        assertEquals(4, grid.getAdapter().getCount());
        TextView title = grid.getAdapter().getView(0, null, grid).findViewById(R.id.item_title);
        assertEquals("Shop News", title.getText().toString());
    }
}
