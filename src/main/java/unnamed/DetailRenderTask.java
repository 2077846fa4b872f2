/*
 * Binds the loaded commodity detail data to the page's widgets. It first copies the actions, the
 * picture list and the thumbnails into the view. The click listeners attached later read them back
 * from the view at click time, so the view holds the state they share. Most sections are shown or
 * hidden by whether their key text is empty, and the activity's updateContentInfo receives the
 * view's page data at the end.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;

import cn.zhui.client3715326.view.CommodityDetailPageView;

public final class DetailRenderTask implements Runnable {
	/**
	 * Owner of every widget and of the stored actions the listeners read.
	 */
	final CommodityDetailPageView view;
	/**
	 * Parsed page data; when it is null, all binding is skipped.
	 */
	final DetailData data;
	/**
	 * Passed to the image loader and, through the listeners, to ActionLauncher.
	 */
	final Activity activity;

	public DetailRenderTask(CommodityDetailPageView view, DetailData data, Activity activity)
	{
		this.view = view;
		this.data = data;
		this.activity = activity;
	}

	/**
	 * Fills the detail page from data. updateContentInfo at the end runs even when data is null.
	 */
	public final void run()
	{
		if (this.data != null)
		{
			// These are read back through the view's getters below, so they must be set before the
			// widgets are bound.
			view.setProductAction(this.view, this.data.product.buttonAction);
			this.view.setTipAction(this.view, this.data.tip.action);
			this.view.setPictures(this.view, this.data.product.pictures);
			this.view.setOperationAction(this.view, this.data.operation.action);
			this.view.setSampleAction(this.view, this.data.sample.action);
			this.view.setThumbs(this.view, this.data.thumbs);
			

			if (this.data.product != null)
			{
				// Without pictures, or with an empty first entry, the main image is not set up.
				if (this.view.getPictures(this.view).length > 0 && !this.view.getPictures(this.view)[0].equals(""))
				{
					// The main image is a square 95% of the screen width, rounded down by integer
					// division: a 720 px wide screen gives 720 * 95 / 100 = 684.
					int pictureSize = this.view.getBaseActivity(this.view).screenWidth * 95 / 100;
					this.view.getPictureView(this.view).getLayoutParams().width = pictureSize;
					this.view.getPictureView(this.view).getLayoutParams().height = pictureSize;
					// The same size goes into the image URL request and into the loader, so the
					// fetched image matches the view.
					this.view.getBaseActivity(this.view).imageLoader
							.loadImage(this.activity, ApiClient
									.getImageUrl(this.activity, this.view
											.getPictures(this.view)[0], pictureSize, pictureSize),
									this.view.getPictureView(this.view),
									this.view.getBaseActivity(this.view).defaultImage, pictureSize, pictureSize, null, 0);

					this.view.getPictureView(this.view).setOnClickListener(
							new DetailImageClickListener(this));
				}
				// Empty texts are skipped rather than cleared, so the widget keeps whatever it
				// showed before.
				if (!this.data.product.title.equals(""))
					this.view.getTitleView(this.view).setText(this.data.product.title);
				if (!this.data.product.subtitle.equals(""))
					this.view.getSubtitleView(this.view).setText(this.data.product.subtitle);
				if (!this.data.product.description.equals(""))
					this.view.getDescriptionView(this.view).setText(this.data.product.description);
				// The strike, label, remark and notice rows are hidden when their text is empty
				// and shown otherwise.
				if (!this.data.product.strikeText.equals(""))
				{
					this.view.getStrikeView(this.view).setVisibility(View.VISIBLE);
					this.view.getStrikeView(this.view).setText(this.data.product.strikeText);
					// OR-ing in the strike-through flag keeps the paint's other flags intact.
					this.view.getStrikeView(this.view).getPaint().setFlags(this.view.getStrikeView(this.view).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				} else
				{
					this.view.getStrikeView(this.view).setVisibility(View.GONE);
				}
				if (!this.data.product.label.equals(""))
				{
					this.view.getLabelView(this.view).setVisibility(View.VISIBLE);
					this.view.getLabelView(this.view).setText(this.data.product.label);
				} else
				{
					this.view.getLabelView(this.view).setVisibility(View.GONE);
				}
				if (!this.data.product.remark.equals(""))
				{
					this.view.getRemarkView(this.view).setVisibility(View.VISIBLE);
					this.view.getRemarkView(this.view).setText(this.data.product.remark);
				} else
				{
					this.view.getRemarkView(this.view).setVisibility(View.GONE);
				}
				if (!this.data.product.notice.equals(""))
				{
					this.view.getNoticeView(this.view).setVisibility(View.VISIBLE);
					this.view.getNoticeView(this.view).setText(this.data.product.notice);
				} else
				{
					this.view.getNoticeView(this.view).setVisibility(View.GONE);
				}
				// The product button appears only when the button data and the product action both
				// exist and the button is marked visible; any other case hides it.
				if ((this.data.product.button != null)
						&& (this.view.getProductAction(this.view) != null))
				{
					if (this.data.product.button.visible)
					{
						this.view.getProductButton(this.view).setVisibility(View.VISIBLE);
						this.view.getProductButton(this.view).setClickable(true);
						this.view.getProductButtonText(this.view).setText(this.data.product.button.text);

						// A done button gets the style 0 background and no click listener is
						// attached to it here.
						if (!this.data.product.button.done)
						{
							// background depends on the button style; other styles keep the current one
							switch (this.data.product.button.style)
							{
							case 0:
								this.view.getProductButton(this.view).setBackgroundResource(2130837535);
								break;
							case 1:
								this.view.getProductButton(this.view).setBackgroundResource(2130837532);
								break;
							case 2:
								this.view.getProductButton(this.view).setBackgroundResource(2130837543);
								break;
							default:
								break;
							}
							this.view.getProductButton(this.view).setOnClickListener(
									new DetailBannerClickListener(this));
						} else
						{
							this.view.getProductButton(this.view).setBackgroundResource(
									2130837535);
						}
					} else
					{
						this.view.getProductButton(this.view).setVisibility(View.GONE);
					}
				} else
				{
					this.view.getProductButton(this.view).setVisibility(View.GONE);
				}
				// The tip layout is hidden when its title is empty, and it is made clickable only
				// when a tip action exists.
				if (this.data.tip.title.equals(""))
				{
					this.view.getTipLayout(this.view).setVisibility(View.GONE);
				} else
				{
					this.view.getTipLayout(this.view).setVisibility(View.VISIBLE);
					if (!this.data.tip.title.equals(""))
						this.view.getTipTitleView(this.view).setText(this.data.tip.title);
					if (!this.data.tip.text.equals(""))
						this.view.getTipTextView(this.view).setText(this.data.tip.text);
					if (!this.data.tip.subText.equals(""))
						this.view.getTipSubTextView(this.view).setText(this.data.tip.subText);
					if (this.view.getTipAction(this.view) != null)
					{
						this.view.getTipLayout(this.view).setOnClickListener(new DetailTipClickListener(this));
					}
				}
				// The operation button follows the product button's rules: missing button data, a
				// missing operation action or visible being false each hide it.
				if ((this.data.operation.button == null)
						|| (this.view.getOperationAction(this.view) == null))
				{
					this.view.getOperationButton(this.view).setVisibility(View.GONE);
				} else if (this.data.operation.button.visible)
				{
					this.view.getOperationButton(this.view).setVisibility(View.VISIBLE);
					this.view.getOperationButton(this.view).setClickable(true);
					this.view.getOperationButtonText(this.view).setText(this.data.operation.button.text);
					if (!this.data.operation.button.done)
					{
						switch (this.data.operation.button.style)
						{
						case 0:
							this.view.getOperationButton(this.view).setBackgroundResource(2130837535);
							break;
						case 1:
							this.view.getOperationButton(this.view).setBackgroundResource(2130837532);
							break;
						case 2:
							this.view.getOperationButton(this.view).setBackgroundResource(2130837543);
							break;
						default:
							break;
						}
						this.view.getOperationButton(this.view).setOnClickListener(new DetailActionClickListener(this));
					} else
					{
						this.view.getOperationButton(this.view).setBackgroundResource(
								2130837535);
					}
				} else
				{
					this.view.getOperationButton(this.view).setVisibility(View.GONE);
				}
				// The sample section depends only on its text being non-empty; the image and icon
				// inside it are optional.
				if (this.data.sample.text.equals(""))
				{
					this.view.getSampleLayout(this.view).setVisibility(View.GONE);
				} else
				{
					this.view.getSampleLayout(this.view).setVisibility(View.VISIBLE);
					if (!this.data.sample.imageUrl.equals(""))
					{
						// The image view's current width is used for both width and height of the
						// request, so the sample image is fetched as a square.
						int sampleSize = this.view.getSampleImageView(this.view).getWidth();
						this.view.getBaseActivity(this.view).imageLoader.loadImage(this.activity, ApiClient
								.getImageUrl(this.activity, this.data.sample.imageUrl, sampleSize, sampleSize),
								this.view.getSampleImageView(this.view),
								this.view.getBaseActivity(this.view).defaultImage, sampleSize, sampleSize, null, 0);
					}
					if (!this.data.sample.text.equals(""))
						this.view.getSampleTextView(this.view).setText(this.data.sample.text);
					if (!this.data.sample.icon.equals(""))
					{
						// The icon string is first looked up as the name of a bundled drawable.
						int i = AppUtils
								.getDrawableId(this.view.getBaseActivity(this.view),
										this.data.sample.icon);

						// no bundled drawable with that name: load the icon as an image
						if (i==0)
						{
							// The icon is requested at the icon view's current size, and its
							// string is passed as is, without going through getImageUrl.
							this.view.getBaseActivity(this.view).imageLoader.loadImage(
									this.activity,
									this.data.sample.icon,
									this.view.getSampleIconView(this.view),
									this.view.getBaseActivity(this.view).defaultImage,
									this.view.getSampleIconView(this.view).getWidth(),
									this.view.getSampleIconView(this.view).getHeight(), null,
									1);
						} else
						{
							this.view.getSampleIconView(this.view).setImageResource(i);
						}
					}
					if (this.view.getSampleAction(this.view) != null)
						this.view.getSampleItemView(this.view).setOnClickListener(
								new DetailSampleClickListener(this));
				}
				// Thumbnails are hidden when the list is null or empty or its first entry has no
				// image URL; otherwise the adapter reads the list back from the view.
				if ((this.data.thumbs == null)
						|| (this.data.thumbs.size() == 0)
						|| (this.data.thumbs.get(0).imageUrl.equals("")))
					this.view.getThumbLayout(this.view).setVisibility(View.GONE);
				else
				{
					this.view.getThumbLayout(this.view).setVisibility(View.VISIBLE);
					DetailThumbAdapter adapter = new DetailThumbAdapter(this.view, this.view.getBaseActivity(this.view));
					this.view.getThumbListView(this.view).setAdapter(adapter);
				}
				// The share button is set up whenever product data exists, regardless of the other
				// sections.
				this.view.getShareButton(this.view).setImageResource(
						2130837627);
				this.view.getShareButton(this.view).setOnClickListener(
						new DetailShareClickListener(this));
			}

		}
		this.view.getBaseActivity(this.view).updateContentInfo(this.view.getPageData(this.view));
	}
}
