package unnamed;

import twitter4j.auth.RequestToken;

/**
 * what a twitter login in progress keeps: the request token
 * 
 * */
public final class TwitterSession {
	static RequestToken requestToken;
}
