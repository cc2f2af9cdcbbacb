// Stand-in for the Audience Network SDK, which is not served here: only the members the app calls.
package com.facebook.ads;

public interface Ad {
}
