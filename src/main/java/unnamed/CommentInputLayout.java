/*
 * Inflates the comment-input layout into this LinearLayout and exposes its image, button, text
 * field and counter as public fields. CommentCharLimitWatcher reads editText and writes
 * counterText. The ActionView argument is not used.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.view.ActionView;

/**
 * <p>Title: CommentInputLayout</p>
 * <p>Description: 评论输入框布局类。</p>
 */
public final class CommentInputLayout extends LinearLayout {

    public ImageView image;

    public Button button;

    public EditText editText;

    public TextView counterText;

    public CommentInputLayout(ActionView view, Context context) {
        super(context);
        // The lookups below depend on this inflation into this root having already happened.
        inflate(context, 2130903042, this);
        image = (ImageView) findViewById(R.id.actionview_list_input_image);
        button = (Button) findViewById(R.id.actionview_list_input_button);
        editText = (EditText) findViewById(R.id.actionview_list_input_edittext);
        counterText = (TextView) findViewById(R.id.actionview_list_input_counter);
    }

}
