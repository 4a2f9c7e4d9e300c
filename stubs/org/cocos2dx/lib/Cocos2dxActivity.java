/*
 * Stand-in for the cocos2d-x engine's Cocos2dxActivity (the engine is not served): it loads the
 * game's native side and shows the GL view, and does nothing else.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.loadLibrary("cocos2dcpp");
		setContentView(new Cocos2dxGLSurfaceView(this));
	}
}
