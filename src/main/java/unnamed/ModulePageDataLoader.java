/*
 * Shows loaded module page data in one of two forms. HTML content goes into the web view and the
 * native layout is hidden. Otherwise the native layout is shown, given its background color and
 * image, and filled by the module renderer. Either way the page is refreshed at the end.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.ModulePageView;

public final class ModulePageDataLoader implements Runnable {
	private ModulePageView view;

	public ModulePageDataLoader(ModulePageView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		// Only the native branch clears the loading flag here; for HTML the flag stays set until
		// ModulePageWebViewClient.onPageFinished clears it.
		if (!ModulePageView.getPageData(this.view).html.equals("")) {
			ModulePageView.getContentLayout(this.view).setVisibility(View.GONE);
			ModulePageView.getWebView(this.view).setVisibility(View.VISIBLE);
			ModulePageView.getWebView(this.view).loadDataWithBaseURL(
					AppConfig.getBaseUrl(ModulePageView.getActivity(this.view), ""),
					ModulePageView.getPageData(this.view).html, "text/html", "utf-8", "");
		} else {
			ModulePageView.getWebView(this.view).setVisibility(View.GONE);
			ModulePageView.getContentLayout(this.view).setVisibility(View.VISIBLE);
			// Zero means no color was given, so the layout keeps its current background.
			if (ModulePageView.getPageData(this.view).backgroundColor != 0) {
				ModulePageView.getContentLayout(this.view).setBackgroundColor(
						ModulePageView.getPageData(this.view).backgroundColor);
			}
			// The background image is fetched by an async task, so rendering goes on without
			// waiting for it.
			if (ModulePageView.getPageData(this.view).backgroundUrl != null
					&& !ModulePageView.getPageData(this.view).backgroundUrl.equals("")) {
				new BackgroundImageTask(ModulePageView.getActivity(this.view),
						ModulePageView.getContentLayout(this.view),
						ModulePageView.getPageData(this.view).backgroundUrl).execute();
			}
			ModulePageView.getModuleRenderer(this.view).render(ModulePageView.getPageData(this.view),
					ModulePageView.getActivity(this.view));
			ModulePageView.setLoading(this.view, false);
		}
		ModulePageView.refreshPage(this.view);
	}
}
