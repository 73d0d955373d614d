/*
 * Shares a fixed app link on Facebook through the SDK share dialog when one can be shown, and
 * otherwise through a web login and an OauthMessenger. In the fallback path, PrepareTask runs
 * first: it sets the image URL, downloads image bytes only for SHARE_VKONTAKTE, and checks whether
 * the messenger is already authenticated. If it is not, initLoginUI loads the authorize page in a
 * WebView until the messenger recognises a redirect URL. Both paths then run SendMessageTask. Each
 * ending sets an Activity result and finishes, so the caller sees RESULT_OK or RESULT_CANCELED
 * under POST_FACEBOOK_CODE.
 */
package com.wellavia.whizkid.core.wallpost;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.wellavia.whizkid.core.R;
import com.wellavia.whizkid.core.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Screen that posts a share for the caller and closes itself once the outcome is known.
 */
public class WebLoginActivity extends Activity {
	public static final String EXT_SHARE_TO = "ext_share_to";
	public static final String EXT_SHARE_TITLE = "ext_share_title";
	public static final String EXT_SHARE_MESSAGE = "ext_share_message";
	public static final String EXT_SHARE_URL = "ext_share_url";
	public static final String EXT_SHARE_IMAGEURL = "ext_share_image_url";
	public static final int SHARE_VKONTAKTE = 1;
	public static final int SHARE_FACEBOOK = 2;
	public static final int SHARE_TWITTER = 3;

	public static final int POST_FACEBOOK_CODE = 123;

	/** Class name for logging. */
	private static final String TAG = "WebLoginActivity";

	/**
	 * Target network from EXT_SHARE_TO; it is only read in the fallback path, where it selects the
	 * image download.
	 */
	private int mChanel;

	private WebView mWebView;
	private OauthMessenger mMessenger;

	/**
	 * Packs the share fields into extras and starts this screen for a result under
	 * POST_FACEBOOK_CODE, whatever chanelTo is.
	 */
	public static void show(Activity parent, int chanelTo, String title,
			String descr, String url, String imageUrl) {
		Intent intent = new Intent(parent, WebLoginActivity.class);
		intent.putExtra(EXT_SHARE_TO, chanelTo);
		intent.putExtra(EXT_SHARE_TITLE, title);
		intent.putExtra(EXT_SHARE_MESSAGE, descr);
		intent.putExtra(EXT_SHARE_URL, url);
		intent.putExtra(EXT_SHARE_IMAGEURL, imageUrl);
		parent.startActivityForResult(intent, POST_FACEBOOK_CODE);
	}

	CallbackManager callbackManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// The callback manager must exist before any result arrives, because onActivityResult
		// forwards every result to it.
		callbackManager = CallbackManager.Factory.create();
		ShareDialog shareDialog = new ShareDialog(this);
		shareDialog.registerCallback(callbackManager,
				new FacebookCallback<Sharer.Result>() {
					@Override
					public void onSuccess(Sharer.Result result) {
						Log.e(TAG, "shareDialog callbackManager onSuccess ");
						setResult(RESULT_OK);
						Utils.showInfo(getBaseContext(),
								R.string.msg_share_comp_fb);
						if (!isFinishing()) {
							finish();
						}
					}

					@Override
					public void onCancel() {
						Log.e(TAG, "shareDialog callbackManager onCancel ");
						setResult(RESULT_CANCELED);
						if (!isFinishing()) {
							finish();
						}
					}

					@Override
					public void onError(FacebookException error) {
						Log.e(TAG, "shareDialog callbackManager onError ");
						Utils.showError(WebLoginActivity.this,
								error.getLocalizedMessage(), error);
						setResult(RESULT_CANCELED);
						if (!isFinishing()) {
							finish();
						}
					}
				});

		// The shared link and quote come from fixed values and string resources, not from the
		// intent extras; the quote is i_recommend formatted with fb_company_name, then a newline,
		// then fb_description.
		ShareLinkContent content = new ShareLinkContent.Builder()
				.setContentUrl(
						Uri.parse("https://play.google.com/store/apps/details?id=com.wellavia.whizkid"))
				.setQuote(
						String.format(getString(R.string.i_recommend),
								getString(R.string.fb_company_name))
								+ "\n"
								+ getString(R.string.fb_description)).build();

		if (ShareDialog.canShow(ShareLinkContent.class)) {
			ShareDialog.show(this, content);
		} else {
			// No app takes the share: log in on the web and post through the messenger.
			setContentView(R.layout.activity_web_login);
			// Without the extra, the channel defaults to SHARE_FACEBOOK, so no image is
			// downloaded.
			mChanel = getIntent().getIntExtra(EXT_SHARE_TO, SHARE_FACEBOOK);
			mMessenger = new FacebookMessenger(this);
			new PrepareTask().execute();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Hands every result to the Facebook SDK so it can deliver the share outcome to the
		// registered callback.
		callbackManager.onActivityResult(requestCode, resultCode, data);
	}

	private void initLoginUI() {
		mWebView = findViewById(R.id.web_login);
		WebSettings settings = mWebView.getSettings();
		settings.setJavaScriptEnabled(true);
		// The login page keeps no saved password or form data in the WebView.
		settings.setSavePassword(false);
		settings.setSaveFormData(false);

		mWebView.setWebViewClient(new WebViewClient() {
			// Set once a redirect is caught and never cleared, so a later page finish can't show
			// the stopped page again.
			private boolean isStopLoading;

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				// Any load error cancels the whole share and closes the screen.
				WebLoginActivity.this.setResult(Activity.RESULT_CANCELED);
				Utils.showError(WebLoginActivity.this.getBaseContext(), description);
				finish();
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// Each new page is hidden behind the progress bar until onPageFinished reveals it.
				WebLoginActivity.this.findViewById(R.id.web_login)
						.setVisibility(View.INVISIBLE);
				WebLoginActivity.this.findViewById(R.id.pb_load).setVisibility(
						View.VISIBLE);
				// The redirect carries the login result, so loading stops and the messenger reads
				// it instead of the page being shown.
				if (mMessenger.isRedirect(url)) {
					isStopLoading = true;
					view.stopLoading();
					try {
						mMessenger.parseRedirectUrl(url);
					} catch (ShareException e) {
						Utils.showError(getApplicationContext(),
								e.getLocalizedMessage(), e);
					}
					// Sending starts even if parsing failed; any failure of the send is then
					// reported by its own task.
					new SendMessageTask().execute();
				}
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				if (!isStopLoading) {
					WebLoginActivity.this.findViewById(R.id.pb_load)
							.setVisibility(View.INVISIBLE);
					WebLoginActivity.this.findViewById(R.id.web_login)
							.setVisibility(View.VISIBLE);
				}
			}
		});

		try {
			mWebView.loadUrl(mMessenger.getAuthorizeUrl());
		} catch (ShareException e) {
			Utils.showError(this, e.getLocalizedMessage(), e);
			finish();
		}
	}

	private class SendMessageTask extends AsyncTask<Void, Void, Exception> {
		@Override
		protected Exception doInBackground(Void... params) {
			try {
				Intent intent = getIntent();
				mMessenger.sendMessage(
						intent.getStringExtra(EXT_SHARE_MESSAGE),
						getString(R.string.i_recommend,
								intent.getStringExtra(EXT_SHARE_TITLE)),
						intent.getStringExtra(EXT_SHARE_URL));
				return null;
			} catch (ShareException e) {
				return e;
			}
		}

		@Override
		protected void onPostExecute(Exception result) {
			// A null result means the send succeeded.
			if (result == null) {
				Utils.showInfo(getBaseContext(),
						mMessenger.getCompleteMsgId());
				setResult(Activity.RESULT_OK);
			} else {
				Utils.showError(getBaseContext(), result.getLocalizedMessage(),
						result);
				setResult(Activity.RESULT_CANCELED);
			}
			// Guards against calling finish a second time if the screen is already closing.
			if (!isFinishing()) {
				finish();
			}

		}
	}

	private class PrepareTask extends AsyncTask<Void, Void, Boolean> {

		@Override
		protected Boolean doInBackground(Void... params) {
			String imageUrl = getIntent().getStringExtra(EXT_SHARE_IMAGEURL);
			// A null or empty extra falls back to the built-in image address.
			if (TextUtils.isEmpty(imageUrl)) {
				imageUrl = "http://g0.gstatic.com/android/market/com.spravochnik.android/hi-256-2-8848d8105017d04e638bf1bcabc53bb1af1b9268";
			}
			mMessenger.setImageUrl(imageUrl);
			if (mChanel == SHARE_VKONTAKTE) {
				try {
					InputStream in = new URL(imageUrl).openStream();
					ByteArrayOutputStream bos = new ByteArrayOutputStream();
					byte[] buf = new byte[1024];

					int n = 0;

					// Copies the image into memory 1024 bytes at a time; for example, a 2500-byte
					// image is read as 1024, 1024 and 452 bytes, and then read returns -1, which
					// ends the loop.
					while ((n = in.read(buf)) >= 0) {
						bos.write(buf, 0, n);
					}
					in.close();
					mMessenger.setImage(bos.toByteArray());
				} catch (Exception e) {
					// Any download failure is absorbed here, so the post is still attempted
					// without the image bytes.
					mMessenger.setImageStream(null);
				}
			}
			return mMessenger.isAuthenticated();
		}

		@Override
		protected void onPostExecute(Boolean result) {
			Log.i(TAG, "isAuthenticated: " + result);
			// If not yet authenticated, the user logs in through the WebView first; otherwise the
			// message is sent at once.
			if (!result) {
				initLoginUI();
			} else {
				new SendMessageTask().execute();
			}
		}
	}
}
