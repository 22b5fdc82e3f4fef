// Stand-in for the Facebook SDK's Sharer (the SDK is served only as an AAR): a share's result is its post id.
package com.facebook.share;

public interface Sharer {
	final class Result {
		private final String postId;

		public Result(final String postId) {
			this.postId = postId;
		}

		public String getPostId() {
			return postId;
		}
	}
}
