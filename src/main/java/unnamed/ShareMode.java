package unnamed;

public enum ShareMode {
	NONE, POST_PHOTO, POST_STATUS_UPDATE
}
