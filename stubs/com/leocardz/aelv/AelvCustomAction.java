// Stand-in for the Animated Expanding ListView library's callback: told of each row whose state
// changed.
package com.leocardz.aelv;

public interface AelvCustomAction {
	void onEndAnimation(int index);
}
