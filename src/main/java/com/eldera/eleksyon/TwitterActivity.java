package com.eldera.eleksyon;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.eldera.eleksyon.e25.search.activities.WebViewActivity;
import com.eldera.eleksyon.model.ContentData;
import com.eldera.eleksyon.share.ShareContent;

/**
 * The older screens' Twitter share: the story in "content_data" (its id and type) is offered to
 * Twitter's share page, opened in the app's web screen. Closes itself once that screen is on.
 */
public class TwitterActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ContentData content = (ContentData) getIntent().getSerializableExtra("content_data");
		ShareContent share = new ShareContent();
		String base;
		if ("photo".equals(content.type)) {
			base = share.getPhotoBaseUrl();
		} else if ("video".equals(content.type)) {
			base = share.getVideoBaseUrl();
		} else {
			base = share.getStoryBaseUrl();
		}
		Intent intent = new Intent(this, WebViewActivity.class);
		intent.putExtra("url", "https://twitter.com/intent/tweet?url=" + Uri.encode(base + content.id));
		startActivity(intent);
		finish();
	}
}
