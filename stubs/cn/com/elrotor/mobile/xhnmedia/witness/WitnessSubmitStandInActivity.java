package cn.com.elrotor.mobile.xhnmedia.witness;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the witness submission module's screen (route /video/witness/submit), which is not
 * in this source: a plain screen that says what it stands for.
 */
public class WitnessSubmitStandInActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("随手拍投稿");
        setContentView(text);
    }
}
