/*
 * Enum of NONE plus two kinds of post, a photo and a status update.
 */
package unnamed;

public enum PendingAction {
	NONE, POST_PHOTO, POST_STATUS_UPDATE
}
