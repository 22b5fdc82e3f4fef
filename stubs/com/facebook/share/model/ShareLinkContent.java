// Stand-in for the Facebook SDK's ShareLinkContent (the SDK is served only as an AAR): a link's title, description and URL.
package com.facebook.share.model;

import android.net.Uri;

public final class ShareLinkContent {
	private final String contentTitle;
	private final String contentDescription;
	private final Uri contentUrl;

	ShareLinkContent(final Builder builder) {
		contentTitle = builder.contentTitle;
		contentDescription = builder.contentDescription;
		contentUrl = builder.contentUrl;
	}

	public String getContentTitle() {
		return contentTitle;
	}

	public String getContentDescription() {
		return contentDescription;
	}

	public Uri getContentUrl() {
		return contentUrl;
	}

	public static final class Builder {
		private String contentTitle;
		private String contentDescription;
		private Uri contentUrl;

		public Builder setContentTitle(final String contentTitle) {
			this.contentTitle = contentTitle;
			return this;
		}

		public Builder setContentDescription(final String contentDescription) {
			this.contentDescription = contentDescription;
			return this;
		}

		public Builder setContentUrl(final Uri contentUrl) {
			this.contentUrl = contentUrl;
			return this;
		}

		public ShareLinkContent build() {
			return new ShareLinkContent(this);
		}
	}
}
