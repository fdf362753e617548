// Stand-in for the bundled emulator's GameLauncherActivity, which is not part of this program: shows what it was
// handed (system id, file) and returns.
package com.pelreno.lemuroid.app.mobile.feature.main;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class GameLauncherActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Emulator: " + getIntent().getStringExtra("extra_system") + "\n" + getIntent().getData());
        setContentView(text);
        setResult(RESULT_OK);
    }
}
