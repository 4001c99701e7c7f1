/*
 * Dialog that shows a looping loading animation above scrollable text, obtained only through its
 * Builder. The builder's constructor inflates the layout and starts Glide loading the animation.
 * create attaches the layout, sets the cancel rules and hands over the text view, so show(String)
 * can change the message.
 */
package com.solravo.bean;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solravo.surveyorBase.R;
import com.bumptech.glide.Glide;

public class CustomGifDialog extends Dialog {

    private TextView tvContent;

    private CustomGifDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private CustomGifDialog(Context context) {
        super(context);
    }

    public void show(String content){
        if(tvContent != null) {
            tvContent.setText(content);
        }

        show();
    }


    public static class Builder {

        private Context context;
        private CustomGifDialog mDialog;
        private ImageView ivGif;
        private TextView textViewContent;
        private View mLayout;

        public Builder(Context context) {
            this.context = context;
            initDialog(context);
        }
        public void initDialog(Context context) {
            mDialog = new CustomGifDialog(context, R.style.gif_dialog);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE);
            mLayout = inflater.inflate(R.layout.layout_dialog_gif, null, false);
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            mDialog.addContentView(mLayout, new ViewGroup.LayoutParams(-1, -2));
            textViewContent = mLayout.findViewById(R.id.tv_content);
            // Lets long messages scroll inside the text view.
            textViewContent.setMovementMethod(ScrollingMovementMethod.getInstance());
            ivGif = mLayout.findViewById(R.id.iv_gif);
            Glide.with(context).load(R.mipmap.loading).into(ivGif);
        }

        /**
         * Each call returns the same dialog instance, the one made in the builder's constructor.
         */
        public CustomGifDialog create() {
            mDialog.setContentView(mLayout);
            mDialog.setCancelable(true);
            // Back can dismiss the dialog, but taps outside it do not.
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.tvContent = textViewContent;
            return mDialog;
        }

    }
}
