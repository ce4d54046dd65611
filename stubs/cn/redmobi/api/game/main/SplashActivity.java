// Stand-in for the RedMobi ad SDK's splash activity (no registry serves the SDK): it inits the SDK,
// shows a solid placeholder for a moment and finishes.
package cn.redmobi.api.game.main;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

public class SplashActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Tool.adInit(this);
		View view = new View(this);
		view.setBackgroundColor(Color.rgb(240, 180, 30));
		setContentView(view);
		view.postDelayed(this::finish, 1000);
	}
}
