/*
 * Custom item view that inflates a title and image row into itself and also holds an image
 * resource id and a URL string. setContent fills all three at once. The getters read them back,
 * and the title is read from the displayed text.
 */
package ej.tallalio.aggregationsearch.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ej.tallalio.easysearch.cn.R;

public class SelectItemView extends FrameLayout {

    private TextView title;
    private ImageView image;

    public int getRes() {
        return res;
    }

    private int res;
    private String stringUrl;

    public String getStringUrl() {
        return stringUrl;
    }

    public SelectItemView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_search_mode_item, this);
        title = view.findViewById(R.id.select_title);
        image = view.findViewById(R.id.select_image);
    }

    public String getTitle() {
        return title.getText().toString();
    }

    public void setContent(String titleStr, int res, String stringUrlStr) {
        this.res = res;
        title.setText(titleStr);
        // A res of -1 means no image, so the current background is kept, though the field still
        // stores -1.
        if (res != -1) {
            image.setBackgroundResource(res);
        }
        // The URL is only stored here; this view neither loads nor shows it.
        this.stringUrl = stringUrlStr;
    }


}
