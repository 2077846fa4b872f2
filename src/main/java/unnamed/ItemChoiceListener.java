/*
 * Handles a pick in a list dialog built from an ApiResult2. It first dismisses the view's progress
 * dialog, then maps the chosen index onto the result's actions. The index just past the actions
 * runs the view's load task on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3715326.view.CListGridImgTxtView;

public final class ItemChoiceListener implements DialogInterface.OnClickListener {
    public ItemChoiceListener(CListGridImgTxtView view, ApiResult2 result, Context context, CharSequence[] items)
    {
    	this.view = view;
    	this.result = result;
    	this.context = context;
    	this.items = items;
    }
    
    private CListGridImgTxtView view;
	private ApiResult2 result;
	private Context context;
	private CharSequence[] items;

	public final void onClick(DialogInterface dialog, int which)
    {
		CListGridImgTxtView.getProgressDialog(view).dismiss();
        // Index i below actions.size() launches action i. Index actions.size() retries only when
        // noReload is false.
        if (which < result.actions.size())
        {
            ActionLauncher.launch(context, result.actions.get(which), null);
        }
        else if (which == result.actions.size() && !result.noReload)
        {
        	new Thread(CListGridImgTxtView.getLoadTask(view)).start();
        }
        else
        {
            CharSequence[] choices = items;
        }
    }

}
