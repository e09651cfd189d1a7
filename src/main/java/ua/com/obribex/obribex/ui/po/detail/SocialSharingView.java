/*
 * Builds a horizontal panel of share buttons for the GP, FB and VK network codes, each with a
 * bonus badge and a progress spinner taken from the inflated layout. A click on a button is passed
 * to the SocialSharingListener as a numeric network id, and startSharing and stopSharing take
 * those same ids to show or hide that button's spinner and to block or allow its clicks.
 * setBonusesForSharing chooses which badges are shown and with what amount, hideBonusesLayout
 * hides one badge afterwards, and the enable and disable methods only swap the badge backgrounds.
 */
package ua.com.obribex.obribex.ui.po.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import java.util.List;
import java.util.Locale;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.model.SocialNetwork;
import ua.com.obribex.obribex.ui.base.listeners.SocialSharingListener;

/**
 * Social networks horizontal panel
 * Buttons for social sharing
 */
public class SocialSharingView extends LinearLayout implements View.OnClickListener
{
	private TextView gpBonusesTextView;
	private TextView fbBonusesTextView;
	private TextView vkBonusesTextView;

	private LinearLayout gpBonusesLayout;
	private LinearLayout fbBonusesLayout;
	private LinearLayout vkBonusesLayout;

	private CircleProgressBar gpProgressBar;
	private CircleProgressBar fbProgressBar;
	private CircleProgressBar vkProgressBar;

	private RelativeLayout gpLayout;
	private RelativeLayout fbLayout;
	private RelativeLayout vkLayout;

	private SocialSharingListener socialSharingListener;

	public SocialSharingView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		// The two-argument inflate attaches the layout's children to this LinearLayout, so it must
		// run before the findViewById calls below, which search those children.
		LayoutInflater.from(context).inflate(R.layout.view_social_sharing, this);

		gpLayout = (RelativeLayout) findViewById(R.id.gp_layout);
		fbLayout = (RelativeLayout) findViewById(R.id.fb_layout);
		vkLayout = (RelativeLayout) findViewById(R.id.vk_layout);

		// The view is the one click listener for all three buttons, and onClick tells them apart
		// by view id.
		gpLayout.setOnClickListener(this);
		vkLayout.setOnClickListener(this);
		fbLayout.setOnClickListener(this);

		gpBonusesLayout = (LinearLayout) findViewById(R.id.gp_bonuses_layout);
		fbBonusesLayout = (LinearLayout) findViewById(R.id.fb_bonuses_layout);
		vkBonusesLayout = (LinearLayout) findViewById(R.id.vk_bonuses_layout);

		gpBonusesTextView = (TextView) findViewById(R.id.gp_bonuses_text);
		fbBonusesTextView = (TextView) findViewById(R.id.fb_bonuses_text);
		vkBonusesTextView = (TextView) findViewById(R.id.vk_bonuses_text);

		gpProgressBar = (CircleProgressBar) findViewById(R.id.gp_progress);
		fbProgressBar = (CircleProgressBar) findViewById(R.id.fb_progress);
		vkProgressBar = (CircleProgressBar) findViewById(R.id.vk_progress);
	}

	public void setBonusesForSharing(int sharingAmount, boolean givesBonusesForSharing, List<SocialNetwork> availableNetworks, List<SocialNetwork> payedNetworks)
	{
		// All badges are hidden first, so a later call with fewer networks leaves no badge from an
		// earlier call showing.
		gpBonusesLayout.setVisibility(View.GONE);
		fbBonusesLayout.setVisibility(View.GONE);
		vkBonusesLayout.setVisibility(View.GONE);
		//if po gives bonuses for sharing
		if (givesBonusesForSharing && availableNetworks != null)
		{
			// Each available network shows its badge with sharingAmount printed as a plain integer
			// in the default locale, e.g. 15 becomes "15".
			for (SocialNetwork socialNetwork : availableNetworks)//activate sn buttons
			{
				switch (socialNetwork.getCode())
				{
					case GP:
						gpBonusesLayout.setVisibility(VISIBLE);
						gpBonusesTextView.setText(String.format(Locale.getDefault(), "%d", sharingAmount));
						break;
					case FB:
						fbBonusesLayout.setVisibility(VISIBLE);
						fbBonusesTextView.setText(String.format(Locale.getDefault(), "%d", sharingAmount));
						break;
					case VK:
						vkBonusesLayout.setVisibility(VISIBLE);
						vkBonusesTextView.setText(String.format(Locale.getDefault(), "%d", sharingAmount));
						break;
				}
			}
			// This pass runs after the show pass, so a network in both lists ends up hidden; e.g.
			// available [GP, FB] and payed [FB] leaves only the GP badge. It only runs when
			// bonuses are given.
			if (payedNetworks != null)
			for (SocialNetwork socialNetwork : payedNetworks)//deactivate sn buttons
			{
				switch (socialNetwork.getCode())
				{
					case GP:
						gpBonusesLayout.setVisibility(GONE);
						break;
					case FB:
						fbBonusesLayout.setVisibility(GONE);
						break;
					case VK:
						vkBonusesLayout.setVisibility(GONE);
						break;
				}
			}
		}
	}

	//sets listener for sharing event
	public void setSocialSharingListener(SocialSharingListener socialSharingListener)
	{
		this.socialSharingListener = socialSharingListener;
	}

	//handles clicks on SN panel; ids: 101101 - GP, 64206101 - FB, 10485101 - VK
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.gp_layout:
				if (socialSharingListener != null)
					socialSharingListener.shareToSocialNetWork(101101);
				break;
			case R.id.fb_layout:
				if (socialSharingListener != null)
					socialSharingListener.shareToSocialNetWork(64206101);
				break;
			case R.id.vk_layout:
				if (socialSharingListener != null)
					socialSharingListener.shareToSocialNetWork(10485101);
				break;
		}
	}

	/**
	 * INVISIBLE keeps the badge's space in the layout, unlike the GONE used in
	 * setBonusesForSharing, so the buttons do not shift.
	 */
	public void hideBonusesLayout(SocialNetwork.SocialNetworkCode code)
	{
		switch (code)
		{
			case GP:
				gpBonusesLayout.setVisibility(INVISIBLE);
				break;
			case VK:
				vkBonusesLayout.setVisibility(INVISIBLE);
				break;
			case FB:
				fbBonusesLayout.setVisibility(INVISIBLE);
				break;
		}

	}

	//starts progress bar animation on share click
	public void startSharing(int socialNetworkId)
	{
		// The ids match those onClick sends; any other id changes nothing. Making the button
		// unclickable stops repeat shares while the spinner shows.
		switch (socialNetworkId)
		{
			case 64206101:
				fbProgressBar.setVisibility(VISIBLE);
				fbLayout.setClickable(false);
				break;
			case 10485101:
				vkProgressBar.setVisibility(VISIBLE);
				vkLayout.setClickable(false);
				break;
			case 101101:
				gpProgressBar.setVisibility(VISIBLE);
				gpLayout.setClickable(false);
				break;
		}
	}

	//stops progress bar animation on share click
	public void stopSharing(int snCode)
	{
		// Undoes startSharing for the same id: hides the spinner and makes the button clickable
		// again.
		switch (snCode)
		{
			case 64206101:
				fbProgressBar.setVisibility(GONE);
				fbLayout.setClickable(true);
				break;
			case 10485101:
				vkProgressBar.setVisibility(GONE);
				vkLayout.setClickable(true);
				break;
			case 101101:
				gpProgressBar.setVisibility(GONE);
				gpLayout.setClickable(true);
				break;
		}
	}

	/**
	 * Only the badge backgrounds change; which badges are visible stays as set before.
	 */
	public void disableSharingWithBonuses()
	{
		gpBonusesLayout.setBackgroundResource(R.drawable.gray_circle_bg);
		fbBonusesLayout.setBackgroundResource(R.drawable.gray_circle_bg);
		vkBonusesLayout.setBackgroundResource(R.drawable.gray_circle_bg);
	}

	public void enableSharingWithBonuses()
	{
		gpBonusesLayout.setBackgroundResource(R.drawable.bonuses_bg);
		fbBonusesLayout.setBackgroundResource(R.drawable.bonuses_bg);
		vkBonusesLayout.setBackgroundResource(R.drawable.bonuses_bg);
	}
}
