/*
 * Base activity that hides the system title bar, shows the layout a subclass chooses, and manages
 * a custom back button and title text. onCreate must run before setTitleBar, because onCreate is
 * where both views are looked up.
 */
package com.example.adtesttool;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class TitleBarActivity extends Activity {


    ImageView backView;
    TextView titleView;


    /**
     * When back is true, the button is shown and finishes this activity on click. Otherwise it is
     * set to GONE, so it takes no space in the layout.
     */
    public void setTitleBar(String title, boolean back) {

        if (back) {
            backView.setVisibility(View.VISIBLE);
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            backView.setVisibility(View.GONE);
        }

        titleView.setText(title);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout returned here must contain back_view and title, or the lookups below return
        // null.
        setContentView(getLayoutId());
        backView = findViewById(R.id.back_view);
        titleView = findViewById(R.id.title);

    }

    // Subclasses supply the content layout
    protected int getLayoutId(){
        throw null;
    }

}
