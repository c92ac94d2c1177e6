/*
 * Pairs a check image with a text label, both inflated from sample_text_checkview and seeded from
 * the GoGameBadgeView styleable attributes. Setters keep the stored fields and the views in step.
 * A separate checked flag is flipped by onClick or set directly, and is never reflected in the
 * image.
 */
package evlebex.com.br.gogame.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import evlebex.com.br.gogame.R;

public class GoGameText_CheckView extends LinearLayout implements View.OnClickListener {


    private boolean checked;
    private ImageView checkImageView;
    public TextView textTextView;

    public TextView getTextTextView() {
        return textTextView;
    }

    /**
     * After a swap, setText updates the new view, not the inflated one.
     */
    public void setTextTextView(TextView textTextView) {
        this.textTextView = textTextView;
    }

    public ImageView getCheckImageView() {
        return checkImageView;
    }

    public void setCheckImageView(ImageView checkImageView) {
        this.checkImageView = checkImageView;
    }

    private Drawable checkDrawable;
    /**
     * initViews overwrites this with TypedArray.getString, which returns null when the attribute
     * is absent, so getText can return null.
     */
    private String text = "";

    public GoGameText_CheckView(Context context) {
        super(context);
        initViews(context, null);
    }

    public GoGameText_CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public GoGameText_CheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    public GoGameText_CheckView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.GoGameBadgeView, 0, 0);
        try {
            checkDrawable = a.getDrawable(R.styleable.GoGameBadgeView_badgeDrawable);
            text = a.getString(R.styleable.GoGameBadgeView_badgeText);
        } finally {
            a.recycle();
        }

        LayoutInflater.from(context).inflate(R.layout.sample_text_checkview, this);

        // The check image is the layout view with id count.
        checkImageView = findViewById(R.id.count);
        textTextView = findViewById(R.id.text);

        checkImageView.setImageDrawable(this.checkDrawable);
        textTextView.setText(this.text);

    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;

        // Guards against a label view set to null through setTextTextView.
        if (textTextView != null) {
            textTextView.setText(this.text);
        }
    }

    public Drawable getCheckDrawable() {
        return checkDrawable;
    }

    public void setCheck(Drawable checkDrawable) {
        this.checkDrawable = checkDrawable;

        if (checkImageView != null) {
            checkImageView.setImageDrawable(this.checkDrawable);
        }
    }

    /**
     * Toggles only when this view has been passed to setOnClickListener; the constructors do not
     * register it.
     */
    @Override
    public void onClick(View v) {
        this.checked = !checked;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Sets the flag directly, so two calls with true leave it true, unlike two clicks.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
