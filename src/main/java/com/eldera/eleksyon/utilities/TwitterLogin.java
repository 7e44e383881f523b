/*
 * Activity that loads an OAuth authorization page in a WebView and finishes when a page load hits
 * the callback prefix tested in shouldOverrideUrlLoading. A callback with a denied parameter ends
 * with RESULT_CANCELED. Any other callback ends with RESULT_OK and carries the oauth_token and
 * oauth_verifier query values. The launching intent must hold an auth_url extra.
 */
package com.eldera.eleksyon.utilities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldera.eleksyon.R;

import base.BaseActivity;

public class TwitterLogin extends BaseActivity {
	
	public static final String TAG = "TwitterLogin";
	
	@BindView(R.id.ll_loading)
	LinearLayout loading;	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_twitter_login);
		ButterKnife.bind(this);

		loadAuthPage();
	}

	@SuppressLint("SetJavaScriptEnabled")
	public void loadAuthPage() {
		WebView twitterLogin = (WebView) findViewById(R.id.twitterlogin);
		twitterLogin.getSettings().setJavaScriptEnabled(true);
		twitterLogin.setWebViewClient(new WebViewClient() {
			
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// Hides the loading overlay once the first page finishes; later pages leave it
				// hidden.
				loading.setVisibility(View.GONE);
			}
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url != null && url.startsWith("oauth://callback.example")) {
					Uri uri = Uri.parse(url);
					String denied = uri.getQueryParameter("denied");
					// Any value of denied, even an empty one, counts as a refusal.
					if (denied != null) {	
						TwitterLogin.this.setResult(Activity.RESULT_CANCELED);
						TwitterLogin.this.finish();
						return true;
					}
					String verifier = uri.getQueryParameter("oauth_verifier");
					String token = uri.getQueryParameter("oauth_token");
					
					// The launching intent is reused as the result, so its extras, including
					// auth_url, come back with the two values; a parameter missing from the URL is
					// stored as null.
					Intent result = getIntent();
					result.putExtra("oauth_token", token);
					result.putExtra("oauth_verifier", verifier);
					setResult(Activity.RESULT_OK, result);
					TwitterLogin.this.finish();
					return true;
				}
				return super.shouldOverrideUrlLoading(view, url);
			}
		});
		// getExtras() is null for an intent with no extras, and then this line throws.
		String auth_url = getIntent().getExtras().getString("auth_url");
		twitterLogin.loadUrl(auth_url);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// Up navigation acts as back, which finishes with the default RESULT_CANCELED.
		if (id == android.R.id.home) {
			onBackPressed();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	
}
