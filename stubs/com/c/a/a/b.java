// Stand-in for the expanding-rows library's callback: told of each row whose state changed.
package com.c.a.a;

public interface b {
	void a(int index);
}
