/*
 * Background check-in for the profile's account id. On a successful status it posts
 * PersonalCenterUpdater with the response to the view's UI handler. A failed status does nothing,
 * and any exception is only printed.
 */
package unnamed;

import cn.zhui.client3715326.view.WeShopPersonalCenterView;

public final class PersonalCenterLoader implements Runnable {
	
	final WeShopPersonalCenterView view;
	
	public PersonalCenterLoader(WeShopPersonalCenterView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			ResponseResult result = ApiClient.checkIn(WeShopPersonalCenterView.getActivity(view), WeShopPersonalCenterView.getProfile(view).account.id);
			if(result.status.success){
				WeShopPersonalCenterView.getUiHandler(view).post(new PersonalCenterUpdater(this, result));
			}
		} catch (Exception e) {
			
			e.printStackTrace();
		}
		
	}
	
}
