/*
 * Runs the level-selection screen: a level pager with arrow buttons, a lives counter with a refill
 * timer, a lives-purchase popup, a success dialog after a level, Facebook and Twitter sharing,
 * in-app billing and a full-screen Flurry ad. onCreate looks up the views, sets up the Facebook
 * callbacks and the share dialog, and handles a Twitter OAuth callback intent. onResume rereads
 * the lives and the share preferences, and shows the success dialog when sharing is enabled.
 * Clicks go through one onClick switch. Results from Facebook, Twitter and billing come back
 * through callback objects built with this activity, and those objects reach private state through
 * the static accessors that take the activity as a parameter.
 */
package com.dordetix.aircraftparking.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.flurry.android.FlurryAdListener;
import com.flurry.android.FlurryAdType;
import com.flurry.android.FlurryAds;
import com.flurry.android.FlurryAgent;
import com.dordetix.aircraftparking.R;
import com.dordetix.aircraftparking.view.game.TouchPark;

import java.util.Arrays;

import unnamed.TwitterSession;
import unnamed.BillingInventory;
import unnamed.DebugFlags;
import unnamed.LifeManager;
import unnamed.MusicPlayer;
import unnamed.PrefUtils;
import unnamed.BillingHelper;
import unnamed.LifeListener;
import unnamed.PurchaseListener;
import unnamed.InventoryListener;
import unnamed.AlertHelper;
import unnamed.NetworkChecker;
import unnamed.TwitterHelper;
import unnamed.ResultHandler;
import unnamed.LifeHandler;
import unnamed.LoginCallback;
import unnamed.ShareCallback;
import unnamed.AdLoader;
import unnamed.AdReadyRunnable;
import unnamed.NoLifeRunnable;
import unnamed.InternetErrorRunnable;
import unnamed.PurchaseCallback;
import unnamed.InventoryCallback;
import unnamed.LifeTimer;
import unnamed.LoadTask;
import unnamed.PendingAction;
import unnamed.GameUtility;
import unnamed.ViewPagerHost;

/**
 * Acts as its own click listener for every button in the success dialog and the lives popup, as
 * the Flurry ad listener, and as a ViewPagerHost whose page-scroll events refresh the arrow
 * images.
 */
public class SelectLevelActivity extends FragmentActivity implements View.OnClickListener, FlurryAdListener, ViewPagerHost {

	/**
	 * Pager of level pages; the next and previous handlers step its current item, and
	 * updatePageArrows reads it.
	 */
	private ViewPager levelPager;
	private ImageView nextButton;
	private ImageView previousButton;
	private ImageView lifeGainButton;

	/**
	 * Both are recomputed from levelPager on every arrow update, so they only cache the most
	 * recent reading.
	 */
	private int pageCount;
	private int currentPage;

	/**
	 * Static, so the position in the tweet rotation is shared by every instance of this activity.
	 */
	public static int getMessageIndex() {
		return messageIndex;
	}

	/**
	 * Sets the shared index to 0 and returns 0, whatever value is passed in.
	 */
	public static int resetMessageIndex(int messageIndex) {
		SelectLevelActivity.messageIndex = 0;
		return 0;
	}

	/**
	 * Index of the next tweet in twitterMessages; onClick wraps it to 0 once it reaches the array
	 * length.
	 */
	private static int messageIndex = 0;
	/**
	 * Loaded from resources in onCreate, so it stays null until the first instance has been
	 * created.
	 */
	private static String[] twitterMessages;
	private BillingInventory inventory;
	// Private
	private Typeface angryBirdsFont;
	private TwitterSession twitterSession;
	/**
	 * Theme read from the launching intent in onCreate, with TouchPark.theme as the fallback if
	 * reading it throws.
	 */
	private int themeKey;
	public RelativeLayout bottomArrowContainer;
	private ProgressDialog progressDialog;
	/**
	 * Static flags set just before a share is started, so result callbacks can tell which kind of
	 * share was requested.
	 */
	public static boolean twitterPending = false, facebookPhotoPending = false, facebookStatusPending = false;
	/**
	 * Mirrors of the isShareFacebook and isShareTwitter preferences; onResume and
	 * showSuccessDialog reload them, and onStop clears them.
	 */
	private boolean shareFacebook, shareTwitter;

	private Dialog successDialog;
	TextView successMessageText;
	ImageView starOne, starTwo, starThree;
	ImageView facebookButton, twitterButton;
	View successView;

	private FrameLayout adContainer;
	/**
	 * Set once a full-screen ad is ready; while true, onStart skips loading another ad and onStop
	 * removes the shown one.
	 */
	private boolean adShown = false;

	/**
	 * Holds this activity once onCreate has run, and is null before that, so the static helpers
	 * that use it need a created activity.
	 */
	private SelectLevelActivity self;

	/**
	 * Static accessors like this one take the activity explicitly and expose or replace private
	 * fields for the callback and helper classes built with this activity.
	 */
	public static ProgressDialog getProgressDialog(SelectLevelActivity selectLevelActivity) {
		return selectLevelActivity.progressDialog;
	}

	public static TwitterSession setTwitterSession(SelectLevelActivity selectLevelActivity, TwitterSession twitterSession) {
		selectLevelActivity.twitterSession = twitterSession;
		return selectLevelActivity.twitterSession;
	}

	public static BillingInventory setInventory(SelectLevelActivity selectLevelActivity, BillingInventory inventory) {
		selectLevelActivity.inventory = inventory;
		return selectLevelActivity.inventory;
	}

	public static BillingHelper setBillingHelper(SelectLevelActivity selectLevelActivity, BillingHelper billingHelper) {
		selectLevelActivity.billingHelper = billingHelper;
		return selectLevelActivity.billingHelper;
	}

	public static AlertHelper setAlertHelper(SelectLevelActivity selectLevelActivity, AlertHelper alertHelper) {
		selectLevelActivity.alertHelper = alertHelper;
		return selectLevelActivity.alertHelper;
	}

	public static NetworkChecker setNetworkChecker(SelectLevelActivity selectLevelActivity, NetworkChecker networkChecker) {
		selectLevelActivity.networkChecker = networkChecker;
		return selectLevelActivity.networkChecker;
	}

	public static ViewPagerHost setViewPagerHost(SelectLevelActivity selectLevelActivity, ViewPagerHost viewPagerHost) {
		selectLevelActivity.viewPagerHost = viewPagerHost;
		return selectLevelActivity.viewPagerHost;
	}

	/**
	 * The parameter is overwritten and never read. The value shown is the stored life plus 5,
	 * capped at 5: a stored life of 2 gives 7, which is capped to 5, so the label reads "5/5" for
	 * any stored life of 0 or more.
	 */
	public static void grantLifeBonus(SelectLevelActivity selectLevelActivity, int currentLife) {
		currentLife = LifeManager.getCurrentLife(selectLevelActivity.self) + 5;
		if (currentLife > 5) {
			currentLife = 5;
		}
		LifeManager.addLife(selectLevelActivity.self);
		// code to display purchased life on screen
		selectLevelActivity.lifeScoreText.setText("" + currentLife + "/5");
	}

	public static SelectLevelActivity getSelf(SelectLevelActivity selectLevelActivity) {
		return selectLevelActivity.self;
	}

	public static String[] getTwitterMessages() {
		return twitterMessages;
	}

	public static int takeNextMessageIndex() {
		return messageIndex++;
	}

	public static Handler getResultHandler(SelectLevelActivity selectLevelActivity) {
		return selectLevelActivity.resultHandler;
	}

	public static Dialog getSuccessDialog(SelectLevelActivity selectLevelActivity) {
		return selectLevelActivity.successDialog;
	}

	/**
	 * Fills the success view from saved preferences and shows it: the enabled or disabled
	 * share-button images, the star count and the message, in that order.
	 */
	private void showSuccessDialog() {

		// Reread here so the click handlers below check the same values that the button images
		// show.
		shareFacebook = PrefUtils.getPrefrence(self, "isShareFacebook", false);
		shareTwitter = PrefUtils.getPrefrence(self, "isShareTwitter", false);

		if (shareFacebook) {
			facebookButton.setImageResource(R.drawable.game_over_fb_btn);
		} else {
			facebookButton.setImageResource(R.drawable.game_over_fb_disable_btn);
		}

		if (shareTwitter) {
			twitterButton.setImageResource(R.drawable.game_over_twitter_btn);
		} else {
			twitterButton.setImageResource(R.drawable.game_over_twitter_disable_btn);
		}

		successMessageText.setTypeface(angryBirdsFont);

		String message = PrefUtils.getPrefrence(self, "success_message", null);

		// Stars are only ever turned yellow. Counts 1 to 3 color that many stars from the left,
		// and 0 or any other value leaves all three as they already are.
		int level_stars = PrefUtils.getPrefrence(self, "level_star", 0);
		switch (level_stars) {
		case 0:
			break;
		case 1:
			starOne.setImageResource(R.drawable.game_over_yellow_star);
			break;
		case 2:
			starOne.setImageResource(R.drawable.game_over_yellow_star);
			starTwo.setImageResource(R.drawable.game_over_yellow_star);
			break;
		case 3:
			starOne.setImageResource(R.drawable.game_over_yellow_star);
			starTwo.setImageResource(R.drawable.game_over_yellow_star);
			starThree.setImageResource(R.drawable.game_over_yellow_star);
			break;
		default:
			break;
		}
		// A null message keeps whatever text the dialog view already shows.
		if (message != null) {
			successMessageText.setText(message);
		}

		// The same inflated successView is placed into the dialog on every call.
		successDialog.setContentView(successView);
		successDialog.show();
	}

	// Overrides
	@Override
	public boolean shouldDisplayAd(String arg0, FlurryAdType arg1) {
		return true;
	}

	@Override
	public void spaceDidReceiveAd(String adSpace) {
		// Only the full-screen ad space matters here. Its display is posted to the UI thread
		// because this listener callback may not run there.
		try {
			if (FlurryAds.isAdReady("AIRCRAFT_FULL_AD")) {
				runOnUiThread(new AdReadyRunnable(this, adSpace));
				adShown = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void spaceDidFailToReceiveAd(String adSpace) {
		try {
			System.err.println("Error at selectEnviornment :: " + adSpace);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onRenderFailed(String adSpace) {

	}

	@Override
	public void onVideoCompleted(String adSpace) {

	}

	@Override
	public void onApplicationExit(String arg0) {

	}

	@Override
	public void onAdClicked(String arg0) {

	}

	@Override
	public void onAdClosed(String arg0) {

	}

	@Override
	public void onAdOpened(String arg0) {

	}

	@Override
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {

	}

	@Override
	public void setViewPager(ViewPager pager) {

	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	/**
	 * Refreshes the arrow images continuously while the user swipes between level pages.
	 */
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		updatePageArrows();
	}

	@Override
	public void onPageSelected(int arg0) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every view lookup below depends on this layout being set first.
		setContentView(R.layout.activity_select_level);
		self = this;
		levelPager = (ViewPager) findViewById(R.id.selectLevelPager);
		nextButton = (ImageView) findViewById(R.id.selectLevelNext);
		previousButton = (ImageView) findViewById(R.id.selectLevelPrevious);
		lifeGainButton = (ImageView) findViewById(R.id.btnLifeGain);
		timerLayout = (RelativeLayout) findViewById(R.id.rtl_timer);
		timerText = (TextView) findViewById(R.id.txttimer);
		lifeScoreText = (TextView) findViewById(R.id.txtLifeScor_selectLevele);

		// hide the bottom container view of arrows as needed
		bottomArrowContainer = (RelativeLayout) findViewById(R.id.selectLevelBottomArrowContainer);
		// Starts hidden; other code can show it through the public field.
		bottomArrowContainer.setVisibility(View.INVISIBLE);

		// Initialize the SDK before executing any other operations,
		FacebookSdk.sdkInitialize(getApplicationContext());
		callbackManager = CallbackManager.Factory.create();

		// Callback registration
		LoginManager.getInstance().registerCallback(callbackManager, loginCallback);

		// Restores a Facebook share that was in progress before the activity was recreated. The
		// name is the one saved by onSaveInstanceState.
		if (savedInstanceState != null) {
			String name = savedInstanceState.getString(pendingActionKey);
			if (name != null) {
				pendingAction = PendingAction.valueOf(name);
			}
		}

		// Checked once here; postPendingAction uses it to choose between showing the share dialog
		// and only keeping the pending action.
		canShareDialog = ShareDialog.canShow(ShareLinkContent.class);
		shareDialog = new ShareDialog(this);

		// Share results reach shareCallback only because onActivityResult forwards results to
		// callbackManager.
		shareDialog.registerCallback(callbackManager, shareCallback);

		if (DebugFlags.soundEnabled) {
			MusicPlayer.start(this);
		}

		try {
			// Without the extra, getIntExtra returns 0; the catch covers only a failure to read
			// the intent.
			themeKey = getIntent().getIntExtra("intent_theme_key", 0);
		} catch (Exception e) {
			e.printStackTrace();
			themeKey = TouchPark.theme;
		}

		// Starts background loading with this activity passed as both of its arguments.
		LoadTask task = new LoadTask(this, this);
		task.execute();

		// Set font for text
		angryBirdsFont = Typeface.createFromAsset(getAssets(), "fonts/angrybirds-regular.ttf");
		timerText.setTypeface(angryBirdsFont);
		lifeScoreText.setTypeface(angryBirdsFont);
		// initilizing progress bar
		progressDialog = new ProgressDialog(self);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		// Inflated once here and reused by showSuccessDialog each time; its share buttons report
		// to onClick.
		successView = inflater.inflate(R.layout.dialog_game_success, null, false);
		successMessageText = (TextView) successView.findViewById(R.id.text_message);
		starOne = (ImageView) successView.findViewById(R.id.star_one);
		starTwo = (ImageView) successView.findViewById(R.id.star_two);
		starThree = (ImageView) successView.findViewById(R.id.star_three);
		facebookButton = (ImageView) successView.findViewById(R.id.btn_facebook);
		twitterButton = (ImageView) successView.findViewById(R.id.btn_twitter);
		angryBirdsFont = Typeface.createFromAsset(getAssets(), "fonts/angrybirds-regular.ttf");

		facebookButton.setOnClickListener(this);
		twitterButton.setOnClickListener(this);

		// Translucent, title-less and full-screen, and can be closed with back; onBackPressed and
		// onDestroy also dismiss it.
		successDialog = new Dialog(self, android.R.style.Theme_Translucent);
		successDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		successDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		successDialog.setCancelable(true);
		successDialog.getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);

		twitterMessages = getResources().getStringArray(R.array.array_twitter_messages);

		// A non-null value lets onResume start a Facebook photo share when Facebook sharing is
		// enabled.
		uploadPicture = getIntent().getStringExtra("upload_picture");

		// Handles the case where the activity was started directly by the Twitter OAuth redirect.
		handleTwitterCallback(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so that handleTwitterCallback, which reads getIntent(), sees
		// the new redirect URI rather than the original launch intent.
		setIntent(intent);
		handleTwitterCallback(this);
	}

	private BillingHelper billingHelper;
	private final String productId = "game_coins";
	private final String billingTag = "In App Billing";
	private final String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
	/**
	 * These listeners are built when the activity is constructed, before onCreate, and each one
	 * holds this activity.
	 */
	PurchaseListener purchaseListener = new PurchaseCallback(this);
	InventoryListener inventoryListener = new InventoryCallback(this);
	public LifeListener lifeListener = new LifeHandler(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the screen's drawables once the activity is gone.
		LifeManager.unbindDrawables(findViewById(R.id.level_rtl));
		// Dismisses any dialog still showing so its window does not outlive the destroyed
		// activity.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if (successDialog != null && successDialog.isShowing()) {
			successDialog.dismiss();
		}
		closeDialog();

	}

	private AlertHelper alertHelper;
	private NetworkChecker networkChecker;

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		// Tweeting a status is one of the ways offered to get a life. With no Twitter login saved,
		// it logs in first and does not tweet on this click. Once logged in, it posts the next
		// message in the rotation.
		case R.id.twitter_life_perchase:
			closeDialog();
			if (networkChecker.isConnectingToInternet()) {

				if (!TwitterHelper.isUserLoggedAlready(self)) {
					progressDialog.setMessage("logging to twitter");
					progressDialog.show();
					TwitterHelper.loginToTwitter(self, resultHandler);
				} else {
					// Wraps the rotation: with 3 messages and an index of 3, the index resets to
					// 0, message 0 is posted, and the index becomes 1.
					if (messageIndex >= twitterMessages.length) {
						messageIndex = 0;
					}

					String message = twitterMessages[messageIndex++];
					TwitterHelper.updateStatus(self, message, resultHandler);
				}
			} else {
				alertHelper.showAlertDialog(self, getResources().getString(R.string.InernetErrorTitle), getResources().getString(R.string.tweeterError),
						false);
			}
			break;

		// A Facebook post as a way to get a life. The static flag marks it as a status share
		// before postPendingAction runs, which may first send the user to Facebook login.
		case R.id.fb_life_perchase:
			closeDialog();
			try {
				if (networkChecker.isConnectingToInternet()) {
					if (progressDialog.isShowing()) {
						progressDialog.dismiss();
					}
					progressDialog.setMessage("updating to facebook");
					progressDialog.show();

					facebookStatusPending = true;
					postPendingAction(PendingAction.POST_STATUS_UPDATE);

				} else {
					alertHelper.showAlertDialog(self, getResources().getString(R.string.InernetErrorTitle), getResources().getString(R.string.FBError),
							false);
				}
			} catch (Error error) {
				error.printStackTrace();
			} catch (Exception exception) {
				exception.printStackTrace();
			}
			break;

		case R.id.wallet_life_perchase:
			closeDialog();
			try {
				if (networkChecker.isConnectingToInternet()) {
					// Starts the purchase of the coins product with request code 10001; the result
					// is delivered to purchaseListener.
					billingHelper.launchPurchaseFlow(this,productId, 10001, purchaseListener, "");
				} else {
					alertHelper.showAlertDialog(self, getResources().getString(R.string.InernetErrorTitle), getResources().getString(R.string.InternetError),
							false);
				}
			} catch (Error error) {
				error.printStackTrace();
			} catch (Exception exception) {
				exception.printStackTrace();
			}
			break;
		case R.id.closeLifePopup:
			closeDialog();
			break;
		// With no lives left, shows the out-of-lives handling on the UI thread. Otherwise it only
		// tells the user how many lives they have.
		case R.id.btnLifeGain:
			int currentLife = LifeManager.getCurrentLife(self);
			if (currentLife <= 0) {
				runOnUiThread(new NoLifeRunnable(this));
			} else {
				alertHelper.showAlertDialog(self, "Alert", getString(R.string.life_gain_alert, currentLife), true);

			}
			break;
		case R.id.btn_facebook:
			// Does nothing unless Facebook sharing was enabled in preferences, which matches the
			// button image that showSuccessDialog chose.
			if (shareFacebook) {
				if (networkChecker.isConnectingToInternet()) {
					if (progressDialog.isShowing()) {
						progressDialog.dismiss();
					}
					progressDialog.setMessage("updating to facebook..");
					progressDialog.show();

					facebookPhotoPending = true;
					postPendingAction(PendingAction.POST_PHOTO);
				} else {
					alertHelper.showAlertDialog(SelectLevelActivity.this, getResources().getString(R.string.InernetErrorTitle), getResources()
							.getString(R.string.twitter_error_message), false);
				}
			}
			break;

		case R.id.btn_twitter:
			// Marks the Twitter share as pending before logging in, so the result handler can
			// continue with the upload after login. When already logged in, it uploads the saved
			// screenshot with a message that includes the current level number.
			if (shareTwitter) {
				if (networkChecker.isConnectingToInternet()) {
					twitterPending = true;
					if (!TwitterHelper.isUserLoggedAlready(self)) {
						progressDialog.setMessage("logging to twitter");
						progressDialog.show();
						TwitterHelper.loginToTwitter(self, resultHandler);
					} else {
						if (progressDialog.isShowing()) {
							progressDialog.dismiss();
						}
						progressDialog.setMessage("Updating status to Twitter");
						progressDialog.show();
						TwitterHelper.uploadImage(self, GameUtility.getInstance().getFilePath(), getString(R.string.share_message_level, TouchPark.levelNumber), resultHandler);
					}
				} else {
					self.runOnUiThread(new InternetErrorRunnable(this));
				}
			}
			break;

		default:
			break;
		}
	}

	// Public Methods
	public void showLifePurchaseDialog() {

		try {
			LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			View popUpView = inflater.inflate(R.layout.dialog_lifepopup_layout, null);
			lifePopup = new Dialog(self, android.R.style.Theme_Light);

			lifePopup.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			lifePopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
			lifePopup.setCancelable(false);
			lifePopup.setContentView(popUpView);
			lifePopup.getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);

			fbLifeButton = (ImageView) lifePopup.findViewById(R.id.fb_life_perchase);
			fbLifeButton.setOnClickListener(this);
			// The Facebook and Twitter options are disabled by the public flags; onResume sets
			// both back to true when no lives are left.
			if (!fbLifeEnabled) {
				fbLifeButton.setEnabled(false);
			}
			twitterLifeButton = (ImageView) lifePopup.findViewById(R.id.twitter_life_perchase);
			twitterLifeButton.setOnClickListener(this);
			if (!twitterLifeEnabled) {
				twitterLifeButton.setEnabled(false);
			}
			ImageView closeLifePopup = (ImageView) lifePopup.findViewById(R.id.closeLifePopup);
			closeLifePopup.setOnClickListener(this);
			ImageView walletLifePerchase = (ImageView) lifePopup.findViewById(R.id.wallet_life_perchase);
			walletLifePerchase.setOnClickListener(this);
			int currentLife = LifeManager.getCurrentLife(self);
			
			TextView currentScore = (TextView) lifePopup.findViewById(R.id.txtLifeScore);
			// Shows the current life count out of a maximum of 5.
			currentScore.setText(currentLife + "/5");
			currentScore.setTypeface(angryBirdsFont);
			lifePopup.show();

			if (DebugFlags.soundEnabled) {
				MusicPlayer.start(this);
			}

		} //code to handle outOfMemory Error
		catch (OutOfMemoryError e) {
			System.out.println("Touch park class :: ERROR occur at show showLifePurchaseDialog ::  " + e.getMessage());
		}
		catch (Exception e) {
			System.out.println("SHOW CUSTOM DIALOG EXCEPTION !! " + e.getMessage());
			e.printStackTrace();

		}

	}

	/**
	 * Clears the reference only when the popup was showing; a popup that exists but is hidden is
	 * left as it is.
	 */
	public void closeDialog() {

		if (lifePopup != null) {
			if (lifePopup.isShowing()) {
				lifePopup.dismiss();
				lifePopup.cancel();
				lifePopup = null;
			}
		}
	}

	/**
	 * Moves one page forward, then refreshes the arrows. The bound is the pager's child view
	 * count, as read from getChildCount().
	 */
	public void next(View view) {
		try {

			pageCount = levelPager.getChildCount();
			currentPage = levelPager.getCurrentItem();

			if (currentPage < pageCount) {
				currentPage++;
				levelPager.setCurrentItem(currentPage);
			}
			updatePageArrows();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Darkens the previous arrow on the first page and the next arrow on the last page. For
	 * example, with 3 children and current item 2, 2 == 3 - 1, so the next arrow goes dark.
	 */
	private void updatePageArrows() {
		try {
			pageCount = levelPager.getChildCount();
			currentPage = levelPager.getCurrentItem();

			if (0 == currentPage) {
				previousButton.setImageResource(R.drawable.previous_page_btn_dark);

			} else {
				previousButton.setImageResource(R.drawable.previous_page_btn);
			}

			if (currentPage == pageCount - 1) {
				nextButton.setImageResource(R.drawable.next_page_btn_dark);

			} else {
				nextButton.setImageResource(R.drawable.next_page_btn);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Moves back one page unless already on page 0, then refreshes the arrows.
	 */
	public void previous(View view) {
		try {

			currentPage = levelPager.getCurrentItem();

			if (currentPage > 0) {
				currentPage--;
				levelPager.setCurrentItem(currentPage);
			}
			updatePageArrows();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Lets a layout button trigger the same cleanup and navigation as the system back key.
	 */
	public void onBackBtnClicked(View view) {

		try {
			onBackPressed();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static boolean isShareFacebookEnabled(SelectLevelActivity selectLevelActivity) {
		return selectLevelActivity.shareFacebook;
	}

	public static void triggerSuccessDialog(SelectLevelActivity selectLevelActivity) {
		selectLevelActivity.showSuccessDialog();
	}

	public static void postStatusUpdate(SelectLevelActivity selectLevelActivity) {
		selectLevelActivity.postPendingAction(PendingAction.POST_STATUS_UPDATE);
	}

	public static void postPhoto(SelectLevelActivity selectLevelActivity) {
		selectLevelActivity.postPendingAction(PendingAction.POST_PHOTO);
	}

	public static boolean isShareTwitterEnabled(SelectLevelActivity selectLevelActivity) {
		return selectLevelActivity.shareTwitter;
	}

	public static FrameLayout getAdContainer(SelectLevelActivity selectLevelActivity) {
		return selectLevelActivity.adContainer;
	}

	public static AlertHelper getAlertHelper(SelectLevelActivity selectLevelActivity) {
		return selectLevelActivity.alertHelper;
	}

	public static void queryInventory(SelectLevelActivity selectLevelActivity) {
		selectLevelActivity.billingHelper.queryInventoryAsync(selectLevelActivity.inventoryListener);
	}

	public static String getBase64EncodedPublicKey(SelectLevelActivity selectLevelActivity) {
		return selectLevelActivity.base64EncodedPublicKey;
	}

	public static BillingHelper getBillingHelper(SelectLevelActivity selectLevelActivity) {
		return selectLevelActivity.billingHelper;
	}

	public static BillingInventory getInventory(SelectLevelActivity selectLevelActivity) {
		return selectLevelActivity.inventory;
	}

	public static int getThemeKey(SelectLevelActivity selectLevelActivity) {
		return selectLevelActivity.themeKey;
	}

	public static TwitterSession getTwitterSession(SelectLevelActivity selectLevelActivity) {
		return selectLevelActivity.twitterSession;
	}

	public static ViewPager getLevelPager(SelectLevelActivity selectLevelActivity) {
		return selectLevelActivity.levelPager;
	}

	public static ViewPagerHost getViewPagerHost(SelectLevelActivity selectLevelActivity) {
		return selectLevelActivity.viewPagerHost;
	}

	// completes the Twitter OAuth login when the activity is opened from the callback URI
	public static void handleTwitterCallback(SelectLevelActivity selectLevelActivity) {
		Uri uri = selectLevelActivity.getIntent().getData();
		if (uri != null && uri.toString().startsWith("oauth://t4jsample1")) {
			String verifier = uri.getQueryParameter("oauth_verifier");
			selectLevelActivity.progressDialog.setMessage("Getting OAuth token ...");
			selectLevelActivity.progressDialog.show();
			TwitterHelper.saveAuthentication(selectLevelActivity.self, verifier, selectLevelActivity.resultHandler);
		}
	}

	private ViewPagerHost viewPagerHost;

	/**
	 * Created when the activity is constructed; Twitter and other results posted to it come back
	 * to this activity.
	 */
	private Handler resultHandler = new ResultHandler(this);
	/**
	 * Bundle key under which onSaveInstanceState stores the name of the pending Facebook action.
	 */
	private final String pendingActionKey = "com.facebook.samples.hellofacebook:PendingAction";
	private PendingAction pendingAction = PendingAction.NONE;
	private boolean canShareDialog;

	private FacebookCallback<LoginResult> loginCallback = new LoginCallback(this);

	private CallbackManager callbackManager;

	private ShareDialog shareDialog;
	private FacebookCallback<Sharer.Result> shareCallback = new ShareCallback(this);
	String uploadPicture = null;

	/**
	 * With no Facebook access token, it asks for publish permission and returns without recording
	 * the action. With a token, it records the action, and both share types then show the same
	 * Play Store link in the share dialog. When the dialog cannot be shown, only the pending
	 * action is kept.
	 */
	private void postPendingAction(PendingAction action) {

		if (AccessToken.getCurrentAccessToken() != null) {
			pendingAction = action;
		} else {
			LoginManager.getInstance().logInWithPublishPermissions(this, Arrays.asList("publish_actions"));
			return;
		}

		if (AccessToken.getCurrentAccessToken() != null) {
			// NONE and any other value do nothing.
			switch (pendingAction) {
			case NONE:
				break;
			case POST_PHOTO:

				ShareLinkContent content = new ShareLinkContent.Builder()
						.setContentTitle(getApplicationInfo().name)
						.setContentDescription(
								"Get Aircraft Parking on the Play Store. See screenshots and ratings, and read customer reviews.")
						.setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=com.dordetix.aircraftparking")).build();
				if (canShareDialog) {
					shareDialog.show(content);
				} else {
					pendingAction = PendingAction.POST_PHOTO;
				}

				break;
			case POST_STATUS_UPDATE:
				content = new ShareLinkContent.Builder()
						.setContentTitle(getApplicationInfo().name)
						.setContentDescription(
								"Get Aircraft Parking on the Play Store. See screenshots and ratings, and read customer reviews.")
						.setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=com.dordetix.aircraftparking")).build();

				if (canShareDialog) {
					shareDialog.show(content);
				} else {
					pendingAction = PendingAction.POST_STATUS_UPDATE;
				}

				break;
			default:
				break;
			}
		} else {
			LoginManager.getInstance().logInWithPublishPermissions(this, Arrays.asList("publish_actions"));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards every activity result to the Facebook callback manager, which delivers login
		// and share results to loginCallback and shareCallback.
		callbackManager.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		// Saves the pending action by enum name; onCreate turns it back with valueOf.
		bundle.putString(pendingActionKey, pendingAction.name());
	}

	@Override
	protected void onStart() {
		try {
			super.onStart();
			// The analytics session and ad loading only start when a network is available, and
			// onStop ends the session under the same check.
			if (LifeManager.isNetAvailable(self)) {

				FlurryAgent.onStartSession(self, "YOUR_FLURRY_API_KEY");
				FlurryAgent.setLogEnabled(true);
				// Skips loading another ad when one has already been shown to this activity
				// instance.
				if (!adShown) {
					FlurryAds.setAdListener(this);
					runOnUiThread(new AdLoader(this));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onStop() {
		try {
			super.onStop();
			// Clears the in-memory share flags; onResume reloads them from preferences.
			shareFacebook = false;
			shareTwitter = false;
			if (LifeManager.isNetAvailable(self)) {
				if (adShown) {
					FlurryAds.removeAd(self, "AIRCRAFT_FULL_AD", adContainer);
				}
				FlurryAgent.onEndSession(this);
			}

			// Exceptions here are only logged, so this cleanup may be skipped when an earlier step
			// throws.
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onBackPressed() {
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if (successDialog.isShowing()) {
			successDialog.dismiss();
		}
		PrefUtils.setPrefrence(self, "isShareFacebook", false);
		PrefUtils.setPrefrence(self, "isShareTwitter", false);
		LifeManager.deleteGameSucessScreen();
		startActivity(new Intent(self, SelectEnvironmentActivity.class));

		finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		try {

			// Records when the screen was paused and stops the countdown; onResume works out the
			// elapsed time and starts a new timer.
			LifeManager.setPausedTime(LifeManager.getCurrentTimeInMilliSeconds(), self);

			if (lifeTimer != null) {
				lifeTimer.cancel();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (DebugFlags.soundEnabled) {
			MusicPlayer.stop();
		}
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	Dialog lifePopup = null;

	/**
	 * Public flags that enable the Facebook and Twitter options in the lives popup; onResume sets
	 * both to true when no lives are left.
	 */
	public boolean fbLifeEnabled = true;
	public boolean twitterLifeEnabled = true;

	private ImageView fbLifeButton, twitterLifeButton;
	public TextView timerText;
	public TextView lifeScoreText;
	/**
	 * Countdown to the next life. onResume creates it, it ticks every 1000 ms, and onPause cancels
	 * it.
	 */
	public LifeTimer lifeTimer;

	public RelativeLayout timerLayout;

	/**
	 * Brings the music, lives, timer and share state up to date each time the screen comes back.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		try {
			if (DebugFlags.soundEnabled) {
				MusicPlayer.start(self);
			}
			LifeManager.isLifeAdded(self);

			// The timer only runs while a stored time exists and there are fewer than 5 lives.
			// Otherwise the timer area is hidden and shows 00:00.
			if ((LifeManager.getStoredTime(self) != 0) && (LifeManager.getCurrentLife(self) < 5)) {
				long startTime = LifeManager.TimeElapsedDiff(self);

				lifeTimer = new LifeTimer(this, startTime, 1000);
				lifeTimer.start();
			} else {
				timerLayout.setVisibility(View.INVISIBLE);
				timerText.setText("00:00");
			}

			int currentLife = LifeManager.getCurrentLife(self);

			lifeScoreText.setText("" + currentLife + "/5");

			if (currentLife <= 0) {
				fbLifeEnabled = true;
				twitterLifeEnabled = true;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		shareFacebook = PrefUtils.getPrefrence(self, "isShareFacebook", false);
		shareTwitter = PrefUtils.getPrefrence(self, "isShareTwitter", false);

		// A picture passed in the intent, together with Facebook sharing enabled, starts a
		// Facebook photo share right away.
		if (uploadPicture != null && shareFacebook) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}

			progressDialog.setMessage("updating to facebook..");
			progressDialog.show();

			facebookPhotoPending = true;
			postPendingAction(PendingAction.POST_PHOTO);
		}

		// The success dialog appears only when at least one share option is enabled; otherwise the
		// saved success screen is deleted.
		if (shareFacebook || shareTwitter) {
			showSuccessDialog();

		} else {
			LifeManager.deleteGameSucessScreen();
		}

	}

}
