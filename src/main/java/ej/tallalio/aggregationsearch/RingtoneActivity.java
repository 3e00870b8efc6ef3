/*
 * Shows a web page inside this activity by loading a fixed address into a WebView with JavaScript
 * turned on.
 */
package ej.tallalio.aggregationsearch;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import ej.tallalio.easysearch.cn.R;

public class RingtoneActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ringtone);

        WebView webView = findViewById(R.id.ringtone_view);

        WebSettings settings = webView.getSettings();
        // Without this setting, scripts on the loaded page would not run.
        settings.setJavaScriptEnabled(true);
        webView.loadUrl("https://iring.diyring.cc/friend/YOUR_PARTNER_ID/");
    }
}
